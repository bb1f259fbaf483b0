/*
 * Shows one points-exchange record per row of a load-more list, with BaseLoadMoreRecyclerAdapter
 * holding the items and calling the Custom create and bind hooks. Each bind reads the record with
 * getItem and writes its count and time. It then fills the goods title, points and first image
 * from the nested goods DTO when there is one. The image view loads an empty path when there is no
 * usable first entry, which replaces whatever the recycled row showed.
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
import com.telmetro.model.customer.domain.IntegralGoodsDto;
import com.telmetro.model.customer.domain.IntegralGoodsListDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;

/**
 * 积分兑换记录：兑换商品的图片、名称、单价积分，兑换数量和兑换时间
 */
public class IntegralExchangeRecordAdapter extends BaseLoadMoreRecyclerAdapter<IntegralGoodsDto> {
    /**
     * Made from the adapter's context in the constructor and used to inflate every row.
     */
    LayoutInflater inflater;

    public IntegralExchangeRecordAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_integral_exchange_record, parent, false);
        return new IntegralExchangeRecordViewHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        IntegralExchangeRecordViewHolder viewHolder = (IntegralExchangeRecordViewHolder) holder;
        IntegralGoodsDto dto = getItem(position);
        // The count gets an x prefix, so a count of 3 reads "x3".
        viewHolder.tvNum.setText("x" + dto.getGoodsNum());
        viewHolder.tvTime.setText(dto.getCreateDate());
        IntegralGoodsListDto goods = dto.getIntegralShop();
        // A record without its goods clears the goods fields so a recycled row keeps nothing of
        // its previous item.
        if (goods != null) {
            viewHolder.tvTitle.setText(goods.getName());
            // The points unit is appended, so 500 shows as 500积分.
            viewHolder.tvIntegral.setText(goods.getIntegral() + "积分");
            String imgs = goods.getImgs();
            // Only the first comma entry is used: "a.jpg,b.jpg" loads a.jpg, while ",b.jpg" has a
            // blank first entry and loads the empty path. The length check covers a string of only
            // commas, for which split returns an empty array.
            if (Strings.isBlank(imgs) || imgs.split(",").length == 0 || Strings.isBlank(imgs.split(",")[0])) {
                ImageLoaders.getGlide().with(context).display(viewHolder.ivImg, "");
            } else {
                ImageLoaders.getGlide().with(context).display(viewHolder.ivImg, imgs.split(",")[0]);
            }
        } else {
            viewHolder.tvTitle.setText("");
            viewHolder.tvIntegral.setText("");
            ImageLoaders.getGlide().with(context).display(viewHolder.ivImg, "");
        }
    }

    /**
     * Holds the five views of a record row, filled by ButterKnife in the constructor.
     */
    public class IntegralExchangeRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public IntegralExchangeRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
