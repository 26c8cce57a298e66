/*
 * Shows a non-cancelable bottom-sheet dial pad: a three-column grid of twelve DialKey entries
 * whose taps append their value to the dialed-number text. Delete removes the last character, and
 * paste replaces the text with a number read from the clipboard through SPUtils. Call turns the
 * text into a DataDialoutRecord, passes it to MainActivity.dialoutBlack and clears the display.
 * Only the back button dismisses the dialog.
 */
package com.midevio.phonemannager.util.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.adapter.DialKeyAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhonePopDialogFragment extends BaseDialogFragment {

    private TextView tvDialedNumber;
    private RelativeLayout ry_paste;

    private RecyclerView rvDialPad;
    private DialKeyAdapter adapter;
    private List<DialKey> dialKeys;

    private Context mContext;

    @Override
    protected void initView() {
        // initData must run before the adapter is built so that dialKeys is non-null for the log
        // and the adapter; the base class calls initData again after initView, which builds a
        // fresh list.
        initData();
        rvDialPad = findViewById(R.id.rv);
        tvDialedNumber = findViewById(R.id.tv_dialed_number);
        ry_paste = findViewById(R.id.ry_paste);
        // 设置布局管理器（3 列网格）
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvDialPad.setLayoutManager(layoutManager);
        Log.d("info", "dbg_dialKeys===========" + dialKeys.size());
        // The callback reads the current text on each tap, so taps append in order: pressing 1, 3,
        // 8 shows "138".
        adapter = new DialKeyAdapter(dialKeys, keyValue -> {
            // 处理按键点击事件，更新已拨打号码显示区域
            String currentNumber = tvDialedNumber.getText().toString();
            currentNumber += keyValue;
            tvDialedNumber.setText(currentNumber);
        });
        rvDialPad.setAdapter(adapter);

        // 删除、呼叫、返回按键点击事件
        RelativeLayout del_button = findViewById(R.id.ry_del);
        RelativeLayout call_button = findViewById(R.id.ry_call);
        RelativeLayout back_button = findViewById(R.id.ry_back);
        // Each button is looked up by id and may be null if the layout lacks it, so every handler
        // is guarded.
        if (call_button != null) {
            call_button.setOnClickListener(v -> {
                String currentNumber = tvDialedNumber.getText().toString();
                // An empty number is ignored; after a call is handed off the display clears, but
                // the dialog stays open.
                if (!TextUtils.isEmpty(currentNumber)) {
                    DataDialoutRecord item = new DataDialoutRecord();
                    item.setTelphone(currentNumber);
                    item.setCallType("呼出");
                    item.setDatasource("拨号盘");
                    // The record carries the number, an outgoing call type and the dial pad as its
                    // data source; the application context is passed rather than this fragment's
                    // activity.
                    MainActivity.getInstance().dialoutBlack(MyApplication.getInstance().getContext(), item);
                    tvDialedNumber.setText("");
                }
            });
        }
        if (del_button != null) {
            del_button.setOnClickListener(v -> {
                String currentNumber = tvDialedNumber.getText().toString();
                if (!currentNumber.isEmpty()) {
                    // Drops one trailing character, so "138" becomes "13"; an empty display is
                    // left unchanged.
                    currentNumber = currentNumber.substring(0, currentNumber.length() - 1);
                    tvDialedNumber.setText(currentNumber);
                }
            });
        }
        if (back_button != null) {
            back_button.setOnClickListener(v -> {
                dismiss();
            });
        }
        if (ry_paste != null) {
            ry_paste.setOnClickListener(v -> {
                String recentPhoneNumber = SPUtils.getRecentPhoneNumberFromClipboard(getActivity());
                // An empty clipboard result leaves the current number untouched instead of
                // clearing it.
                if (!TextUtils.isEmpty(recentPhoneNumber)) {
                    tvDialedNumber.setText(recentPhoneNumber);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // 初始化按键数据
        dialKeys = new ArrayList<>();
        // List order fills the grid row by row: 1-2-3, 4-5-6, 7-8-9, then *, 0 and #, so star and
        // pound sit on either side of zero.
        dialKeys.add(new DialKey(R.mipmap.one, R.mipmap.one_img, "1"));
        dialKeys.add(new DialKey(R.mipmap.two, R.mipmap.two_img, "2"));
        dialKeys.add(new DialKey(R.mipmap.three, R.mipmap.three_img, "3"));
        dialKeys.add(new DialKey(R.mipmap.four, R.mipmap.four_img, "4"));
        dialKeys.add(new DialKey(R.mipmap.five, R.mipmap.five_img, "5"));
        dialKeys.add(new DialKey(R.mipmap.six, R.mipmap.six_img, "6"));
        dialKeys.add(new DialKey(R.mipmap.seven, R.mipmap.seven_img, "7"));
        dialKeys.add(new DialKey(R.mipmap.eight, R.mipmap.eight_img, "8"));
        dialKeys.add(new DialKey(R.mipmap.nine, R.mipmap.nine_img, "9"));
        dialKeys.add(new DialKey(R.mipmap.xing, 0, "*"));
        dialKeys.add(new DialKey(R.mipmap.zero, R.mipmap.zero_img, "0"));
        dialKeys.add(new DialKey(R.mipmap.jing, 0, "#"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_pop;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int initStyle() {
        return R.style.BottomAnimStyle;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected boolean canCancel() {
        return false;
    }
}
