/*
 * Shows picked images in a RecyclerView, followed by an "add" tile while fewer than maxImgCount
 * images are held. getItemCount decides how many cells exist, and the holder's bind decides for
 * each position whether to draw an image with rounded corners or the add icon. Clicks reach the
 * listener with the image's position, or with -1 for the add tile, so the caller can tell adding
 * apart from tapping an existing image.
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
import com.ray.common.util.CollectionVerify;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PublishThingsImageAdapter extends RecyclerView.Adapter<PublishThingsImageAdapter.SelectedPicViewHolder> {
    /**
     * Adapter's own copy of the images. setImages replaces it with a new list every time, so it is
     * never null after construction.
     */
    private List<ImageItem> mData;
    private LayoutInflater mInflater;
    private int maxImgCount;//允许选择图片最大数
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;

    public PublishThingsImageAdapter(Context context, List<ImageItem> images, int maxImgCount) {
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

    @Override
    public int getItemCount() {
        // Counts the add tile. With maxImgCount 9, no images give 1 cell, three give 4, and nine
        // or more give 9 with no add tile.
        return (mData==null||mData.size()<=0)  ? 1: (mData.size() < maxImgCount ? mData.size()+1 : maxImgCount);
    }

    public void setImages(List<ImageItem> data) {
        if(data != null) {
            // Copying means later changes to the caller's list reach the adapter only when
            // setImages is called again.
            mData = new ArrayList<>(data);
        } else {
            mData = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, and changes made through it do not notify the
     * RecyclerView.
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
            if(CollectionVerify.isEffective(mData)) {
                // The cell one past the last image is the add tile, drawn only while the count is
                // below maxImgCount.
                if (position >= mData.size() && mData.size()<maxImgCount) {
                    ivImg.setImageResource(R.drawable.icon_add_image);
                    ivImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(v, -1);
                            }
                        }
                    });
                } else {
                    ImageItem item = mData.get(position);
                    // The rounded-corner transformation gets a radius of 4 and a margin of 0 and
                    // applies to all four corners.
                    Glide.with(mContext)
                            .load(item.path)
                            .bitmapTransform(new RoundedCornersTransformation(mContext, 4, 0, RoundedCornersTransformation.CornerType.ALL))
                            .into(ivImg);
                    ivImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // position is captured at bind time, so it is the index into mData
                                // as of that bind.
                                listener.onItemClick(v, position);
                            }
                        }
                    });
                }
            }else {
                // Otherwise the single cell is drawn as the add tile and reports -1.
                ivImg.setImageResource(R.drawable.icon_add_image);
                ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, -1);
                        }
                    }
                });
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
