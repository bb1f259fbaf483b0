/*
 * Shows two lost-and-found list fragments in a ViewPager that is linked to a sliding tab bar. The
 * title's right-hand button opens a publish-choice fragment in a separate container, and the back
 * button hides that panel before it lets the activity close. A search click opens the search
 * activity with the index of the shown tab. mTitles and mFragmentList are parallel lists read by
 * position, so they must be filled in the same order before the pager adapter is set.
 */
package com.telmetro.customer.ui.lifeCircle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.ui.fragment.ChoosePublishLostFragment;
import com.telmetro.customer.ui.fragment.FindingLostFragment;
import com.telmetro.customer.ui.fragment.WaitingClaimFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.ray.common.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LostThingsCenterActivity extends BaseActivity {
   @BindView(R.id.vp_collect)
   ViewPager vpCollect;
   @BindView(R.id.stableLayout)
   SlidingTabLayout slidingTabLayout;
   /**
    * Index i of this list is the tab title for index i of the fragment list.
    */
   protected List<String> mTitles = new ArrayList();
   protected List<Fragment> mFragmentList = new ArrayList();
   /**
    * This is the tab index sent to the search screen, where 0 is the first tab.
    */
   protected int currentLandfType = 0;
   /**
    * The fragment is cached so that repeated button taps reuse one instance instead of stacking
    * new ones.
    */
   ChoosePublishLostFragment choosePublishLostFragment;

   protected int getContentViewLayoutID() {
      return R.layout.activity_lost_things_center;
   }

   /**
    * The right title text, the tab titles and the fragments are set up here, and both lists are
    * filled before the adapter reads them.
    */
   protected void initViewsAndEvents(Bundle savedInstanceState) {
      this.initTitleRightText("发布");
      this.mTitles.add("招领");
      this.mTitles.add("寻找");
      if (this.mFragmentList == null) {
         this.mFragmentList = new ArrayList();
      }

      this.mFragmentList.add(WaitingClaimFragment.newInstance());
      this.mFragmentList.add(FindingLostFragment.newInstance());
      FragmentPagerAdapter mFragmentPagerAdapter = this.getFragmentPagerAdapter();
      this.vpCollect.setAdapter(mFragmentPagerAdapter);
      // The tab bar builds its tabs from the pager's adapter, so it is linked only after the
      // adapter has been set.
      this.slidingTabLayout.setViewPager(this.vpCollect);
   }

   /**
    * Any other fragment in the publish container is removed, and then the publish-choice fragment
    * is put there and shown.
    */
   public void onTitleRightClick(View view) {
      Fragment filterFragment = this.getSupportFragmentManager().findFragmentById(R.id.fl_publish);
      // Visibility is read before any transaction, so that the final transition can fade when a
      // panel was already showing and slide down when none was.
      boolean isVisible = false;
      if (filterFragment != null && filterFragment.isVisible()) {
         isVisible = true;
      }

      // Any other fragment in the container is removed with a fade. The publish-choice fragment
      // itself is left in place and is replaced below.
      if (filterFragment != null && !(filterFragment instanceof ChoosePublishLostFragment)) {
         FragmentTransaction ftrans = this.getSupportFragmentManager().beginTransaction();
         ftrans.setCustomAnimations(R.anim.comui_alpha_in, R.anim.comui_alpha_out, R.anim.comui_alpha_in, R.anim.comui_alpha_out);
         ftrans.remove(filterFragment);
         ftrans.commit();
      }

      if (this.choosePublishLostFragment == null) {
         // After the activity is recreated, the fragment manager may already hold the fragment
         // under its tag, so that instance is reused before a new one is created.
         this.choosePublishLostFragment = (ChoosePublishLostFragment)this.getSupportFragmentManager().findFragmentByTag("choosePublishLostFragment");
         if (this.choosePublishLostFragment == null) {
            this.choosePublishLostFragment = ChoosePublishLostFragment.newInstance();
         }
      }

      FragmentTransaction ftrans = this.getSupportFragmentManager().beginTransaction();
      if (isVisible) {
         ftrans.setCustomAnimations(R.anim.comui_alpha_in, R.anim.comui_alpha_out, R.anim.comui_alpha_in, R.anim.comui_alpha_out);
      } else {
         ftrans.setCustomAnimations(R.anim.push_down_in, R.anim.push_down_out, R.anim.push_down_in, R.anim.push_down_out);
      }

      // The same tag is used as the lookup above. show reverses an earlier hide from
      // hideFilterFragment.
      ftrans.replace(R.id.fl_publish, this.choosePublishLostFragment, "choosePublishLostFragment");
      ftrans.show(this.choosePublishLostFragment);
      ftrans.commit();
   }

   public void onBackPressed() {
      // When the publish panel is visible, back only hides it, and a later back closes the
      // activity.
      if (this.choosePublishLostFragment != null && this.choosePublishLostFragment.isVisible()) {
         this.hideFilterFragment();
      } else {
         super.onBackPressed();
      }

   }

   /**
    * The fragment is hidden and not removed, so its state stays and the next button tap can show
    * it again.
    */
   void hideFilterFragment() {
      Fragment filterFragment = this.getSupportFragmentManager().findFragmentById(R.id.fl_publish);
      if (filterFragment != null && filterFragment.isVisible()) {
         FragmentTransaction ftrans = this.getSupportFragmentManager().beginTransaction();
         ftrans.setCustomAnimations(R.anim.push_down_in, R.anim.push_down_out, R.anim.push_down_in, R.anim.push_down_out);
         ftrans.hide(filterFragment);
         ftrans.commit();
      }

   }

   protected FragmentPagerAdapter getFragmentPagerAdapter() {
      return new FragmentPagerAdapter(this.getSupportFragmentManager()) {
         // The adapter hands back the prebuilt fragments from the list instead of creating them on
         // demand.
         public Fragment getItem(int position) {
            LostThingsCenterActivity.this.currentLandfType = position;
            return (Fragment)LostThingsCenterActivity.this.mFragmentList.get(position);
         }

         public int getCount() {
            return LostThingsCenterActivity.this.mFragmentList.size();
         }

         public CharSequence getPageTitle(int position) {
            return (CharSequence)LostThingsCenterActivity.this.mTitles.get(position);
         }
      };
   }

   /**
    * This runs when the title search box is clicked. The click is wired up by the binding class.
    */
   @OnClick({2131231362})
   public void onClickSearch(View view) {
      // getItem only runs when a page is first created, so read the shown tab from the pager
      this.currentLandfType = this.vpCollect.getCurrentItem();
      // The tab index goes under the key "Landftype", so the second tab sends 1.
      Bundle bd = new Bundle();
      bd.putInt("Landftype", this.currentLandfType);
      this.readyGo(LifeCircleSearchLostActivity.class, bd);
   }
}
