/*
 * Lists one store's posts in a load-more RecyclerView. Each row shows the store header taken from
 * a StoreInfoDto that is set separately. The row also has the post text, a view count, and either
 * a video player or a grid of images, depending on the post's media string. Clicking the text
 * opens the linked goods page, the phone icon calls the store, and clicking an image opens a zoom
 * viewer. Both the text and image clicks report the row position through OnItemHandlerListener.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.model.customer.domain.BusinessCircle.StoreDynamicDto;
import com.telmetro.model.customer.domain.store.StoreInfoDto;
import com.liji.imagezoom.util.ImageZoom;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;

public class StoreHomeDynamicAdapter extends BaseLoadMoreRecyclerAdapter<StoreDynamicDto> {

    /**
     * Shared by every row for the head image, name, address and phone number. When it is null,
     * bound rows keep whatever header text their views already hold.
     */
    StoreInfoDto mStoreInfoDto;
    LayoutInflater inflater;
    private Context mContext;
    private OnItemHandlerListener handlerListener;

    public StoreHomeDynamicAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * The video controller is attached once per created holder, so binding can reuse
     * holder.mController without creating another one.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_shops_dynamic_layout, parent, false);
        ShopsDynamicViewHolder shopsDynamicViewHolder = new ShopsDynamicViewHolder(itemView);
        shopsDynamicViewHolder.setController(new TxVideoPlayerController(context));
        return shopsDynamicViewHolder;
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolderCustom(viewHolder, position);
        final ShopsDynamicViewHolder myViewHolder = (ShopsDynamicViewHolder) viewHolder;
        // When the item is null, nothing in the row is reset, so a recycled holder keeps its
        // previous content.
        final StoreDynamicDto real = getItem(position);

        if (real != null) {
            if (mStoreInfoDto != null) {
                ImageLoaders.getGlide().with(context).display(myViewHolder.ivHead, mStoreInfoDto.getStoreHead(), R.drawable.icon_store_head_nomal);
                myViewHolder.tvName.setText(mStoreInfoDto.getNickName());
                myViewHolder.tvAddress.setText(mStoreInfoDto.getStoreAddress());
            }

            myViewHolder.tvInfo.setText(real.getDetail());
            // The listener reads the item again by layout position at click time, so it follows
            // the row even if items have moved since this bind.
            myViewHolder.tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoreDynamicDto real = getItem(myViewHolder.getLayoutPosition());
                    // The goods page opens only when the post carries a non-blank goods id. The
                    // listener is notified in either case.
                    if (!Strings.isBlank(real.getStoreGoodId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("GoodsId", real.getStoreGoodId());
                        readyGo(GoodsDetailsActivity.class, bundle);
                    }

                    if (handlerListener != null) {
                        handlerListener.onClickItemBrowes(myViewHolder.getLayoutPosition());
                    }
                }
            });
            myViewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no store info set, tapping the call icon does nothing.
                    if (mStoreInfoDto == null) {
                        return;
                    }
                    // The number is always given the +86 prefix. For example, a stored "12345"
                    // becomes "tel:+8612345".
                    Uri telUri = Uri.parse("tel:+86" + mStoreInfoDto.getStoreTelephone());
                    Intent intent = new Intent(Intent.ACTION_CALL, telUri);
                    // ACTION_CALL dials straight away and needs the call permission. When the
                    // system refuses it with a SecurityException, the dialer opens with the same
                    // number instead.
                    try {
                        mContext.startActivity(intent);
                    } catch (SecurityException e) {
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, telUri));
                    }
                }
            });
            myViewHolder.tvBrowes.setText(String.valueOf(real.getViewCount()));

            String imgs = real.getImgs();
            if (!Strings.isBlank(imgs)) {
                // The presence of ".mp4" anywhere in the string picks the video branch. For
                // example, "a.jpg,b.mp4" is treated as a video, and the whole string is handed to
                // the player.
                int index = imgs.lastIndexOf(".mp4");
                if (index != -1) {
                    myViewHolder.niceVideoPlayer.setVisibility(View.VISIBLE);
                    myViewHolder.glImages.setVisibility(View.GONE);
                    // The controller's cover image shows the post's video cover, with a default
                    // drawable as placeholder.
                    myViewHolder.mController.setTitle("");
                    myViewHolder.mController.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoaders.getGlide().with(context).display(myViewHolder.mController.imageView(), real.getVideoCover(), R.drawable.ic_video_degalt);
                    myViewHolder.niceVideoPlayer.setUp(imgs, null);
                } else {
                    myViewHolder.niceVideoPlayer.setVisibility(View.GONE);
                    myViewHolder.glImages.setVisibility(View.VISIBLE);
                    // Image posts are comma-separated URLs. For example, "a.jpg,b.jpg,c.jpg,d.jpg"
                    // gives four entries, which means two columns.
                    String[] strs = imgs.split(",");
                    if (strs != null && strs.length > 0) {

                        final ArrayList<String> list = new ArrayList<>();
                        for (String str : strs) {
                            list.add(str);
                        }
                        int columns = getColumnsNum(list.size());
                        myViewHolder.glImages.setNumColumns(columns);
                        HomeMomentImageAdapter adapter = new HomeMomentImageAdapter(context, list,
                                columns);
                        myViewHolder.glImages.setAdapter(adapter);
                        // Here position is the image's index in the grid, not the row index. The
                        // row index is taken from the holder's layout position instead.
                        myViewHolder.glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (handlerListener != null) {
                                    handlerListener.onClickItemBrowes(myViewHolder.getLayoutPosition());
                                }
                                ImageZoom.show(context, position, list);
                            }
                        });
                    } else {
                        myViewHolder.glImages.setVisibility(View.GONE);
                    }

                }

            } else {
                myViewHolder.niceVideoPlayer.setVisibility(View.GONE);
                myViewHolder.glImages.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Starts the given activity from the adapter's context, with the bundle as extras when there
     * is one.
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Only stores the reference and does not notify the adapter. Rows show the new header only
     * when they are bound again.
     */
    public void setStoreInfo(StoreInfoDto storeInfoDto) {
        mStoreInfoDto = storeInfoDto;
    }

    public void setOnItemHandlerListener(OnItemHandlerListener listener) {
        handlerListener = listener;
    }

    public class ShopsDynamicViewHolder extends RecyclerView.ViewHolder {
        public @BindView(R.id.nice_video_player)
        NiceVideoPlayer niceVideoPlayer;
        @BindView(R.id.tv_browes)
        TextView tvBrowes;
        /**
         * Set through setController when the holder is created. Binding a video row dereferences
         * it, so a holder must not be bound without it.
         */
        private TxVideoPlayerController mController;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.gl_images)
        HomeImageGridView glImages;

        public ShopsDynamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Keeps the controller and also installs it on the player, so the two always refer to the
         * same instance.
         */
        public void setController(TxVideoPlayerController controller) {
            mController = controller;
            niceVideoPlayer.setController(mController);
        }
    }

    /**
     * Receives the adapter position of a row whose text or image was clicked.
     */
    public interface OnItemHandlerListener {
        void onClickItemBrowes(int position);
    }

    /**
     * Chooses the image grid's column count from the image count: 0 to 3 images give that many
     * columns, 4 images give 2 columns (a 2×2 grid), and 5 or more give 3 columns.
     */
    int getColumnsNum(int listSize) {
        if (listSize <= 3) return listSize;
        if (listSize == 4) return 2;
        return 3;
    }
}
