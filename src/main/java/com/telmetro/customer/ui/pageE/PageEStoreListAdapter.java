/*
 * Fills a load-more list with stores, each row showing avatar, name, address, scrolling text and
 * preview images taken from the store's goods. onBindViewHolderCustom fills the row from getItem
 * and builds the previews with getItemGoodsFirstPic. It also sets the click handlers. A tap on an
 * image or on the row opens that store's page through readyGo, and the call icon rings the store.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.widget.HomeImageGridView;
import com.telmetro.model.customer.domain.BusinessCircle.StoreGoodsStaticListDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserPageListDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PageEStoreListAdapter extends BaseLoadMoreRecyclerAdapter<StoreUserPageListDto> {

    private LayoutInflater inflater;
    /**
     * Used only to start the call intents; navigation and image loading use the inherited context.
     */
    private Context mContext;


    public PageEStoreListAdapter(Context c) {
        super(c);
        inflater = LayoutInflater.from(c);
        mContext = c;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_page_e_store_list, parent,false);
        PageEGoodsListViewHolder vh = new PageEGoodsListViewHolder(itemView);
        return vh;
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        final PageEGoodsListViewHolder viewHolder = (PageEGoodsListViewHolder) holder;
        final StoreUserPageListDto storeUserDto = getItem(position);
        ImageLoaders.getGlide().with(context).display(viewHolder.ivHead,
                storeUserDto.getStoreHead(), R.drawable.icon_store_head_nomal);
        viewHolder.tvName.setText(storeUserDto.getNickName());
        viewHolder.tvAddress.setText(storeUserDto.getStoreAddress());
        viewHolder.tvMarquee.setText(storeUserDto.getMarqueeContent());
        List<String> imgs = getItemGoodsFirstPic(position);
        // The grid is always three columns, whatever number of previews getItemGoodsFirstPic
        // returns.
        viewHolder.glImages.setNumColumns(3);
        PageEStoreListImageAdapter imageAdapter = new PageEStoreListImageAdapter(context,imgs,3);
        // Tapping any preview opens the store rather than the image. The store is looked up by the
        // row's layout position at click time.
        viewHolder.glImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                StoreUserPageListDto goodsDto = getItem(viewHolder.getLayoutPosition());
                Bundle b = new Bundle();
                b.putString("StoreId",goodsDto.getId());
                readyGo(StoreHomeActivity.class,b);
            }
        });
        viewHolder.glImages.setAdapter(imageAdapter);

        viewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call uses the store captured at bind time, while the image and row clicks
                // look the item up again at click time.
                Intent intentPhone = new Intent(
                        Intent.ACTION_CALL, Uri.parse("tel:" + "+86 "+storeUserDto.getStoreTelephone()));
                // Without the call permission, ACTION_CALL throws SecurityException. The dialer is
                // then opened with the number filled in instead.
                try {
                    mContext.startActivity(intentPhone);
                } catch (SecurityException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, intentPhone.getData()));
                }
            }
        });
        // A tap anywhere else on the row opens the same store page as an image tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreUserPageListDto goodsDto = getItem(viewHolder.getLayoutPosition());
                Bundle b = new Bundle();
                b.putString("StoreId",goodsDto.getId());
                readyGo(StoreHomeActivity.class,b);
            }
        });

    }

    public class PageEGoodsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_call)
        ImageView ivCall;
        @BindView(R.id.gl_images)
        HomeImageGridView glImages;
        @BindView(R.id.rl_media)
        LinearLayout rlMedia;
        @BindView(R.id.tv_marquee)
        TextView tvMarquee;


        public PageEGoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    protected void readyGo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);

    }

    /**
     * Builds at most three preview URLs for a row. With three or more goods, it takes the first
     * file of each of the first three goods, so "a.jpg,b.jpg" contributes "a.jpg". With fewer
     * goods, it takes every file of the first goods only, so "a,b,c,d" yields a, b and c after the
     * cut below.
     */
    private List<String> getItemGoodsFirstPic(int position) {
        List<String> mData = new ArrayList<>();
        StoreUserPageListDto storeUserPageListDto = getItem(position);
        List<StoreGoodsStaticListDto> storeGoodsStaticList = storeUserPageListDto.getStoreGoodsStaticList();
        // When isEffective rejects the goods list, the method skips to the empty result at the
        // end.
        if(CollectionVerify.isEffective(storeGoodsStaticList)){
            if(storeGoodsStaticList.size() >= 3){
                for (int i = 0; i < 3; i++) {
                    StoreGoodsStaticListDto storeGoodsStaticListDto = storeGoodsStaticList.get(i);
                    String files = storeGoodsStaticListDto.getFiles();
                    // An empty string keeps that goods' slot, so three goods always give three
                    // entries. For example, "," splits to nothing and " ,a" has a blank first
                    // part; both add "".
                    if(Strings.isBlank(files) || files.split(",").length == 0 || Strings.isBlank(files.split(",")[0])){
                        mData.add("");
                    }else {
                        mData.add(files.split(",")[0]);
                    }

                }

            }else {
                // A blank file string here leaves the list empty, so the row shows no previews.
                String firstFiles = storeGoodsStaticList.get(0).getFiles();
                if (!Strings.isBlank(firstFiles)) {
                    mData = Arrays.asList(firstFiles.split(","));
                }
            }
            List<String> mData1 = new ArrayList<>();
            // Lists longer than three are cut to their first three entries; shorter lists are
            // returned as they are.
            if (CollectionVerify.isEffective(mData) && mData.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    mData1.add(mData.get(i));
                }
            }else {
                mData1 = mData;
            }
            return mData1;
        }
        // Reached when isEffective rejects the goods list; the caller always gets a non-null list.
        return new ArrayList<>();
    }
}
