/*
 * Shows a dialpad dialog anchored to the bottom of the screen, half the screen tall, that edits a
 * phone number in a text field without the system keyboard. Grid taps and the paste button insert
 * text at the cursor. The delete button removes one character or the selection, and a long press
 * on it clears the field. The call button first asks for the call-phone permission through
 * XXPermissions. Once the permission is granted and the field is not empty, it builds an outgoing
 * record, passes it to the main activity and clears the field. The public number methods act on
 * the field only after onCreate has found it.
 */
package com.midevio.phonemannager.ui.main.page.call;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.adapter.DialpadAdapter;
import com.midevio.phonemannager.util.SPUtils;

import java.util.List;

public class DialpadDialog extends Dialog {

    private EditText numberDisplay;
    private GridView dialpadGrid;
    private RelativeLayout btnCall;
    private RelativeLayout btnBack;
    private RelativeLayout btnDelete;
    private RelativeLayout ry_paste;
    /**
     * Kept from the constructor and used for the clipboard lookup and the permission request,
     * while dialing passes getContext() instead.
     */
    private Context mContext;

    public DialpadDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_dialpad);

        // 设置对话框参数
        Window window = getWindow();
        if (window != null) {
            // 设置背景透明
            window.setBackgroundDrawableResource(android.R.color.transparent);

            // 设置宽度为屏幕宽度，高度为屏幕高度的一半
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Integer half of the display height in pixels, e.g. a 2400 px screen gives a 1200 px
            // tall dialog, while the width fills the screen.
            int height = displayMetrics.heightPixels / 2; // 屏幕高度的一半

            window.setLayout(width, height);

            // 设置对话框位置在底部
            window.setGravity(android.view.Gravity.BOTTOM);

            // 设置动画
            window.setWindowAnimations(R.style.DialpadDialogAnimation);
        }

        // 初始化控件
        initViews();
        // Runs after initViews because every listener is attached to a view that initViews looks
        // up, and calling it earlier would hit null fields.
        setupListeners();
    }

    private void initViews() {
        numberDisplay = findViewById(R.id.numberDisplay);
        dialpadGrid = findViewById(R.id.dialpadGrid);
        btnCall = findViewById(R.id.btnCall);
        btnBack = findViewById(R.id.btnBack);
        btnDelete = findViewById(R.id.btnDelete);
        ry_paste = findViewById(R.id.ry_paste);

        // 初始化拨号盘适配器
        DialpadAdapter adapter = new DialpadAdapter(getContext());
        dialpadGrid.setAdapter(adapter);
    }

    private void setupListeners() {
        // 拨号盘按钮点击事件
        dialpadGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the grid's adapter returns DialpadItem objects, and the key's
                // number text goes in at the cursor rather than at the end.
                DialpadAdapter.DialpadItem item = (DialpadAdapter.DialpadItem) parent.getItemAtPosition(position);
                insertTextAtCursor(item.getNumber());
            }
        });

        // 删除按钮点击事件
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTextAtCursor();
            }
        });

        // 删除按钮长按清空
        btnDelete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                numberDisplay.setText("");
                // Returning true consumes the long press, so the single-character delete click
                // does not also fire.
                return true;
            }
        });

        // 返回按钮
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 粘贴按钮
        ry_paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = SPUtils.getRecentPhoneNumberFromClipboard(mContext);
                // An empty or null clipboard result is ignored and the field stays unchanged.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    insertTextAtCursor(phoneNumber);
                }
            }
        });
        // Keeps the system keyboard from opening when the field gains focus, while the field still
        // shows the cursor that the insert and delete helpers rely on.
        numberDisplay.setShowSoftInputOnFocus(false);

        // 呼叫按钮
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(mContext)
                        .permission(PermissionLists.getCallPhonePermission())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onResult(List<IPermission> grantedList, List<IPermission> deniedList) {
                                // Proceeds only when no permission was denied, and on denial
                                // nothing happens and the typed number is kept.
                                if (deniedList.isEmpty()) {
                                    String phoneNumber = numberDisplay.getText().toString();
                                    if (!phoneNumber.isEmpty()) {
                                        // 执行拨号逻辑
                                        DataDialoutRecord record = new DataDialoutRecord();
                                        record.setTelphone(phoneNumber);
                                        record.setCallType("呼出");
                                        record.setDatasource("拨号盘");
                                        // The field is cleared right after the record is handed
                                        // over, so a second tap on call with an empty field does
                                        // nothing.
                                        MainActivity.getInstance().dialoutBlack(getContext(), record);
                                        numberDisplay.setText("");
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * 在游标位置插入文本
     */
    private void insertTextAtCursor(String textToInsert) {
        Editable editable = numberDisplay.getText();
        int start = numberDisplay.getSelectionStart();
        int end = numberDisplay.getSelectionEnd();

        // 如果有选中文本，先删除选中文本
        editable.replace(start, end, textToInsert);

        // 设置新的游标位置
        int newCursorPosition = start + textToInsert.length();
        // Example: with "123" and the cursor at 1, inserting "9" gives "1923" and the cursor moves
        // to 2; with 0..2 selected in "123", inserting "9" replaces the selection, giving "93"
        // with the cursor at 1.
        numberDisplay.setSelection(newCursorPosition);
    }

    /**
     * 删除游标位置的文本
     */
    private void deleteTextAtCursor() {
        Editable editable = numberDisplay.getText();
        int start = numberDisplay.getSelectionStart();
        int end = numberDisplay.getSelectionEnd();

        // Equal start and end means a bare cursor, and at position 0 there is nothing before it,
        // so nothing is deleted. Example: "1234" with the cursor at 3 becomes "124" with the
        // cursor at 2.
        if (start == end) {
            // 没有选中文本，删除光标前一个字符
            if (start > 0) {
                editable.delete(start - 1, start);
                numberDisplay.setSelection(start - 1);
            }
        } else {
            // 有选中文本，删除选中文本
            editable.delete(start, end);
            // After a selection is removed the cursor sits where it began, e.g. deleting 1..3 of
            // "1234" leaves "14" with the cursor at 1.
            numberDisplay.setSelection(start);
        }
    }

    /**
     * 设置初始号码
     */
    public void setInitialNumber(String number) {
        // Before onCreate has run, numberDisplay is null and the call is ignored, as is a null or
        // empty number, so this takes effect only once the dialog has been shown.
        if (numberDisplay != null && !TextUtils.isEmpty(number)) {
            numberDisplay.setText(number);
            // 将光标移到末尾
            numberDisplay.setSelection(number.length());
        }
    }

    /**
     * 获取当前号码
     */
    public String getCurrentNumber() {
        // Returns an empty string instead of null while the views are not yet created.
        return numberDisplay != null ? numberDisplay.getText().toString() : "";
    }

    /**
     * 清空号码
     */
    public void clearNumber() {
        if (numberDisplay != null) {
            numberDisplay.setText("");
        }
    }

    /**
     * 添加号码变化监听器
     */
    public void setOnNumberChangedListener(TextWatcher watcher) {
        if (numberDisplay != null) {
            // Adds rather than replaces, so each call stacks another watcher, and like the other
            // helpers it does nothing before onCreate.
            numberDisplay.addTextChangedListener(watcher);
        }
    }



}
