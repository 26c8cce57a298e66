/*
 * Binds the customer edit layout. inflate hands the inflated tree to bind, which finds eleven
 * required children by id and either builds the binding or throws, naming the first missing one.
 * The three EditText fields are editable inputs, and getRoot returns the ConstraintLayout root.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * Instances exist only through bind because the constructor is private, and every view field is
 * non-null once built.
 */
public final class ActivityCustomerEditBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView callBack;

    public final LinearLayout cy;

    /**
     * The binding only holds these EditText references and reads no text, so reading and checking
     * what was typed is left to the code holding the binding.
     */
    public final EditText etName;

    public final EditText etPhone;

    public final EditText etRemark;

    public final RelativeLayout ryReturn;

    public final RelativeLayout rySave;

    public final RelativeLayout ryTitle;

    public final TextView tvName;

    public final TextView tvPhone;

    public final TextView tvRemark;

    /**
     * Parameter order must match the call in bind; etName, etPhone and etRemark share a type, as
     * do the three TextViews, so a swap would still compile.
     */
    private ActivityCustomerEditBinding(ConstraintLayout rootView, ImageView callBack, 
            LinearLayout cy, EditText etName, EditText etPhone, EditText etRemark, 
            RelativeLayout ryReturn, RelativeLayout rySave, RelativeLayout ryTitle, 
            TextView tvName, TextView tvPhone, TextView tvRemark) {
        this.rootView = rootView;
        this.callBack = callBack;
        this.cy = cy;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etRemark = etRemark;
        this.ryReturn = ryReturn;
        this.rySave = rySave;
        this.ryTitle = ryTitle;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvRemark = tvRemark;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomerEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Follows the same rules as ActivityCustomerDetailsBinding: parent must be non-null when
     * attachToParent is true, and the root is attached by hand so bind receives the layout root
     * rather than parent.
     */
    public static ActivityCustomerEditBinding inflate(LayoutInflater inflater, ViewGroup parent, 
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_customer_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout root; the cast to ConstraintLayout at the end runs only after
     * all eleven lookups succeed.
     */
    public static ActivityCustomerEditBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups follow field order. For example, if et_phone is absent, call_back, cy and
            // et_name are found, id is left at R.id.et_phone, and the remaining seven views are
            // never searched.
            id = R.id.call_back;
            ImageView callBack = ViewBindings.findChildViewById(rootView, id);
            if (callBack == null) {
                break missingId;
            }

            id = R.id.cy;
            LinearLayout cy = ViewBindings.findChildViewById(rootView, id);
            if (cy == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.ry_return;
            RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
            if (ryReturn == null) {
                break missingId;
            }

            id = R.id.ry_save;
            RelativeLayout rySave = ViewBindings.findChildViewById(rootView, id);
            if (rySave == null) {
                break missingId;
            }

            id = R.id.ry_title;
            RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
            if (ryTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            return new ActivityCustomerEditBinding((ConstraintLayout) rootView, callBack, cy,
                    etName, etPhone, etRemark, ryReturn, rySave, ryTitle, tvName, tvPhone, tvRemark);
        }
        // Converts the id to its resource name, so in the example above the message ends with
        // id/et_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
