/*
 * Presents a bottom sheet for buying a goods item. The three-argument constructor builds a
 * full-width, bottom-anchored dialog and wires its buttons, and setGoodsDetailsDto later fills the
 * price, stock, description, head image and collect label. The purchase quantity buyNum is kept at
 * 1 or above and is capped by the stock count that displayView copies into remainNums. The collect
 * and buy actions are passed back to the hosting activity only when it is a GoodsDetailsActivity.
 */
package com.telmetro.customer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.GoodsDetailsActivity;
import com.telmetro.model.customer.GoodsManager;
import com.telmetro.model.customer.GoodsSource;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.lang.Strings;
import com.tomtaw.image_loader.ImageLoaders;

import rx.Subscription;

public class GoodsDetailsBuyingDialog extends Dialog {
    private RoundedImageView iv_head;
    private TextView tv_price;
    private TextView tv_kuCun;
    private TextView tv_sum;
    private TextView tv_detail;
    private TextView tv_collection;

    /**
     * The chosen quantity starts at 1, and the minus handler never lets it drop below 1.
     */
    private int buyNum = 1;
    /**
     * This is the stock cap for buyNum. It stays 0 until displayView runs, so until then pressing
     * plus turns 2 back into max(0, 1) = 1.
     */
    private int remainNums;

    public GoodsDetailsBuyingDialog(@NonNull Context context) {
        super(context);
    }

    public GoodsDetailsBuyingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Kept so the click handlers can call back into the hosting activity.
     */
    private Activity mActivity;
    private GoodsManager goodsManager = new GoodsManager(new GoodsSource());
    public GoodsDetailsBuyingDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // Throws ClassCastException if the context is not an Activity.
        mActivity = (Activity) context;

        // Window features must be requested before the content view is set below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        getWindow().setWindowAnimations(R.style.AnimBottomOut);

        View layoutView = getLayoutInflater().inflate(R.layout.dialog_goods_details_buying, null, false);
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        super.setContentView(layoutView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(cancelable);

        iv_head = (RoundedImageView) layoutView.findViewById(R.id.iv_head);
        tv_price = (TextView) layoutView.findViewById(R.id.tv_price);
        tv_kuCun = (TextView) layoutView.findViewById(R.id.tv_kuCun);
        tv_sum = (TextView) layoutView.findViewById(R.id.tv_sum);
        tv_detail = (TextView) layoutView.findViewById(R.id.tv_detail);
        tv_collection = (TextView) layoutView.findViewById(R.id.tv_collection);

        layoutView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layoutView.findViewById(R.id.tv_subtract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement and then clamp, so pressing minus at 1 leaves 1.
                buyNum--;
                if(buyNum < 1) {
                    buyNum = 1;
                }
                tv_sum.setText(String.valueOf(buyNum));
            }
        });
        layoutView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increment and then clamp to stock. With remainNums 3, going from 3 to 4 snaps
                // back to 3; with zero or negative stock, Math.max holds the value at 1.
                buyNum++;
                if(buyNum > remainNums) {
                    buyNum = Math.max(remainNums, 1);
                }
                tv_sum.setText(String.valueOf(buyNum));
            }
        });
        layoutView.findViewById(R.id.tv_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a GoodsDetailsActivity host receives the collect request. This handler does
                // not change tv_collection's label; displayView sets it when setGoodsDetailsDto is
                // called again.
                if(mActivity instanceof GoodsDetailsActivity) {
                    ((GoodsDetailsActivity)mActivity).onClickCollection(null);
                }
            }
        });
        layoutView.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the host is asked to continue the purchase with
                // the chosen quantity.
                dismiss();

                if(mActivity instanceof GoodsDetailsActivity) {
                    ((GoodsDetailsActivity)mActivity).requestStoreInfoByGoodsId(buyNum);
                }
            }
        });
    }

    private StoreGoodsStaticDto goodsDetailsDto;
    /**
     * Stores the goods and refreshes the views at once. buyNum is not reset, so a quantity chosen
     * earlier carries over.
     */
    public void setGoodsDetailsDto(StoreGoodsStaticDto gDto) {
        this.goodsDetailsDto = gDto;
        displayView();
    }
    void displayView() {
        // A null goods leaves every view and remainNums unchanged.
        if(this.goodsDetailsDto == null) {
            return;
        }
        tv_detail.setText(goodsDetailsDto.getDetail());
        tv_price.setText("¥" + String.valueOf(goodsDetailsDto.getReferencePrice()));
        tv_kuCun.setText(String.valueOf(goodsDetailsDto.getRemainNum()));
        // Files is a comma-separated list. For "a.jpg,b.jpg" the head shows a.jpg, while for
        // ",b.jpg" the first entry is blank and an empty path is loaded instead.
        String files = goodsDetailsDto.getFiles();
        // the first entry of the comma separated file list is the head image
        if(Strings.isBlank(files) || files.split(",").length == 0 || Strings.isBlank(files.split(",")[0])) {
            // A blank or missing first entry still triggers a load, with an empty path, rather
            // than skipping it.
            ImageLoaders.getGlide().with(mActivity).display(iv_head, "");
        }else {
            ImageLoaders.getGlide().with(mActivity).display(iv_head, files.split(",")[0]);
        }
        // The label switches between the collected and add-to-collection texts according to
        // getIsCollect.
        tv_collection.setText(goodsDetailsDto.getIsCollect() ? "已收藏" : "加入收藏");

        // remainNums is set only here, so the plus clamp always uses the stock of the most
        // recently set goods.
        remainNums = goodsDetailsDto.getRemainNum();
    }

    private Subscription storeInfoSub;

}
