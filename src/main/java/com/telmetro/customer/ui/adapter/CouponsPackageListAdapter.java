/*
 * Lists the coupons a customer holds, one row per package entry that wraps a CouponsDto and its
 * own store info. Rows reuse the claim-list row layout. Binding fills store info, value, type
 * styling, an end-date label and a use button set by the entry's used flag. Taps on the button go
 * to a listener set from outside.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserIdDto;
import com.telmetro.model.customer.domain.store.CouponsCustomerPkgDto;
import com.telmetro.model.customer.domain.store.CouponsDto;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;

/**
 * @describe：卡券包列表适配器
 */

public class CouponsPackageListAdapter extends BaseLoadMoreRecyclerAdapter<CouponsCustomerPkgDto> {
    LayoutInflater inflater;
    /**
     * Receives "use" clicks; when null, taps do nothing.
     */
    private OnHandlerCouponsListListener handlerListener;

    public CouponsPackageListAdapter(Context context) {
        super(context);
        inflater=LayoutInflater.from(context);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(
            ViewGroup parent, int viewType) {
        // Same row layout as the claim list, so the views bound below match those ids.
        View contentView=inflater.inflate(R.layout.item_coupons_goods_type_list, parent,false);
        return new CouponsGoodsTypeListViewHolder(contentView);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        final CouponsGoodsTypeListViewHolder viewHolder = (CouponsGoodsTypeListViewHolder) holder;
        CouponsCustomerPkgDto couponsCustomerPkgDto = getItem(position);
        // The coupon details come from the wrapped CouponsDto, while store info comes from the
        // package entry itself.
        CouponsDto dto = couponsCustomerPkgDto.getStorecoupon();
        //门店信息
        StoreUserIdDto storeUserIdDto = couponsCustomerPkgDto.getStoreUser();
        if (null!=storeUserIdDto) {
            String headUrl = storeUserIdDto.getStoreHead();

            //门店头像
            ImageLoaders.getGlide().with(context).display(viewHolder.rivStoreHead, headUrl, R.drawable.icon_head_nomal);

            //门店名称
            viewHolder.tvStoreName.setText(storeUserIdDto.getNickName());
        } else {
            // With no store, the default head image and an empty name replace what a recycled row
            // showed.
            ImageLoaders.getGlide().with(context).display(viewHolder.rivStoreHead, null, R.drawable.icon_head_nomal);
            viewHolder.tvStoreName.setText("");
        }

        //优惠券信息
        //价格
        viewHolder.tvPrice.setText("¥" + String.valueOf(dto.getCouponValue()));

        //去使用
        viewHolder.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, so it matches the current list even if rows
                // moved after binding.
                int position=viewHolder.getLayoutPosition();//当前位置
                CouponsCustomerPkgDto customerPkgDto=getItem(position);
                 if (handlerListener!=null){
                    handlerListener.onClickUseCoupons(position,customerPkgDto);//去使用
                }

            }
        });

        //结束时间
        String endDate = dto.getEndDate();
        // Blank dates show nothing; longer values keep only their first 10 characters, so a
        // 19-character date-time shows just its first 10.
        if (Strings.isBlank(endDate)){
            viewHolder.tvEndTime.setText("");
        }else if (endDate.length()>=10){
            viewHolder.tvEndTime.setText(endDate.substring(0,10));
        }else {
            viewHolder.tvEndTime.setText(endDate);
        }

        //剩余数量
        viewHolder.tvNum.setVisibility(View.GONE);

        //规则
        viewHolder.tvRuleInfo.setText(dto.getRule());

        //优惠券类型(1-立减劵，2-满减劵，3-折扣劵，4满送劵)
        if (1 == dto.getCouponMode()) {//1-立减劵
            // Background, type label, rule color and price text are picked by coupon mode; a mode
            // outside 1 to 4 leaves these unchanged.
            viewHolder.clItem.setBackgroundResource(R.drawable.bg_coupons_list_red);
            viewHolder.tvModel.setText("立减券");
            viewHolder.tvRuleInfo.setTextColor(ContextCompat.getColor(context, R.color.color_ff_e6465a));
            int price = (int) dto.getCouponValue();
            viewHolder.tvPrice.setText("¥" + price);
        } else if (2 == dto.getCouponMode()) {
            viewHolder.clItem.setBackgroundResource(R.drawable.bg_coupons_list_green);
            viewHolder.tvModel.setText("满减券");
            viewHolder.tvRuleInfo.setTextColor(ContextCompat.getColor(context, R.color.color_ff_6dbb55));
            int price = (int) dto.getCouponValue();
            viewHolder.tvPrice.setText("¥" + price);
        } else if (3 == dto.getCouponMode()) {
            viewHolder.clItem.setBackgroundResource(R.drawable.bg_coupons_list_blue);
            viewHolder.tvModel.setText("折扣券");
            viewHolder.tvRuleInfo.setTextColor(ContextCompat.getColor(context, R.color.color_ff_5582cf));
            // The discount shows the coupon value divided by ten, followed by 折.
            float zhekou = dto.getCouponValue() / 10;
            viewHolder.tvPrice.setText(zhekou + "折");
        } else if (4 == dto.getCouponMode()) {
            viewHolder.clItem.setBackgroundResource(R.drawable.bg_coupons_list_yellow);
            viewHolder.tvModel.setText("满送券");
            viewHolder.tvRuleInfo.setTextColor(ContextCompat.getColor(context, R.color.color_fc922d));
            int price = (int) dto.getCouponValue();
            viewHolder.tvPrice.setText("¥" + price);
        }
        // The button is re-enabled before the used flag is checked, since a recycled holder may
        // have been disabled.
        viewHolder.tvGet.setEnabled(true);
        viewHolder.tvGet.setClickable(true);

        //使用优惠券类型(0-待使用，1-已使用, 2是已过期)
        int usedFlag = couponsCustomerPkgDto.getUsedFlag();
        // Flag 1 (used) and flag 2 (expired) both show the mask and disable the button; only flag
        // 0 hides the mask and invites use.
        if (1 == usedFlag) {
            //已使用
            viewHolder.tvGet.setText("已使用");
            viewHolder.viewTop.setVisibility(View.VISIBLE);
            viewHolder.tvGet.setEnabled(false);//不可点击
            viewHolder.tvGet.setClickable(false);
        } else if (usedFlag == 0) {
            //去使用
            String clickGet = context.getString(R.string.click_use);
            viewHolder.tvGet.setText(clickGet);
             viewHolder.viewTop.setVisibility(View.GONE);
        }else if (2 == usedFlag) {
            //已过期
            viewHolder.viewTop.setVisibility(View.VISIBLE);
            viewHolder.tvGet.setText("已过期");
            viewHolder.tvGet.setEnabled(false);//不可点击
            viewHolder.tvGet.setClickable(false);
        }

    }
    /**
     * Holds the row views, bound by ButterKnife when the holder is built; this holder keeps no
     * timer.
     */
    public class CouponsGoodsTypeListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cl_item)
        ConstraintLayout clItem;
        @BindView(R.id.riv_storeHead)
        RoundedImageView rivStoreHead;
        @BindView(R.id.tv_storeName)
        TextView tvStoreName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_ruleInfo)
        TextView tvRuleInfo;
        @BindView(R.id.tv_get)
        TextView tvGet;
        @BindView(R.id.tv_model)
        TextView tvModel;
        @BindView(R.id.tv_endTime)
        TextView tvEndTime;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.view_top)
        View viewTop;

        public CouponsGoodsTypeListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //设置监听
    public void setOnHandlerCouponsListListener(OnHandlerCouponsListListener handlerListener) {
        // Replaces any earlier listener; passing null turns use clicks off.
        this.handlerListener = handlerListener;
    }

    public interface OnHandlerCouponsListListener{
        /**
         * Called with the layout position at tap time and the package entry found there.
         */
        void onClickUseCoupons(int position,CouponsCustomerPkgDto couponsCustomerPkgDto);
    }
}
