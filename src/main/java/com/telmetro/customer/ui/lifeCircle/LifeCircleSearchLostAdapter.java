/*
 * A RecyclerView adapter that shows lost-and-found posts, with one row layout for every item. Each
 * holder gets its own video controller when it is created, and bindData then fills the row from
 * the item at that position: poster name, level and avatar, text, time, counts, the like icon, a
 * video or an image grid, and up to two comments. Taps on the comment count and the like count go
 * to an optional OnLifeIndexItemClick listener, with the row's current layout position. Because
 * holders are recycled, bindData sets visibility both ways on every bind, so no state is left over
 * from an earlier item.
 */
package com.telmetro.customer.ui.lifeCircle;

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
import com.telmetro.customer.ui.adapter.HomeMomentImageAdapter;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.model.customer.domain.LandfListDto;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.domain.lifeCircle.ConsumerUserDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.liji.imagezoom.util.ImageZoom;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

public class LifeCircleSearchLostAdapter extends BaseRecyclerAdapter<LandfListDto, LifeCircleSearchLostAdapter.LifeSearchLandfViewHolder> {
   private final int TypeBanner = 101;
   private LayoutInflater inflater;
   private List<BannerListDto> bannerListDtos;
   /**
    * This listener may stay null. Both click handlers check for it before forwarding.
    */
   private OnLifeIndexItemClick itemClickViewListener;

   public LifeCircleSearchLostAdapter(Context context) {
      super(context);
      // The context field is inherited from BaseRecyclerAdapter. The inflater is made once from it
      // and reused for every row.
      this.context = context;
      this.inflater = LayoutInflater.from(context);
   }

   public LifeCircleSearchLostAdapter.LifeSearchLandfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is ignored. Every row inflates the same item layout, with attachToRoot false as
      // RecyclerView requires.
      View view = this.inflater.inflate(R.layout.item_life_index_moment, parent, false);
      LifeCircleSearchLostAdapter.LifeSearchLandfViewHolder viewHolder = new LifeCircleSearchLostAdapter.LifeSearchLandfViewHolder(view);
      // The controller must be set before any bind, because bindData calls setTitle and imageView
      // on it. setController also attaches it to the row's player.
      viewHolder.setController(new TxVideoPlayerController(this.context));
      return viewHolder;
   }

   public void onBindViewHolder(LifeCircleSearchLostAdapter.LifeSearchLandfViewHolder holder, int position) {
      // The holder passes itself as the target for the comment views. bindData looks up the item
      // by this position.
      holder.bindData(holder, position);
   }

   public void setBannerListDtoData(List<BannerListDto> bannerListDtos) {
      this.bannerListDtos = bannerListDtos;
      // Storing a new list refreshes every visible row.
      this.notifyDataSetChanged();
   }

   public void setOnLifeIndexItemClickListener(OnLifeIndexItemClick itemClickViewListener) {
      this.itemClickViewListener = itemClickViewListener;
   }

   public class LifeSearchLandfViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.nice_video_player)
      public NiceVideoPlayer niceVideoPlayer;
      private TxVideoPlayerController mController;
      @BindView(R.id.iv_head)
      ImageView ivHead;
      @BindView(R.id.gl_images)
      HomeImageGridView glImages;
      @BindView(R.id.tv_more)
      TextView tv_more;
      @BindView(R.id.tv_comments)
      TextView tvComments;
      @BindView(R.id.tv_info)
      TextView tvInfo;
      @BindView(R.id.tv_level)
      TextView tvLevel;
      @BindView(R.id.tv_name)
      TextView tvName;
      @BindView(R.id.tv_time)
      TextView tvTime;
      @BindView(R.id.tv_zan)
      TextView tvZan;
      @BindView(R.id.ll_comment)
      LinearLayout llComment;
      @BindView(R.id.tv_comment1)
      TextView tvComment1;
      @BindView(R.id.tv_comment2)
      TextView tvComment2;

      public LifeSearchLandfViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }

      /**
       * Every view is written on each call, including the empty cases, so a recycled holder never
       * shows the previous item's text, media or comments.
       */
      public void bindData(final LifeCircleSearchLostAdapter.LifeSearchLandfViewHolder viewHolder, int position) {
         LandfListDto landfListDto = (LandfListDto)LifeCircleSearchLostAdapter.this.getItem(position);
         ConsumerUserDto consumerUserDto = landfListDto.getConsumerUser();
         if (consumerUserDto != null) {
            this.tvName.setText(consumerUserDto.getUserName());
            // A user level of 3 gives "LV.3".
            String levelStr = "LV." + consumerUserDto.getUserLevel();
            this.tvLevel.setText(String.valueOf(levelStr));
            ImageLoaders.getGlide().with((Context)LifeCircleSearchLostAdapter.this.context).display(this.ivHead, consumerUserDto.getUserHead());
         } else {
            this.tvName.setText("");
            this.tvLevel.setText("");
            ImageLoaders.getGlide().with((Context)LifeCircleSearchLostAdapter.this.context).display(this.ivHead, null);
         }

         this.tvInfo.setText(landfListDto.getLandfcontent());
         this.tvTime.setText(landfListDto.getCreateDate());
         this.tvComments.setText(String.valueOf(landfListDto.getCommentCount()));
         // The position is read with getLayoutPosition when the tap happens, not from the
         // bind-time position, so the callback gets where the row is now.
         this.tvComments.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               if (LifeCircleSearchLostAdapter.this.itemClickViewListener != null) {
                  LifeCircleSearchLostAdapter.this.itemClickViewListener.onClickComment(viewHolder.getLayoutPosition());
               }

            }
         });
         this.tvZan.setText(String.valueOf(landfListDto.getPraiseCount()));
         Drawable drawable;
         // The praise flag is a string. Only a case-insensitive "true" picks the liked icon, and
         // any other value, null included, shows the plain icon.
         if ("true".equalsIgnoreCase(landfListDto.getIsPraise())) {
            drawable = ContextCompat.getDrawable(LifeCircleSearchLostAdapter.this.context, R.drawable.icon_yi_zan);
         } else {
            drawable = ContextCompat.getDrawable(LifeCircleSearchLostAdapter.this.context, R.drawable.icon_dianzan);
         }

         // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
         // its minimum size first.
         drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
         this.tvZan.setCompoundDrawables(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
         this.tvZan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               if (LifeCircleSearchLostAdapter.this.itemClickViewListener != null) {
                  LifeCircleSearchLostAdapter.this.itemClickViewListener.onClickDianzan(viewHolder.getLayoutPosition());
               }

            }
         });
         String imgs = landfListDto.getImgs();
         // A blank image string hides both the player and the grid.
         if (!Strings.isBlank(imgs)) {
            // If ".mp4" appears anywhere in the string, the whole string, not one comma-separated
            // part, goes to the player. For example, "a.jpg,b.mp4" is set up as a single video
            // source.
            if (imgs.lastIndexOf(".mp4") != -1) {
               this.niceVideoPlayer.setVisibility(View.VISIBLE);
               this.glImages.setVisibility(View.GONE);
               this.mController.setTitle("");
               // The cover is loaded into the controller's own image view, from the item's video
               // cover URL.
               ImageLoaders.getGlide().with((Context)LifeCircleSearchLostAdapter.this.context).display(this.mController.imageView(), landfListDto.getVideoCover(), R.drawable.ic_video_degalt);
               this.niceVideoPlayer.setUp(imgs, null);
            } else {
               this.niceVideoPlayer.setVisibility(View.GONE);
               this.glImages.setVisibility(View.VISIBLE);
               // split drops trailing empty strings, so an input such as "," gives an empty array
               // and the grid is hidden in the else branch.
               final String[] ssImgs = imgs.split(",");
               if (ssImgs != null && ssImgs.length > 0) {
                  final List<String> images = new ArrayList();
                  String[] imageArray = ssImgs;
                  int imageCount = ssImgs.length;

                  // The parts are copied into a final list that both the grid adapter and the zoom
                  // click handler share.
                  for(int index = 0; index < imageCount; ++index) {
                     String image = imageArray[index];
                     images.add(image);
                  }

                  // For example, "a,b,c,d" gives four images and two columns, that is, a
                  // two-by-two grid.
                  int columns = this.getColumnsNum(images.size());
                  this.glImages.setNumColumns(columns);
                  this.glImages.setAdapter(new HomeMomentImageAdapter(LifeCircleSearchLostAdapter.this.context, images, columns));
                  this.glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The zoom viewer opens at the tapped index over the full image list of
                        // this row.
                        ImageZoom.show(LifeCircleSearchLostAdapter.this.context, position, images);
                     }
                  });
               } else {
                  this.glImages.setVisibility(View.GONE);
               }
            }
         } else {
            this.niceVideoPlayer.setVisibility(View.GONE);
            this.glImages.setVisibility(View.GONE);
         }

         this.ivHead.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
         });
         List<UserCommentlistDto> commentList = landfListDto.getUserCommentlist();
         // When the comment list passes isEffective, the first comment and the more link are
         // shown. Otherwise the whole comment block is hidden.
         if (CollectionVerify.isEffective(commentList)) {
            viewHolder.llComment.setVisibility(View.VISIBLE);
            viewHolder.tvComment1.setVisibility(View.VISIBLE);
            viewHolder.tv_more.setVisibility(View.VISIBLE);
            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
               }
            });
            UserCommentlistDto commentlistDto = (UserCommentlistDto)commentList.get(0);
            String name1 = commentlistDto.getFromUname();
            String content1 = commentlistDto.getContent();
            // A sender "Lee" with content "ok" becomes "Lee：ok", joined with a full-width colon.
            String comment1 = name1 + "：" + content1;
            viewHolder.tvComment1.setText(comment1);
            // At most two comments are shown. A third or later entry is not displayed.
            if (commentList.size() >= 2) {
               viewHolder.tvComment2.setVisibility(View.VISIBLE);
               UserCommentlistDto commentlistDto2 = (UserCommentlistDto)commentList.get(1);
               String name2 = commentlistDto2.getFromUname();
               String content2 = commentlistDto2.getContent();
               String comment2 = name2 + "：" + content2;
               viewHolder.tvComment2.setText(comment2);
            } else {
               viewHolder.tvComment2.setVisibility(View.GONE);
            }
         } else {
            viewHolder.llComment.setVisibility(View.GONE);
         }

      }

      /**
       * The controller and the player are paired here. Each holder owns one controller for as long
       * as it lives.
       */
      public void setController(TxVideoPlayerController mController) {
         this.mController = mController;
         this.niceVideoPlayer.setController(this.mController);
      }

      /**
       * From one to three images, the column count equals the image count. Four images use two
       * columns, and five or more use three. Zero is never passed, because the grid branch needs
       * at least one image.
       */
      int getColumnsNum(int items) {
         if (items <= 3) {
            return items;
         } else {
            return items == 4 ? 2 : 3;
         }
      }
   }
}
