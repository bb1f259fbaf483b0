/*
 * Shows a list of browsed goods, one row per GoodsBrowseDto, with a picture, a text and a price.
 * It builds on a load-more adapter that supplies the context, getItem and its own binding through
 * the super call. Each row's values come from the item's StoreGoodsStaticDto. When that is null,
 * the row is still filled with blank values, so a reused row shows nothing from its previous item.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.GoodsBrowseDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;

public class ExploreRecordAdapter extends BaseLoadMoreRecyclerAdapter<GoodsBrowseDto> {

    LayoutInflater inflater;

    public ExploreRecordAdapter(Context context){
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // but the RecyclerView still adds it itself.
        View inflate = inflater.inflate(R.layout.item_explore_record, parent, false);
        return new ExploreRecordViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        ExploreRecordViewHolder exploreRecordViewHolder= (ExploreRecordViewHolder) holder;
        // getItem(position) is dereferenced directly, so the item at this position must not be
        // null.
        StoreGoodsStaticDto storeGoodsStatic = getItem(position).getStoreGoodsStatic();
        if (storeGoodsStatic!=null) {
            exploreRecordViewHolder.tvTitle.setText(storeGoodsStatic.getDetail());
            // String concatenation turns a null reference price into "¥null".
            exploreRecordViewHolder.tvPrice.setText("¥"+storeGoodsStatic.getReferencePrice());
            String files = storeGoodsStatic.getFiles();
            // Only the first comma-separated entry is shown. "a.jpg,b.jpg" gives "a.jpg", while
            // "," splits to a zero-length array and falls into this branch.
            if (Strings.isBlank(files) || files.split(",").length == 0 || Strings.isBlank(files.split(",")[0])){
                // An empty path is still passed to display, so every bind sends the image view a
                // load request.
                ImageLoaders.getGlide().with(context).display(exploreRecordViewHolder.ivImg, "");
            }else {
                ImageLoaders.getGlide().with(context).display(exploreRecordViewHolder.ivImg, files.split(",")[0]);
            }
        }else {
            // A missing static record leaves just the currency sign in the price view.
            exploreRecordViewHolder.tvTitle.setText("");
            exploreRecordViewHolder.tvPrice.setText("¥");
            ImageLoaders.getGlide().with(context).display(exploreRecordViewHolder.ivImg, "");
        }
    }

    public class ExploreRecordViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        public ExploreRecordViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
