/*
 * Header row of the publish list, showing the signed-in customer's account name, avatar and
 * background image. The constructor looks up the three views once. bindData reads the current
 * values from ServerCustomer.I on each call, so every rebind shows the latest values.
 */
package com.telmetro.customer.ui.mypublish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmetro.customer.R;
import com.telmetro.model.customer.ServerCustomer;
import com.tomtaw.image_loader.ImageLoaders;

public class MyPublishListHeadViewHolder extends RecyclerView.ViewHolder {
    private ImageView headBg;
    private TextView tvTitle;
    private ImageView ivHead;
    private Context context;

    public MyPublishListHeadViewHolder(View itemView) {
        super(itemView);
        // The item view's context is kept for the image-loader calls in bindData.
        context = itemView.getContext();
        headBg = (ImageView) itemView.findViewById(R.id.iv_bg);
        ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_nickname);
    }

    public void bindData() {
        tvTitle.setText(ServerCustomer.I.getAccountName());

        // Each image load passes a fallback drawable, one for the avatar and one for the
        // background.
        ImageLoaders.getGlide().with(context)
                .display(ivHead, ServerCustomer.I.getHeadUrl(), R.drawable.icon_head_nomal);

        ImageLoaders.getGlide().with(context)
                .display(headBg, ServerCustomer.I.getHeadBgUrl(), R.drawable.mine_bg);

    }
}
