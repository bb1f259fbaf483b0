/*
 * Shows one zone post in detail. It reads a CustomerZone from the launching intent's extras and
 * fills the header, text, time, location and comment count from it. It lays the post's
 * comma-separated image list out in a three-column grid. It then asks LifeAPIManager for the
 * post's comments and fills the comment list each time that request emits. initViewsAndEvents
 * writes to the view fields directly, so they must already be bound when it runs. If the extras or
 * the parcel are missing, only the title is set.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.ZoneDetailCommendAdapter;
import com.telmetro.customer.ui.adapter.ZoneDetailImageAdapter;
import com.telmetro.model.customer.LifeAPIManager;
import com.telmetro.model.customer.LifeAPISource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.CustomerZone;
import com.telmetro.model.customer.domain.Zone.UserComment;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import rx.Subscriber;

public class ZoneDetailActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)

    TextView tvTime;
    @BindView(R.id.llc_head)
    LinearLayoutCompat llcHead;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_commend)
    TextView tvCommend;
    /**
     * Source of the comment request; a new one is built over a new LifeAPISource on each
     * initViewsAndEvents call.
     */
    private LifeAPIManager manager;
    /**
     * Picture grid adapter, holding the image URLs split from the zone's imgs string.
     */
    private ZoneDetailImageAdapter zoneDetailImageAdapter;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        manager = new LifeAPIManager(new LifeAPISource());
        // Size of the zone's user comment list, or 0 when that list is null; for example three
        // comments give the label text 赞（3）.
        int commentCount;
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // Looked up under the key customerZone; a missing or null value skips all the view
            // filling below.
            CustomerZone customerZone = extras.getParcelable("customerZone");
            if (customerZone != null) {
                String id = customerZone.getId();
                System.out.println("用户id：" + id);
                tvContent.setText(customerZone.getMoodContent());
                // The head image URL comes from ServerCustomer.I, not from customerZone, with
                // R.mipmap.ic_nomal_heder passed as the placeholder.
                ImageLoaders.getGlide().with(mContext).display(ivHead, ServerCustomer.I.getHeadUrl(), R.mipmap.ic_nomal_heder);
                tvName.setText(customerZone.getConsumerUser().getUserName());
                tvTime.setText(customerZone.getMoodTime());
                tvLocation.setText(customerZone.getMoodLocation());
                if (customerZone.getUserCommentlist() == null) {
                    commentCount = 0;
                } else {
                    commentCount = customerZone.getUserCommentlist().size();
                }

                tvCommend.setText("赞（" + commentCount + "）");

                String imgs = customerZone.getImgs();
                // Image URLs are stored as one comma-separated string; for example
                // a.jpg,b.jpg,c.jpg,d.jpg becomes four cells, which fill one full row of three and
                // one cell of the next row.
                String[] split = imgs.split(",");
                zoneDetailImageAdapter = new ZoneDetailImageAdapter();//初始化适配器
                zoneDetailImageAdapter.setdate(mContext, split);//设置适配器数据

                //创建布局管理器
                GridLayoutManager layoutManager = new GridLayoutManager
                        (mContext, 3);

                rvPicture.setLayoutManager(layoutManager);

                // Tells the RecyclerView that its own size does not change with the adapter
                // contents, so it can skip relayout when items change.
                rvPicture.setHasFixedSize(true);

                rvPicture.setAdapter(zoneDetailImageAdapter);


                // Each onNext replaces the comment list's layout manager and adapter, so the list
                // shows the latest emission; a failed request shows a message and leaves the list empty.
                manager.getAllUserComment(customerZone.getId())
                        .compose(new UITransformer<>())
                        .subscribe(new Subscriber<UserComment>() {

                            @Override
                            public void onError(Throwable e) {
                                // The comment list keeps no adapter in this case, so it stays
                                // empty and only the message is shown.
                                showMsg("评论加载失败");
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(UserComment userComment) {
                                //初始化适配器
                                ZoneDetailCommendAdapter zoneDetailCommendAdapter = new ZoneDetailCommendAdapter();
                                // Uses the emitted object's own comment list, not the customerZone
                                // list that was counted for the label above.
                                zoneDetailCommendAdapter.setdate(mContext,userComment.getUserCommentlist());
                                //创建布局管理器
                                LinearLayoutManager layoutManager = new LinearLayoutManager
                                        (mContext, LinearLayoutManager.VERTICAL, false);

                                rvComment.setLayoutManager(layoutManager);

                                rvComment.setHasFixedSize(true);
                                //设置适配器

                                rvComment.setAdapter(zoneDetailCommendAdapter);


                            }
                        });
            }
        }

        // Runs whether or not a zone was passed in.
        setTitle("全部评论");


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zone_detail;
    }


}
