/*
 * Lists a user's orders in a load-more RecyclerView, one row per OrderDto. Each bind fills the row
 * from the order, its store user and its goods snapshot, then maps the order state code to a
 * status label and to the pay, cancel and delete buttons it shows. Cancel and delete clicks go to
 * the listener set through setOnClickOrderItemViewsListener. Taps on the store name or the whole
 * row open StoreHomeActivity or OrderDetailActivity through readyGo. Every handler looks the item
 * up again by the holder's layout position at click time, not by the position it was bound with.
 */
package com.telmetro.customer.ui.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.telmetro.customer.ui.activity.StoreHomeActivity;
import com.telmetro.customer.ui.order.OrderDetailActivity;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserIdDto;
import com.telmetro.model.customer.domain.OrderDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.tomtaw.image_loader.ImageLoaders;

public class MyOrdersAdapter extends BaseLoadMoreRecyclerAdapter<OrderDto> {
    /**
     * Optional receiver of cancel and delete clicks; it is null until set, and while null those
     * clicks do nothing.
     */
    OnClickOrderItemViews  listener;
    Context mContext;
    LayoutInflater inflater;
    public MyOrdersAdapter(Context context) {
        super(context);

        // The inflater is created once here and reused for every row in onCreateViewHolderCustom.
        inflater=LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = inflater.inflate(R.layout.item_orders_list, parent, false);

        return new MyIndentsHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        // The base class's bind runs first, and this row's own fields are filled after it.
        super.onBindViewHolderCustom(holder, position);
        final MyIndentsHolder viewHolder = (MyIndentsHolder) holder;

        OrderDto orderDto=getItem(position);
        StoreUserDto storeUser=orderDto.getStoreUser();
        StoreGoodsStaticDto goods=orderDto.getStoreGoodsStatic();
        // The store name falls back to an empty string, so a recycled row does not keep the
        // previous order's store.
        if(storeUser!=null){
            viewHolder.tvStore.setText(storeUser.getNickName());
        }else {
            viewHolder.tvStore.setText("");
        }
      viewHolder.tvGoodsTitle.setText(goods!=null?goods.getDetail():"");

        // Only the first entry of the comma-separated imgs string is shown: "a.jpg,b.jpg" displays
        // "a.jpg". A blank string, or a blank first entry such as ",b.jpg", displays an empty path
        // so the earlier image is replaced.
        if(goods!=null) {
            String imgs=goods.getImgs();
            if(!com.ray.common.lang.Strings.isBlank(imgs)){

                String[] imgArr=imgs.split(",");
                if(imgArr.length>0&&!com.ray.common.lang.Strings.isBlank(imgArr[0])) {
                    ImageLoaders.getGlide().with(mContext).display(viewHolder.ivGoodsIcon,imgArr[0]);
                }else {
                    ImageLoaders.getGlide().with(mContext).display(viewHolder.ivGoodsIcon,"");
                }
            }else {
                ImageLoaders.getGlide().with(mContext).display(viewHolder.ivGoodsIcon,"");
            }
        }else {
            // tvClass is written only on this branch, when the order has no goods snapshot.
            viewHolder.tvClass.setText("");
            ImageLoaders.getGlide().with(mContext).display(viewHolder.ivGoodsIcon, "");

        }
        viewHolder.tvDate.setText(orderDto.getCreateDate());
        // The price gets a leading yuan sign, so a sum of 12.5 becomes "¥12.5"; the exact digits
        // follow String.valueOf for the getter's type.
        viewHolder.tvPrice.setText("¥"+String.valueOf(orderDto.getGoodsPriceSum()));
        viewHolder.tvAmount.setText(String.valueOf(orderDto.getGoodsNum()));
        // State codes: "1" awaiting payment shows pay and cancel, "2" paid shows cancel only, and
        // "3" cancelled, "4" closed and "5" completed show delete only. Any other code, including
        // null, leaves the label and button visibility as a previous bind set them.
        String orderState=orderDto.getOrderState();
        if("1".equals(orderState)){
            viewHolder.tvStatu.setText("待付款");
            viewHolder.tvBtnPay.setVisibility(View.VISIBLE);
            viewHolder.tvBtnCancel.setVisibility(View.VISIBLE);
            viewHolder.tvBtnDelete.setVisibility(View.GONE);
        }else if("2".equals(orderState)){
            viewHolder.tvStatu.setText("已付款");
            viewHolder.tvBtnPay.setVisibility(View.GONE);
            viewHolder.tvBtnCancel.setVisibility(View.VISIBLE);
            viewHolder.tvBtnDelete.setVisibility(View.GONE);
        }else  if("3".equals(orderState)){
            viewHolder.tvStatu.setText("已取消");
            viewHolder.tvBtnPay.setVisibility(View.GONE);
            viewHolder.tvBtnCancel.setVisibility(View.GONE);
            viewHolder.tvBtnDelete.setVisibility(View.VISIBLE);
        }else  if("4".equals(orderState)){
            viewHolder.tvStatu.setText("已关闭");
            viewHolder.tvBtnPay.setVisibility(View.GONE);
            viewHolder.tvBtnCancel.setVisibility(View.GONE);
            viewHolder.tvBtnDelete.setVisibility(View.VISIBLE);
        }else  if("5".equals(orderState)){
            viewHolder.tvStatu.setText("已完成");
            viewHolder.tvBtnPay.setVisibility(View.GONE);
            viewHolder.tvBtnCancel.setVisibility(View.GONE);
            viewHolder.tvBtnDelete.setVisibility(View.VISIBLE);
        }
       // Listeners are replaced on every bind. Each handler reads getLayoutPosition when clicked,
       // so it follows the row if items shift after binding.
       viewHolder.tvBtnCancel.setOnClickListener(
               new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                     if(listener!=null){
                       listener.onClickCancelOrder(getItem(viewHolder.getLayoutPosition()),viewHolder.getLayoutPosition());
                     }
                   }
               }
       );
        viewHolder.tvBtnDelete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onDeleteOrder(getItem(viewHolder.getLayoutPosition()),viewHolder.getLayoutPosition());
                        }
                    }
                }
        );
        viewHolder.tvStore.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // The store id comes from the goods snapshot's store user id, not from the
                       // storeUser used for the label. Nothing happens if the goods, its store
                       // user id or the id itself is missing or blank.
                       StoreGoodsStaticDto goods=getItem(viewHolder.getLayoutPosition()).getStoreGoodsStatic();
                       if(goods!=null){
                            StoreUserIdDto storeUserId=goods.getStoreUserId();
                            if(storeUserId!=null){
                                if(!com.ray.common.lang.Strings.isBlank(storeUserId.getId())) {
                                    Bundle bundle=new Bundle();
                                    // StoreHomeActivity receives the id under the "StoreId" key.
                                    bundle.putString("StoreId",storeUserId.getId());
                                    readyGo(StoreHomeActivity.class,bundle);
                                }
                            }
                       }
                    }
                }
        );
       viewHolder.llItem.setOnClickListener(
               new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                        OrderDto orderDto=getItem(viewHolder.getLayoutPosition());
                       Bundle bundle=new Bundle();
                       // OrderDetailActivity receives the whole OrderDto as a Parcelable under the
                       // "OrderDto" key.
                       bundle.putParcelable("OrderDto",orderDto);
                       readyGo(OrderDetailActivity.class,bundle);

                   }
               }
       );
    }

    /**
     * Row holder; ButterKnife.bind in the constructor fills the annotated fields, so they can be
     * used as soon as the holder exists.
     */
    public class MyIndentsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @BindView(R.id.tv_store)
        TextView tvStore;

        @BindView(R.id.tv_statu)
        TextView tvStatu;

        @BindView(R.id.iv_goodsIcon)
        ImageView ivGoodsIcon;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_goodsTitle)
        TextView tvGoodsTitle;

        @BindView(R.id.tv_class)
        TextView tvClass;

        @BindView(R.id.tv_amount)
        TextView tvAmount;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_btnPay)
        TextView tvBtnPay;

        @BindView(R.id.tv_btnCancel)
        TextView tvBtnCancel;

        @BindView(R.id.tv_btnDelete)
        TextView tvBtnDelete;

        public MyIndentsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Starts the given activity from the adapter's context through ActivityNavigationUtils,
     * passing the bundle along.
     */
    protected void readyGo(Class<?> clazz,Bundle bundle) {
        ActivityNavigationUtils.readyGo(mContext,clazz,bundle);
    }

  /**
   * Row callbacks; cancel and delete receive the order and its current layout position.
   */
  public  interface  OnClickOrderItemViews{
        void onClickToPay();
        void onClickCancelOrder(OrderDto orderDto,int position);
        void onDeleteOrder(OrderDto orderDto,int position);
    }

    /**
     * Replaces any earlier listener; passing null turns cancel and delete clicks into no-ops.
     */
    public void  setOnClickOrderItemViewsListener( OnClickOrderItemViews  onClickOrderItemViews){
        this.listener=onClickOrderItemViews;
    }
}
