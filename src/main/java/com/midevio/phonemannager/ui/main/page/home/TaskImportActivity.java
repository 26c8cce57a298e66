package com.midevio.phonemannager.ui.main.page.home;

import android.view.View;

import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.databinding.TaskNumberImportBinding;
import com.midevio.phonemannager.util.ToastUtils;

import java.util.List;

/**
 * NumberImportActivity's screen for the local call-task pool (MyTaskListActivity "号码导入"):
 * confirm inserts the numbers as call tasks, skipping blacklisted numbers and numbers already in
 * the pool, the same checks as the contacts import.
 */
public class TaskImportActivity extends NumberImportActivity {

    @Override
    protected View bindViews() {
        TaskNumberImportBinding binding = TaskNumberImportBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText("导入任务");
        initViews(binding.imgBack, binding.numbersEditText, binding.countTextView, binding.confirmBtn,
                binding.excelImportBtn, binding.textImportBtn, binding.cameraImportBtn, binding.wechatImportBtn,
                binding.getPhoneNumBtn, binding.clearAllBtn, binding.clearDuplicatesBtn);
        return binding.getRoot();
    }

    /**
     * Each number is checked when its turn comes, so a number repeated in the list is inserted
     * once and its later copies count as repeats; a number both blacklisted and in the pool counts
     * as blacklisted.
     */
    @Override
    protected void onConfirm(List<String> numbers) {
        new Thread(() -> {
            DbController db = DbController.getInstance(TaskImportActivity.this);
            int successCount = 0;
            int repeatCount = 0;
            int blackCount = 0;
            for (String number : numbers) {
                if (db.BlackExsistTel(number)) {
                    blackCount++;
                } else if (!db.TaskExsistTel(number)) {
                    MyCallTask task = new MyCallTask();
                    task.setCid(0);
                    task.setTelphone(number);
                    task.setDelTag(0);
                    task.setDataSource("号码导入");
                    db.insert(task);
                    successCount++;
                } else {
                    repeatCount++;
                }
            }
            db.initSortNum();

            int finalSuccessCount = successCount;
            int finalRepeatCount = repeatCount;
            int finalBlackCount = blackCount;
            runOnUiThread(() -> {
                ToastUtils.show("导入成功，共导入 " + finalSuccessCount + " 个号码,重复" + finalRepeatCount
                        + "条,黑名单" + finalBlackCount + "条");
                importFinished(true);
            });
        }).start();
    }
}
