/*
 * Runs a feedback form that sends a contact string, a message and up to five images picked from
 * the device. Submitting checks both text fields first. With no images picked, it calls adviseAdd
 * on AppSettingsViewModel at once; otherwise it calls uploadFileList, and the uploadResultList
 * observer sends the returned URLs as one comma string. When feedbackResult emits, the screen
 * shows a toast and closes. selectedImages holds the picked paths; the grid is rebuilt from it,
 * and its last "ADD" cell runs the permission steps before opening PictureSelector, whose result
 * adds more paths.
 */
package com.midevio.phonemannager.ui.business;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityProblemFeedbackBinding;
import com.midevio.phonemannager.ui.main.model.AppSettingsViewModel;
import com.midevio.phonemannager.util.GlideEngine;
import com.midevio.phonemannager.util.PermissionUtils;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProblemFeedbackActivity extends BaseActivity {

    private ActivityProblemFeedbackBinding binding;

    private RelativeLayout ry_return, ry_submit;
    private EditText et_contact_information, et_feedback;
    private RecyclerView mRecyclerView;
    private ImageAdapter adapter;
    /**
     * Local paths in the order they were picked. Grid position i shows selectedImages.get(i)
     * because the "ADD" cell is always added after every path.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Caps the picked images: with 3 already picked the picker allows 2 more, and at 5 the "ADD"
     * cell is left out.
     */
    private static final int MAX_COUNT = 5; //最大选择数
    /**
     * type, contactInformation and content are set on submit and read again later by the
     * uploadResultList observer, so they must be set before uploadFileList is called. urlImage
     * changes only when uploadResult emits; otherwise it stays "".
     */
    private String type = "", contactInformation = "", content = "", urlImage = "";//type功能建议，contactInformation联系方式，content反馈信息
    private List<String> urlList = new ArrayList<>();

    private AppSettingsViewModel appSettingsViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProblemFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ry_return = binding.ryReturn;
        et_contact_information = binding.etContactInformation;
        et_feedback = binding.etFeedback;
        mRecyclerView = binding.recyclerView;
        ry_submit = binding.rySubmit;

        appSettingsViewModel = new ViewModelProvider(this).get(AppSettingsViewModel.class);
        // Any emission means the feedback was accepted, so the toast is shown and the screen
        // closes.
        appSettingsViewModel.feedbackResult().observe(this, bean -> {
            ToastUtils.show("操作成功");
            finish();
        });
        appSettingsViewModel.uploadResult().observe(this, stringResult -> {
            this.urlImage = stringResult;
        });
        // Second half of a submit with images: runs after uploadFileList and sends the joined URLs
        // with the fields saved at submit time. If the list is empty or joins to an empty string,
        // nothing is sent.
        appSettingsViewModel.uploadResultList().observe(this, stringListResult -> {
            this.urlList = stringListResult;
            Log.d("info", "hjw_selectedImages1c==========" + urlList.size());
            if (urlList != null && urlList.size() > 0) {
                String result = SPUtils.collectionToCommaString(urlList);
                Log.d("info", "hjw_selectedImages1e==========" + result);
                if (!TextUtils.isEmpty(result)) {
                    appSettingsViewModel.adviseAdd(type, contactInformation, content, result);
                }
            }
        });

        // Four cells per row, so five images plus no "ADD" cell fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ImageAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Positions below the path count are images; the one position equal to it is
                // "ADD". With 2 images, taps on 0 and 1 open the preview and a tap on 2 asks for
                // permissions.
                if (position < selectedImages.size()) {
                    // 打开预览页
                    Intent intent = new Intent(ProblemFeedbackActivity.this, ImagePreviewActivity.class);
                    // The preview gets its own copy of the list, so later removals here do not
                    // change what was passed.
                    intent.putStringArrayListExtra("images", new ArrayList<>(selectedImages));
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                } else {
                    requestPermissions();
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // A long press on "ADD" returns false, so the press is not consumed.
                if (position < selectedImages.size()) {
                    // 长按删除图片
                    selectedImages.remove(position);
                    // The grid must be rebuilt so the "ADD" cell returns once the count drops
                    // below MAX_COUNT.
                    updateAdapter();
                    return true;
                }
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        updateAdapter();
        listener();
    }

    /**
     * Puts a new list into the adapter: every path, then "ADD" only if there is room. With 4 paths
     * there are 5 cells; with 5 paths there are 5 cells and no "ADD".
     */
    private void updateAdapter() {
        List<Object> data = new ArrayList<>();
        data.addAll(selectedImages);
        if (selectedImages.size() < MAX_COUNT) {
            data.add("ADD");
        }
        adapter.setNewInstance(data);
    }

    private void listener() {
        ry_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ry_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "功能建议";
                contactInformation = et_contact_information.getText().toString().trim();
                content = et_feedback.getText().toString().trim();
                // Contact is checked before content, so only the first empty field is reported.
                if (TextUtils.isEmpty(contactInformation)) {
                    ToastUtils.show("请输入您的联系方式");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入您的反馈意见");
                    return;
                }

                SystemUtil.onHideInputMethod(ProblemFeedbackActivity.this);
                // With images, adviseAdd waits for the uploadResultList observer instead of being
                // called here.
                if (selectedImages != null && selectedImages.size() > 0) { //选择了图片
                    Log.d("info", "hjw_selectedImages1a==========" + selectedImages.size());
                    appSettingsViewModel.uploadFileList(selectedImages);
                } else {//没有选择图片
                    Log.d("info", "hjw_selectedImages1b==========" + selectedImages.size());
                    // With no images, the feedback is sent right away with urlImage as the image
                    // field.
                    appSettingsViewModel.adviseAdd(type, contactInformation, content, urlImage);
                }
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * maxSelectNum is the number of free slots, e.g. 4 picked gives 1. Request code 188 must match
     * the check in onActivityResult.
     */
    private void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_COUNT - selectedImages.size())
                .minSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(5)
                .selectionMode(2) // 多选
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 188 is handled; a cancelled picker leaves the list
        // as it was.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia file : images) {
                // The real path is what Glide loads in the grid and what uploadFileList receives.
                String path = file.getRealPath();
                selectedImages.add(path);
            }
            updateAdapter();
        }
    }

    /**
     * The picker opens at once when PermissionUtils reports the stored grant; otherwise the
     * explanation dialog is shown first.
     */
    private void requestPermissions() {
        if (PermissionUtils.isProblemFeedbackPermissionGranted(this)) {
            openPictureSelector();
        } else {
            // 第一次检查权限，显示权限说明
            showPermissionExplanationDialog();
        }
    }

    /**
     * 显示权限说明弹窗
     */
    private void showPermissionExplanationDialog() {
        // The dialog cannot be cancelled, so the user must choose. Agreeing saves the status
        // through PermissionUtils and then requests the system permissions; cancelling does
        // nothing more.
        new AlertDialog.Builder(this)
                .setTitle("权限说明")
                .setMessage("为了帮助您更好地反馈问题，我们需要以下权限：\n\n" +
                        "• 存储权限：用于选择或拍摄问题相关的图片\n" +
                        "• 相机权限：用于拍摄问题相关的照片\n\n" +
                        "这些权限仅用于问题反馈功能，我们不会用于其他目的。")
                .setPositiveButton("同意", (dialog, which) -> {
                    // 用户同意权限说明，保存状态并继续权限请求
                    PermissionUtils.saveProblemFeedbackPermissionStatus(this, true);
                    requestPermissionsAfterExplanation();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    // 用户取消，不进行权限请求
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 权限说明后的权限请求
     */
    private void requestPermissionsAfterExplanation() {
        // Asks for storage read, storage write and camera in one request. The picker opens only
        // when none is denied; a denial marked "do not ask again" leads to the settings dialog,
        // and any other denial only shows a toast.
        XXPermissions.with(this)
                .permission(PermissionLists.getReadExternalStoragePermission())
                .permission(PermissionLists.getWriteExternalStoragePermission())
                .permission(PermissionLists.getCameraPermission())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onResult(List<IPermission> granted, List<IPermission> denied) {
                        if (!denied.isEmpty()) {
                            // 有权限被拒绝
                            boolean doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(ProblemFeedbackActivity.this, denied);
                            if (doNotAskAgain) {
                                showGoToSettingDialog();
                            } else {
                                ToastUtils.show("权限被拒绝，无法选择图片");
                            }
                        } else {
                            // 所有权限都已授予
                            openPictureSelector();
                        }
                    }
                });
    }

    /**
     * 显示前往设置页面的弹窗
     */
    private void showGoToSettingDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要权限")
                .setMessage("您已拒绝权限并选择不再询问，请在设置中手动开启以下权限：\n\n" +
                        "• 存储权限（用于选择图片）\n" +
                        "• 相机权限（用于拍摄照片）")
                .setPositiveButton("去设置", (dialog, which) -> {
                    // Opens the system permission page for this app; the user must tap "ADD" again
                    // after coming back.
                    XXPermissions.startPermissionActivity(this);
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }


    // 图片适配器
    private class ImageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        /**
         * Items are Objects: either a String path or the "ADD" string, both shown with the same
         * item layout.
         */
        public ImageAdapter() {
            super(R.layout.item_image);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Object item) {
            ImageView ivImage = holder.getView(R.id.iv_image);
            ImageView ivDelete = holder.getView(R.id.iv_delete);

            // The "ADD" cell shows the plus icon and hides both delete views.
            if ("ADD".equals(item)) {
                ivImage.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_img_add));
                ivDelete.setVisibility(View.GONE);
                holder.getView(R.id.tv_delete).setVisibility(View.GONE);
            } else {
                String path = (String) item;
                Glide.with(getContext())
                        .load(path)
                        .into(ivImage);

                ivDelete.setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                ivDelete.setOnClickListener(v -> {
                    // The position is looked up at click time, not at bind time, because earlier
                    // removals shift later items. If the same path was picked twice, the lookup
                    // finds the first copy.
                    int position = getItemPosition(item);
                    if (position < selectedImages.size()) {
                        selectedImages.remove(position);
                        updateAdapter();
                    }
                });
            }
        }
    }
}
