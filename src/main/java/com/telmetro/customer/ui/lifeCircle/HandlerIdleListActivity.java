/*
 * Shows a paged list of idle-item posts, loading pages through a helper that asks the life API
 * manager for each page on first load, on pull-to-refresh and on scroll. Tapping a row opens a
 * detail screen with a bundle built from that item. A row's praise and comment taps either toggle
 * praise or open a comment bar that remembers the chosen item and position. Praise, unpraise and
 * comment requests change the captured item in place on success and refresh its row by finding it
 * again, and all their subscriptions share one composite that is cancelled on destroy. A delete
 * event removes the matching post from the list.
 */
package com.telmetro.customer.ui.lifeCircle;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.PublishiThingsActivity;
import com.telmetro.customer.ui.adapter.HandlerIdleListAdapter;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.customer.ui.mypublish.MyPublishMoodDetailsActivity;
import com.telmetro.model.customer.LifeAPIManager;
import com.telmetro.model.customer.LifeAPISource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.IdleListDto;
import com.telmetro.model.customer.domain.Zone.TopicDetailTempDto;
import com.telmetro.model.customer.domain.lifeCircle.UserCommentlistDto;
import com.telmetro.model.customer.event.PublishInfoDeleteEvent;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseLoadMoreActivity;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HandlerIdleListActivity extends BaseLoadMoreActivity<IdleListDto> {

    @BindView(R.id.ll_writeComment)
    View llWriteComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_etDianZan)
    ImageView ivEtDianZan;

    private BaseLoadMoreHelper loadMoreHelper;
    private LifeAPIManager manager;

    /**
     * Collects every request subscription this screen makes, so onDestroy can cancel them together
     * and late responses stop reaching the views.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    /**
     * Item and adapter position chosen when the comment bar was last opened; the bar's praise icon
     * and save button act on these. onSelectDto stays null until showCommentLayout runs, and
     * onSelectPosition starts at 0.
     */
    protected IdleListDto onSelectDto;
    protected int onSelectPosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_handler_idle_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        initTitleRightText("发布");
        this.manager = new LifeAPIManager(new LifeAPISource());
        // The helper calls load with the page number and size it keeps; pullLoad goes through
        // loadData and scrollLoadMore through loadDataMore.
        loadMoreHelper = new BaseLoadMoreHelper<IdleListDto>(this, this) {
            @Override
            protected Observable<? extends Collection<IdleListDto>> load(int page, int pageSize) {
                return manager.requeConsumerUserIdle(page, pageSize);
            }
        };
        loadMoreHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<IdleListDto> getAdapter() {
        HandlerIdleListAdapter adapter = new HandlerIdleListAdapter(mContext);
        adapter.setOnLifeIndexItemClickListener(new OnLifeIndexItemClick() {
            @Override
            public void onClickDianzan(int position) {
                dianzan(position);
            }

            @Override
            public void onClickComment(int position) {
                showCommentLayout(position);
            }
        });

        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IdleListDto item = HandlerIdleListActivity.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                // Copies the post into the DTO the detail screen reads; the user fields are set
                // only when a consumer user is present, and consumerUserId falls back to an empty
                // string.
                TopicDetailTempDto tempDto = new TopicDetailTempDto();
                tempDto.setTopicId(item.getId());
                if (item.getConsumerUser() != null) {
                    tempDto.setTopicUserId(item.getConsumerUser().getId());
                    tempDto.setUserHeadUrl(item.getConsumerUser().getUserHead());
                    tempDto.setUserNickName(item.getConsumerUser().getUserName());
                }
                tempDto.setTopicTime(item.getUpdateDate());
                tempDto.setTopicContent(item.getIdlecontent());
                tempDto.setFiles(item.getImgs());
                tempDto.setVideoCover(item.getVideoCover());

                // Topic type 2 is the same value that onTitleRightClick passes as PublishType.
                tempDto.setTopicType(2);
                tempDto.setConsumerUserId(item.getConsumerUser() == null ? "" : item.getConsumerUser().getId());

                bundle.putParcelable("TopicDetail", tempDto);

                readyGo(MyPublishMoodDetailsActivity.class, bundle);
            }
        });

        return adapter;
    }

    @Override
    protected void scrollLoadMore() {
        // loadMoreHelper is null until initViewsAndEvents creates it, so a scroll or pull before
        // then is ignored.
        if (loadMoreHelper != null) {
            loadMoreHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (loadMoreHelper != null) {
            loadMoreHelper.loadData();
        }
    }

    @Override
    public void onTitleRightClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("PublishType", 2);
        readyGo(PublishiThingsActivity.class, bundle);
    }


    @OnClick(R.id.title_search_edt)
    public void onClickSearch() {
        readyGo(LifeCircleSearchIdleActivity.class);
    }

    /**
     * Praise needs a login: with a blank token the user is sent to the login screen and nothing is
     * requested. Both row praise taps and the comment bar's icon come through here.
     */
    void dianzan(int position) {
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class);
            return;
        }
        // Only a case-insensitive "true" counts as praised; null or any other value takes the
        // praise path, matching the bar icon.
        if (!"true".equalsIgnoreCase(adapter.getItem(position).getIsPraise())) { //未点赞
            requestDianzna(position);
        } else {
            requestCancelDianzan(position);
        }
    }

    /**
     * Sends a praise request for the item at position. The item is captured now, so a list change
     * before the response still updates the right post. On error only the message is shown and the
     * item stays as it was.
     */
    void requestDianzna(final int position) {
        final IdleListDto item = adapter.getItem(position);
        Subscription subscription1 = manager.requestDianzan(item.getId()).compose(new UITransformer<>())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object s) {
                        // The item captured when the request was sent is updated, and its row is
                        // found again when the response arrives.
                        int index = adapter.getData().indexOf(item);
                        item.setIsPraise("true");
                        item.setPraiseCount(item.getPraiseCount() + 1);
                        // The bar icon is also updated when this item is the one open in the
                        // comment bar, so it stays in step.
                        if (item == onSelectDto) {
                            ivEtDianZan.setImageResource(R.drawable.icon_yi_zan);
                        }
                        // indexOf gives -1 when the post was removed in the meantime, for example
                        // by a delete event; then only the item object changes and no row is
                        // refreshed.
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                });
        mSubs.add(subscription1);
    }

    /**
     * Mirror of requestDianzna: on success it sets isPraise to "false", lowers the count by one
     * and resets the bar icon to the not-praised image when this item is the selected one.
     */
    void requestCancelDianzan(final int itemPosition) {
        final IdleListDto item = adapter.getItem(itemPosition);
        Subscription subscription1 = manager.requestCancelDianzan(item.getId()).compose(new UITransformer<>())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Object s) {
                        int index = adapter.getData().indexOf(item);
                        item.setIsPraise("false");
                        item.setPraiseCount(item.getPraiseCount() - 1);
                        if (item == onSelectDto) {
                            ivEtDianZan.setImageResource(R.drawable.icon_dianzan);
                        }
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                    }
                });
        mSubs.add(subscription1);
    }

    /**
     * Opens the comment bar for one row. It records the item and position for the bar's praise
     * icon and save button, shows the bar with the keyboard, and sets the icon from the item's
     * praise state with the same "true" test that dianzan uses.
     */
    void showCommentLayout(final int onSelectPosition) {
        this.onSelectDto = adapter.getItem(onSelectPosition);
        this.onSelectPosition = onSelectPosition;
        llWriteComment.setVisibility(View.VISIBLE);
        showSoftInput(etComment);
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
        // Uses the position saved when the bar opened; dianzan reads the item at that position
        // again, so it acts on whatever item sits there now.
        dianzan(onSelectPosition);
    }

    @OnClick(R.id.tv_save)
    public void onClickSaveComment(View view) {
        // Nothing is saved until showCommentLayout has chosen an item.
        if (onSelectDto == null) {
            return;
        }

        // Surrounding whitespace is trimmed, so a comment of only spaces counts as blank and is
        // rejected with a message.
        final String comment = etComment.getText().toString().trim();
        if (Strings.isBlank(comment)) {
            showMsg("暂未输入评论内容");
            return;
        }
        hideSoftInput(etComment);
        // The selected item is captured so the response updates it even if another row's comment
        // bar is opened before the reply arrives.
        final IdleListDto item = this.onSelectDto;
        Subscription subscription2 = manager.requestSaveComment(item.getId(), comment, ServerCustomer.I.getId(), "").compose(new UITransformer<>())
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
                        item.setCommentCount(item.getCommentCount() + 1);
                        List<UserCommentlistDto> userCommentlistDtos = item.getUserCommentlist();
                        // When the item has no usable comment list, a new one is made and then set
                        // on the item. The new comment is added at the end and carries the current
                        // account's name and id.
                        if (!CollectionVerify.isEffective(userCommentlistDtos)) {
                            userCommentlistDtos = new ArrayList<>();
                        }
                        UserCommentlistDto dto = new UserCommentlistDto();
                        dto.setFromUname(ServerCustomer.I.getAccountName());
                        dto.setFromUid(ServerCustomer.I.getId());
                        dto.setContent(comment);
                        userCommentlistDtos.add(dto);
                        item.setUserCommentlist(userCommentlistDtos);
                        int index = adapter.getData().indexOf(item);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                        // The input is cleared and the bar hidden only on success, so after an
                        // error the typed text stays for another try.
                        etComment.setText("");
                        llWriteComment.setVisibility(View.GONE);
                    }
                });
        mSubs.add(subscription2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishInfoDeleteEvent event) {
        Log.i("ConsumerMoodFragment", "onEventMainThread: 收到消息");
        if (event != null) {
            String topicId = event.getTopicId();
            if (Strings.isBlank(topicId)) {
                return;
            }
            // Removes only the first post whose id equals the event's topic id. The loop stops
            // after that one removal, so the index shift from remove does not affect it. The whole
            // list is redrawn even when nothing matched.
            List<IdleListDto> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (topicId.equals(data.get(i).getId())) {
                    data.remove(i);
                    break;
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubs != null) mSubs.unsubscribe();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment bar and stays on the screen; only a second back press
        // reaches the default handling.
        if (llWriteComment.getVisibility() == View.VISIBLE) {
            llWriteComment.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
