/*
 * Shows a centered, non-cancelable list dialog for choosing among the card-type entries that
 * MyApplication holds. The saved index "switch_position" (default 0) marks the row selected at
 * first display. Tapping a row stores its index in two preferences and sets the application-wide
 * SIM, polling and API-dial flags according to that index. It then posts a SwitchEvent carrying
 * the chosen CardTypeBean and index, and dismisses. Apart from a row tap, only the return view
 * closes the dialog.
 */
package com.midevio.phonemannager.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.adapter.SwitchAdapter;
import com.midevio.phonemannager.ui.main.model.CardTypeBean;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.event.SwitchEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchDialog extends Dialog {
    private Context mContext;//上下文

    private ConstraintLayout cy_return;
    private RecyclerView rv_switch;
    private SwitchAdapter switchAdapter;
    /**
     * Replaced in onCreate by whatever MyApplication.getCardTypeBeanList returns, and that is the
     * list given to the adapter.
     */
    private List<CardTypeBean> cardTypeBeanList = new ArrayList<>();

    /**
     * Holds the last tapped item; it stays null until a row is clicked.
     */
    private CardTypeBean mCardTypeBean = null;

    public SwitchDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.switch_dialog);


        cy_return = findViewById(R.id.cy_return);
        rv_switch = findViewById(R.id.rv_switch);

        rv_switch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        cardTypeBeanList = MyApplication.getInstance().getCardTypeBeanList();
        switchAdapter = new SwitchAdapter(cardTypeBeanList);
        rv_switch.setAdapter(switchAdapter);

        int switch_position = MyApplication.getSp().getInt("switch_position", 0);
        switchAdapter.changeSelected(switch_position);
        // A full redraw makes the restored selection visible on first display.
        switchAdapter.notifyDataSetChanged();

        cy_return.setOnClickListener(v -> dismiss());

        switchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The same index is written under two keys: "SIM_NUMBER" through SPUtils, and
                // "switch_position" through the shared preferences, which onCreate reads back the
                // next time the dialog opens.
                SPUtils.put(MyApplication.getInstance(), "SIM_NUMBER", position);
                switchAdapter.changeSelected(position);
                MyApplication.getSp().edit().putInt("switch_position", position).commit();
                mCardTypeBean = (CardTypeBean) switchAdapter.getItem(position);
                SwitchEvent messageEvent = new SwitchEvent();
                messageEvent.setCardTypeBean(mCardTypeBean);
                messageEvent.setPosition(position);

                // Indexes 0 and 1 select that SIM and turn off polling and API dialing. Index 2
                // turns polling on and index 3 turns API dialing on, each clearing the other flag
                // and leaving the SIM number unchanged. Any other index changes none of these
                // flags but is still saved and posted.
                if (position == 0) {
                    MyApplication.getInstance().setSIM_NUMBER(0);
                    MyApplication.getInstance().setSIMPoll(false);
                    MyApplication.getInstance().setAPIDialout(false);
                } else if (position == 1) {
                    MyApplication.getInstance().setSIM_NUMBER(1);
                    MyApplication.getInstance().setSIMPoll(false);
                    MyApplication.getInstance().setAPIDialout(false);
                } else if (position == 2) {
                    MyApplication.getInstance().setSIMPoll(true);//轮询开始
                    MyApplication.getInstance().setAPIDialout(false);
                } else if (position == 3) {
                    MyApplication.getInstance().setAPIDialout(true);
                    MyApplication.getInstance().setSIMPoll(false);
                }

                // Posted after the flags are set, so subscribers already see the new application
                // state.
                EventBus.getDefault().post(messageEvent);



                dismiss();

            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER; // 可根据需要设置不同的位置
            // For example, a 720-pixel-wide screen gives 576.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f); // 宽度为屏幕宽度的 80%
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent); // 设置背景透明，避免自带样式影响
        }

        // Neither the back key nor an outside tap dismisses; only the return view and a row tap
        // do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }



    public interface OnConfirmListener {
        void onConfirm(String questionText);
    }

    private OnConfirmListener confirmListener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }
}
