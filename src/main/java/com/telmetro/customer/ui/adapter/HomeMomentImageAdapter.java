/*
 * Supplies the cells of a moment's image grid: one square image per url, sized so the chosen
 * number of columns fills the screen width. The screen width is read once in the constructor, and
 * each cell's side comes from getColumWidth.
 */
package com.telmetro.customer.ui.adapter;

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

public class HomeMomentImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> images;
    private int columNum = 0;
    private final int width;

    public HomeMomentImageAdapter(Context context, List<String> images, int columNum) {
        this.context = context;
        this.images = images;
        this.columNum = columNum;
        this.width = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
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
        // A fresh cell is inflated on every call; the recycled view passed in is not reused.
        View inflate = View.inflate(context, R.layout.item_home_gridview_image, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_img);
        int colum = getColumWidth();

        // The image's parent in the cell layout must be a ConstraintLayout for this cast to hold.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = colum;
        layoutParams.height = colum;
        imageView.setLayoutParams(layoutParams);

        ImageLoaders.getGlide().with(context).display(imageView,images.get(i));

        return inflate;
    }

    /**
     * Subtracts a margin of DensityUtil.dip2px(context, 20, 25 or 30) from the screen width and
     * splits the rest evenly; for example, if that margin is 90 pixels on a 1080-pixel screen with
     * three columns, each cell is (1080 - 90) / 3 = 330. Any other column count gives 0.
     */
    int getColumWidth() {
        if (columNum == 1) {
            return width - DensityUtil.dip2px(context, 20);
        } else if (columNum == 2) {
            return (width - DensityUtil.dip2px(context, 25)) / 2;
        } else if (columNum == 3) {
            return (width - DensityUtil.dip2px(context, 30)) / 3;
        } else {
            return 0;
        }
    }
}
