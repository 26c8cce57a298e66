package com.midevio.phonemannager.ui.main.page.recording;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.base.BaseFragment;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.RecordingLog;
import com.midevio.phonemannager.databinding.FragmentRecordingBinding;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.ui.main.adapter.MyRecordingRecyclerViewAdapter;
import com.midevio.phonemannager.ui.main.placeholder.RecordingPlaceholderContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recordings tab: the call recordings the phone's recorder left in its folder, 20 a page,
 * with their upload states. "Sync" scans the folder and uploads what is new; a long press starts
 * selecting, and the selected recordings can be deleted (row and file).
 */
public class RecordingFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "RecordingFragment";

    private FragmentRecordingBinding binding;
    private MyRecordingRecyclerViewAdapter mAdapter;
    private final RecordingPlaceholderContent content = RecordingPlaceholderContent.getInstance();

    /** The page last loaded; load-more asks for the next one. */
    private int pageNumber = 1;
    private boolean inDeletionMode = false;

    public RecordingFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecordingBinding.inflate(inflater, container, false);
        binding.progressBar.setVisibility(View.GONE);
        binding.recordBottom.setVisibility(View.GONE);
        binding.recordAll.setVisibility(View.GONE);
        binding.recordRemove.setVisibility(View.GONE);
        binding.titleRecords.setText("通话录音");
        binding.recordAll.setText("全选");
        binding.recordRemove.setText("删除");
        binding.tvSynchronous.setText("同步");

        binding.callBack.setOnClickListener(this);
        binding.recordAll.setOnClickListener(this);
        binding.recordRemove.setOnClickListener(this);
        binding.tvSynchronous.setOnClickListener(this);

        RecyclerView recyclerView = binding.recordings;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mAdapter = new MyRecordingRecyclerViewAdapter(content.ITEMS);
        mAdapter.setOnItemClickListener(new MyRecordingRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(RecordingPlaceholderContent.PlaceholderItem item) {
                play(item);
            }

            @Override
            public void onItemLongOnClick(RecordingPlaceholderContent.PlaceholderItem item, int pos) {
                if (!inDeletionMode) {
                    setDeletionMode(true);
                }
            }

            @Override
            public void selectedAll() {
                binding.recordAll.setText("取消全选");
            }
        });
        recyclerView.setAdapter(mAdapter);

        binding.refreshLayout.setOnRefreshListener(layout -> {
            refresh();
            layout.finishRefresh();
        });
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            int count = content.loadMoreData(++pageNumber);
            if (count == 0) {
                pageNumber--;
            }
            mAdapter.notifyDataSetChanged();
            layout.finishLoadMore();
            layout.setNoMoreData(count == 0);
        });

        refresh();
        return binding.getRoot();
    }

    /** Reloads the first page, the count and the empty state. */
    private void refresh() {
        pageNumber = 1;
        content.curList.clear();
        content.refreshData();
        mAdapter.getSelectSet().clear();
        mAdapter.notifyDataSetChanged();
        binding.refreshLayout.setNoMoreData(false);
        binding.recordCount.setText(String.valueOf(MyApplication.getInstance().getDbController().getRecordingCountAll()));
        boolean empty = content.ITEMS.isEmpty();
        binding.lyContent.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.lyEmptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void setDeletionMode(boolean on) {
        inDeletionMode = on;
        mAdapter.getSelectSet().clear();
        mAdapter.setInDeletionMode(on);
        int visibility = on ? View.VISIBLE : View.GONE;
        binding.recordBottom.setVisibility(visibility);
        binding.recordAll.setVisibility(visibility);
        binding.recordRemove.setVisibility(visibility);
        binding.recordAll.setText("全选");
    }

    @Override
    public void onClick(View v) {
        if (v == binding.callBack) {
            if (inDeletionMode) {
                setDeletionMode(false);
            } else if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } else if (v == binding.recordAll) {
            List<RecordingPlaceholderContent.PlaceholderItem> selected = mAdapter.getSelectSet();
            boolean all = !content.ITEMS.isEmpty() && selected.size() == content.ITEMS.size();
            selected.clear();
            if (!all) {
                selected.addAll(content.ITEMS);
            }
            binding.recordAll.setText(all ? "全选" : "取消全选");
            mAdapter.notifyDataSetChanged();
        } else if (v == binding.recordRemove) {
            confirmDelete();
        } else if (v == binding.tvSynchronous) {
            // The folder is read at once, so new recordings show now; their upload runs in the
            // background and reports back through handMsg.
            int added = MyApplication.getInstance().queryRecording();
            refresh();
            MyApplication.getInstance().postRecording(10);
            Toast.makeText(getContext(), added > 0 ? "新增录音" + added + "条" : "操作完成", Toast.LENGTH_SHORT).show();
        }
    }

    private void confirmDelete() {
        List<RecordingPlaceholderContent.PlaceholderItem> selected = new ArrayList<>(mAdapter.getSelectSet());
        if (selected.isEmpty()) {
            Toast.makeText(getContext(), "请选择要删除的录音", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定删除选中的" + selected.size() + "条录音？录音文件也将一并删除。")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    delete(selected);
                }).create().show();
    }

    /**
     * Deletes the recordings' rows and files. The file goes too, or the next scan of the folder
     * would list the recording again.
     */
    private void delete(List<RecordingPlaceholderContent.PlaceholderItem> selected) {
        DbController db = MyApplication.getInstance().getDbController();
        for (RecordingPlaceholderContent.PlaceholderItem item : selected) {
            RecordingLog recording = db.searchBywWhere(item.phoneFilePath);
            if (recording == null) {
                continue;
            }
            if (recording.getPhoneFilePath() != null) {
                File file = new File(recording.getPhoneFilePath());
                if (file.exists() && !file.delete()) {
                    Log.e(TAG, "delete: could not delete " + file);
                }
            }
            db.delete(recording);
        }
        setDeletionMode(false);
        refresh();
    }

    /** Opens the recording in the phone's audio player. */
    private void play(RecordingPlaceholderContent.PlaceholderItem item) {
        RecordingLog recording = MyApplication.getInstance().getDbController().searchBywWhere(item.phoneFilePath);
        File file = recording == null || recording.getPhoneFilePath() == null ? null : new File(recording.getPhoneFilePath());
        if (file == null || !file.isFile()) {
            Toast.makeText(getContext(), "录音文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Uri uri = FileProvider.getUriForFile(requireContext(),
                    requireContext().getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "audio/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            Toast.makeText(getContext(), "无法播放该录音", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A recording whose upload state changed: its row is updated in place (found by file name).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMsg(MessageEvent messageEvent) {
        if (messageEvent == null || !(messageEvent.obj instanceof RecordingLog) || binding == null) {
            return;
        }
        RecordingLog recording = (RecordingLog) messageEvent.obj;
        for (int i = 0; i < content.ITEMS.size(); i++) {
            RecordingPlaceholderContent.PlaceholderItem item = content.ITEMS.get(i);
            if (item.phoneFilePath != null && item.phoneFilePath.equals(recording.getPhoneFileName())) {
                int file = recording.getPhoneFileCommit();
                item.phoneFileCommit = file == 2 ? "录音已上传" : file == 1 ? "录音上传失败" : file == 0 ? "录音未上传" : "暂无录音";
                int record = recording.getRecordingCommit();
                item.recordCommit = record == 2 ? "记录已上传" : record == 1 ? "记录上传失败" : "记录未上传";
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
