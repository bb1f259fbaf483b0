/*
 * Shows the picked images of a post as a grid of cells that share one layout, followed by an add
 * cell, plus a video cell when nothing is picked. getItemCount decides how many cells exist from
 * mData and maxImgCount, and SelectedPicViewHolder.bind maps each position to an image index or to
 * one of the two negative click codes. Clicks go to the one listener set by setOnItemClickListener
 * with that code or the image index, so the listener tells images from special cells by the sign.
 * setImages replaces the list and refreshes the grid.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telmetro.customer.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 发布心情的图片网格：已选图片，后面跟一个添加图片格（position -1）；
 * 一张图片都没选时另有一个选择视频格（position -2）
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    /**
     * Negative so they never clash with an image index, which is always 0 or more.
     */
    public static final int CLICK_ADD_IMAGE = -1;
    public static final int CLICK_CHOOSE_MEDIA = -2;

    private List<ImageItem> mData;
    private LayoutInflater mInflater;
    private int maxImgCount;//允许选择图片最大数
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(images);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_selected, parent, false);
        return new SelectedPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * No images: the add cell and the video cell. Fewer than maxImgCount: the images plus the add
     * cell. Otherwise maxImgCount images and no add cell.
     */
    @Override
    public int getItemCount() {
        if (mData.isEmpty()) {
            return 2;
        }
        // With maxImgCount 9, 3 images give 4 cells with the add cell at position 3, and 9 images
        // give 9 cells with no add cell. Images beyond maxImgCount are not shown.
        return mData.size() < maxImgCount ? mData.size() + 1 : maxImgCount;
    }

    /**
     * Copies the list so later changes to the caller's list do not reach the adapter. Null becomes
     * an empty list.
     */
    public void setImages(List<ImageItem> data) {
        mData = data != null ? new ArrayList<>(data) : new ArrayList<ImageItem>();
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list (an ArrayList, which callers cast to pass it in an Intent).
     */
    public List<ImageItem> getImages() {
        return mData;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(final int position) {
            final int clickPosition;
            // Positions below mData.size() are images and position mData.size() is the add cell. A
            // further position exists only when mData is empty, so with no images position 0 is
            // add and position 1 is video.
            if (position < mData.size()) {
                ImageItem item = mData.get(position);
                Glide.with(mContext)
                        .load(item.path)
                        .bitmapTransform(new RoundedCornersTransformation(mContext, 4, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(ivImg);
                clickPosition = position;
            } else if (position == mData.size()) {
                ivImg.setImageResource(R.drawable.icon_add_image);
                clickPosition = CLICK_ADD_IMAGE;
            } else {
                ivImg.setImageResource(R.drawable.ic_video_degalt);
                clickPosition = CLICK_CHOOSE_MEDIA;
            }
            // A new listener is set on every bind because a recycled holder may now stand for
            // another position; clickPosition is final so the anonymous class can capture it.
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, clickPosition);
                    }
                }
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only one listener is kept: a new call replaces the old one, and null stops click reports.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
