/*
 * Shows the user's published mood posts in a paged list. Pull-to-refresh and scroll-to-load-more
 * both go through one BaseLoadMoreHelper that calls MoodMannager.requestMoodList. Tapping an item
 * copies its fields into a TopicDetailTempDto with topic type 1 and opens
 * MyPublishMoodDetailsActivity. The fragment registers on ModelEventBus when its views are set up
 * and unregisters in onDestroy, and a PublishInfoDeleteEvent removes the matching item from the
 * adapter's list. Video playback is released when the row holding the current player is recycled
 * and whenever the fragment stops.
 */
package com.telmetro.customer.ui.mypublish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.telmetro.customer.R;
import com.telmetro.model.customer.MoodMannager;
import com.telmetro.model.customer.domain.Zone.MyPublishMoodDto;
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

public class ConsumerMoodFragment extends BaseLoadMoreFragment {

    /**
     * The helper is created in initViewsAndEvents; both load callbacks check it for null in case
     * they run earlier.
     */
    private BaseLoadMoreHelper loadListHelper;
    private MoodMannager mannager;


    public static ConsumerMoodFragment newInstance() {
        Bundle bundle = new Bundle();

        ConsumerMoodFragment fragment = new ConsumerMoodFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_publish_mood;
    }


    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(rootView, savedInstanceState);

        mannager = new MoodMannager();

        // Registration is paired with the unregister call in onDestroy, which lets delete events
        // reach this fragment for as long as it lives.
        ModelEventBus.register(this);

        // Only the page source is supplied here, and the helper chooses index and pageSize for
        // each request.
        loadListHelper = new BaseLoadMoreHelper(this, this) {

            @Override
            protected Observable<? extends Collection> load(int index, int pageSize) {
                return mannager.requestMoodList(index, pageSize);
            }
        };

        // The first page is requested as soon as the views are ready.
        loadListHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter getAdapter() {

        // listRV is used further down in this method, so it must already be set when getAdapter is
        // called.
        MyPublishMoodAdapter moodAdapter = new MyPublishMoodAdapter(mActivity);
        moodAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position 0 is skipped and the other positions map to position - 1; for example,
                // a tap at position 3 reads data item 2.
                if (position == 0) return;
                MyPublishMoodDto dto = (MyPublishMoodDto) moodAdapter.getItem(position - 1);
                Bundle bundle = new Bundle();
                TopicDetailTempDto publishMoodDto = new TopicDetailTempDto();
                publishMoodDto.setTopicId(dto.getId());
                // Without a consumer user the author fields stay unset and consumerUserId becomes
                // "".
                if (dto.getConsumerUser() != null) {
                    publishMoodDto.setTopicUserId(dto.getConsumerUser().getId());
                    publishMoodDto.setUserHeadUrl(dto.getConsumerUser().getUserHead());
                    publishMoodDto.setUserNickName(dto.getConsumerUser().getUserName());
                }
                publishMoodDto.setTopicTime(dto.getMoodTime());
                publishMoodDto.setTopicContent(dto.getMoodContent());
                publishMoodDto.setFiles(dto.getImgs());
                // Type 1 marks a mood post in the shared detail object; the idle list uses 2.
                publishMoodDto.setTopicType(1);
                publishMoodDto.setVideoCover(dto.getVideoCover());
                publishMoodDto.setConsumerUserId(dto.getConsumerUser() == null ? "" : dto.getConsumerUser().getId());
                bundle.putParcelable("TopicDetail", publishMoodDto);
                readyGo(MyPublishMoodDetailsActivity.class, bundle);

            }
        });
        // Only a recycled row whose player is the manager's current one releases it; rows holding
        // other players are left alone.
        listRV.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder instanceof MyPublishViewHolder) {
                    MyPublishViewHolder viewHolder = (MyPublishViewHolder) holder;
                    if (viewHolder.niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            }
        });
        return moodAdapter;
    }

    @Override
    protected void scrollLoadMore() {
        if (loadListHelper != null) {
            loadListHelper.loadDataMore();
        }
    }

    @Override
    protected void pullLoad() {
        if (loadListHelper != null) {
            loadListHelper.loadData();
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, so the adapter can be changed and
     * refreshed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishInfoDeleteEvent event) {
        Log.i("ConsumerMoodFragment", "onEventMainThread: 收到消息");
        if (event == null) return;
        String deleteId = event.getTopicId();
        if (Strings.isBlank(deleteId)) return;
        List<MyPublishMoodDto> list = (List) adapter.getData();
        // Only the first entry whose id equals the event's topic id is removed. With no match the
        // list is left unchanged, but it is still refreshed.
        for (int i = 0; i < list.size(); i++) {
            if (deleteId.equals(list.get(i).getId())) {
                list.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Releasing the player whenever the fragment stops ends playback once the list is off
        // screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelEventBus.unregister(this);
    }
}
