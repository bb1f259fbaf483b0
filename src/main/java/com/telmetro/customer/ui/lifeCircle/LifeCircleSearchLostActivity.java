/*
 * Searches LandfListDto items by the keyword in etSearch and the landftype extra, and lets the
 * user praise items and write comments on them. Loading goes through BaseLoadListHelper, whose
 * load() reads the search box at call time. It is started by non-blank text edits, the search
 * button and loadData. Row taps from the adapter reach dianzan and showCommentLayout.
 * showCommentLayout records the chosen item in onSelectDto and onSelectPosition, which the comment
 * box's praise icon and save button then use. Each request's subscription goes into mSubs. On
 * success it updates the item in place and redraws the list, and onDestroy unsubscribes them all.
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
import com.telmetro.model.customer.domain.LandfListDto;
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

public class LifeCircleSearchLostActivity extends BaseLoadListActivity<LandfListDto> {

    /**
     * Holds every request's subscription so onDestroy can cancel any still pending before their
     * callbacks touch views.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_writeComment)
    View llWriteComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_etDianZan)
    ImageView ivEtDianZan;

    /**
     * Stays 0 when the "Landftype" extra is absent. It is sent with every search.
     */
    private int landftype = 0;

    private LifeAPIManager manager;
    private BaseLoadListHelper loadListHelper;

    /**
     * Set by showCommentLayout. onSelectDto stays null until the comment box is first opened, and
     * save returns early in that case.
     */
    protected int onSelectPosition;
    protected LandfListDto onSelectDto;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        landftype = extras.getInt("Landftype", 0);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        manager = new LifeAPIManager(new LifeAPISource());

        // load() reads the search box on every call, so each load uses the current text, trimmed.
        // For example, "  bag " searches "bag".
        loadListHelper = new BaseLoadListHelper(this, this) {
            @Override
            protected Observable<? extends Collection> load() {

                String keyWord = etSearch.getText().toString().trim();

                return manager.requestSearchLost(keyWord, landftype);
            }
        };

    }

    @Override
    protected void loadData() {
        // Guards against loadData arriving before initViewsAndEvents has created the helper.
        if (loadListHelper != null) {
            loadListHelper.loadData();
        }
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {

        LifeCircleSearchLostAdapter searchLabelAdapter = new LifeCircleSearchLostAdapter(mContext);

        // Routes row taps: praise toggles the item, and comment opens the comment box for it.
        searchLabelAdapter.setOnLifeIndexItemClickListener(new OnLifeIndexItemClick() {
            @Override
            public void onClickDianzan(int position) {
                dianzan(position);
            }

            @Override
            public void onClickComment(int position) {
                showCommentLayout(position);
            }

        });

        return searchLabelAdapter;
    }


    /**
     * Fires after every edit, so each keystroke that leaves non-blank text starts a new load.
     * Clearing the box does not reload, and the previous results stay.
     */
    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChangedSearch(Editable editable) {
        String content = editable.toString();
        if (!Strings.isBlank(content)) {
            loadListHelper.loadData();
        }
    }

    @OnClick(R.id.iv_clear)
    public void onClickClean(View view) {
        // Setting "" triggers onTextChangedSearch, whose blank check prevents a reload.
        etSearch.setText("");
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch(View view) {
        // Unlike the text watcher, the search button loads even when the keyword is blank.
        if (loadListHelper != null) {
            loadListHelper.loadData();
        }
    }


    void dianzan(int position) {

        LandfListDto dto = (LandfListDto) adapter.getItem(position);

        // Only "true", in any case, counts as praised and sends a cancel. Anything else, including
        // null, sends a praise, matching the comment box icon.
        if (!"true".equalsIgnoreCase(dto.getIsPraise())) {
            requestDianzna(position);
        } else {
            requestCancelDianzan(position);
        }
    }

    void requestDianzna(int position) {

        final LandfListDto dto = (LandfListDto) adapter.getItem(position);

        // The request uses the item's id. On failure the error message is shown and the item is
        // left unchanged.
        Subscription subscription = manager.requestDianzan(dto.getId())
                .compose(new UITransformer<>())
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

                        // The item captured at request time is updated when the response arrives.
                        // Flag and count are updated locally, without reloading the list.
                        dto.setIsPraise("true");
                        // For example, a count of 4 becomes 5.
                        dto.setPraiseCount(dto.getPraiseCount() + 1);

                        // The comment box icon is updated only when this item is the one open in
                        // the box.
                        if (dto == onSelectDto) {
                            ivEtDianZan.setImageResource(R.drawable.icon_yi_zan);
                        }

                        // Redraws every row rather than just the changed one.
                        adapter.notifyDataSetChanged();
                    }
                });
        mSubs.add(subscription);
    }


    /**
     * Mirrors requestDianzna in reverse: on success the flag becomes "false" and the count drops
     * by one, for example 5 to 4.
     */
    void requestCancelDianzan(int position) {
        final LandfListDto dto = (LandfListDto) adapter.getItem(position);

        Subscription subscription = manager.requestCancelDianzan(dto.getId())
                .compose(new UITransformer<>())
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

                        dto.setIsPraise("false");
                        dto.setPraiseCount(dto.getPraiseCount() - 1);
                        if (dto == onSelectDto) {
                            ivEtDianZan.setImageResource(R.drawable.icon_dianzan);
                        }
                        adapter.notifyDataSetChanged();

                    }
                });
        mSubs.add(subscription);

    }


    /**
     * Records both the item and its index. The praise icon in the box later acts on this stored
     * index, and saving acts on the stored item.
     */
    void showCommentLayout(int position) {

        this.onSelectDto = (LandfListDto) adapter.getItem(position);
        this.onSelectPosition = position;

        llWriteComment.setVisibility(View.VISIBLE);
        // Opens the box and the keyboard together so the user can type at once.
        showSoftInput(etComment);

        if (onSelectDto != null) {
            // Only "true" shows the praised icon, the same check dianzan uses.
            if ("true".equalsIgnoreCase(onSelectDto.getIsPraise())) {
                ivEtDianZan.setImageResource(R.drawable.icon_yi_zan);
            } else {
                ivEtDianZan.setImageResource(R.drawable.icon_dianzan);
            }
        }

    }

    @OnClick(R.id.iv_etDianZan)
    public void onClickEtDianzan(View view) {
        dianzan(onSelectPosition);
    }


    @OnClick(R.id.tv_save)
    public void onClickSaveComment(View view) {
        // Nothing is selected until the box has been opened once.
        if (onSelectDto == null) {
            return;
        }

        final String comment = etComment.getText().toString().trim();

        // Blank text shows a message and leaves the box open.
        if (Strings.isBlank(comment)) {
            showMsg("暂未输入评论内容");
            return;
        }

        hideSoftInput(etComment);

        // Taken locally so the response updates the item the comment was written for, even if
        // onSelectDto changes before it arrives.
        final LandfListDto dto = onSelectDto;
        Subscription subscription = manager.requestSaveComment(onSelectDto.getId(), comment, ServerCustomer.I.getId(), "")
                .compose(new UITransformer<Object>())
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

                        // For example, a comment count of 2 becomes 3.
                        dto.setCommentCount(dto.getCommentCount() + 1);

                        List<UserCommentlistDto> commentList = dto.getUserCommentlist();
                        // A new list is created when the item has none, and it is set back on the
                        // item below.
                        if (!CollectionVerify.isEffective(commentList)) {
                            commentList = new ArrayList<>();
                        }

                        UserCommentlistDto userCommentlistDto = new UserCommentlistDto();
                        userCommentlistDto.setFromUname(ServerCustomer.I.getAccountName());
                        userCommentlistDto.setFromUid(ServerCustomer.I.getId());
                        userCommentlistDto.setContent(comment);

                        // Appended at the end. Rows show only the first two comments, so the new
                        // one appears only when the item had fewer than two.
                        commentList.add(userCommentlistDto);

                        dto.setUserCommentlist(commentList);
                        adapter.notifyDataSetChanged();

                        //关闭评论
                        etComment.setText("");
                        llWriteComment.setVisibility(View.GONE);

                    }
                });
        mSubs.add(subscription);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubs != null) {
            // Cancels pending requests so their onNext cannot update views of a destroyed
            // activity.
            mSubs.unsubscribe();
        }

    }

    @Override
    public void onBackPressed() {

        // When the comment box is open, back closes it and a second back leaves the screen.
        if (llWriteComment.getVisibility() == View.VISIBLE) {
            llWriteComment.setVisibility(View.GONE);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_life_circle_search;
    }

}
