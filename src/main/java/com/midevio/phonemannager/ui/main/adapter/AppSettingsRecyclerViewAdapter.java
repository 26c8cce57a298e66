/*
 * Fills a settings list from PlaceholderItem entries. Each row gets an icon, a label and, for
 * positions 3 to 7, a subtext chosen by position: a service number with a fixed default, the app
 * version, or the layout's own text. Rows 0 to 7 also get the same full-width layout. Row clicks
 * go to a listener set by the caller, together with the row position. getActivityFromView walks a
 * view's context chain to find its Activity.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.databinding.AppsettingsListItemBinding;
import com.midevio.phonemannager.ui.main.model.AppSetting;
import com.midevio.phonemannager.ui.main.placeholder.AppSettingsPlaceholderContent;
import com.midevio.phonemannager.ui.main.placeholder.AppSettingsPlaceholderContent.PlaceholderItem;
import com.midevio.phonemannager.util.SystemUtil;

import java.util.List;

public class AppSettingsRecyclerViewAdapter extends RecyclerView.Adapter<AppSettingsRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept, not copied, so getItemCount follows that list's current size.
     */
    private final List<PlaceholderItem> mValues;
    private AppSetting mSettingResult;
    private OnItemClickListener onItemClickListener;

    public AppSettingsRecyclerViewAdapter( List<PlaceholderItem> items) {
        mValues = items;
    }

    /**
     * Set this before rows can be clicked, because the click handler calls the listener without a
     * null check.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(AppsettingsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // resid 0 means no icon, so the recycled view's previous image is cleared.
        if (mValues.get(position).resid != 0)
            holder.mIconView.setImageResource(mValues.get(position).resid);
        else
            holder.mIconView.setImageDrawable(null);
        holder.mTextView.setText(mValues.get(position).text);
        // Rows 0 to 2 show only icon and label. Rows 3 to 7 make the subtext visible in their
        // branches below.
        if (position < 3) holder.mSubText.setVisibility(View.GONE);
        // Each of rows 0 to 7 gets MATCH_PARENT width, WRAP_CONTENT height, a 20 px bottom margin
        // and 80 px left and right padding. These values are raw pixels, not dp.
        if (position == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 20;
            holder.getItemRoot().setPadding(80, 0, 80, 0);
            holder.getItemRoot().setLayoutParams(layoutParams);
        } else if (position == 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 20;
            holder.getItemRoot().setPadding(80, 0, 80, 0);
            holder.getItemRoot().setLayoutParams(layoutParams);
        } else if (position == 2) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 20;
            holder.getItemRoot().setPadding(80, 0, 80, 0);
            holder.getItemRoot().setLayoutParams(layoutParams);
        } else if (position == 3) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 20;
            holder.getItemRoot().setPadding(80, 0, 80, 0);
            holder.getItemRoot().setLayoutParams(layoutParams);
            // TextUtils.isEmpty treats null as empty, so a missing rightText falls back to the
            // fixed default number.
            String serviceNumber = TextUtils.isEmpty(mValues.get(position).rightText)? "000\u201400000000" : mValues.get(position).rightText;
            holder.mSubText.setText(serviceNumber);
            holder.mSubText.setVisibility(View.VISIBLE);
        } else if (position == 4) {
            // Same fallback rule as row 3, with a different fixed default.
            String serviceNumber = TextUtils.isEmpty(mValues.get(position).rightText)? "10000000000" : mValues.get(position).rightText;
            holder.mSubText.setText(serviceNumber);
            holder.mSubText.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 20;
            holder.getItemRoot().setPadding(80, 0, 80, 0);
            holder.getItemRoot().setLayoutParams(layoutParams);

        } else if (position == 5) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 20;
            holder.getItemRoot().setPadding(80, 0, 80, 0);
            holder.getItemRoot().setLayoutParams(layoutParams);
            // Row 5 shows the installed app's version name, read with the row's own context.
            String version = SystemUtil.getAppVersionName(holder.getItemRoot().getContext());
            holder.mSubText.setText(version);
            holder.mSubText.setVisibility(View.VISIBLE);
        } else if (position == 6) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 20;
            holder.getItemRoot().setPadding(80, 0, 80, 0);
            holder.getItemRoot().setLayoutParams(layoutParams);

            // Rows 6 and 7 make the subtext visible without setting its text here.
            holder.mSubText.setVisibility(View.VISIBLE);
        } else if (position == 7) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 20;
            holder.getItemRoot().setPadding(80, 0, 80, 0);
            holder.getItemRoot().setLayoutParams(layoutParams);
            holder.mSubText.setVisibility(View.VISIBLE);
        }


        // A new listener is attached on every bind, and it captures the position of that bind.
        holder.permissionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(	v, position);
            }
        });


    }

    /**
     * Follows getBaseContext through ContextWrapper layers until it reaches an Activity. It
     * returns null for a null view, or when the chain ends without one, for example at an
     * application context.
     */
    public Activity getActivityFromView(View view) {
        if (null != view) {
            //            有的view已经脱离activity，这句判断避免意外
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the binding's views. getItemRoot exposes the root LinearLayout, whose padding and
     * layout params onBindViewHolder sets by position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppsettingsListItemBinding binding;
        public final ImageView mIconView;
        public AppSettingsPlaceholderContent.PlaceholderItem mItem;
        public final TextView mTextView;
        public LinearLayout permissionItem;
        public ImageView mArrowRight;
        public TextView mSubText;

        public ViewHolder(AppsettingsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            permissionItem = binding.permissionItem;
            mIconView = binding.permissionItemIcon;
            mTextView = binding.permissionItemText;
            mArrowRight = binding.appsettingArrowRight;
            mSubText = binding.appsettingsItemSubtext;
        }

        public LinearLayout getItemRoot() {
            return binding.getRoot();
        }

        @Override
        public String toString() {
            // Adds the row's label to the default description, to identify the holder in logs.
            return super.toString() + " '" + mTextView.getText() + "'";
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
