/*
 * Lists call records from CallViewModel in a RecyclerView inside a SmartRefreshLayout, where
 * pull-to-refresh resets to page 1 and load-more asks for the next page; pageNumber decides
 * whether an update rebuilds the adapter or only notifies it. Rows index the shared
 * CallPlaceholderContent ITEMS list: a tap dials or sends websocket call messages, and a long
 * press offers manual upload of a record whose commit state is not 2. The upload result returns as
 * an EventBus MessageEvent, received only between onStart and onStop, and updates that row's state
 * text. A sync button calls MyApplication's query, repair and post methods and reloads page 1.
 */
package com.midevio.phonemannager.ui.main.page.call;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.MyIntentService;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseFragment;
import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.databinding.FragmentCallBinding;
import com.midevio.phonemannager.eventbus.MessageEvent;
import com.midevio.phonemannager.mwebsocket.MessageSendUtils;
import com.midevio.phonemannager.ui.main.adapter.MyCallItemRecyclerViewAdapter;
import com.midevio.phonemannager.ui.main.placeholder.CallPlaceholderContent;
import com.midevio.phonemannager.util.SPUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment representing a list of Items.
 */
public class CallFragment extends BaseFragment implements View.OnClickListener {

    private final String TAG = "CallFragment";

    /**
     * Values of 1 or less give a vertical list, larger values a grid of that many columns.
     */
    private int mColumnCount = 1;

    private MyCallItemRecyclerViewAdapter mAdapter;

    private CallViewModel callViewModel;
    private FragmentCallBinding binding;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Page last requested from the ViewModel, reset to 1 on every refresh; loadRecyclerView reads
     * it to choose between rebuilding and notifying.
     */
    private int     pageNumber = 1;

    private LinearLayout ly_content;
    private ConstraintLayout ly_empty_state;

    /**
     * Uuid of the record sent for manual upload, keyed by the position passed to the service.
     */
    private final Map<Integer, String> pendingUploadUuids = new HashMap<>();
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CallFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to this fragment; the ViewModel's constructor already loads page 1 and sets the
        // LiveData, so the observer below receives that list once the view is started.
        callViewModel = new ViewModelProvider(this).get(CallViewModel.class);

        binding = FragmentCallBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        ly_content = binding.lyContent;
        ly_empty_state = binding.lyEmptyState;

        ImageView callBack = binding.callBack;
        TextView callCount = binding.callCount;
        TextView tvSynchronous = binding.tvSynchronous;
        callBack.setOnClickListener(this);

        Log.e(TAG, "onCreateView");

        recyclerView = binding.callrecords;



        refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setOnRefreshListener(v -> {
            // Reset before refreshData because setValue delivers to an active observer at once,
            // and loadRecyclerView must see page 1 to rebuild.
            pageNumber = 1;
            callViewModel.refreshData();
            // Clears the no-more-data state an earlier empty load set, so load-more works again.
            v.setNoMoreData(false);
        });
        refreshLayout.setOnLoadMoreListener(v -> {
            // Incremented before the call, so onChanged running during setValue sees a page above
            // 1 and only notifies the adapter. Example: on page 2, an empty page 3 returns 0,
            // pageNumber goes back to 2 and the footer shows no more data.
            int loadCount = callViewModel.loadMoreData(++pageNumber);

            if ( loadCount == 0) {
                pageNumber --;
                v.setNoMoreData(true);
            } else {
                v.setNoMoreData(false);
            }
        });
        // Inside the anonymous Observer, this is the Observer, so the fragment is captured as
        // that.
        CallFragment that = this;
        callViewModel.getCallLogs().observe(getViewLifecycleOwner(), new Observer<List<CallPlaceholderContent.PlaceholderItem>>() {
            @Override
            public void onChanged(List<CallPlaceholderContent.PlaceholderItem> placeholderItems) {

                // Both are finished because the same LiveData update ends either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                that.loadRecyclerView(placeholderItems);
                that.toggleEmptyView(placeholderItems);
            }
        });

        // Read once when the view is created; the sync button does not update this text.
        int count = (int) MyApplication.getInstance().getDbController().getPhonLogCountAll();
        callCount.setText(String.valueOf(count));
        tvSynchronous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().queryCallRecord(-1, 0L);

                pageNumber = 1;
                callViewModel.refreshData();
                refreshLayout.setNoMoreData(false);

                // -1L is returned when no time was stored; RepairData runs only for a stored
                // positive value.
                Long serviceTime = (Long) SPUtils.get(MyApplication.getInstance(),
                        "first_installation", -1L);

                if (serviceTime != null && serviceTime > 0) {
                    MyApplication.getInstance().getDbController().RepairData(serviceTime);
                }
                MyApplication.getInstance().postCallRecord(10);

                Toast.makeText(getContext(), "操作完成", Toast.LENGTH_SHORT).show();
            }
        });
        return root;
    }



    /**
     * Page 1, or a recycler view with no adapter yet, builds a new layout manager and adapter over
     * dataSource. Otherwise the existing adapter is only notified, because the ViewModel always
     * posts the same ITEMS list.
     */
    private void loadRecyclerView(List<CallPlaceholderContent.PlaceholderItem> dataSource) {

        // The second test covers a later page arriving before any adapter exists, where mAdapter
        // is still null and could not be notified.
        if (pageNumber == 1 || (recyclerView != null && recyclerView.getAdapter() == null)) { // 刷新
            // Set the adapter
            if (recyclerView != null) {
                Context context = recyclerView.getContext();
                if (mColumnCount <= 1) {
                    LinearLayoutManager llm = new LinearLayoutManager(context);
                    llm.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(llm);
                } else {
                    GridLayoutManager glm = new GridLayoutManager(context, mColumnCount);
                    glm.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(glm);
                }

                // dataSource is the shared ITEMS list, so the click handlers below can index ITEMS
                // with the adapter position.
                mAdapter = new MyCallItemRecyclerViewAdapter( dataSource, new MyCallItemRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {

                        String phoneNumber = CallPlaceholderContent.getInstance().ITEMS.get(position).phoneNumber;

                        if (view.getId() == R.id.ll_content) {
                            // Without CALL_PHONE this tap only requests the permission, with code
                            // 1 on the activity; it does not dial.
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {

                                String[] mPermissionList = new String[]{Manifest.permission.CALL_PHONE};
                                ActivityCompat.requestPermissions(CallFragment.this.getActivity(),
                                        mPermissionList, 1);
                            } else {
                                call(phoneNumber);
                            }
                        }
                        // Sends three websocket messages in order, each built from the current
                        // login request; phoneNumber goes only into callIn.
                        if (view.getId() == R.id.reccords_item_call) {
                            MessageSendUtils.extStatus(MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext()), "Ringing");
                            MessageSendUtils.ringingRequest(MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext()));
                            MessageSendUtils.callIn(MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext()), phoneNumber);
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        String uuid = CallPlaceholderContent.getInstance().ITEMS.get(position).uuid;

                        PhoneLog dbModel = MyApplication.getInstance().getDbController().searchByUuid(uuid);
                        // Nothing is offered when the record is missing from the database or its
                        // commit state is 2.
                        if (dbModel == null || dbModel.getCallCommit() == 2) return; //success

                        showDialog(dbModel, position);
                    }
                });
                recyclerView.setAdapter(mAdapter);
            }
        } else {
            mAdapter.notifyDataSetChanged();
        }


    }

    private void showDialog(PhoneLog dbModel, int position) {
        // Captured when the dialog opens, so the row can still be found if ITEMS changes before
        // the result arrives.
        String uuid = CallPlaceholderContent.getInstance().ITEMS.get(position).uuid;

        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("是否手动上传该条通话记录？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    MyIntentService.getInstance();
                    // Stored before sending, so a result event delivered during sendCallRecord
                    // already finds the uuid; a later upload from the same position overwrites it.
                    pendingUploadUuids.put(position, uuid);
                    MyIntentService.sendCallRecord(position, dbModel, getContext());
                }).create().show();
    }

    private void call(String phoneNumber) {
        // Null numbers are ignored. ACTION_CALL needs CALL_PHONE; a SecurityException, such as
        // after the permission is revoked, is printed and no call is placed.
        if (phoneNumber != null) {
            try {
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel: " + phoneNumber));
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收上传接口部分监听请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handMsg(MessageEvent messageEvent) {
        // Each check drops an event this fragment cannot apply: no PhoneLog payload, position -1,
        // or no list yet.
        if (messageEvent == null) return;

        if (messageEvent.obj == null) {
            return;
        }
        if (!(messageEvent.obj instanceof PhoneLog)) {
            return;
        }
        if (messageEvent.position == -1) {
            return;
        }
        if (recyclerView == null || mAdapter == null) {
            return;
        }

        PhoneLog phoneLog = (PhoneLog) messageEvent.obj;

        // position indexes the shared ITEMS list; when the sent record's uuid is known, its current
        // row is looked up instead. A value out of range is ignored.
        int position = messageEvent.position;
        // remove keeps the map from growing, and a repeated event for the same position then falls
        // back to the raw position.
        String uuid = pendingUploadUuids.remove(position);
        if (uuid != null) {
            position = indexOfUuid(uuid);
        }
        if (position < 0 || position >= CallPlaceholderContent.getInstance().ITEMS.size()) {
            return;
        }
        CallPlaceholderContent.PlaceholderItem item = CallPlaceholderContent.getInstance().ITEMS.get(position);

        int commitState = phoneLog.getCallCommit();
        // Example: commit state 1 sets the failure label and mCallStateType 1; any state other
        // than 1 or 2 gives the not-uploaded label.
        item.mCallState = commitState == 2 ? "记录已上传" : commitState == 1 ? "记录上传失败" : "记录未上传";
        item.mCallStateType = commitState;
        // Passing item as payload lets the adapter rebind this row partially.
        mAdapter.notifyItemChanged(position, item);
    }

    /**
     * Linear scan of ITEMS returning the first row with that uuid, or -1, which handMsg treats as
     * out of range.
     */
    private int indexOfUuid(String uuid) {
        List<CallPlaceholderContent.PlaceholderItem> items = CallPlaceholderContent.getInstance().ITEMS;
        for (int i = 0; i < items.size(); i++) {
            if (uuid.equals(items.get(i).uuid)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; a later onCreateView inflates a new one.
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with register in onStart, so events posted while the fragment is stopped are not
        // delivered here.
        EventBus.getDefault().unregister(this);
    }

    private void onBack(){
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Only the back image registers this listener, so any click pops the back stack.
     */
    @Override
    public void onClick(View v) {
        onBack();
    }

    private void toggleEmptyView(List<CallPlaceholderContent.PlaceholderItem> callPlaceholderItems) {
        // An empty list shows the empty-state layout and hides the content; any other list does
        // the reverse.
        if (callPlaceholderItems.isEmpty()) {
            ly_content.setVisibility(View.GONE);
            ly_empty_state.setVisibility(View.VISIBLE);
        } else {
            ly_content.setVisibility(View.VISIBLE);
            ly_empty_state.setVisibility(View.GONE);
        }
    }
}
