/*
 * Implements a bottom-sheet filter dialog. The user picks one call result, one customer tag and
 * one follow-up state from three grids, types a keyword and call-count bounds, and sets "added"
 * and "followed" time ranges. initView builds the option lists, binds the views, attaches the
 * adapters, restores earlier choices from the fragment arguments and then wires the buttons. The
 * picked items live in three bean fields, while the time choices live only in the text of four
 * TextViews. Confirm validates everything, packs it into a SureFilterEvent on the default EventBus
 * and dismisses; clear resets every field and posts a ClearFilterEvent. Each range travels as a
 * "start至end" string, the same form restoreState splits back apart.
 */
package com.midevio.phonemannager.util.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.adapter.CallResultAdapter;
import com.midevio.phonemannager.ui.main.adapter.CustomerTagAdapter;
import com.midevio.phonemannager.ui.main.adapter.FollowUpAdapter;
import com.midevio.phonemannager.ui.main.model.CallResultBean;
import com.midevio.phonemannager.ui.main.model.CustomerTagBean;
import com.midevio.phonemannager.ui.main.model.FollowUpBean;
import com.midevio.phonemannager.util.DatePickerHelper;
import com.midevio.phonemannager.util.DateTimeUtils;
import com.midevio.phonemannager.util.GridSpacingItemDecoration;
import com.midevio.phonemannager.util.dialog.base.BaseDialogFragment;
import com.midevio.phonemannager.util.event.ClearFilterEvent;
import com.midevio.phonemannager.util.event.SureFilterEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomFilterDialogFragment extends BaseDialogFragment {

    private static final String TAG = "CustomFilterDialogFragment";
    private Context mContext;
    private EditText etKeyword;           // 关键字搜索
    private EditText etCallCountMin;      // 呼叫次数最小值
    private EditText etCallCountMax;      // 呼叫次数最大值

    private RecyclerView rv_call_result;
    private RecyclerView rv_customer_tag;
    private RecyclerView rv_follow_up;
    private TextView tv_add_time_start;
    private TextView tv_add_time_end;
    private TextView tv_follow_time_start;
    private TextView tv_follow_time_end;

    private RelativeLayout ry_close;
    private RelativeLayout ry_add_start_time;
    private RelativeLayout ry_add_end_time;
    private RelativeLayout ry_start_time;
    private RelativeLayout ry_end_time;
    private RelativeLayout ry_clear;
    private RelativeLayout ry_sure;

    private CallResultAdapter callResultAdapter;
    private CustomerTagAdapter customerTagAdapter;
    private FollowUpAdapter followUpAdapter;

    /**
     * Option lists owned by the dialog and handed to the adapters in initAdapter. Each init method
     * empties its list before filling it, so running initData again replaces the entries instead
     * of appending to them.
     */
    private List<CallResultBean> callResultBeanList = new ArrayList<>();
    private List<CustomerTagBean> customerTagList = new ArrayList<>();
    private List<FollowUpBean> followUpBeanList = new ArrayList<>();

    /**
     * The current pick of each grid, set by the item click handlers or by restoreState. A null
     * field means nothing is picked, and confirm then sends an empty string for that field.
     */
    private CallResultBean mCallResultBean = null;
    private CustomerTagBean mCustomerTagBean = null;
    private FollowUpBean mFollowUpBean = null;
    /**
     * Last keyword taken from etKeyword. Confirm reads the box again before sending, so the value
     * stored here by restoreState or clear only matters until the next confirm.
     */
    private String mKeyword = "";

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_filter_pop;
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
    protected void initData() {
        initCallResultData();
        initCustomerTagData();
        initFollowUpData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // The order is required. initData must run before initAdapter so the adapters get filled
        // lists. initV must run before initAdapter because that is where the RecyclerViews are
        // found. restoreState must come after both, since it calls changeSelected on the adapters
        // and overwrites the placeholder text set in initV.
        initData();
        initV();
        initAdapter();
        restoreState();
        listener();
    }

    private void listener() {

        // One helper serves all four time rows. Each row passes its own TextView, which receives
        // the chosen value and so becomes the only record of that time.
        DatePickerHelper helper = new DatePickerHelper(getActivity());


        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });

        // The placeholder text marks an unset time. While the view still shows "开始时间", the picker
        // opens with no preset. Once a time has been chosen, that text is passed back in as the
        // picker's starting value.
        ry_add_start_time.setOnClickListener(v -> {
            String currentTime = tv_add_time_start.getText().toString();
            
            if("开始时间".equals(currentTime)) {
                helper.showDateTimePicker(tv_add_time_start, "选择添加开始时间");
            } else {
                helper.showDateTimePicker(tv_add_time_start, currentTime, "选择添加开始时间");
            }
        });

        // Same placeholder check as the start row, against "结束时间".
        ry_add_end_time.setOnClickListener(v -> {
            String currentTime = tv_add_time_end.getText().toString();
            
            if("结束时间".equals(currentTime)) {
                helper.showDateTimePicker(tv_add_time_end, "选择添加结束时间");
            } else {
                helper.showDateTimePicker(tv_add_time_end, currentTime, "选择添加结束时间");
            }
        });

        // Follow-up time rows work the same way as the added-time rows, but write to the follow
        // time views.
        ry_start_time.setOnClickListener(v -> {
            String currentTime = tv_follow_time_start.getText().toString();
            
            if("开始时间".equals(currentTime)) {
                helper.showDateTimePicker(tv_follow_time_start, "选择跟进开始时间");
            } else {
                helper.showDateTimePicker(tv_follow_time_start, currentTime, "选择跟进开始时间");
            }
        });

        ry_end_time.setOnClickListener(v -> {
            String currentTime = tv_follow_time_end.getText().toString();
            
            if("结束时间".equals(currentTime)) {
                helper.showDateTimePicker(tv_follow_time_end, "选择跟进结束时间");
            } else {
                helper.showDateTimePicker(tv_follow_time_end, currentTime, "选择跟进结束时间");
            }
        });

        // Clear resets the dialog but leaves it open. It posts ClearFilterEvent right away, so a
        // listener can drop the active filter without waiting for confirm.
        ry_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 清空所有选择状态
                if (callResultAdapter != null) {
                    // -1 is passed as the no-selection index; the bean is nulled too, so confirm
                    // sends an empty call result.
                    callResultAdapter.changeSelected(-1);
                    mCallResultBean = null;
                }
                if (customerTagAdapter != null) {
                    customerTagAdapter.changeSelected(-1);
                    mCustomerTagBean = null;
                }
                if (followUpAdapter != null) {
                    followUpAdapter.changeSelected(-1);
                    mFollowUpBean = null;
                }
                
                // 重置时间文本
                tv_add_time_start.setText("开始时间");
                tv_add_time_end.setText("结束时间");
                tv_follow_time_start.setText("开始时间");
                tv_follow_time_end.setText("结束时间");
                
                // 清空搜索条件
                if (etKeyword != null) {
                    etKeyword.setText("");
                    mKeyword = "";
                }
                if (etCallCountMin != null) {
                    etCallCountMin.setText("");
                }
                if (etCallCountMax != null) {
                    etCallCountMax.setText("");
                }
                
                // 发送清空事件
                ClearFilterEvent clearFilterEvent = new ClearFilterEvent();
                // The event carries no fields; it only signals that the filters were reset.
                EventBus.getDefault().post(clearFilterEvent);
            }
        });

        // Confirm first fills the event from the selections, then checks the time and count
        // ranges. Any failed check shows a toast and returns before posting or dismissing, so the
        // user keeps their input and can correct it.
        ry_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SureFilterEvent sureFilterEvent = new SureFilterEvent();

                if (mCallResultBean != null) {
                    // Only the item name is sent. When nothing is picked an explicit "" is set, so
                    // the receiver never sees a value left over from an earlier confirm.
                    sureFilterEvent.setCallResult(mCallResultBean.getName());

                } else {
                    sureFilterEvent.setCallResult("");
                }
                if (mCustomerTagBean != null) {
                    sureFilterEvent.setCustomerTag(mCustomerTagBean.getName());
                } else {
                    sureFilterEvent.setCustomerTag("");
                }

                if (etKeyword != null) {
                    // Leading and trailing spaces are trimmed, so a keyword made only of spaces is
                    // sent as "".
                    mKeyword = etKeyword.getText().toString().trim();
                } else {
                    mKeyword = "";
                }
                sureFilterEvent.setKeyword(mKeyword);

                if (mFollowUpBean != null) {

                    // The events carry "已跟进"/"未跟进", not the chip names. Any other name leaves
                    // followUp unset on the event. restoreState maps the "followUp" argument back
                    // to the chip names "已联系"/"未联系".
                    if ("已联系".equals(mFollowUpBean.getName())) {
                        sureFilterEvent.setFollowUp("已跟进");
                    } else if ("未联系".equals(mFollowUpBean.getName())) {
                        sureFilterEvent.setFollowUp("未跟进");
                    }


                } else {
                    sureFilterEvent.setFollowUp("");
                }

                // 获取时间范围
                String addTimeStart = tv_add_time_start.getText().toString();
                String addTimeEnd = tv_add_time_end.getText().toString();
                String followTimeStart = tv_follow_time_start.getText().toString();
                String followTimeEnd = tv_follow_time_end.getText().toString();
                
                // 处理默认文本
                if ("开始时间".equals(addTimeStart)) addTimeStart = "";
                // The placeholders are turned into "" so that the checks and range building below
                // test a single empty value.
                if ("结束时间".equals(addTimeEnd)) addTimeEnd = "";
                if ("开始时间".equals(followTimeStart)) followTimeStart = "";
                if ("结束时间".equals(followTimeEnd)) followTimeEnd = "";
                
                // 时间合法性验证
                if (!"".equals(addTimeStart) && !"".equals(addTimeEnd)) {
                    // Runs only when both ends are set. compareDateTimes above zero means the
                    // start is later than the end, which blocks the confirm. Equal times pass.
                    if (DateTimeUtils.compareDateTimes(addTimeStart, addTimeEnd) > 0) {
                        Toast.makeText(getActivity(), "添加开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!"".equals(followTimeStart) && !"".equals(followTimeEnd)) {
                    // Same rule for the follow time pair, with its own message.
                    if (DateTimeUtils.compareDateTimes(followTimeStart, followTimeEnd) > 0) {
                        Toast.makeText(getActivity(), "跟进开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                
                // 呼叫次数验证
                String callCountMin = "";
                String callCountMax = "";
                // Null-guarded like the keyword field. A missing view counts as an empty bound.
                if (etCallCountMin != null) {
                    callCountMin = etCallCountMin.getText().toString().trim();
                }
                if (etCallCountMax != null) {
                    callCountMax = etCallCountMax.getText().toString().trim();
                }
                
                // 呼叫次数数值验证
                if (!"".equals(callCountMin) && !"".equals(callCountMax)) {
                    // Numbers are parsed only when both bounds are filled. A single filled bound
                    // is passed on as typed, with no parsing.
                    try {
                        // Example: min "5" and max "3" fail with the order toast, while "5" and
                        // "5" pass. Text that is not an int, including digits beyond the int
                        // range, throws NumberFormatException and shows the invalid-number toast
                        // instead.
                        int minCount = Integer.parseInt(callCountMin);
                        int maxCount = Integer.parseInt(callCountMax);
                        if (minCount > maxCount) {
                            Toast.makeText(getActivity(), "最小呼叫次数不能大于最大呼叫次数", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "请输入有效的数字", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                
                // 格式化范围（任一端有值即拼接）
                String addTimeRange = (addTimeStart.equals("") && addTimeEnd.equals(""))
                        ? ""
                        : addTimeStart + "至" + addTimeEnd;
                
                // Same joining rule as the added time. Start "" and end "X" give "至X", and only
                // both empty give "".
                String followTimeRange = (followTimeStart.equals("") && followTimeEnd.equals(""))
                        ? ""
                        : followTimeStart + "至" + followTimeEnd;
                
                // Example: min "3" with an empty max gives "3至". restoreState splits that with
                // limit -1 into "3" and "", so both boxes come back exactly as typed.
                String callCountRange = (callCountMin.equals("") && callCountMax.equals(""))
                        ? ""
                        : callCountMin + "至" + callCountMax;
                
                sureFilterEvent.setCallCountRange(callCountRange);
                sureFilterEvent.setAddTimeRange(addTimeRange);
                sureFilterEvent.setFollowTimeRange(followTimeRange);

                // The event is posted before dismiss, so the receiver gets the filter while the
                // dialog is still closing.
                EventBus.getDefault().post(sureFilterEvent);

                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }



    /**
     * Builds the call-result chips from MyApplication.callTagList, trimming each name and skipping
     * null or blank entries. The five fixed names are used only when the source list is null or
     * empty. A source holding only blank names therefore leaves this grid empty.
     */
    private void initCallResultData() {

        if (callResultBeanList != null && callResultBeanList.size() > 0) {
            callResultBeanList.clear();
        }

        // The built-in names below are used only when this check fails.
        if(MyApplication.callTagList != null && !MyApplication.callTagList.isEmpty()) {
            for(String name : MyApplication.callTagList) {
                if(name != null && !name.trim().isEmpty()) {
                    CallResultBean bean = new CallResultBean();
                    bean.setName(name.trim());
                    callResultBeanList.add(bean);
                }
            }
        } else {

            CallResultBean callResultBean1 = new CallResultBean();
            callResultBean1.setName("空号");
            callResultBeanList.add(callResultBean1);


            CallResultBean callResultBean2 = new CallResultBean();
            callResultBean2.setName("已停机");
            callResultBeanList.add(callResultBean2);

            CallResultBean callResultBean3 = new CallResultBean();
            callResultBean3.setName("已关机");
            callResultBeanList.add(callResultBean3);


            CallResultBean callResultBean4 = new CallResultBean();
            callResultBean4.setName("已接通");
            callResultBeanList.add(callResultBean4);


            CallResultBean callResultBean5 = new CallResultBean();
            callResultBean5.setName("无法接通");
            callResultBeanList.add(callResultBean5);
        }
    }

    /**
     * The customer-tag grid always starts with a "全部" entry. Source names equal to "全部" after
     * trimming are skipped, so that entry appears only once. When the source is null or empty, two
     * fixed tags follow it.
     */
    private void initCustomerTagData() {

        if (customerTagList != null && customerTagList.size() > 0) {

            customerTagList.clear();
        }

        CustomerTagBean customerTagBean = new CustomerTagBean();
        customerTagBean.setName("全部");
        customerTagList.add(customerTagBean);


        if(MyApplication.followTagList != null && !MyApplication.followTagList.isEmpty()) {

            for (String name : MyApplication.followTagList) {
                // Apart from the "全部" check, entries are filtered and trimmed the same way as call
                // results.
                if(name != null && !name.trim().isEmpty() && !"全部".equals(name.trim())) {
                    CustomerTagBean tag = new CustomerTagBean();
                    tag.setName(name.trim());
                    customerTagList.add(tag);
                }
            }
        } else {

            CustomerTagBean customerTag1 = new CustomerTagBean();
            customerTag1.setName("有效客户");
            customerTagList.add(customerTag1);

            CustomerTagBean customerTag2 = new CustomerTagBean();
            customerTag2.setName("无效客户");
            customerTagList.add(customerTag2);
        }



    }

    /**
     * Two fixed follow-up chips. Their names must match the strings the confirm handler maps and
     * the ones restoreState produces by its "跟进"→"联系" replacement, or neither mapping finds them.
     */
    private void initFollowUpData() {
        if (followUpBeanList != null && followUpBeanList.size() > 0) {
            followUpBeanList.clear();
        }

        FollowUpBean followUpBean1 = new FollowUpBean();
        followUpBean1.setName("已联系");
        followUpBeanList.add(followUpBean1);

        FollowUpBean followUpBean2 = new FollowUpBean();
        followUpBean2.setName("未联系");
        followUpBeanList.add(followUpBean2);

    }

    /**
     * Binds every view from the layout. Then it writes the placeholder texts, which the picker
     * handlers, clear, confirm and restoreTimeRange all compare against to mean "unset".
     */
    private void initV() {

        ry_close = findViewById(R.id.ry_close);
        rv_call_result = findViewById(R.id.rv_call_result);
        rv_customer_tag = findViewById(R.id.rv_customer_tag);
        rv_follow_up = findViewById(R.id.rv_follow_up);
        ry_add_start_time = findViewById(R.id.ry_add_start_time);
        ry_add_end_time = findViewById(R.id.ry_add_end_time);
        tv_add_time_start = findViewById(R.id.tv_add_time_start);
        tv_add_time_end = findViewById(R.id.tv_add_time_end);
        ry_start_time = findViewById(R.id.ry_start_time);
        ry_end_time = findViewById(R.id.ry_end_time);
        tv_follow_time_start = findViewById(R.id.tv_follow_time_start);
        tv_follow_time_end = findViewById(R.id.tv_follow_time_end);
        ry_clear = findViewById(R.id.ry_clear);
        ry_sure = findViewById(R.id.ry_sure);
        etKeyword = findViewById(R.id.et_keyword);
        etCallCountMin = findViewById(R.id.et_call_count_min);
        etCallCountMax = findViewById(R.id.et_call_count_max);
        
        // 设置时间文本为默认值
        tv_add_time_start.setText("开始时间");
        tv_add_time_end.setText("结束时间");
        tv_follow_time_start.setText("开始时间");
        tv_follow_time_end.setText("结束时间");
    }

    private void initAdapter() {
        // Each grid has three columns and nested scrolling turned off.
        rv_call_result.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_call_result.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
        rv_call_result.setNestedScrollingEnabled(false);
        rv_call_result.setHasFixedSize(true);
        callResultAdapter = new CallResultAdapter(callResultBeanList);
        rv_call_result.setAdapter(callResultAdapter);
        callResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The adapter highlight is updated first, then the tapped bean is stored so
                // confirm can read its name.
                callResultAdapter.changeSelected(position);
                mCallResultBean = (CallResultBean) callResultAdapter.getItem(position);
            }
        });

        rv_customer_tag.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_customer_tag.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
        rv_customer_tag.setNestedScrollingEnabled(false);
        rv_customer_tag.setHasFixedSize(true);
        customerTagAdapter = new CustomerTagAdapter(customerTagList);
        rv_customer_tag.setAdapter(customerTagAdapter);
        customerTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Same pattern for customer tags; picking "全部" stores it like any other tag, and
                // confirm sends its name.
                customerTagAdapter.changeSelected(position);
                mCustomerTagBean = (CustomerTagBean) customerTagAdapter.getItem(position);


            }
        });

        rv_follow_up.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_follow_up.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
        rv_follow_up.setNestedScrollingEnabled(false);
        rv_follow_up.setHasFixedSize(true);
        followUpAdapter = new FollowUpAdapter(followUpBeanList);
        rv_follow_up.setAdapter(followUpAdapter);
        followUpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Stores the follow-up chip; confirm later turns its name into the event's
                // follow-up string.
                followUpAdapter.changeSelected(position);

                mFollowUpBean = (FollowUpBean) followUpAdapter.getItem(position);
            }
        });
    }

    /**
     * 从arguments中恢复上次筛选状态
     */
    private void restoreState() {
        // With no arguments the dialog keeps the defaults from initView: no picks, placeholder
        // times and empty text boxes.
        if (getArguments() == null) {
            return;
        }

        String customerTagName = getArguments().getString("customerTag", "");
        String callResultName = getArguments().getString("callResult", "");
        // The replace acts on every "跟进" in the string. A value without it is left unchanged and
        // simply fails to match a chip below.
        String followUpName = getArguments().getString("followUp", "").replace("跟进", "联系");
        String addTimeRange = getArguments().getString("addTimeRange", "");
        String followTimeRange = getArguments().getString("followTimeRange", "");
        String keyword = getArguments().getString("keyword", "");
        String callCountRange = getArguments().getString("callCountRange", "");

        // 恢复呼叫结果选择
        if (!callResultName.isEmpty()) {
            // Grids are matched by name, not index. A saved name no longer in the list gets -1 and
            // leaves that grid unselected with a null bean.
            int callResultPosition = findPositionByName(callResultBeanList, callResultName);
            if (callResultPosition != -1) {
                callResultAdapter.changeSelected(callResultPosition);
                mCallResultBean = callResultBeanList.get(callResultPosition);
            }
        }

        // 恢复客户标签选择
        if (!customerTagName.isEmpty()) {
            // Customer tags use the same name lookup; a "全部" saved earlier finds the first entry.
            int customerTagPosition = findPositionByName(customerTagList, customerTagName);
            if (customerTagPosition != -1) {
                customerTagAdapter.changeSelected(customerTagPosition);
                mCustomerTagBean = customerTagList.get(customerTagPosition);
            }
        }

        // 恢复跟进状态选择
        if (!followUpName.isEmpty()) {
            // After the replace, "已跟进" becomes "已联系" and matches the first chip.
            int followUpPosition = findPositionByName(followUpBeanList, followUpName);
            if (followUpPosition != -1) {
                followUpAdapter.changeSelected(followUpPosition);
                mFollowUpBean = followUpBeanList.get(followUpPosition);
            }
        }

        // 恢复添加时间范围（格式：开始时间至结束时间）
        restoreTimeRange(tv_add_time_start, tv_add_time_end, addTimeRange);

        // 恢复跟进时间范围（格式：开始时间至结束时间）
        restoreTimeRange(tv_follow_time_start, tv_follow_time_end, followTimeRange);

        // 恢复呼叫次数范围（格式：最小值至最大值）
        String[] callCounts = callCountRange.split("至", -1);
        // With limit -1 a trailing empty part is kept, so "3至" yields two parts. An empty string
        // yields one part and leaves the boxes untouched. A string with more than one "至" is
        // skipped the same way.
        if (etCallCountMin != null && etCallCountMax != null && callCounts.length == 2) {
            etCallCountMin.setText(callCounts[0]);
            etCallCountMax.setText(callCounts[1]);
        }

        // 恢复搜索字段
        if (etKeyword != null && !keyword.isEmpty()) {
            // An empty saved keyword leaves both the box and mKeyword as they are.
            etKeyword.setText(keyword);
            mKeyword = keyword;
        }
    }

    /**
     * 根据名称查找列表中的位置
     */
    private <T> int findPositionByName(List<T> list, String name) {
        // Linear scan that returns the first match, so with duplicate names the earliest position
        // wins. It returns -1 when nothing matches.
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            if (name.equals(getNameFromBean(item))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取bean的名称
     */
    private String getNameFromBean(Object bean) {
        // The three bean types are told apart with instanceof. Any other type yields "", which
        // never matches, because callers search only with non-empty names.
        if (bean instanceof CallResultBean) {
            return ((CallResultBean) bean).getName();
        } else if (bean instanceof CustomerTagBean) {
            return ((CustomerTagBean) bean).getName();
        } else if (bean instanceof FollowUpBean) {
            return ((FollowUpBean) bean).getName();
        }
        return "";
    }

    /**
     * 恢复时间范围
     */
    private void restoreTimeRange(TextView startTextView, TextView endTextView, String timeRange) {
        // An empty range resets both views to the placeholders. This also undoes any text the
        // views held before.
        if (timeRange.isEmpty()) {
            startTextView.setText("开始时间");
            endTextView.setText("结束时间");
            return;
        }

        // Limit -1 keeps empty ends. "A至B" sets A and B, while "至B" sets an empty start text and B
        // as the end. Confirm treats that empty text as unset, the same as the placeholder.
        String[] parts = timeRange.split("至", -1);
        if (parts.length == 2) {
            startTextView.setText(parts[0].trim());
            endTextView.setText(parts[1].trim());
        } else {
            // One part, or more than two, restores the placeholders instead of a partial range.
            startTextView.setText("开始时间");
            endTextView.setText("结束时间");
        }
    }

}
