/*
 * Connects MyInfoActivity's annotated view fields and click handlers to views found under a root
 * view, and undoes that in unbind. The constructor looks up each required id, casts it to the
 * field's type and stores it on the activity. Each clickable row is also kept in a private field
 * so unbind can remove its listener later. Clicks go through DebouncingOnClickListener, which
 * drops rapid repeat clicks, and then call the matching activity method. unbind works once; a
 * second call throws.
 */
package com.telmetro.customer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetro.customer.R;
import com.ray.circle_image.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  private MyInfoActivity target;

  /**
   * These view references exist only so unbind can detach each click listener.
   */
  private View btCompleteView;
  private View llBirthdayView;
  private View llSetHeadIconView;
  private View llNicknameView;
  private View llPhoneView;
  private View llSexView;
  private View llCityContentView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in the error.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'mTvPhoneNo'", TextView.class);
    target.mTvBoreDate = Utils.findRequiredViewAsType(source, R.id.tv_bore_date, "field 'mTvBoreDate'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // bt_complete is both a field and a click target, so it is looked up once, cast for the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClickChangeComplete'");
    target.mBtComplete = Utils.castView(view, R.id.bt_complete, "field 'mBtComplete'", Button.class);
    btCompleteView = view;
    // Debounced, so a quick double tap on complete sends one update rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeComplete();
      }
    });
    target.tvGenderStar = Utils.findRequiredViewAsType(source, R.id.tv_gender_star, "field 'tvGenderStar'", TextView.class);
    // The layout id is spelled ll_brithday; this is the only handler here that receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.ll_brithday, "method 'onClickBirthday'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_head_icon, "method 'onClickChangeHeadIcon'");
    llSetHeadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeHeadIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClickChangeNickName'");
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClickChangePhone'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePhone();
      }
    });
    // Each tap on the sex row builds and shows a new gender popup.
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClickChangeSex'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city_content, "method 'onClickChangeAddress'");
    llCityContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // Fails fast when bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity is null, so activity code that reads them
    // must not run later.
    target.ll_root = null;
    target.ivHead = null;
    target.mTvNickName = null;
    target.mTvPhoneNo = null;
    target.mTvBoreDate = null;
    target.mTvGender = null;
    target.mTvCity = null;
    target.mBtComplete = null;
    target.tvGenderStar = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llSetHeadIconView.setOnClickListener(null);
    llSetHeadIconView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llCityContentView.setOnClickListener(null);
    llCityContentView = null;
  }
}
