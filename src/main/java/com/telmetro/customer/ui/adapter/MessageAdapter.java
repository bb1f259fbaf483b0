/*
 * Lists EMConversation items in a RecyclerView with one inflated row per holder. Binding only
 * toggles the count badge: it is visible on the first row and hidden on every other row. The head,
 * name, info and time views are bound to fields but not filled here.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.hyphenate.chat.EMConversation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;

public class MessageAdapter extends BaseRecyclerAdapter<EMConversation, MessageAdapter.MessageViewHolder> {

    /**
     * Created once from the constructor's context and reused for each row.
     */
    private LayoutInflater inflater;

    public MessageAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // attachment to RecyclerView.
        View rootView = inflater.inflate(R.layout.item_message_layout, parent, false);
        return new MessageViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The visibility is set for every position, not only 0, because a recycled holder that
        // last showed row 0 would otherwise keep the badge.
        holder.tvNum.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_shopName)
        TextView tvShopName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public MessageViewHolder(View rootView) {
            super(rootView);

            // Must run before onBindViewHolder, which reads tvNum.
            ButterKnife.bind(this, rootView);
        }
    }
}
