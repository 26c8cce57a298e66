/*
 * Builds typed references to the views of the customer details layout. The two inflate overloads
 * inflate the layout resource and hand the resulting tree to bind. bind can also be called on a
 * tree that was inflated elsewhere. It looks up each required child id in a fixed order, then
 * either passes all the found views to the private constructor or throws on the first one that is
 * absent, so an instance never exists with a null field. getRoot returns the layout root, the view
 * that callers place in a window or parent.
 */
package com.midevio.phonemannager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midevio.phonemannager.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every other member is
 * a view reference fixed at construction and never reassigned.
 */
public final class ActivityCustomerDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object bind received.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view whose id is its name in snake case, for example callBack
     * for R.id.call_back; bind checks every one of them for null, so code holding a binding can
     * use them without null checks.
     */
    public final ImageView callBack;

    public final ConstraintLayout cyCallInfo;

    public final ConstraintLayout cyInfo;

    public final ConstraintLayout cyPersonInfo;

    public final ImageView ivCallSort;

    public final ImageView ivEdit;

    public final ImageView ivFollowSort;

    public final ImageView ivHead;

    /**
     * Typed as plain View, so bind accepts a view of any class with this id; the same holds for
     * the other line fields.
     */
    public final View lineAddCreateTime;

    public final View lineCallTimes;

    public final View lineCustomerRemark;

    public final View lineFollowTimes;

    public final View lineLxdh;

    public final LinearLayout llBottomNav;

    public final LinearLayout lyCallMore;

    public final LinearLayout lyFollowMore;

    public final NestedScrollView nestedScrollView;

    /**
     * Only the reference is bound here; no adapter is set on this list or on rvFollow, so the
     * caller has to attach one before any rows appear.
     */
    public final RecyclerView rvCall;

    public final RecyclerView rvFollow;

    public final RelativeLayout ryCall;

    public final RelativeLayout ryCallRv;

    public final RelativeLayout ryCallSort;

    public final RelativeLayout ryCallTitle;

    public final RelativeLayout ryCopy;

    public final RelativeLayout ryDelete;

    public final RelativeLayout ryEdit;

    public final RelativeLayout ryFollowRv;

    public final RelativeLayout ryFollowSort;

    public final RelativeLayout ryFollowTitle;

    public final RelativeLayout ryFollowUp;

    /**
     * Declared as TextView although the ry fields around it are RelativeLayouts; the assignment in
     * bind checks this type, so changing the view's class in the layout makes bind throw
     * ClassCastException.
     */
    public final TextView ryNext;

    public final TextView ryPrevious;

    public final RelativeLayout ryReturn;

    public final RelativeLayout ryTitle;

    public final RelativeLayout ryWx;

    public final TextView tvAddCreateTime;

    public final TextView tvAddCreateTimeHint;

    public final TextView tvAddTime;

    public final TextView tvCallTimes;

    public final TextView tvCallTimesHint;

    public final TextView tvCustomerRemark;

    public final TextView tvCustomerRemarkHint;

    public final TextView tvFollowTimes;

    public final TextView tvFollowTimesHint;

    public final TextView tvId;

    public final TextView tvLxdh;

    public final TextView tvLxdhHint;

    public final TextView tvName;

    public final TextView tvPhone;

    /**
     * Private, so bind is the only way to create an instance; the parameter order must match the
     * argument list in bind exactly, since many neighbouring parameters share a type and a swap
     * would still compile but bind the wrong view.
     */
    private ActivityCustomerDetailsBinding(ConstraintLayout rootView, ImageView callBack, 
            ConstraintLayout cyCallInfo, ConstraintLayout cyInfo, ConstraintLayout 
            cyPersonInfo, ImageView ivCallSort, ImageView ivEdit, ImageView ivFollowSort, 
            ImageView ivHead, View lineAddCreateTime, View lineCallTimes, View lineCustomerRemark, 
            View lineFollowTimes, View lineLxdh, LinearLayout llBottomNav, LinearLayout 
            lyCallMore, LinearLayout lyFollowMore, NestedScrollView nestedScrollView, 
            RecyclerView rvCall, RecyclerView rvFollow, RelativeLayout ryCall, RelativeLayout 
            ryCallRv, RelativeLayout ryCallSort, RelativeLayout ryCallTitle, RelativeLayout 
            ryCopy, RelativeLayout ryDelete, RelativeLayout ryEdit, RelativeLayout ryFollowRv, 
            RelativeLayout ryFollowSort, RelativeLayout ryFollowTitle, RelativeLayout ryFollowUp, 
            TextView ryNext, TextView ryPrevious, RelativeLayout ryReturn, RelativeLayout ryTitle, 
            RelativeLayout ryWx, TextView tvAddCreateTime, TextView tvAddCreateTimeHint, TextView 
            tvAddTime, TextView tvCallTimes, TextView tvCallTimesHint, TextView tvCustomerRemark, 
            TextView tvCustomerRemarkHint, TextView tvFollowTimes, TextView tvFollowTimesHint, 
            TextView tvId, TextView tvLxdh, TextView tvLxdhHint, TextView tvName, TextView tvPhone) {
        // Only assigns; no view is checked or changed here because bind has already verified each
        // one.
        this.rootView = rootView;
        this.callBack = callBack;
        this.cyCallInfo = cyCallInfo;
        this.cyInfo = cyInfo;
        this.cyPersonInfo = cyPersonInfo;
        this.ivCallSort = ivCallSort;
        this.ivEdit = ivEdit;
        this.ivFollowSort = ivFollowSort;
        this.ivHead = ivHead;
        this.lineAddCreateTime = lineAddCreateTime;
        this.lineCallTimes = lineCallTimes;
        this.lineCustomerRemark = lineCustomerRemark;
        this.lineFollowTimes = lineFollowTimes;
        this.lineLxdh = lineLxdh;
        this.llBottomNav = llBottomNav;
        this.lyCallMore = lyCallMore;
        this.lyFollowMore = lyFollowMore;
        this.nestedScrollView = nestedScrollView;
        this.rvCall = rvCall;
        this.rvFollow = rvFollow;
        this.ryCall = ryCall;
        this.ryCallRv = ryCallRv;
        this.ryCallSort = ryCallSort;
        this.ryCallTitle = ryCallTitle;
        this.ryCopy = ryCopy;
        this.ryDelete = ryDelete;
        this.ryEdit = ryEdit;
        this.ryFollowRv = ryFollowRv;
        this.ryFollowSort = ryFollowSort;
        this.ryFollowTitle = ryFollowTitle;
        this.ryFollowUp = ryFollowUp;
        this.ryNext = ryNext;
        this.ryPrevious = ryPrevious;
        this.ryReturn = ryReturn;
        this.ryTitle = ryTitle;
        this.ryWx = ryWx;
        this.tvAddCreateTime = tvAddCreateTime;
        this.tvAddCreateTimeHint = tvAddCreateTimeHint;
        this.tvAddTime = tvAddTime;
        this.tvCallTimes = tvCallTimes;
        this.tvCallTimesHint = tvCallTimesHint;
        this.tvCustomerRemark = tvCustomerRemark;
        this.tvCustomerRemarkHint = tvCustomerRemarkHint;
        this.tvFollowTimes = tvFollowTimes;
        this.tvFollowTimesHint = tvFollowTimesHint;
        this.tvId = tvId;
        this.tvLxdh = tvLxdh;
        this.tvLxdhHint = tvLxdhHint;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    /**
     * Returns the ConstraintLayout passed to bind, which is the view to hand to setContentView or
     * to add to a parent.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with a null parent the inflater has no parent
     * to build layout params from, so the root's layout width and height attributes are not turned
     * into LayoutParams.
     */
    public static ActivityCustomerDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView directly.
     */
    public static ActivityCustomerDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, 
            boolean attachToParent) {
        // Always inflates with attach set to false so the call returns the layout root itself,
        // which bind needs; passing true would make inflate return parent instead. The parent,
        // when given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_customer_details, parent, false);
        // Attaching by hand after inflating keeps the root as the value handed to bind while
        // giving the same view tree as letting the inflater attach it.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws here after the root may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, not a container around it: the lookups search
     * beneath rootView, and the constructor call casts rootView itself to ConstraintLayout.
     */
    public static ActivityCustomerDetailsBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Every lookup jumps to the shared error path with one break; the block ends in a return,
        // so control falls out of the block only when a view was not found.
        missingId: {
            // id is set before each lookup so that at a break it names the view that failed. For
            // example, if call_back and cy_call_info exist but cy_info does not, the block is left
            // with id equal to R.id.cy_info and no later ids are checked; when several views are
            // absent, only the first in this order is reported.
            id = R.id.call_back;
            // findChildViewById returns null when no view under rootView has this id; its generic
            // result is cast to the declared type of the local, so a view of another class throws
            // ClassCastException here rather than breaking out.
            ImageView callBack = ViewBindings.findChildViewById(rootView, id);
            if (callBack == null) {
                break missingId;
            }

            id = R.id.cy_call_info;
            ConstraintLayout cyCallInfo = ViewBindings.findChildViewById(rootView, id);
            if (cyCallInfo == null) {
                break missingId;
            }

            id = R.id.cy_info;
            ConstraintLayout cyInfo = ViewBindings.findChildViewById(rootView, id);
            if (cyInfo == null) {
                break missingId;
            }

            id = R.id.cy_person_info;
            ConstraintLayout cyPersonInfo = ViewBindings.findChildViewById(rootView, id);
            if (cyPersonInfo == null) {
                break missingId;
            }

            id = R.id.iv_call_sort;
            ImageView ivCallSort = ViewBindings.findChildViewById(rootView, id);
            if (ivCallSort == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_follow_sort;
            ImageView ivFollowSort = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowSort == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.line_add_create_time;
            View lineAddCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (lineAddCreateTime == null) {
                break missingId;
            }

            id = R.id.line_call_times;
            View lineCallTimes = ViewBindings.findChildViewById(rootView, id);
            if (lineCallTimes == null) {
                break missingId;
            }

            id = R.id.line_customer_remark;
            View lineCustomerRemark = ViewBindings.findChildViewById(rootView, id);
            if (lineCustomerRemark == null) {
                break missingId;
            }

            id = R.id.line_follow_times;
            View lineFollowTimes = ViewBindings.findChildViewById(rootView, id);
            if (lineFollowTimes == null) {
                break missingId;
            }

            id = R.id.line_lxdh;
            View lineLxdh = ViewBindings.findChildViewById(rootView, id);
            if (lineLxdh == null) {
                break missingId;
            }

            id = R.id.ll_bottom_nav;
            LinearLayout llBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (llBottomNav == null) {
                break missingId;
            }

            id = R.id.ly_call_more;
            LinearLayout lyCallMore = ViewBindings.findChildViewById(rootView, id);
            if (lyCallMore == null) {
                break missingId;
            }

            id = R.id.ly_follow_more;
            LinearLayout lyFollowMore = ViewBindings.findChildViewById(rootView, id);
            if (lyFollowMore == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rv_call;
            RecyclerView rvCall = ViewBindings.findChildViewById(rootView, id);
            if (rvCall == null) {
                break missingId;
            }

            id = R.id.rv_follow;
            RecyclerView rvFollow = ViewBindings.findChildViewById(rootView, id);
            if (rvFollow == null) {
                break missingId;
            }

            id = R.id.ry_call;
            RelativeLayout ryCall = ViewBindings.findChildViewById(rootView, id);
            if (ryCall == null) {
                break missingId;
            }

            id = R.id.ry_call_rv;
            RelativeLayout ryCallRv = ViewBindings.findChildViewById(rootView, id);
            if (ryCallRv == null) {
                break missingId;
            }

            id = R.id.ry_call_sort;
            RelativeLayout ryCallSort = ViewBindings.findChildViewById(rootView, id);
            if (ryCallSort == null) {
                break missingId;
            }

            id = R.id.ry_call_title;
            RelativeLayout ryCallTitle = ViewBindings.findChildViewById(rootView, id);
            if (ryCallTitle == null) {
                break missingId;
            }

            id = R.id.ry_copy;
            RelativeLayout ryCopy = ViewBindings.findChildViewById(rootView, id);
            if (ryCopy == null) {
                break missingId;
            }

            id = R.id.ry_delete;
            RelativeLayout ryDelete = ViewBindings.findChildViewById(rootView, id);
            if (ryDelete == null) {
                break missingId;
            }

            id = R.id.ry_edit;
            RelativeLayout ryEdit = ViewBindings.findChildViewById(rootView, id);
            if (ryEdit == null) {
                break missingId;
            }

            id = R.id.ry_follow_rv;
            RelativeLayout ryFollowRv = ViewBindings.findChildViewById(rootView, id);
            if (ryFollowRv == null) {
                break missingId;
            }

            id = R.id.ry_follow_sort;
            RelativeLayout ryFollowSort = ViewBindings.findChildViewById(rootView, id);
            if (ryFollowSort == null) {
                break missingId;
            }

            id = R.id.ry_follow_title;
            RelativeLayout ryFollowTitle = ViewBindings.findChildViewById(rootView, id);
            if (ryFollowTitle == null) {
                break missingId;
            }

            id = R.id.ry_follow_up;
            RelativeLayout ryFollowUp = ViewBindings.findChildViewById(rootView, id);
            if (ryFollowUp == null) {
                break missingId;
            }

            id = R.id.ry_next;
            TextView ryNext = ViewBindings.findChildViewById(rootView, id);
            if (ryNext == null) {
                break missingId;
            }

            id = R.id.ry_previous;
            TextView ryPrevious = ViewBindings.findChildViewById(rootView, id);
            if (ryPrevious == null) {
                break missingId;
            }

            id = R.id.ry_return;
            RelativeLayout ryReturn = ViewBindings.findChildViewById(rootView, id);
            if (ryReturn == null) {
                break missingId;
            }

            id = R.id.ry_title;
            RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
            if (ryTitle == null) {
                break missingId;
            }

            id = R.id.ry_wx;
            RelativeLayout ryWx = ViewBindings.findChildViewById(rootView, id);
            if (ryWx == null) {
                break missingId;
            }

            id = R.id.tv_add_create_time;
            TextView tvAddCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_add_create_time_hint;
            TextView tvAddCreateTimeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCreateTimeHint == null) {
                break missingId;
            }

            id = R.id.tv_add_time;
            TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTime == null) {
                break missingId;
            }

            id = R.id.tv_call_times;
            TextView tvCallTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTimes == null) {
                break missingId;
            }

            id = R.id.tv_call_times_hint;
            TextView tvCallTimesHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTimesHint == null) {
                break missingId;
            }

            id = R.id.tv_customer_remark;
            TextView tvCustomerRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerRemark == null) {
                break missingId;
            }

            id = R.id.tv_customer_remark_hint;
            TextView tvCustomerRemarkHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerRemarkHint == null) {
                break missingId;
            }

            id = R.id.tv_follow_times;
            TextView tvFollowTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowTimes == null) {
                break missingId;
            }

            id = R.id.tv_follow_times_hint;
            TextView tvFollowTimesHint = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowTimesHint == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_lxdh;
            TextView tvLxdh = ViewBindings.findChildViewById(rootView, id);
            if (tvLxdh == null) {
                break missingId;
            }

            id = R.id.tv_lxdh_hint;
            TextView tvLxdhHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLxdhHint == null) {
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

            // Reached only when all lookups succeeded; the cast of rootView to ConstraintLayout
            // happens here, so a root of the wrong type surfaces as ClassCastException only when
            // no child is missing.
            return new ActivityCustomerDetailsBinding((ConstraintLayout) rootView, callBack,
                    cyCallInfo, cyInfo, cyPersonInfo, ivCallSort, ivEdit, ivFollowSort, ivHead,
                    lineAddCreateTime, lineCallTimes, lineCustomerRemark, lineFollowTimes, lineLxdh,
                    llBottomNav, lyCallMore, lyFollowMore, nestedScrollView, rvCall, rvFollow, ryCall,
                    ryCallRv, ryCallSort, ryCallTitle, ryCopy, ryDelete, ryEdit, ryFollowRv,
                    ryFollowSort, ryFollowTitle, ryFollowUp, ryNext, ryPrevious, ryReturn, ryTitle,
                    ryWx, tvAddCreateTime, tvAddCreateTimeHint, tvAddTime, tvCallTimes,
                    tvCallTimesHint, tvCustomerRemark, tvCustomerRemarkHint, tvFollowTimes,
                    tvFollowTimesHint, tvId, tvLxdh, tvLxdhHint, tvName, tvPhone);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so in the trace
        // above the message ends with id/cy_info instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException; no path returns null or a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
