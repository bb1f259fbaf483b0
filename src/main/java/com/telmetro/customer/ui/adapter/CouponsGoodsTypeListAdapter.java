/*
 * Shows coupons that can be claimed, one row per CouponsDto, and passes "claim" clicks to a
 * listener set from outside. Binding fills each row with store info, value, type styling,
 * remaining count and claim state. It also shows a time-left label: a day count, or a live
 * countdown when less than a day remains. The holder keeps that countdown so a rebind or recycle
 * of the row can cancel it. When a countdown ends, the coupon is taken out of the adapter's data.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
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
import com.telmetro.model.customer.domain.store.CouponsDto;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.utils.DateFormats;

import java.text.ParseException;

/**
 * @describe： 领券列表适配器
 */

public class CouponsGoodsTypeListAdapter extends BaseLoadMoreRecyclerAdapter<CouponsDto> {
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    LayoutInflater inflater;
    /**
     * Receives claim clicks; may stay null, in which case clicks do nothing.
     */
    private OnHandlerCouponsListListener handlerListener;

    public CouponsGoodsTypeListAdapter(Context context) {
        super(context);
        inflater=LayoutInflater.from(context);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(
            ViewGroup parent, int viewType) {
        // The row is inflated with parent for layout params but not attached, since RecyclerView
        // attaches it itself.
        View contentView=inflater.inflate(R.layout.item_coupons_goods_type_list, parent,false);
        return new CouponsGoodsTypeListViewHolder(contentView);
    }
    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        final CouponsGoodsTypeListViewHolder viewHolder = (CouponsGoodsTypeListViewHolder) holder;
        // All views below are set on every bind, because a recycled holder still shows the values
        // of the row it showed before.
        CouponsDto dto = getItem(position);
        //门店信息
        StoreUserIdDto storeUserIdDto = dto.getStoreUser();
        if (null!=storeUserIdDto) {

            String headUrl = storeUserIdDto.getStoreHead();

            //门店头像
            ImageLoaders.getGlide().with(context).display(viewHolder.rivStoreHead, headUrl, R.drawable.icon_head_nomal);

            //门店名称
            viewHolder.tvStoreName.setText(storeUserIdDto.getNickName());
        } else {
            // With no store info, the default head image and empty name replace what a recycled
            // row showed.
            ImageLoaders.getGlide().with(context).display(viewHolder.rivStoreHead, null, R.drawable.icon_head_nomal);
            viewHolder.tvStoreName.setText("");
        }

        //价格
        viewHolder.tvPrice.setText("¥" + String.valueOf(dto.getCouponValue()));

        //立即领取
        viewHolder.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bind, because rows may
                // shift after binding, for example when an ended countdown removes a coupon.
                int position=viewHolder.getLayoutPosition();//当前位置
                CouponsDto dto=getItem(position);
                if (handlerListener!=null){
                    handlerListener.onClickGetCoupons(position,dto);//立即领取
                }

            }
        });

        try {
            //结束时间
            String endTime = dto.getEndDate();
            // A text that does not match the format throws ParseException, caught below; the time
            // label then keeps its previous text and no countdown starts.
            long endTimeMill = DateFormats.FULL_DATE_TIME_FORMAT.parse(endTime).getTime();
            long currentTimeMill = System.currentTimeMillis();
            // A rebound holder drops the countdown of the row it showed before.
            if (viewHolder.countDownTimer != null) {
                viewHolder.countDownTimer.cancel();
            }
            // More than 24 hours left shows whole days; the division truncates, so 30 hours left
            // gives 1 and "1天后", and 47 hours also gives 1.
            if (currentTimeMill + 24 * 60 * 60 * 1000 < endTimeMill) {
                //大于一天就设置成几天后
                Integer chaDay = (int) ((endTimeMill - currentTimeMill) / (24 * 60 * 60 * 1000));
                viewHolder.tvEndTime.setText(chaDay + "天后");
            } else {
                //重新设置一个新的倒计时器
                CountDownTimer countDownTimer = new CountDownTimer(endTimeMill - currentTimeMill, 1000) {
                    @Override
                    public void onTick(long l) {
                        // l is the milliseconds still left, formatted as hours, minutes and
                        // seconds.
                        String mTime = DateFormats.getTimeStr(l, DateFormats.HMS);
                        viewHolder.tvEndTime.setText(mTime);
                    }

                    @Override
                    public void onFinish() {
                        // Posted, as a coupon that has already ended finishes inside start(),
                        // while the list lays out this row.
                        viewHolder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Looks the bound coupon up, since the list may have changed
                                // since binding.
                                int position = getData().indexOf(dto);
                                // The bound coupon is removed from the shared data list, so the
                                // row disappears at the next redraw.
                                getData().remove(dto);
                                notifyItemRemoved(position);
                                notifyDataSetChanged();
                            }
                        });
                    }
                };
                // Kept on the holder so a later bind or onViewRecycled can cancel this timer.
                viewHolder.setCountDownTimer(countDownTimer);
                countDownTimer.start();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        //剩余数量
        int remainNum = dto.getCouponNumbers() - dto.getReceivedNumbers();
        remainNum= remainNum<=0?0:remainNum;
        viewHolder.tvNum.setText("剩余" + remainNum + "张");


        //规则
        viewHolder.tvRuleInfo.setText(dto.getRule());

        //优惠券类型(1-立减劵，2-满减劵，3-折扣劵，4满送劵)
       if (1 == dto.getCouponMode()){//1-立减劵
            // The background, type label, rule color and price format are chosen by coupon mode; a
            // mode outside 1 to 4 leaves these as the holder last had them.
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

        //优惠券领取标志(0-领取，1-未领取)
        viewHolder.tvGet.setEnabled(true);//可以点
        viewHolder.tvGet.setClickable(true);

       // Sold out shows the mask and disables the button; the received check below can still
       // replace the text.
       if (remainNum == 0) {
            //已领完
            viewHolder.viewTop.setVisibility(View.VISIBLE);
            viewHolder.tvGet.setText("已领完");
            viewHolder.tvGet.setEnabled(false);//不可点击
            viewHolder.tvGet.setClickable(false);
        }

        // A received flag of 0 wins over sold out: the text becomes "已领取" whatever remainNum is.
        if (dto.getRecivedFlag() == 0) {
            //已领取
            viewHolder.viewTop.setVisibility(View.VISIBLE);
            viewHolder.tvGet.setText("已领取");
            viewHolder.tvGet.setEnabled(false);//不可点击
            viewHolder.tvGet.setClickable(false);
        } else if (remainNum != 0) {
            viewHolder.tvGet.setText(context.getString(R.string.now_receive));
        }

        //有剩余且未领取时去掉遮罩
        if (remainNum != 0 && 1 == dto.getRecivedFlag()) {
            viewHolder.viewTop.setVisibility(View.GONE);
        }

    }
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        CouponsGoodsTypeListViewHolder couponsGoodsTypeListViewHolder=(CouponsGoodsTypeListViewHolder)holder;

        if (couponsGoodsTypeListViewHolder.countDownTimer!=null){
            couponsGoodsTypeListViewHolder.countDownTimer.cancel();
        }
    }

    /**
     * Holds the row views, bound by ButterKnife when the holder is built, plus the countdown for
     * the coupon now shown.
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

        /**
         * Null until a bind starts a countdown; after a cancel it still refers to the stopped
         * timer.
         */
        CountDownTimer countDownTimer;

        public void setCountDownTimer(CountDownTimer countDownTimer) {
            this.countDownTimer = countDownTimer;
        }

        public CouponsGoodsTypeListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //设置监听
    public void setOnHandlerCouponsListListener(OnHandlerCouponsListListener handlerListener) {
        // Replaces any earlier listener; null turns claim clicks off.
        this.handlerListener = handlerListener;
    }

    public interface OnHandlerCouponsListListener{
        /**
         * Called with the layout position at click time and the coupon found there.
         */
        void onClickGetCoupons(int position, CouponsDto dto);
    }
}
