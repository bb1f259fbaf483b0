/*
 * Hosts three publish lists in a pager and switches among them from a pop window opened by tapping
 * the title. popSelectPosition holds the chosen index, following the order in which the fragments
 * are added. It is applied to the pager only when the pop window dismisses. The title's arrow
 * drawable shows the up icon while the pop window is open and returns to the down icon on dismiss.
 * The pop window's content view is inflated once and reused. A new PopWindows is built on every
 * title click, and the option highlight is recomputed from popSelectPosition each time.
 */
package com.telmetro.customer.ui.mypublish;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.widget.NoScrollViewPager;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.pop.PopWindows;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends BaseActivity {

    //我的心情，我的失物信息，我的闲置处理
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.actionbar_bottom_line)
    View actionbar_bottom_line;

    @BindView(R.id.vp_publish)
    NoScrollViewPager vpPublish;
    /**
     * Index order must match popSelectPosition: 0 is the mood list, 1 the lost-item list and 2 the
     * idle list.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Inflated once by initTabConsultView and reused by every pop window built afterwards.
     */
    private View mTabConsult;
    /**
     * Replaced on each title click. The option listeners dismiss whichever instance is current.
     */
    private PopWindows mPopWindows;

    private TextView tvMood, tvLost, tvIdle;
    private int popSelectPosition = 0;//0:心情,1:失物,2:闲置

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_publsh;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("心情");

        Drawable nav_up = getResources().getDrawable(R.drawable.icon_dynamic_down);
        // setCompoundDrawables draws using the drawable's existing bounds, so they are set to its
        // minimum size first. Without this step the arrow would not appear.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        title_tv.setCompoundDrawablePadding(10);
        title_tv.setCompoundDrawables(null, null, nav_up, null);

        fragments.add(ConsumerMoodFragment.newInstance());
        fragments.add(LostInfomationFragment.newInstance());
        fragments.add(IdleProcessingFragment.newInstance());

        vpPublish.setNoScroll(true);
        // An offscreen limit of 3 covers every page from any position, so all three fragments stay
        // alive while switching.
        vpPublish.setOffscreenPageLimit(3);
        vpPublish.setAdapter(new MyPublishPageAdapter(getSupportFragmentManager()));


    }

    public class MyPublishPageAdapter extends FragmentPagerAdapter {
        public MyPublishPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instances built in initViewsAndEvents rather than creating new ones.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Builds a fresh pop window anchored to the action bar's bottom line. The arrow switches to
     * the up icon before the window is shown.
     */
    @Override
    public void onTitleClick(View view) {
        initTabConsultView();
        mPopWindows = PopWindows.build(this, actionbar_bottom_line)
                .contentView(mTabConsult)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOnPopWindowDismissListener(new PopWindows.OnPopWindowDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Applied on every dismiss without animation. If no option was tapped,
                        // popSelectPosition is unchanged and the current page stays.
                        vpPublish.setCurrentItem(popSelectPosition,false);
                        Drawable nav_up = getResources().getDrawable(R.drawable.icon_dynamic_down);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        title_tv.setCompoundDrawables(null, null, nav_up, null);
                    }
                });

        Drawable nav_up = getResources().getDrawable(R.drawable.icon_dynamic_up);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        title_tv.setCompoundDrawablePadding(10);
        title_tv.setCompoundDrawables(null, null, nav_up, null);

        mPopWindows.show();
    }

    private void initTabConsultView() {
        // Finds the option views and sets their listeners only on the first call. Later calls only
        // refresh the highlight.
        if (mTabConsult == null) {
            mTabConsult = LayoutInflater.from(mContext).inflate(R.layout.pop_publish_select_layout, null);
            tvMood = mTabConsult.findViewById(R.id.tv_mood);
            tvLost = mTabConsult.findViewById(R.id.tv_lost);
            tvIdle = mTabConsult.findViewById(R.id.tv_idle);
            tvMood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Set before dismiss so that the dismiss listener reads the new index. The
                    // listener is what actually moves the pager.
                    popSelectPosition = 0;
                    if (null != mPopWindows) {
                        mPopWindows.dismiss();

                    }
                    setTitle("心情");
                }
            });

            tvLost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    popSelectPosition = 1;
                    if (null != mPopWindows) {
                        mPopWindows.dismiss();
                    }
                    setTitle("失物信息");
                }
            });


            tvIdle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    popSelectPosition = 2;
                    if (null != mPopWindows) {
                        mPopWindows.dismiss();
                    }
                    setTitle("闲置处理");
                }
            });
        }

        // Highlights the selected option with the selected background and white text; the other
        // two get the unselected background and dark text.
        if (0 == popSelectPosition) {
            tvMood.setBackgroundResource(R.drawable.shap_rectangle_publish_sel_bg);
            tvLost.setBackgroundResource(R.drawable.shap_rectangle_publish_unsel_bg);
            tvIdle.setBackgroundResource(R.drawable.shap_rectangle_publish_unsel_bg);

            tvMood.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvLost.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff_333));
            tvIdle.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff_333));
        } else if (1 == popSelectPosition) {
            tvMood.setBackgroundResource(R.drawable.shap_rectangle_publish_unsel_bg);
            tvLost.setBackgroundResource(R.drawable.shap_rectangle_publish_sel_bg);
            tvIdle.setBackgroundResource(R.drawable.shap_rectangle_publish_unsel_bg);

            tvMood.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff_333));
            tvLost.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvIdle.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff_333));
        } else if (2 == popSelectPosition) {
            tvMood.setBackgroundResource(R.drawable.shap_rectangle_publish_unsel_bg);
            tvLost.setBackgroundResource(R.drawable.shap_rectangle_publish_unsel_bg);
            tvIdle.setBackgroundResource(R.drawable.shap_rectangle_publish_sel_bg);

            tvMood.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff_333));
            tvLost.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff_333));
            tvIdle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
