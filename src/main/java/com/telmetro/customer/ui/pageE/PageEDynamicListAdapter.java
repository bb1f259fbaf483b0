/*
 * Fills a load-more RecyclerView with recommended moment records. Each row shows the store header,
 * the moment text, a view count, and either a video player or an image grid.
 * onCreateViewHolderCustom inflates the row and gives each holder its own video controller.
 * onBindViewHolderCustom then hands the position to the holder's bindData, which reads the item
 * through the inherited getItem. Taps on the store name or avatar open the store page through
 * readyGo. The call icon rings the store's telephone number.
 */
package com.telmetro.customer.ui.pageE;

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
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.adapter.HomeMomentImageAdapter;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.model.customer.domain.BusinessCircle.RecommendMomentDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;
import com.liji.imagezoom.util.ImageZoom;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

public class PageEDynamicListAdapter extends BaseLoadMoreRecyclerAdapter<RecommendMomentDto> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    /**
     * Used only to start the call intents; navigation uses the inherited context.
     */
    private Context mContext;
    private OnItemHandlerListener handlerListener;


    public PageEDynamicListAdapter(Context c) {
        super(c);
        inflater = LayoutInflater.from(c);
        mContext = c;
    }

    /**
     * Callback that carries a row's layout position for the view-count action. The fragment
     * implements it by sending an increment request.
     */
    public interface OnItemHandlerListener{
        void onClickItemBrowes(int layoutPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View itemView = inflater.inflate(R.layout.item_home_recommend_moment, parent,false);
        PageEDynamicListViewHolder vh = new PageEDynamicListViewHolder(itemView);
        // The controller is made once per holder and kept across rebinds. setController needs the
        // player field, so it must run after the holder's constructor has bound the views.
        vh.setController(new TxVideoPlayerController(context));
        return vh;
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        final PageEDynamicListViewHolder viewHolder = (PageEDynamicListViewHolder) holder;
        // The holder passes itself along so click listeners can read its layout position when the
        // click happens.
        viewHolder.bindData(viewHolder, position);
    }

    public class PageEDynamicListViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.nice_video_player)
        public NiceVideoPlayer niceVideoPlayer;
        @BindView(R.id.tv_browes)
        TextView tvBrowes;

        private TxVideoPlayerController mController;

        public PageEDynamicListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Every view is reset on each call, because a recycled holder still carries the previous
         * item's text, listeners and visibility. Each branch therefore overwrites what another
         * item may have set.
         */
        public void bindData(PageEDynamicListViewHolder viewHolder, int position){
            RecommendMomentDto momentDto = getItem(position);
            StoreUserDto storeUser = momentDto.getStoreUser();
            if(storeUser!=null){
                tvName.setText(storeUser.getNickName());
                // The store id is kept in the name view's hint so the click listener can read it
                // back from the view it receives.
                tvName.setHint(storeUser.getId());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView tv = (TextView)view;
                        // The hint is non-null here: the branch for a missing store user removes
                        // this listener at the same time as it clears the hint.
                        String id = tv.getHint().toString();
                        Bundle b = new Bundle();
                        b.putString("StoreId",id);
                        readyGo(StoreHomeActivity.class,b);
                    }
                });
                tvAddress.setText(storeUser.getStoreAddress());
                ImageLoaders.getGlide().with(context).display(ivHead, storeUser.getStoreHead(), R.drawable.icon_store_head_nomal);
            }else{
                tvName.setText("");
                tvName.setHint(null);
                tvName.setOnClickListener(null);
                tvAddress.setText("");
                ImageLoaders.getGlide().with(context).display(ivHead, "http://127.0.0.0");
            }
            tvInfo.setText(momentDto.getDetail());


            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // storeUser is the bind-time value captured by the listener, so a moment with
                    // no store user makes the icon do nothing.
                    if (storeUser == null) {
                        return;
                    }
                    Intent intentPhone = new Intent(
                            Intent.ACTION_CALL, Uri.parse("tel:" + "+86 "+storeUser.getStoreTelephone()));
                    // ACTION_CALL needs the call permission and throws SecurityException without
                    // it. The fallback ACTION_DIAL only opens the dialer with the same number
                    // filled in.
                    try {
                        mContext.startActivity(intentPhone);
                    } catch (SecurityException e) {
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, intentPhone.getData()));
                    }
                }
            });
            tvBrowes.setText(String.valueOf(momentDto.getViewCount()));
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    // The item is looked up again at click time by current layout position, so the
                    // tap follows the row even if items moved after binding.
                    b.putString("StoreId",getItem(viewHolder.getLayoutPosition()).getStoreId());
                    readyGo(StoreHomeActivity.class,b);
                }
            });
            String url = momentDto.getImgs();
            if(!Strings.isBlank(url)){
                // Any occurrence of ".mp4", not only a suffix, picks the video branch; "a.mp4"
                // gives index 1. Any other non-blank value is treated as a comma-separated image
                // list.
                int index = url.lastIndexOf(".mp4");
                if(index !=-1){
                    niceVideoPlayer.setVisibility(View.VISIBLE);
                    glImages.setVisibility(View.GONE);
                    mController.setTitle("");
                    ImageLoaders.getGlide().with(context)
                            .display(mController.imageView(),momentDto.getVideoCover(), R.drawable.ic_video_degalt);
                    niceVideoPlayer.setUp(url, null);
                }else{
                    niceVideoPlayer.setVisibility(View.GONE);
                    glImages.setVisibility(View.VISIBLE);
                    // A string made only of commas splits into an empty array; ",," gives length
                    // 0, which hides the grid in the else branch.
                    String[] urls = url.split(",");
                    if(urls!=null&&urls.length>0){
                        final List<String> list = new ArrayList<>();
                        for(String str: urls)
                            list.add(str);
                        // The column count comes from the number of images, and the same count is
                        // passed to the image adapter so cells size to match.
                        int cols = getColumnsNum(list.size());
                        glImages.setNumColumns(cols);
                        glImages.setAdapter(new HomeMomentImageAdapter(context, list, cols));
                        glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The tapped index and the full URL list go to the zoom viewer, so
                                // it opens on that image and can page through the rest.
                                ImageZoom.show(context, i, list);
                            }
                        });
                    }else{
                        glImages.setVisibility(View.GONE);
                    }
                }
            }else{
                // A blank or null image field hides both media views, leaving only the text.
                niceVideoPlayer.setVisibility(View.GONE);
                glImages.setVisibility(View.GONE);
            }

        }

        public void setController(TxVideoPlayerController controller) {
            this.mController = controller;
            niceVideoPlayer.setController(mController);
        }

        /**
         * Sizes up to 3 give that many columns, and 4 gives 2 so the images form two rows of two.
         * Anything larger gives 3; for example, 5 becomes 3 columns over two rows.
         */
        int getColumnsNum(int size) {
            int num = 3;
            if (size <= 3) {
                return size;
            } else if (size == 4) {
                return 2;
            }
            return num;
        }

    }

    public void setOnItemHandlerListener(OnItemHandlerListener handlerListener) {
        this.handlerListener = handlerListener;
    }

    /**
     * Starts the given activity from the inherited context. The bundle is attached as extras only
     * when it is non-null.
     */
    protected void readyGo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);

    }
}
