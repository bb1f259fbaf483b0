/*
 * Shows a list of reply comments, each with the author's avatar, name and a "回复@target:content"
 * line ("回复" means "reply"). setdate supplies both the list and the context that binding uses for
 * image loading. The adapter reports no rows until setdate has been called.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.tomtaw.image_loader.ImageLoaders;

import java.util.List;

/**
 * A raw RecyclerView.Adapter. The holder is cast back to ZoneDetailImageViewHolder on each bind.
 */
public class ZoneDetailCommendAdapter extends RecyclerView.Adapter{


    /**
     * Null until setdate runs. Binding passes it to the image loader, so setdate has to come
     * before any row is bound.
     */
    private Context mContext;
    /**
     * The comment list as passed in, not copied. It is read by position on every bind.
     */
    private List<UserCommentlistDto> date;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        ZoneDetailImageViewHolder viewHolder=new ZoneDetailImageViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         ZoneDetailImageViewHolder t=(ZoneDetailImageViewHolder)holder;
              ImageView imageView=t.imageView;
               // Reads directly by position. The count from getItemCount keeps positions within
               // the list's bounds.
               UserCommentlistDto userCommentlistDto = date.get(position);
               ImageLoaders.getGlide().with(mContext).display(imageView,userCommentlistDto.getUserHead());
        t.tvName.setText(userCommentlistDto.getFromUname());
        // For example, a reply to user "A" reading "ok" shows "回复@A:ok".
        t.tvContent.setText("回复@"+userCommentlistDto.getToUname()+":"+userCommentlistDto.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so nothing is bound before data arrives.
        return date == null ? 0 : date.size();
    }

    public class ZoneDetailImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvName,tvContent;
        public ZoneDetailImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_comment);
            tvName=(TextView) itemView.findViewById(R.id.tv_name);
            tvContent=(TextView) itemView.findViewById(R.id.tv_content);
        }
    }


    /**
     * Stores the list and context without notifying the adapter. The rows change only after the
     * caller notifies it or the RecyclerView rebinds.
     */
    public void setdate(Context context, List<UserCommentlistDto> date){
        this.date=date;
        this.mContext=context;
    }

}
