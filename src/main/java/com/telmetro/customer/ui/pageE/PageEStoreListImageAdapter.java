/*
 * Feeds a grid of square images from a list of image strings. The column count chosen by the
 * caller and the screen width decide the size of each cell. getView inflates a cell, sets the
 * ImageView's width and height to getColumWidth, and passes the string to the Glide-backed loader.
 */
package com.telmetro.customer.ui.pageE;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telmetro.customer.R;
import com.ray.common.ui.utils.DensityUtil;
import com.tomtaw.image_loader.ImageLoaders;

import java.util.List;

/**
 * 描述：广天下列表图片
 */
public class PageEStoreListImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> images;
    private final int width;
    private int columNum = 0;

    public PageEStoreListImageAdapter(Context context, List<String> images, int columNum) {
        this.context = context;
        this.images = images;
        this.columNum = columNum;
        // The screen width is read once here, so a later change in screen width does not resize
        // cells.
        width = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        if (images == null) {
            return 0;
        }
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = View.inflate(context, R.layout.item_home_gridview_image, null);

        ImageView mIvImage = (ImageView) view.findViewById(R.id.iv_img);
        //判断显示几列，设置ImageView的宽、高（宽、高一样）
        int columWidth = getColumWidth();
        // The cast requires iv_img's parent in the item layout to be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvImage.getLayoutParams();
        params.width = columWidth;
        params.height = columWidth;
        mIvImage.setLayoutParams(params);
        ImageLoaders.getGlide().with(context).display(mIvImage, images.get(i));
        return view;
    }

    /**
     * 计算图片宽度/高度
     */
    int getColumWidth() {
        // Subtracts a 20, 25 or 30 dp allowance for one, two or three columns and splits the rest
        // evenly. For example, with a 1080 px screen where 30 dp converts to 90 px, three columns
        // give (1080 − 90) / 3 = 330 px. Any other column count gives 0.
        int vWidth = 0;
        if (columNum == 1) {
            vWidth = width - DensityUtil.dip2px(context, 20);
        } else if (columNum == 2) {
            vWidth = (width - DensityUtil.dip2px(context, 25)) / 2;
        } else if (columNum == 3) {
            vWidth = (width - DensityUtil.dip2px(context, 30)) / 3;
        }
        return vWidth;
    }
    

}
