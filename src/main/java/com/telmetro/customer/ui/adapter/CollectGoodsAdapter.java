/*
 * Shows a user's collected goods as rows with image, title and price, and lets one row at a time
 * show a delete panel. cancelSelectPostion names that row. Setting it redraws every row,
 * onBackPressd redraws that row and clears the field, and removeItem drops an item from the base
 * adapter's list and also clears the field. Taps on the panel's delete text go to the
 * DelCollectClickListener with the row's current position, and the listener decides whether to
 * call removeItem.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.CollectGoodsDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;

public class CollectGoodsAdapter extends BaseLoadMoreRecyclerAdapter<CollectGoodsDto> {
    LayoutInflater inflater;
    /**
     * Adapter position of the row that shows its delete panel; -1 means no row, because no
     * position is ever -1.
     */
    int cancelSelectPostion = -1;

    DelCollectClickListener delListener;

    public int getCancelSelectPostion() {
        return cancelSelectPostion;
    }

    public void setCancelSelectPostion(int cancelSelectPostion) {
        this.cancelSelectPostion = cancelSelectPostion;
        // Notifies every row, so both the previously open row and the new one rebind with the
        // right panel visibility.
        notifyDataSetChanged();
    }

    public void onBackPressd() {
        // The notify comes before the reset, but the row rebinds only afterwards, when the field
        // is already -1, so its panel hides.
        notifyItemChanged(cancelSelectPostion);
        this.cancelSelectPostion = -1;
    }

    public void removeItem(int postion) {
        if (CollectionVerify.isEffective(collectionList)) {
            // Acts only when the base list holds items; notifyItemRemoved animates just that row
            // away instead of redrawing the whole list.
            collectionList.remove(postion);
            notifyItemRemoved(postion);
            cancelSelectPostion = -1;
        }
    }

    public void setDelCollectClickListener(DelCollectClickListener delListener ){
        this.delListener = delListener;
    }

    public CollectGoodsAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_collect_goods_layout, parent, false);
        CollectGoodsViewHolder collectGoodsViewHolder = new CollectGoodsViewHolder(view);
        return collectGoodsViewHolder;
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        CollectGoodsDto collectGoodsDto = getItem(position);
        CollectGoodsViewHolder collectViewHolder = (CollectGoodsViewHolder) holder;
        // A collected item without static goods data shows an empty title, price and image.
        StoreGoodsStaticDto storeGoodsStatic = collectGoodsDto.getStoreGoodsStatic();
        if (null != storeGoodsStatic) {
            collectViewHolder.tvTitle.setText(storeGoodsStatic.getDetail());
            // Shows a yuan sign before the reference price; for example 12.5 becomes ¥12.5.
            collectViewHolder.tvPrice.setText("¥" + String.valueOf(storeGoodsStatic.getReferencePrice()));
            String files = storeGoodsStatic.getFiles();
            // files is a comma-separated list whose first entry is the thumbnail: for a.jpg,b.jpg
            // the row shows a.jpg. A blank string, or a blank first entry as in ,b.jpg, loads the
            // empty string instead.
            if (!Strings.isBlank(files) && files.split(",").length > 0 && !Strings.isBlank(files.split(",")[0])) {
                ImageLoaders.getGlide().with(context).display(collectViewHolder.ivImg, files.split(",")[0]);
            } else {
                ImageLoaders.getGlide().with(context).display(collectViewHolder.ivImg, "");
            }
        } else {
            collectViewHolder.tvTitle.setText("");
            collectViewHolder.tvPrice.setText("");
            ImageLoaders.getGlide().with(context).display(collectViewHolder.ivImg, "");
        }

        if (position == cancelSelectPostion) {
            collectViewHolder.ll_delCollect.setVisibility(View.VISIBLE);
            // The click reads getLayoutPosition at tap time, so after earlier removals it reports
            // the row's current position instead of the bound one.
            collectViewHolder.tv_delCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != delListener) {
                        delListener.onDelClick(holder.getLayoutPosition());
                    }
                }
            });
        } else {
            // Hiding the panel here is needed because holders are recycled and may still show a
            // panel from a row bound earlier.
            collectViewHolder.ll_delCollect.setVisibility(View.GONE);
        }

    }

    public class CollectGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_delCollect)
        LinearLayout ll_delCollect;
        @BindView(R.id.tv_delCollect)
        TextView tv_delCollect;

        public CollectGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface DelCollectClickListener{
        void onDelClick(int postion);
    }
}
