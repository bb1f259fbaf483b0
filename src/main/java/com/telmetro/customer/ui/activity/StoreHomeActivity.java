/*
 * Shows one store's home screen, keyed by the StoreId extra read in getBundleExtras.
 * initViewsAndEvents sets up the toolbar and the collapse listener, then requestStoreInfo loads
 * the store into mStoreInfoDto. On success initPage builds the two tabs and the header views, and
 * only then does requestFunctionInfo run and possibly reveal the marquee. Each click handler
 * either sends the user to login or returns early while mStoreInfoDto is still null. Every
 * request's Subscription goes into mSubs, which onDestroy unsubscribes so results no longer arrive
 * after the screen is gone.
 */
package com.telmetro.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalong.marqueeview.MarqueeView;
import com.telmetro.customer.R;
import com.telmetro.customer.ui.fragment.StoreHomeDynamicListFragment;
import com.telmetro.customer.ui.fragment.StoreHomeGoodsFragment;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.customer.ui.widget.NoScrollViewPager;
import com.telmetro.model.customer.BusinessManager;
import com.telmetro.model.customer.BusinessSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.store.StoreFunctionDto;
import com.telmetro.model.customer.domain.store.StoreInfoDto;
import com.flyco.tablayout.SlidingTabLayout;
import com.hyphenate.easeui.ui.EaseChatActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.lang.Strings;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class StoreHomeActivity extends BaseActivity {

    /**
     * Collects every request subscription so that onDestroy can cancel them all with one call.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    private BusinessManager mManager;

    @BindView(R.id.iv_bg)
    ImageView ivTitleBg;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.mMarqueeView)
    MarqueeView mMarqueeView;
    @BindView(R.id.tv_fcuse)
    TextView tvFcuse;
    @BindView(R.id.stableLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    /**
     * Looked up with findViewById rather than bound; its height sets the scroll point at which the
     * collapsed title appears.
     */
    private LinearLayout head_layout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * Tab titles and pages are kept index-aligned: the adapter pairs mFragmentList.get(i) with
     * mTitles.get(i), so both lists must grow together.
     */
    protected List<String> mTitles = new ArrayList<>();
    protected List<Fragment> mFragmentList = new ArrayList<>();

    private String marqueeContent;
    private String mStoreId;
    /**
     * Null until requestStoreInfo's onNext runs, so every reader, including the offset listener
     * and getStoreInfoDto's callers, has to allow for null.
     */
    private StoreInfoDto mStoreInfoDto;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shops_home_layout;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing extra gives an empty id, which is still passed on to both requests.
        mStoreId = extras.getString("StoreId","");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        transFitWindow();
        // Must be created before requestStoreInfo at the end of this method, which is its first
        // user.
        mManager = new BusinessManager(new BusinessSource());

        AppBarLayout appBarLayout = (AppBarLayout)findViewById(R.id.app_bar_layout);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        head_layout = (LinearLayout)findViewById(R.id.head_layout);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar_layout);
        // The offset i is 0 when the bar is fully expanded and grows more negative as it
        // collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The title shows once the bar has scrolled past half of head_layout's height; for
                // example, with a 400px header the title appears at i <= -200, and otherwise it is
                // blanked.
                if (i <= -(head_layout.getHeight() / 2)) {
                    // The user can scroll before the store has loaded, so a null mStoreInfoDto
                    // gives an empty title.
                    mCollapsingToolbarLayout.setTitle(mStoreInfoDto==null?"":mStoreInfoDto.getNickName());
                } else {
                    mCollapsingToolbarLayout.setTitle(" ");
                }
            }
        });
        requestStoreInfo();
    }


    /**
     * The anonymous adapter reads both lists each time it is called, so it always reflects their
     * current contents.
     */
    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position)
            {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount()
            {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return mTitles.get(position);
            }
        };
    }


    /**
     * Starts the load chain. On error only a message is shown, so a failed store request means
     * initPage and requestFunctionInfo never run.
     */
    void requestStoreInfo(){
        Subscription subscribe = mManager.requestStoreInfo(mStoreId)
                .compose(new UITransformer<StoreInfoDto>())
                .subscribe(new Subscriber<StoreInfoDto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(StoreInfoDto storeInfoDto) {
                        mStoreInfoDto = storeInfoDto;
                        // initPage runs before requestFunctionInfo, so the header and tabs are
                        // filled before the marquee request starts.
                        initPage();
                        requestFunctionInfo();
                    }
                });
        mSubs.add(subscribe);
    }

    void requestFunctionInfo(){

        Subscription subscribe = mManager.requestFunctionInfo(mStoreId)
                .compose(new UITransformer<List<StoreFunctionDto>>())
                .subscribe(new Subscriber<List<StoreFunctionDto>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<StoreFunctionDto> storeFunctionDtoList) {
                        // Only the first element of a non-empty list is used. The marquee is made
                        // visible only when its isShow value is "1". Otherwise, or on error, the
                        // marquee keeps whatever visibility the layout gives it.
                        if(CollectionVerify.isEffective(storeFunctionDtoList)){
                            StoreFunctionDto functionDto = storeFunctionDtoList.get(0);
                            if("1".equals(functionDto.getIsShow())){
                                marqueeContent = functionDto.getMarqueeContent();
                                mMarqueeView.setVisibility(View.VISIBLE);
                                mMarqueeView.setText(marqueeContent);
                            }
                        }
                    }
                });
        mSubs.add(subscribe);
    }

    void initPage(){
        if(mStoreInfoDto == null)return;

        // Tabs come in a fixed order: index 0 is the goods page and index 1 is the dynamic list,
        // matching the two titles added here.
        mTitles.clear();
        mTitles.add("商品");
        mTitles.add("动态");
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        }
        // A store without a goods type passes an empty type id to the goods fragment.
        String GoodsTypeId = null==mStoreInfoDto.getStoreGoodsType()?"":mStoreInfoDto.getStoreGoodsType().getId();
        mFragmentList.add(StoreHomeGoodsFragment.newInstance(mStoreId,GoodsTypeId));
        mFragmentList.add(StoreHomeDynamicListFragment.newInstance(mStoreId));

        FragmentPagerAdapter fadapter = getFragmentPagerAdapter();

        vpContent.setAdapter(fadapter);
        vpContent.setNoScroll(true);
        slidingTabLayout.setViewPager(vpContent);
        // Opens on index 1, the dynamic list, rather than on the goods tab.
        slidingTabLayout.setCurrentTab(1);


        ImageLoaders.getGlide()
                .with(mContext)
                .display(ivTitleBg, mStoreInfoDto.getStoreBackground(),R.drawable.icon_store_nomal_bg);
        ImageLoaders.getGlide()
                .with(mContext)
                .display(ivHead, mStoreInfoDto.getStoreHead(),R.drawable.icon_store_head_nomal);

        tvName.setText(mStoreInfoDto.getNickName());
        tvAddress.setText(mStoreInfoDto.getStoreAddress()==null?"":mStoreInfoDto.getStoreAddress());
        // getIsCollect picks the follow label, and onClickFcuse later reads that text back as the
        // follow state.
        tvFcuse.setText(mStoreInfoDto.getIsCollect()?"已关注":"关注");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scrolling is tied to onStart and onStop, so the marquee moves only while the screen is
        // visible.
        mMarqueeView.startScroll();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMarqueeView.stopScroll();
    }

    @OnClick(R.id.ll_contact)
    public void onClickContact(View view){
        // Chat needs a loaded store with a non-blank chat id. Both checks come before the login
        // check, so in those cases nothing happens, not even a redirect.
        if(null==mStoreInfoDto)return;
        if(Strings.isBlank(mStoreInfoDto.getHuanxinId())){
            return;

        }
        // A blank token counts as logged out: the user is sent to LoginActivity and chat is not
        // opened.
        if (Strings.isBlank(ServerCustomer.I.getToken())) {//未登录或登录过期
            readyGo(LoginActivity.class,null);
            return;
        }
        String userId = mStoreInfoDto.getHuanxinId();
        Intent intent = new Intent(mContext, EaseChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userTitle",mStoreInfoDto.getNickName());
        intent.putExtra("userNick",ServerCustomer.I.getAccountName());
        intent.putExtra("userHead",ServerCustomer.I.getHeadUrl());
        // Before chat starts, the store's nickname and head URL are saved in the "config"
        // preferences under keys ending in the chat id; for example, id "abc" gives the key
        // "HuanxinUserNameabc".
        SPrefsManager.getPreferences(mContext, "config").putString("HuanxinUserName"+mStoreInfoDto.getHuanxinId(),mStoreInfoDto.getNickName());
        SPrefsManager.getPreferences(mContext, "config").putString("HuanxinUserHead"+mStoreInfoDto.getHuanxinId(),mStoreInfoDto.getStoreHead());
        startActivity(intent);
    }
    @OnClick({R.id.tv_fcuse})
    public void onClickFcuse(View view){
        if (Strings.isBlank(ServerCustomer.I.getToken())) {//未登录或登录过期
            readyGo(LoginActivity.class,null);
            return;
        }
        // The button's own text is the state. "已关注" calls unfcuseStore and "关注" calls fcuseStore;
        // any other text does nothing. The label changes only in the request's onNext, after the
        // server call succeeds.
        String text = tvFcuse.getText().toString();
        if("已关注".equals(text)){
            unfcuseStore();

        }else if("关注".equals(text)){
            fcuseStore();
        }

    }

    void fcuseStore(){
        if(null == mStoreInfoDto)return;

        // Uses the id returned in the store data, not the mStoreId extra.
        Subscription subscribe = mManager.requestCollectStoreById(mStoreInfoDto.getId())
                .compose(new UITransformer<String>())
                .subscribe(new SubscribeWrap<String>() {
                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {

                        tvFcuse.setText("已关注");
                    }
                });
        mSubs.add(subscribe);
    }

    void unfcuseStore(){
        if(null == mStoreInfoDto)return;

        Subscription subscribe = mManager.requestCancelCollectStoreById(mStoreInfoDto.getId())
                .compose(new UITransformer<String>())
                .subscribe(new SubscribeWrap<String>() {
                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {

                        tvFcuse.setText("关注");
                    }
                });
        mSubs.add(subscribe);
    }

    /**
     * Returns null until the store request has delivered.
     */
    public StoreInfoDto getStoreInfoDto(){
        return mStoreInfoDto;
    }
    @OnClick(R.id.tv_preferentialInfo)
    public void onClickPreferentialInfo(View view){
        // Login is checked before the store, so a logged-out user is redirected even before the
        // store has loaded.
        if (Strings.isBlank(ServerCustomer.I.getToken())) {//未登录或登录过期
            readyGo(LoginActivity.class);
            return;
        }
        if(null == mStoreInfoDto) return;
        Bundle bundle = new Bundle();
        bundle.putString("StoreId",mStoreInfoDto.getId());
        readyGo(CouponsListActivity.class, bundle);
    }
    @OnClick(R.id.tv_location)
    public void onClickLocation(View view){
        if(null == mStoreInfoDto) return;
        Bundle bundle = new Bundle();
        // The address is passed as is, and it may be null.
        bundle.putString("StoreAddress" ,mStoreInfoDto.getStoreAddress());
        readyGo(StoreAddressLocationActiviy.class, bundle);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mSubs!=null) mSubs.unsubscribe();
    }
}
