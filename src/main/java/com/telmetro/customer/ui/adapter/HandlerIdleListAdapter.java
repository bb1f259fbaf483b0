/*
 * Shows a list of idle-item posts in a RecyclerView, one row per item, with author, text, time,
 * comment and like counts, media and up to two comments. Row creation inflates the layout and
 * gives each holder its own video controller. Binding takes the item for the position from the
 * base adapter and fills every view. It sets visibility on each path because rows are reused.
 * Comment and like taps go to an optional listener with the row's current position, and image taps
 * open a zoom viewer on the tapped picture.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.lifeCircle.OnLifeIndexItemClick;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.model.customer.domain.IdleListDto;
import com.telmetro.model.customer.domain.lifeCircle.ConsumerUserDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.liji.imagezoom.util.ImageZoom;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

public class HandlerIdleListAdapter extends BaseLoadMoreRecyclerAdapter<IdleListDto> {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    LayoutInflater inflater;

    /**
     * Optional, and read only at tap time, so it may be set before or after rows are bound; taps
     * do nothing while it is null.
     */
    private OnLifeIndexItemClick itemClickViewListener;

    public HandlerIdleListAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params without attaching the view.
        // RecyclerView attaches the row itself and would throw if the view already had a parent.
        View view = inflater.inflate(R.layout.item_life_index_moment, parent, false);
        HandlerIdleViewHolder holder = new HandlerIdleViewHolder(view);
        // Must come after the holder is constructed, because setController hands the controller to
        // niceVideoPlayer, which ButterKnife assigns in the holder constructor. Each row gets its
        // own controller.
        holder.setController(new TxVideoPlayerController(context));
        return holder;
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        // The base class's binding runs before this row's views are filled.
        super.onBindViewHolderCustom(holder, position);
        HandlerIdleViewHolder viewHolder = (HandlerIdleViewHolder) holder;
        viewHolder.bindData(viewHolder, position);
    }

    public void setOnLifeIndexItemClickListener(OnLifeIndexItemClick clickListener) {
        this.itemClickViewListener = clickListener;
    }

    /**
     * A non-static inner class, so bindData can use the outer adapter's getItem, context and
     * listener.
     */
    public class HandlerIdleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_level)
        TextView tvLevel;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_info)
        TextView tvInfo;

        @BindView(R.id.gl_images)
        HomeImageGridView glImages;

        @BindView(R.id.nice_video_player)
        public NiceVideoPlayer niceVideoPlayer;

        /**
         * Not bound from the layout: setController supplies it, and each video bind reuses it for
         * the cover image.
         */
        private TxVideoPlayerController mController;

        @BindView(R.id.tv_comments)
        TextView tvComments;

        @BindView(R.id.tv_zan)
        TextView tvZan;
        //评论相关
        @BindView(R.id.ll_comment)
        LinearLayout llComment;

        @BindView(R.id.tv_comment1)
        TextView tvComment1;

        @BindView(R.id.tv_comment2)
        TextView tvComment2;

        @BindView(R.id.tv_more)
        TextView tv_more;

        public HandlerIdleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * viewHolder is the holder being bound, as passed from onBindViewHolderCustom. Media and
         * comment visibility is set on each branch, so a reused row does not keep what the
         * previous item showed.
         */
        public void bindData(HandlerIdleViewHolder viewHolder, int position) {
            final IdleListDto item = getItem(position);
            ConsumerUserDto consumerUser = item.getConsumerUser();
            // With no user, the name, level and avatar are cleared so this recycled view does not
            // keep what it last showed.
            if (consumerUser != null) {
                tvName.setText(consumerUser.getUserName());
                // A user level of 3, for example, shows as LV.3.
                tvLevel.setText(String.valueOf("LV." + consumerUser.getUserLevel()));
                ImageLoaders.getGlide().with(context)
                        .display(ivHead, consumerUser.getUserHead(), R.drawable.icon_store_head_nomal);
            } else {
                tvName.setText("");
                tvLevel.setText("");
                ImageLoaders.getGlide().with(context)
                        .display(ivHead, "", R.drawable.icon_store_head_nomal);
            }
            tvInfo.setText(item.getIdlecontent());
            tvTime.setText(item.getUpdateDate());
            tvComments.setText(String.valueOf(item.getCommentCount()));
            tvComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, not the position captured at bind.
                    // The listener therefore gets the row's current index even after items shift.
                    if (itemClickViewListener != null)
                        itemClickViewListener.onClickComment(viewHolder.getLayoutPosition());
                }
            });
            tvZan.setText(String.valueOf(item.getPraiseCount()));
            // Only the string true, in any letter case, counts as liked. A null or any other value
            // gives the not-liked icon.
            boolean isPraise = "true".equalsIgnoreCase(item.getIsPraise());

            Drawable drawable = ContextCompat.getDrawable(context, isPraise ? R.drawable.icon_yi_zan : R.drawable.icon_dianzan);
            // setCompoundDrawables uses the drawable's own bounds, so without this line the icon
            // would be drawn at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable, null, null, null);
            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickViewListener != null)
                        itemClickViewListener.onClickDianzan(viewHolder.getLayoutPosition());
                }
            });
            String images = item.getImgs();
            if (!Strings.isBlank(images)) {
                // Any occurrence of .mp4 in the string, not only at its end, makes this a video.
                // The whole string is then used as the video URL rather than being split on
                // commas.
                if (images.lastIndexOf(".mp4") != -1) {
                    //配置参数
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    glImages.setVisibility(View.GONE);
                    // The title is emptied and the cover loaded into the controller's image. This
                    // replaces whatever an earlier item left on this reused controller.
                    mController.setTitle("");
                    ImageLoaders.getGlide().with(context)
                            .display(mController.imageView(), item.getVideoCover(), R.drawable.ic_video_degalt);
                    niceVideoPlayer.setUp(images, null);
                } else {
                    niceVideoPlayer.setVisibility(View.GONE);
                    glImages.setVisibility(View.VISIBLE);
                    // For a,b,c this gives three URLs. A string made only of commas splits to an
                    // empty array and takes the branch that hides the grid.
                    String[] image = images.split(",");
                    if (image != null && image.length > 0) {
                        final ArrayList<String> list = new ArrayList<>();
                        for (String string : image) {
                            list.add(string);
                        }
                        // Five images, for example, give three columns, while four give two, so
                        // they form a 2 by 2 square.
                        int columnsNum = getColumnsNum(list.size());
                        glImages.setNumColumns(columnsNum);
                        glImages.setAdapter(new HomeMomentImageAdapter(context, list, columnsNum));
                        glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View v, int position, long i) {
                                ImageZoom.show(context,
                                        position, list);
                            }
                        });
                    } else {
                        glImages.setVisibility(View.GONE);
                    }
                }
            } else {
                niceVideoPlayer.setVisibility(View.GONE);
                glImages.setVisibility(View.GONE);
            }
            List<UserCommentlistDto> userCommentlist = item.getUserCommentlist();
            // The more link is shown whenever this check accepts the list, even when it holds a
            // single comment.
            if (CollectionVerify.isEffective(userCommentlist)) {
                viewHolder.llComment.setVisibility(View.VISIBLE);
                viewHolder.tvComment1.setVisibility(View.VISIBLE);
                viewHolder.tv_more.setVisibility(View.VISIBLE);
                // Entry 0 is read without a size check, so this branch needs the list to hold at
                // least one comment whenever isEffective accepts it.
                UserCommentlistDto userCommentlistDto1 = userCommentlist.get(0);
                // A comment from sender A with text hi shows as A：hi, joined with a full-width
                // colon.
                String content = userCommentlistDto1.getFromUname() + "：" + userCommentlistDto1.getContent();
                viewHolder.tvComment1.setText(content);
                // Only the first two comments are shown here. The second line is hidden when the
                // list has just one.
                if (userCommentlist.size() >= 2) {
                    viewHolder.tvComment2.setVisibility(View.VISIBLE);
                    UserCommentlistDto userCommentlistDto2 = userCommentlist.get(1);
                    String content2 = userCommentlistDto2.getFromUname() + "：" + userCommentlistDto2.getContent();
                    viewHolder.tvComment2.setText(content2);
                } else {
                    viewHolder.tvComment2.setVisibility(View.GONE);
                }
            } else {
                // Hiding the container also hides both comment lines and the more link, so their
                // own visibility is left unchanged.
                viewHolder.llComment.setVisibility(View.GONE);
            }
        }

        public void setController(TxVideoPlayerController mController) {
            this.mController = mController;
            // niceVideoPlayer must already be bound when this runs, which holds for the call made
            // right after construction in onCreateViewHolderCustom.
            niceVideoPlayer.setController(mController);
        }

        /**
         * Maps image count to grid columns: 1 to 3 images use that many columns, 4 use 2, and 5 or
         * more use 3. A count of 0 would return 0, but the caller passes only a non-empty list.
         */
        int getColumnsNum(int size) {
            if (size <= 3)
                return size;
            if (size == 4)
                return 2;
            return 3;
        }
    }

}
