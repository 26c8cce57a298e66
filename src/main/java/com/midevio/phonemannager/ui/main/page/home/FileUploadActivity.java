package com.midevio.phonemannager.ui.main.page.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.databinding.ActivityUploadBinding;
import com.midevio.phonemannager.util.SPUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the status of the pending recording upload. It rereads shared preferences and the database
 * every 2 seconds until the user leaves through the return button.
 */
public class FileUploadActivity extends BaseActivity {

    private ActivityUploadBinding binding;
    private boolean isPaused = false;

    private TextView fileNameTextView;
    private TextView fileSizeTextView;
    private ProgressBar uploadProgressBar;
    private TextView progressPercentTextView;
    private TextView uploadStatusTextView;
    private TextView totalFilesTextView;
    private int totalFiles = 0;
    private RelativeLayout ry_return;

    private Handler handler;
    private Runnable progressUpdater;

    // 模拟文件信息
    private UploadFileInfo currentFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initViews, because ry_return and every text set there
        // come from it.
        binding = ActivityUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ry_return = binding.ryReturn;

        // 初始化视图
        initViews();

        // 从全局获取文件信息
        getFileInfoFromGlobal();

        // 加载上传文件信息
        ReffileUpLoadUI();

        // 初始化开始上传模拟
        handler = new Handler(Looper.getMainLooper());
        startUploadSimulation();
    }

    private void initViews() {
        try {
            binding.tvTitle.setText("上传进度查看");
            binding.fileNameTextView.setText("暂无上传任务");
            binding.uploadStatusTextView.setText("等待中...");
            // 返回按钮
            ry_return.setOnClickListener(v -> {
                // Setting isPaused makes the next pending tick return without refreshing or
                // reposting, which ends the 2-second loop.
                exitActionRef();
                finish();
            });
            fileNameTextView = findViewById(R.id.fileNameTextView);
            fileSizeTextView = findViewById(R.id.fileSizeTextView);
            uploadProgressBar = findViewById(R.id.uploadProgressBar);
            progressPercentTextView = findViewById(R.id.progressPercentTextView);
            uploadStatusTextView = findViewById(R.id.uploadStatusTextView);
            totalFilesTextView = findViewById(R.id.totalFilesTextView);


        } catch (Exception e) {
            Log.e("TAG", "ReffileUpLoadUI->initViews", e);
        }
    }

    private void exitActionRef() {
        // Nothing in this class sets this back to false, so once stopped the refresh loop never
        // restarts.
        isPaused = true;
        totalFiles = 0;
    }

    private void getFileInfoFromGlobal() {
        // 模拟从全局获取文件信息
        currentFile = new UploadFileInfo();
        currentFile.setName("中国电信@10000_20250911100543.m4a");
        currentFile.setSize(0);
        currentFile.setProgress(0);
        totalFiles = 0;
    }

    private void ReffileUpLoadUI() {
        //更新上传文件的UI信息显示
        try {
            long unCommitCount = 0L;

            // The status is stored as an int, defaulting to 0. String.valueOf turns it into text
            // for the comparison below.
            String fileUplocadsStatus = String.valueOf(SPUtils.get(MyApplication.getInstance(), "fileUplocadsStatus", 0));
            Object fileUplocadsFileName = SPUtils.get(MyApplication.getInstance(), "fileUplocadsFileName", "暂无待上传文件");
            Object fileUplocadsTime = SPUtils.get(MyApplication.getInstance(), "fileUplocadsTime", "");
            Object fileUplocadsFileSize = SPUtils.get(MyApplication.getInstance(), "fileUplocadsFileSize", "0");

            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String sLogDate = simpleDateFormat.format(date);
            Log.e("TAG", sLogDate + "|ReffileUpLoadUI,fileUplocadsFileName:" + fileUplocadsFileName);
            Log.e("TAG", sLogDate + "|ReffileUpLoadUI,fileUplocadsStatus:" + fileUplocadsStatus);
            Log.e("TAG", sLogDate + "|ReffileUpLoadUI,fileUplocadsTime:" + fileUplocadsTime);
            Log.e("TAG", sLogDate + "|ReffileUpLoadUI,fileUplocadsFileSize:" + fileUplocadsFileSize);
            Log.e("TAG", sLogDate + "|ReffileUpLoadUI,testcount:" + totalFiles);
            binding.fileUpdateTimeTextView.setText(fileUplocadsTime.toString());
            currentFile = new UploadFileInfo();
            // An empty stored name shows the same placeholder text as a missing one.
            if (fileUplocadsFileName != null && !fileUplocadsFileName.toString().isEmpty()) {
                currentFile.setName(fileUplocadsFileName.toString());
                binding.fileNameTextView.setText(currentFile.getName());
            } else {
                currentFile.setName("暂无上传任务".toString());
                binding.fileNameTextView.setText(currentFile.getName());
            }
            // Only "0" means waiting. Any other stored status shows as uploading with a fixed
            // progress of 30.
            if (fileUplocadsStatus.equals("0")) {
                binding.uploadStatusTextView.setText("等待中...");
                currentFile.setProgress(0);
            } else {
                binding.uploadStatusTextView.setText("上传中...");
                currentFile.setProgress(30);
            }
            try {
                // The size is stored as text. Anything that does not parse as a long shows as "0
                // B".
                long fileSize = Long.parseLong(fileUplocadsFileSize.toString());
                currentFile.setSize(fileSize);
                binding.fileSizeTextView.setText(formatFileSize(currentFile.getSize()));
            } catch (NumberFormatException e) {
                currentFile.setSize(0);
                binding.fileSizeTextView.setText(formatFileSize(currentFile.getSize()));
            }

            try {
                unCommitCount = DbController.getInstance(MyApplication.getInstance()).getRecordingUncommitCount();
                Log.d("TAG", "ReffileUpLoadUI->查询未上传录音文件: " + unCommitCount);

                binding.totalFilesTextView.setText(String.valueOf(unCommitCount));
                // If the query throws, the view shows 0 but totalFiles keeps its previous value.
                totalFiles = (int) unCommitCount;
            } catch (Exception e) {
                Log.e("TAG", "ReffileUpLoadUI->数量转换时错误", e);
                binding.totalFilesTextView.setText(String.valueOf(0));
            }
        } catch (Exception e) {
            // On any other failure the views keep whatever was last set, and the polling loop
            // still reposts.
            Log.e("TAG", "ReffileUpLoadUI->查询未上传录音记录异常", e);
        }
    }

    /**
     * 格式化文件大小
     *
     * @param sizeInBytes 文件大小（字节）
     * @return 格式化后的文件大小字符串
     */
    private String formatFileSize(long sizeInBytes) {
        // Zero and negative sizes return early, because log10(0) is negative infinity and would
        // give a negative unit index.
        if (sizeInBytes <= 0) return "0 B";

        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // This is the floor of the size's base-1024 logarithm. For example, 1536 gives 3.186 /
        // 3.010 ≈ 1.06, which becomes 1, so the result is "1.5 KB".
        int digitGroups = (int) (Math.log10(sizeInBytes) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(sizeInBytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    private void startUploadSimulation() {
        Log.e("TAG", "ReffileUpLoad-Start,");
        // 模拟上传过程
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                Log.e("TAG", "ReffileUpLoad-run：" + totalFiles);
                // The pause check comes before the refresh, so a paused tick neither updates the
                // UI nor schedules another tick.
                if (isPaused) return;
                ReffileUpLoadUI();

                // The handler runs on the main looper, so the binding updates in ReffileUpLoadUI
                // happen on the UI thread.
                handler.postDelayed(this, 1000 * 2);
            }
        };

        handler.postDelayed(progressUpdater, 1000 * 2);
    }

    /**
     * A plain holder for the file shown on screen. ReffileUpLoadUI fills it again on every
     * refresh.
     */
    static class UploadFileInfo {
        private String name;
        private long size;
        private int progress;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
