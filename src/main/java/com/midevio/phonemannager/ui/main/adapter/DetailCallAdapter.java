/*
 * Binds a customer's call records to rows that show the ring time, the talk duration with the call
 * type, and whether a recording was uploaded. The time and duration formatting is delegated to
 * SPUtils.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.entity.CallListBean;
import com.midevio.phonemannager.util.SPUtils;

import java.util.List;

public class DetailCallAdapter extends BaseQuickAdapter<CallListBean.CallItemBean, BaseViewHolder> {
    /**
     * Set by changeSelected; the row binding in convert does not read it.
     */
    private int selectedPosition = -1;
    public DetailCallAdapter(List<CallListBean.CallItemBean> data) {
        super(R.layout.item_details_call,data);
    }

    /**
     * A new value triggers a refresh of all rows; passing the current value does nothing.
     */
    public void changeSelected(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CallListBean.CallItemBean model) {
        TextView tv_call_time=holder.getView(R.id.tv_call_time);
        TextView tv_outgoing_call_time=holder.getView(R.id.tv_outgoing_call_time);
        TextView tv_call_recording=holder.getView(R.id.tv_call_recording);
        // The time and duration fields are written only when the record has them. The recording
        // label is always set, and shows the uploaded text when getRecordUrl is non-empty.
        if(model !=  null){
            if(!TextUtils.isEmpty(model.getRingTime())){
                tv_call_time.setText(SPUtils.formatTimeString(model.getRingTime()));
            }
            if(!TextUtils.isEmpty(model.getTalkLength())){
                String total_times =SPUtils.formatSecondsToChineseHMS(model.getTalkLength()) ;
                // The call type text is placed directly in front of the formatted duration, with
                // no separator.
                tv_outgoing_call_time.setText(model.getCalltype()+total_times);
            }
            if(!TextUtils.isEmpty(model.getRecordUrl())){
                tv_call_recording.setText("通话录音:  已上传");
            }else {
                tv_call_recording.setText("通话录音:  未上传");
            }
        }
    }
}
