/*
 * Shows the details of one past points exchange: it reads an IntegralGoodsDto from the launch
 * extras and fills in the quantity, exchange time, goods name, points cost and first image.
 * Tapping the title row opens IntegralGoodsDetailsActivity for the nested goods. The DTO read in
 * getBundleExtras is the only state that initViewsAndEvents and the click handler share, and both
 * return early when it is null.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.IntegralGoodsDto;
import com.telmetro.model.customer.domain.IntegralGoodsListDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.image_loader.ImageLoaders;

public class IntegralExchangeDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_integralNum)
    TextView tvIntegralNum;
    @BindView(R.id.tv_exchangeTime)
    TextView tvExchangeTime;

    private IntegralGoodsDto integralGoodsDto;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_exchange_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The key must match the one the launching screen used; getParcelable returns null for a
        // missing key, which leaves the screen blank.
        integralGoodsDto = extras.getParcelable("IntegralExchangeDto");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // With no DTO, every view keeps its layout default.
        if (null == integralGoodsDto) return;
        // Appending an empty string turns the value into text; an int passed straight to setText
        // would be read as a string resource id.
        tvNum.setText(integralGoodsDto.getGoodsNum() + "");
        tvExchangeTime.setText(integralGoodsDto.getCreateDate());

        IntegralGoodsListDto goodsListDto = integralGoodsDto.getIntegralShop();
        if (goodsListDto != null) {
            tvTitle.setText(goodsListDto.getName());
            tvIntegralNum.setText(goodsListDto.getIntegral() + "");

            String img = goodsListDto.getImgs();
            // The field holds comma-separated image URLs and only the first is shown, so
            // "a.jpg,b.jpg" displays a.jpg; a blank field or blank first entry falls back to
            // displaying an empty path.
            if (Strings.isBlank(img) || img.split(",").length == 0 || Strings.isBlank(img.split(",")[0])) {
                ImageLoaders.getGlide().with(mContext).display(ivTitle, "");
            } else {
                ImageLoaders.getGlide().with(mContext).display(ivTitle, img.split(",")[0]);
            }
        }
    }

    @OnClick(R.id.ll_title)
    public void onClickTitleInfo(View view) {
        if (null == integralGoodsDto) return;
        Bundle bundle = new Bundle();
        // Uses the key that IntegralGoodsDetailsActivity reads in its own getBundleExtras.
        bundle.putParcelable("IntegralGoods", integralGoodsDto.getIntegralShop());
        readyGo(IntegralGoodsDetailsActivity.class, bundle);
    }

}
