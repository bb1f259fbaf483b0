/*
 * Shows a paged, load-more list of LandfListDto records fetched through
 * LifeAPIManager.requestUserLandfList, behind the header row that MyLostInfomationAdapter puts at
 * position 0. initViewsAndEvents creates the manager, registers for model events and builds the
 * load helper, then starts the first load. The base class's pull and scroll callbacks then go
 * through that same helper. Tapping a row copies the record into a TopicDetailTempDto and opens
 * MyPublishMoodDetailsActivity. A PublishInfoDeleteEvent removes the matching record from the
 * adapter's data. The shared video player is released when its row is recycled or the fragment
 * stops.
 */
package com.telmetro.customer.ui.mypublish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.model.customer.LifeAPIManager;
import com.telmetro.model.customer.LifeAPISource;
import com.telmetro.model.customer.domain.LandfListDto;
import com.telmetro.model.customer.domain.Zone.TopicDetailTempDto;
import com.telmetro.model.customer.event.PublishInfoDeleteEvent;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.fragment.BaseLoadMoreFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;
import com.tomtaw.model.base.event.ModelEventBus;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class LostInfomationFragment extends BaseLoadMoreFragment<LandfListDto> {
    /**
     * Null until initViewsAndEvents runs. The helper's load method reads it each time a page is
     * requested, not when the helper is built.
     */
    private LifeAPIManager manager;

    /**
     * Attaches an empty Bundle so the fragment always has an arguments object, even though no
     * values are passed.
     */
    public static LostInfomationFragment newInstance() {
        Bundle args = new Bundle();
        LostInfomationFragment fragment = new LostInfomationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_loadmore_list;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);

        // Must be assigned before loadData below, because the helper's load method dereferences
        // manager.
        manager = new LifeAPIManager(new LifeAPISource());

        // Paired with unregister in onDestroy. onEventMainThread only receives delete events
        // between these two calls.
        ModelEventBus.register(this);

        // The helper supplies page and pageSize for each request. The third argument to
        // requestUserLandfList is fixed at 1 for this list.
        loadListHelper = new BaseLoadMoreHelper<LandfListDto>(this, this) {
            @Override
            protected Observable<? extends Collection> load(int page, int pageSize) {
                return manager.requestUserLandfList(page, pageSize, 1);
            }
        };

        // First fetch. Later fetches come from pullLoad and scrollLoadMore.
        loadListHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter<LandfListDto> getAdapter() {
        MyLostInfomationAdapter lostInfomationAdapter = new MyLostInfomationAdapter(mActivity);
        lostInfomationAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Position 0 is the adapter's header row, so it opens nothing. Data rows are
                // shifted by one; for example, tapping position 3 reads getItem(2).
                if (position == 0) {
                    return;
                }

                LandfListDto landObject = lostInfomationAdapter.getItem(position - 1);

                Bundle bundle = new Bundle();
                TopicDetailTempDto topicDetailTempDto = new TopicDetailTempDto();
                topicDetailTempDto.setTopicId(landObject.getId());
                // Without a consumer user, both user-id fields become "" while the head URL and
                // nickname become null.
                topicDetailTempDto.setTopicUserId((null == landObject.getConsumerUser()) ? "" : landObject.getConsumerUser().getId());
                topicDetailTempDto.setUserHeadUrl((null == landObject.getConsumerUser()) ? null : landObject.getConsumerUser().getUserHead());
                topicDetailTempDto.setUserNickName((null == landObject.getConsumerUser()) ? null : landObject.getConsumerUser().getUserName());
                topicDetailTempDto.setTopicTime(landObject.getCreateDate());
                topicDetailTempDto.setTopicContent(landObject.getLandfcontent());
                topicDetailTempDto.setFiles(landObject.getImgs());
                topicDetailTempDto.setVideoCover(landObject.getVideoCover());
                topicDetailTempDto.setTopicType(3);
                topicDetailTempDto.setConsumerUserId((null == landObject.getConsumerUser()) ? "" : landObject.getConsumerUser().getId());
                // The detail screen receives the DTO under the key "TopicDetail".
                bundle.putParcelable("TopicDetail", topicDetailTempDto);
                readyGo(MyPublishMoodDetailsActivity.class, bundle);
            }
        });

        // When a row scrolls away and is recycled, its player is released only if it is the one
        // NiceVideoPlayerManager holds as current. This stops playback from carrying over into a
        // reused view.
        listRV.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder instanceof MyPublishViewHolder) {
                    MyPublishViewHolder myHolder = (MyPublishViewHolder) holder;

                    if (myHolder.niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            }
        });

        return lostInfomationAdapter;
    }

    /**
     * The guard covers callbacks that arrive before initViewsAndEvents has created the helper.
     */
    @Override
    protected void scrollLoadMore() {
        if (null != loadListHelper) {
            loadListHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (null != loadListHelper) {
            loadListHelper.loadData();
        }
    }

    /**
     * Assigned in initViewsAndEvents and null before then, which is why both load callbacks check
     * it.
     */
    private BaseLoadMoreHelper<LandfListDto> loadListHelper;

    /**
     * Runs on the main thread, so the adapter's list is changed and redrawn there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishInfoDeleteEvent event) {
        Log.i("ConsumerMoodFragment", "onEventMainThread: 收到消息");
        if (event != null) {
            String topicId = event.getTopicId();
            // A blank id cannot match any record, so the event is ignored.
            if (Strings.isBlank(topicId)) {
                return;
            }

            // Edits the adapter's own list in place and removes only the first record with an
            // equal id. The adapter is redrawn even when nothing matched.
            List<LandfListDto> datas = (List<LandfListDto>) adapter.getData();
            for (int i = 0; i < datas.size(); i++) {
                if (topicId.equals(datas.get(i).getId())) {
                    datas.remove(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment releases whatever video is current, so playback does not continue
        // off screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delete events from reaching a destroyed fragment.
        ModelEventBus.unregister(this);
    }
}
