/*
 * Searches idle listings by the search box text and shows the results in a list whose rows can be
 * liked, unliked or commented on, with a comment bar shared by all rows. List loads go through a
 * BaseLoadListHelper whose load() reads the search box at call time; they are triggered by the
 * search button, by any non-blank edit and by the base class. Like, cancel and save requests are
 * Rx subscriptions gathered in mSubs and dropped in onDestroy. showCommentLayout records which row
 * the bar is open for in onSelectDto and onSelectPosition, and the bar's like icon and save button
 * act on them. Each response updates its captured item in place and then finds that item's current
 * row to refresh it.
 */
package com.telmetro.customer.ui.lifeCircle;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telmetro.customer.R;
import com.telmetro.model.customer.LifeAPIManager;
import com.telmetro.model.customer.LifeAPISource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.IdleListDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseLoadListActivity;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.ray.common.ui.utils.BaseLoadListHelper;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LifeCircleSearchIdleActivity extends BaseLoadListActivity<IdleListDto> {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_writeComment)
    View llWriteComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_etDianZan)
    ImageView ivEtDianZan;

    /**
     * Created in initViewsAndEvents; every search, like, cancel and comment request in this class
     * goes through it.
     */
    private LifeAPIManager manager;
    /**
     * Stays null until initViewsAndEvents runs, which is why loadData and onClickSearch check it
     * first.
     */
    private BaseLoadListHelper loadListHelper;
    /**
     * Holds every like, cancel and comment subscription so that onDestroy can unsubscribe them all
     * at once.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    /**
     * Set only by showCommentLayout and never reset here, so it keeps pointing at the last row
     * opened even after the bar is hidden.
     */
    protected IdleListDto onSelectDto;
    /**
     * Read by the bar's like icon; it stays 0 until showCommentLayout is first called.
     */
    protected int onSelectPosition;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        manager = new LifeAPIManager(new LifeAPISource());
        // The query is read inside load(), so each loadData sends the trimmed text present at that
        // moment, and the search button with an empty box sends an empty query.
        loadListHelper = new BaseLoadListHelper(LifeCircleSearchIdleActivity.this, this) {
            @Override
            protected Observable<? extends Collection> load() {
                String content = etSearch.getText().toString().trim();
                return manager.requestSearchIdle(content);
            }
        };
    }

    @Override
    protected void loadData() {
        if (loadListHelper != null) {
            loadListHelper.loadData();
        }
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // The adapter reports like and comment taps as row positions, which the handlers resolve
        // back to items.
        LifeCircleSearchIdleAdapter adapter = new LifeCircleSearchIdleAdapter(mContext);
        adapter.setOnLifeIndexItemClickListener(new OnLifeIndexItemClick() {
            @Override
            public void onClickDianzan(int itemPosition) {
                dianzan(itemPosition);
            }

            @Override
            public void onClickComment(int itemPosition) {
                showCommentLayout(itemPosition);
            }
        });
        return adapter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_life_circle_search;
    }

    @OnClick(R.id.iv_clear)
    public void onClickClean(View view) {
        // Setting the text fires the after-change callback, but blank text does not trigger a
        // load, so the previous results stay on screen.
        etSearch.setText("");
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch(View view) {
        if (loadListHelper != null) {
            loadListHelper.loadData();
        }
    }


    /**
     * Every non-blank edit reloads, so typing "ab" issues one request for "a" and another for
     * "ab".
     */
    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChangedSearch(Editable s) {
        if (!Strings.isBlank(s.toString())) {
            loadListHelper.loadData();
        }
    }

    /**
     * Only the string "true" (in any case) counts as liked and sends a cancel; any other value,
     * including null, sends a like, matching the bar icon.
     */
    void dianzan(int itemPosition) {
        IdleListDto dto = (IdleListDto) adapter.getItem(itemPosition);
        if (!"true".equalsIgnoreCase(dto.getIsPraise())) {
            requestDianzna(itemPosition);
        } else {
            requestCancelDianzan(itemPosition);
        }
    }

    void requestDianzna(int itemPosition) {
        // The item is captured as final so that the response updates this exact object even if the
        // list has been reloaded since.
        final IdleListDto dto = (IdleListDto) adapter.getItem(itemPosition);
        Subscription subscription = manager.requestDianzan(dto.getId()).compose(new UITransformer())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    // The item captured when the request was sent is updated, wherever it now sits.
                    // Its count is changed locally by one, so 4 becomes 5, and the server's count
                    // is not re-read.
                    @Override
                    public void onNext(Object o) {
                        dto.setIsPraise("true");
                        dto.setPraiseCount(dto.getPraiseCount() + 1);
                        // The comment bar's icon is set only when this item is the one open in
                        // the bar.
                        if (dto == onSelectDto) {
                            ivEtDianZan.setImageResource(R.drawable.icon_yi_zan);
                        }
                        int pos = adapter.getData().indexOf(dto);
                        if (pos >= 0) {
                            adapter.notifyItemChanged(pos);
                        }
                    }
                });
        mSubs.add(subscription);
    }

    void requestCancelDianzan(int itemPosition) {
        final IdleListDto dto = (IdleListDto) adapter.getItem(itemPosition);
        Subscription subscription = manager.requestCancelDianzan(dto.getId()).compose(new UITransformer())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    // Mirrors the like response: the flag becomes "false" and the count drops by
                    // one locally, so 5 becomes 4.
                    @Override
                    public void onNext(Object o) {
                        dto.setIsPraise("false");
                        dto.setPraiseCount(dto.getPraiseCount() - 1);
                        if (dto == onSelectDto) {
                            ivEtDianZan.setImageResource(R.drawable.icon_dianzan);
                        }
                        // indexOf returns -1 when the item is no longer in the adapter's data, for
                        // example after a new search, and then no row is refreshed.
                        int pos = adapter.getData().indexOf(dto);
                        if (pos >= 0) {
                            adapter.notifyItemChanged(pos);
                        }
                    }
                });
        mSubs.add(subscription);
    }

    void showCommentLayout(int itemPosition) {
        // The position is stored so that the bar's like icon later re-reads the item at this same
        // row.
        onSelectDto = (IdleListDto) adapter.getItem(itemPosition);
        onSelectPosition = itemPosition;
        llWriteComment.setVisibility(View.VISIBLE);
        showSoftInput(etComment);
        // The icon follows the same rule as dianzan: only "true", in any case, shows the liked
        // image.
        if (onSelectDto != null) {
            if ("true".equalsIgnoreCase(onSelectDto.getIsPraise())) {
                ivEtDianZan.setImageResource(R.drawable.icon_yi_zan);
            } else {
                ivEtDianZan.setImageResource(R.drawable.icon_dianzan);
            }
        }
    }

    @OnClick(R.id.iv_etDianZan)
    public void onClickEtDianzan(View view) {
        // Goes by the stored position rather than onSelectDto, so dianzan acts on whatever item
        // sits at that row now.
        dianzan(onSelectPosition);
    }

    @OnClick(R.id.tv_save)
    public void onClickSaveComment(View view) {
        // Does nothing until a comment bar has been opened at least once.
        if (onSelectDto == null) {
            return;
        }
        final String content = etComment.getText().toString().trim();
        // A blank or whitespace-only comment shows a prompt and sends nothing.
        if (Strings.isBlank(content)) {
            showMsg("暂未输入评论内容");
            return;
        }

        hideSoftInput(etComment);
        // Captured so that the response updates the item the bar was open for, even if another
        // row's bar is opened before it arrives.
        final IdleListDto item = onSelectDto;
        Subscription subscription = manager.requestSaveComment(item.getId(), content, ServerCustomer.I.getId(), "")
                .compose(new UITransformer())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The comment count rises locally by one, so 2 becomes 3, and the new
                        // comment, holding the current account's name and id, is appended; a fresh
                        // list is used when CollectionVerify.isEffective rejects the existing one.
                        item.setCommentCount(item.getCommentCount() + 1);
                        List<UserCommentlistDto> itemBeanList = item.getUserCommentlist();

                        if (!CollectionVerify.isEffective(itemBeanList)) {
                            itemBeanList = new ArrayList<UserCommentlistDto>();
                        }
                        UserCommentlistDto itemBean = new UserCommentlistDto();
                        itemBean.setFromUname(ServerCustomer.I.getAccountName());
                        itemBean.setFromUid(ServerCustomer.I.getId());
                        itemBean.setContent(content);
                        itemBeanList.add(itemBean);
                        item.setUserCommentlist(itemBeanList);
                        int pos = adapter.getData().indexOf(item);
                        if (pos >= 0) {
                            adapter.notifyItemChanged(pos);
                        }

                        // The bar is cleared and hidden only on success; after an error the typed
                        // text stays in place.
                        etComment.setText("");
                        llWriteComment.setVisibility(View.GONE);
                    }
                });
        mSubs.add(subscription);
    }


    @Override
    protected void onDestroy() {
        // Unsubscribing keeps pending responses from touching views after the activity is
        // destroyed.
        super.onDestroy();
        if (mSubs != null) {
            mSubs.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // While the comment bar is visible, the first back press only hides it, and a second press
        // leaves the screen.
        if (llWriteComment.getVisibility() == View.VISIBLE) {
            llWriteComment.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
