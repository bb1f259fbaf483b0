/*
 * Shows a swipeable set of intro pages: a full-screen image for each entry of images except the
 * last, whose slot holds an inflated layout with a button. Tapping that button records in the
 * config preferences that the guide has been seen, then opens MainActivity through
 * readyGoThenKill. The pager adapter only attaches and detaches views that are built once, up
 * front.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_container)
    ViewPager vpContainer;

    /**
     * Three entries give two image pages plus the layout page. The last drawable is never shown
     * because the layout takes its slot.
     */
    private int[] images = new int[]{R.drawable.guide_view_1, R.drawable.guide_view_2,
            R.drawable.guide_view_3};
    private List<View> mGuideViews;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        this.initGuideViews();
        vpContainer.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the list size, so initGuideViews must run before the adapter
                // is set.
                return mGuideViews.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns the same prebuilt view, which isViewFromObject then matches by identity.
                // destroyItem only detaches it, so going back to a page reattaches the same
                // instance.
                container.addView(mGuideViews.get(position));
                return mGuideViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    void initGuideViews() {
        mGuideViews = new ArrayList<>();
        for (int i = 0; i < images.length; i ++) {
            if (i != images.length - 1) {
                ImageView imageView = new ImageView(mContext);
                // -1 for both dimensions is MATCH_PARENT, so the image fills the pager.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                imageView.setBackgroundResource(images[i]);
                mGuideViews.add(imageView);
            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_guide_pager_3, null);
                view.findViewById(R.id.tv_experience).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting Start_Guide to true in the config preferences marks the guide as
                        // finished before leaving.
                        SPrefsManager.getPreferences(mContext,"config").putBoolean("Start_Guide",true);
                        readyGoThenKill(MainActivity.class);
                    }
                });
                mGuideViews.add(view);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide_layout;
    }
}
