/*
 * Serves the pages of a goods-detail banner, showing each resource as either a video player or an
 * image. setData reorders the list so that a video comes first, then refreshes the pager.
 * setVideoCover should be called before pages are built, because instantiateItem reads the cover
 * each time it creates a video page. Each page inflates one layout that holds both an image view
 * and a player. Whichever one the resource does not need is hidden, and the player is released
 * when the page is destroyed.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telmetro.customer.R;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;

public class GoodsDetaileBannerPageAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Holds the list passed to setData itself, which setData also reorders in place.
     */
    private ArrayList<String> files;//List of resources

    /**
     * Cover image shown on the video controller of every video page.
     */
    private String videoCover;

    public GoodsDetaileBannerPageAdapter(Context context){
        mContext = context;
    }

    /**
     * Moves each entry containing ".mp4" to index 0. [a.jpg, v.mp4, b.jpg] becomes [v.mp4, a.jpg,
     * b.jpg]. Remove-then-insert shifts the earlier entries up by one, so the loop's next index is
     * still the next unchecked entry. With several videos, the last one found ends up first.
     */
    public void setData(ArrayList<String> list){
        if(CollectionVerify.isEffective(list)){
            for(int i=0;i<list.size();i++){
                String file = list.get(i);
                if(file.lastIndexOf(".mp4")>=0){//存在视频，把视频放到第一个位置
                    list.remove(i);
                    list.add(0,file);
                }
            }
        }
        this.files = list;
        notifyDataSetChanged();
    }

    public void setVideoCover(String cover){
        this.videoCover = cover;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so instantiateItem is never asked for a page.
        return CollectionVerify.isEffective(files)?files.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view as its key, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        View view = (View) object;
        NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) view.findViewById(R.id.nice_video_player);
        // Every page layout holds a player, so it is released even on image pages, where it was
        // never set up.
        niceVideoPlayer.release();
        ((ViewGroup) container).removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Assumes files is non-null, which getCount guarantees while the count is above zero.
        String resource = files.get(position);
        View view = View.inflate(mContext, R.layout.item_goods_details_banner,null);
        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) view.findViewById(R.id.nice_video_player);
        if(resource.lastIndexOf(".mp4")>=0){//视频播放
            niceVideoPlayer.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);

            TxVideoPlayerController controller1 = new TxVideoPlayerController(mContext);
            niceVideoPlayer.setController(controller1);
            controller1.setTitle("");
            controller1.imageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaders.getGlide().with(mContext).display(controller1.imageView(), videoCover,R.drawable.ic_video_degalt);
            niceVideoPlayer.setUp(resource, null);

        }else{//图片播放
            niceVideoPlayer.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            ImageLoaders.getGlide().with(mContext).display(iv_image,resource);
        }
        // The page is added to the container before it is returned, as PagerAdapter requires of
        // instantiateItem.
        container.addView(view);
        return view;
    }
}
