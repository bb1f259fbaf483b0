/*
 * Shows a list of lost-and-found posts, each with the poster's name, level and avatar, a time, a
 * text, either a video or an image grid, a comment count and up to two comments. Every view holder
 * gets its own video controller when it is created, and bindData reuses that controller for
 * whichever item the holder shows later. A click on the comment count goes to the listener
 * registered with setOnLifeIndexItemClickListener, which receives the row's current position.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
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
import com.telmetro.model.customer.domain.LandfListDto;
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

public class FindingLostItemAdapter extends BaseLoadMoreRecyclerAdapter<LandfListDto> {

    private LayoutInflater inflater;
    /**
     * Can be null. The click handler checks it before each call.
     */
    private OnLifeIndexItemClick itemClickViewListener;

    public FindingLostItemAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // A fresh TxVideoPlayerController is made per holder, not per item, so it outlives
        // rebinding. setController must run before the first bindData, because bindData calls
        // mController directly.
        View inflate = inflater.inflate(R.layout.item_life_index_moment, parent, false);
        LostThingsItemViewHolder lostThingsItemViewHolder = new LostThingsItemViewHolder(inflate);
        TxVideoPlayerController mController = new TxVideoPlayerController(context);
        lostThingsItemViewHolder.setController(mController);
        return lostThingsItemViewHolder;
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        LostThingsItemViewHolder itemViewHolder = (LostThingsItemViewHolder) holder;
        // The holder passes itself as viewHolder, so the click listener can ask it for its
        // position at click time.
        itemViewHolder.bindData(itemViewHolder, position);
    }

    public class LostThingsItemViewHolder extends RecyclerView.ViewHolder{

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
        @BindView(R.id.tv_comments)
        TextView tvComments;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.tv_comment1)
        TextView tvComment1;
        @BindView(R.id.tv_comment2)
        TextView tvComment2;
        @BindView(R.id.tv_more)
        TextView tv_more;

        /**
         * Set once through setController and shared by every item this holder shows.
         */
        private TxVideoPlayerController mController;


        public LostThingsItemViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * Every branch sets the visibility of the views it touches, so a recycled holder does not
         * keep the previous post's video or images. getItem(position) must not be null.
         */
        public void bindData(final LostThingsItemViewHolder viewHolder, int position){
            LandfListDto landfListDto = getItem(position);
            ConsumerUserDto consumerUser = landfListDto.getConsumerUser();
            if (consumerUser!=null) {
                tvName.setText(consumerUser.getUserName());
                // Concatenation gives, for example, "LV.3" for level 3. String.valueOf has no
                // further effect on an existing String.
                tvLevel.setText(String.valueOf("LV." + consumerUser.getUserLevel()));
                ImageLoaders.getGlide().with(context).display(ivHead, consumerUser.getUserHead());
            } else {
                tvName.setText("");
                tvLevel.setText("");
                // A null path still goes to display, so every bind sends the avatar view a load
                // request.
                ImageLoaders.getGlide().with(context).display(ivHead, null);
            }
            tvTime.setText(landfListDto.getCreateDate());
            tvInfo.setText(landfListDto.getLandfcontent());

            // getCommentCount is converted with String.valueOf rather than passed raw. An int
            // passed straight to setText would be read as a resource id.
            tvComments.setText(String.valueOf(landfListDto.getCommentCount()));
            tvComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the click happens, not when the row is bound,
                    // so the listener gets the row's current position after inserts or moves.
                    if(itemClickViewListener!=null)
                        itemClickViewListener.onClickComment(viewHolder.getLayoutPosition());
                }
            });

            // The like counter is always hidden, whatever the item holds.
            tvZan.setVisibility(View.GONE);

            //图片
            String imgs = landfListDto.getImgs();
            if(Strings.isBlank(imgs)){
                niceVideoPlayer.setVisibility(View.GONE);
                glImages.setVisibility(View.GONE);
            }else {
                // If ".mp4" appears anywhere in imgs, the whole string is handed to setUp as one
                // video URL, even when it holds several comma-separated entries.
                if(imgs.lastIndexOf(".mp4")!=-1){
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    glImages.setVisibility(View.GONE);
                    mController.setTitle("");
                    mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaders.getGlide().with(context).display(mController.imageView(), landfListDto.getVideoCover(),R.drawable.ic_video_degalt);
                    niceVideoPlayer.setUp(imgs, null);
                }else {
                    niceVideoPlayer.setVisibility(View.GONE);
                    glImages.setVisibility(View.VISIBLE);
                    // String.split never returns null. "a.jpg,b.jpg" gives two entries, but ","
                    // gives a zero-length array and leads to the else branch.
                    String[] split = imgs.split(",");
                    if(split!=null && split.length>0) {
                        final List<String> list=new ArrayList<>();
                        for (int i = 0; i < split.length; i++) {
                            list.add(split[i]);
                        }
                        // The column count follows getColumnsNum, so five images use three columns
                        // and four use two.
                        int colunms = getColumnsNum(list.size());
                        glImages.setNumColumns(colunms);
                        glImages.setAdapter(new HomeMomentImageAdapter(context, list, colunms));
                        glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // This position is the tapped cell's index in the grid, not the
                                // adapter position of the outer bindData.
                                ImageZoom.show(context,position,list);
                            }
                        });
                    }else {
                        glImages.setVisibility(View.GONE);
                    }
                }
            }

            //评论
            final List<UserCommentlistDto> userCommentlist = landfListDto.getUserCommentlist();
            // With no comments, only the container is hidden. The inner comment views keep
            // whatever visibility they had before.
            if(CollectionVerify.isEffective(userCommentlist)){
                viewHolder.llComment.setVisibility(View.VISIBLE);
                viewHolder.tvComment1.setVisibility(View.VISIBLE);
                viewHolder.tv_more.setVisibility(View.VISIBLE);
                viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                UserCommentlistDto commentlistDto = userCommentlist.get(0);
                // The name and content are joined with a full-width colon. A null value appears as
                // the text "null".
                String content1 = commentlistDto.getFromUname() + "：" + commentlistDto.getContent();
                viewHolder.tvComment1.setText(content1);
                if(userCommentlist.size()>=2){
                    viewHolder.tvComment2.setVisibility(View.VISIBLE);
                    UserCommentlistDto commentlistDto2 = userCommentlist.get(1);
                    String content2 = commentlistDto2.getFromUname() + "：" + commentlistDto2.getContent();
                    viewHolder.tvComment2.setText(content2);
                }else {
                    viewHolder.tvComment2.setVisibility(View.GONE);
                }
            }else {
                viewHolder.llComment.setVisibility(View.GONE);
            }
        }


        /**
         * niceVideoPlayer must already be bound, so this can only be called after the constructor
         * has run ButterKnife.bind.
         */
        public void setController(TxVideoPlayerController mController){
            this.mController=mController;
            niceVideoPlayer.setController(mController);
        }

        /**
         * Up to three images use one column each. Exactly four form a 2×2 grid. Five or more use
         * three columns.
         */
        int getColumnsNum(int size) {
            if (size <= 3) {
                return size;
            } else if (size == 4) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns comment clicks into no-ops.
     */
    public void setOnLifeIndexItemClickListener(OnLifeIndexItemClick itemClickViewListener) {
        this.itemClickViewListener = itemClickViewListener;
    }

}
