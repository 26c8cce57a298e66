package com.midevio.phonemannager.ui.main.page.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.midevio.phonemannager.R;

/**
 * The home page fragment. It only inflates home_fragment and looks up its views. No listeners or
 * data are attached here.
 */
public class HomeFragments extends Fragment {


    private TextView tv_phone;
    private TextView tv_phone_state;
    private View ry_switch;
    private View cy_customer_list;
    private View cy_my_task;
    private View cy_business_information;
    private View cy_permission_check;
    private ImageView banner_image;
    private View cy_upload_speed;
    private View cy_app_background;
    private View cy_smartphone_information;
    private View cy_subscription_renewal;
    private View cy_company_information;
    private View cy_data_center;
    private TextView tv_storage_space_percent;
    private TextView tv_storage_free;
    private TextView tv_storage_total;
    private ProgressBar progressBar;

    private View cl_total_calls;

    private View cl_call_duration;

    private View cl_call_history;

    private View cl_call_recording;

    private View cl_outgoing_calls;

    private View cl_incoming_calls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_fragment, container, false);

        initView(view);
        return view;
    }

    /**
     * Each id must exist in home_fragment. A missing id makes findViewById return null, and that
     * field then stays null.
     */
    private void initView(View view) {
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_phone_state = view.findViewById(R.id.tv_phone_state);
        ry_switch = view.findViewById(R.id.ry_switch);
        cy_customer_list = view.findViewById(R.id.cy_customer_list);
        cy_my_task = view.findViewById(R.id.cy_my_task);
        cy_business_information = view.findViewById(R.id.cy_business_information);
        cy_permission_check = view.findViewById(R.id.cy_permission_check);
        banner_image = view.findViewById(R.id.banner_image);
        cy_upload_speed = view.findViewById(R.id.cy_upload_speed);
        cy_app_background = view.findViewById(R.id.cy_app_background);
        cy_smartphone_information = view.findViewById(R.id.cy_smartphone_information);
        cy_subscription_renewal = view.findViewById(R.id.cy_subscription_renewal);
        cy_company_information = view.findViewById(R.id.cy_company_information);
        cy_data_center = view.findViewById(R.id.cy_data_center);


        tv_storage_space_percent = view.findViewById(R.id.tv_storage_space_percent);
        tv_storage_free = view.findViewById(R.id.tv_storage_free);
        tv_storage_total = view.findViewById(R.id.tv_storage_total);
        progressBar = view.findViewById(R.id.progressBar);

        // The cl_ fields are the call statistic cards. The cy_ fields are the shortcut entries.
        // All are only stored here.
        cl_total_calls = view.findViewById(R.id.cl_total_calls);
        cl_call_duration = view.findViewById(R.id.cl_call_duration);
        cl_call_history = view.findViewById(R.id.cl_call_history);
        cl_call_recording = view.findViewById(R.id.cl_call_recording);
        cl_outgoing_calls = view.findViewById(R.id.cl_outgoing_calls);
        cl_incoming_calls = view.findViewById(R.id.cl_incoming_calls);

    }
}
