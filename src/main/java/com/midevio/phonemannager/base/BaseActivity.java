package com.midevio.phonemannager.base;

import android.os.Bundle;
import android.util.Log;

import com.midevio.phonemannager.dao.entity.DbController;
import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.util.ActivityManager;
import com.midevio.phonemannager.util.StatusBarUtil;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * Shared base activity. Every subclass is registered with ActivityManager when it is created.
 */
public class BaseActivity extends RxAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.initStatusBar(this, true, false);
        Log.e("TAG", "onCreate>>>>>" + this.getClass().getName());
        // Runs after super.onCreate and the status bar setup, so registration sees a created
        // activity.
        ActivityManager.addActivity(this);//将Activity加入栈中
    }


    /**
     * Returns every stored MyCallTask from DbController, with no filtering here.
     */
    public List<MyCallTask> getMyTaskList(){
        return DbController.getInstance(this).searchMyCallTaskAll();
    }
}
