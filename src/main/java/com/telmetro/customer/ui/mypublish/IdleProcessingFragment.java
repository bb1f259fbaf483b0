/*
 * Shows the user's published idle-item posts in a paged list. Both refresh and load-more go
 * through one BaseLoadMoreHelper that calls LifeAPIManager.requeConsumerUserIdle. A tapped item is
 * copied into a TopicDetailTempDto with topic type 2 and opened in MyPublishMoodDetailsActivity,
 * the same screen the mood list uses. The fragment is registered on ModelEventBus from view setup
 * until onDestroy, so a PublishInfoDeleteEvent can drop the matching item. The video player is
 * released when its row is recycled and when the fragment stops.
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
import com.telmetro.model.customer.domain.IdleListDto;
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

public class IdleProcessingFragment extends BaseLoadMoreFragment<IdleListDto> {

    private LifeAPIManager manager;
    /**
     * The helper is set in initViewsAndEvents, which is why scrollLoadMore and pullLoad check it
     * for null first.
     */
    private BaseLoadMoreHelper loadListHelper;


    public static IdleProcessingFragment newInstance() {
        Bundle bundle = new Bundle();

        IdleProcessingFragment fragment = new IdleProcessingFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_loadmore_list;
    }


    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(rootView, savedInstanceState);

        manager = new LifeAPIManager(new LifeAPISource());

        // This call is matched by the unregister in onDestroy; between the two, delete events are
        // delivered to this fragment.
        ModelEventBus.register(this);

        // The override supplies only the page source; the helper passes in the page index and
        // size.
        loadListHelper = new BaseLoadMoreHelper(this, this) {

            @Override
            protected Observable<? extends Collection> load(int index, int pageSize) {
                return manager.requeConsumerUserIdle(index, pageSize);
            }
        };

        // The first page loads as soon as the views exist.
        loadListHelper.loadData();
    }

    @Override
    protected BaseLoadMoreRecyclerAdapter getAdapter() {
        // listRV is touched below, so it has to be set before getAdapter runs.
        MyPublishIdleAdapter idleAdapter = new MyPublishIdleAdapter(mActivity);
        idleAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position 0 never maps to data, and the other positions are shifted down by one;
                // for example, tapping position 1 opens data item 0.
                if (position == 0) return;
                IdleListDto dto = (IdleListDto) idleAdapter.getItem(position - 1);
                Bundle bundle = new Bundle();
                TopicDetailTempDto tempDto = new TopicDetailTempDto();
                tempDto.setTopicId(dto.getId());
                // If the consumer user is missing, the author fields are left empty and
                // consumerUserId is set to "".
                if (dto.getConsumerUser() != null) {
                    tempDto.setTopicUserId(dto.getConsumerUser().getId());
                    tempDto.setUserHeadUrl(dto.getConsumerUser().getUserHead());
                    tempDto.setUserNickName(dto.getConsumerUser().getUserName());
                }
                // Idle entries use their create date and idle content as the topic time and text.
                tempDto.setTopicTime(dto.getCreateDate());
                tempDto.setTopicContent(dto.getIdlecontent());
                tempDto.setFiles(dto.getImgs());
                tempDto.setVideoCover(dto.getVideoCover());
                // Type 2 marks an idle post in the shared detail object, while the mood list uses
                // 1.
                tempDto.setTopicType(2);
                tempDto.setConsumerUserId(dto.getConsumerUser() == null ? "" : dto.getConsumerUser().getId());

                bundle.putParcelable("TopicDetail", tempDto);
                readyGo(MyPublishMoodDetailsActivity.class, bundle);
            }
        });

        // The player is released only when the recycled row holds the manager's current player;
        // other rows are ignored.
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
        return idleAdapter;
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
     * MAIN thread mode lets this handler edit and refresh the adapter without switching threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishInfoDeleteEvent event) {
        Log.i("ConsumerMoodFragment", "onEventMainThread: 收到消息");
        if (event == null) return;
        String deleteId = event.getTopicId();
        if (Strings.isBlank(deleteId)) return;
        List<IdleListDto> list = (List) adapter.getData();
        // The loop stops after the first matching id. If nothing matches, the list stays the same
        // but is still refreshed.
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
        // Stopping the fragment always releases the player, so no video keeps playing in the
        // background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ModelEventBus.unregister(this);
    }
}
