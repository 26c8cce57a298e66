/*
 * Shows a swipeable full-screen gallery of images. onCreate reads a list of image address strings
 * and a start index from the intent, wraps the list in the inner PreviewAdapter and sets it on a
 * ViewPager2, then jumps to the start index. Each page inflates item_photo_view, and Glide loads
 * that page's address into its PhotoView.
 */
package com.midevio.phonemannager.ui.business;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.databinding.ActivityImagePreviewBinding;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity {

    private final String TAG = ImagePreviewActivity.class.getSimpleName();

    private ActivityImagePreviewBinding binding;
    private ViewPager2 viewPager;
    private PreviewAdapter adapter;
    /**
     * Image addresses from the intent's "images" extra, handed to the adapter as the same list
     * object.
     */
    private ArrayList<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化ViewBinding
        binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 初始化视图组件
        viewPager = binding.viewPager;

        // 获取传递过来的图片列表和当前位置
        images = getIntent().getStringArrayListExtra("images");
        // Index of the image to show first; 0 when the extra is absent.
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);

        // 设置适配器
        adapter = new PreviewAdapter(images);
        // The adapter is set before the jump to currentPosition, so the pager already has its
        // pages. That jump passes false, which switches pages without a smooth-scroll animation.
        viewPager.setAdapter(adapter);

        // 设置当前显示的页码
        viewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // RecyclerView 适配器
    private class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ViewHolder> {

        /**
         * Holds the activity's list rather than a copy, so its size is the page count.
         */
        private ArrayList<String> imageList;

        public PreviewAdapter(ArrayList<String> imageList) {
            this.imageList = imageList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = ImagePreviewActivity.this.getLayoutInflater().inflate(R.layout.item_photo_view, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Glide is bound to the activity, so loads follow its lifecycle. Rebinding a recycled
            // holder replaces the earlier request on the same PhotoView.
            String imageUrl = imageList.get(position);
            // 使用 Glide 加载图片
            Glide.with(ImagePreviewActivity.this)
                    .load(imageUrl)
                    .into(holder.photoView);
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }

        // ViewHolder 类
        class ViewHolder extends RecyclerView.ViewHolder {
            PhotoView photoView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // The PhotoView is looked up once per holder and reused each time the holder is
                // bound.
                photoView = itemView.findViewById(R.id.photo_view);
            }
        }
    }

}
