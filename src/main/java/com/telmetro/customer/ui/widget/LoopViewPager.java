/*
 * A ViewPager that shows one image per data item, can loop and auto-advance, and can drive a row
 * of dot indicators. init replaces the data and installs a fresh adapter. When looping with two or
 * more items, init also jumps to the middle of a much larger virtual page range, and each page
 * position maps back to an item by modulo. A page-change listener added in the constructors keeps
 * the dots in step. initIndicator must come after init, because it builds one dot per current item
 * and init discards the old dots. Auto-advance is a self-reposting Runnable that init and attach
 * start and detach removes.
 */
package com.telmetro.customer.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ray.common.lang.Strings;
import com.tomtaw.image_loader.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：可循环、可自动翻页，每页一张图片，点击回调该页的数据
 */
public class LoopViewPager extends ViewPager {
    /**
     * 自动翻页间隔
     */
    private static final long AUTO_SCROLL_INTERVAL = 3000;
    /**
     * With looping on, the pager gets this many copies of the list and starts in the middle, so
     * it can be swiped a long way in either direction.
     */
    private static final int LOOP_COPIES = 200;

    /**
     * Never null after init, and an empty list gives zero pages with no timer.
     */
    private List<PagerFormatData> mData = new ArrayList<>();
    private boolean isLoop;
    private boolean isAutoScroll;
    private OnPageClickListern pageClickListener;
    private LinearLayout indicatorLayout;
    private int indicatorSelRes;
    private int indicatorUnselRes;

    /**
     * Reposts itself whether or not it moved, so it keeps running until removed. The modulo wraps
     * the last virtual page to 0; for example, with 3 items looping the count is 600, and page 301
     * goes to 302.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
        listenPageChange();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenPageChange();
    }

    private void listenPageChange() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * @param data         每页的数据
     * @param isLoop       是否循环
     * @param isAutoScroll 是否自动翻页
     */
    public void init(List<PagerFormatData> data, boolean isLoop, boolean isAutoScroll) {
        stopAutoScroll();
        this.mData = data == null ? new ArrayList<PagerFormatData>() : data;
        this.isLoop = isLoop;
        this.isAutoScroll = isAutoScroll;
        setAdapter(new LoopPagerAdapter());
        if (isLoop && mData.size() > 1) {
            // For example, 3 items start at 3 × 100 = 300, which is item 0, leaving 300 pages to
            // swipe back before the start.
            setCurrentItem(mData.size() * (LOOP_COPIES / 2), false);
        }
        // A previous indicator belongs to the old list; initIndicator builds a new one.
        if (indicatorLayout != null) {
            indicatorLayout.removeAllViews();
            indicatorLayout = null;
        }
        // stopAutoScroll ran at the top, so calling init again never leaves two timers posted.
        startAutoScroll();
    }

    public void addPageClickListener(OnPageClickListern listener) {
        this.pageClickListener = listener;
    }

    /**
     * 在 dotLayout 中为每页放一个圆点，当前页用 selRes，其余用 unselRes
     */
    public void initIndicator(int selRes, int unselRes, LinearLayout dotLayout) {
        this.indicatorSelRes = selRes;
        this.indicatorUnselRes = unselRes;
        this.indicatorLayout = dotLayout;
        dotLayout.removeAllViews();
        // Adds 3 dp on each side, converted to pixels, so neighbouring dots sit 6 dp apart.
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            dotLayout.addView(dot, lp);
        }
        // Marks the dot for the page already showing, because no page-selected event fires for the
        // current page.
        updateIndicator(getCurrentItem());
    }

    private void updateIndicator(int position) {
        if (indicatorLayout == null || mData.isEmpty()) {
            return;
        }
        // Maps a virtual page back to an item; for example, with 3 items, page 302 lights dot 2.
        int real = position % mData.size();
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == real ? indicatorSelRes : indicatorUnselRes);
        }
    }

    private void startAutoScroll() {
        if (isAutoScroll && mData.size() > 1) {
            postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
        }
    }

    private void stopAutoScroll() {
        removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a detach and reattach from queueing the task twice.
        stopAutoScroll();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so a banner scrolled off screen or a closed page does not keep running.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    private class LoopPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Looping applies only with two or more items, so a single image gives one page that
            // cannot wrap.
            if (isLoop && mData.size() > 1) {
                return mData.size() * LOOP_COPIES;
            }
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for every page, and the modulo maps any virtual page to its
            // item.
            final PagerFormatData data = mData.get(position % mData.size());
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // With no URL, res is shown directly; with a URL, res is handed to the loader along
            // with it.
            if (Strings.isBlank(data.imgUrl)) {
                imageView.setImageResource(data.res);
            } else {
                ImageLoaders.getGlide().with(getContext()).display(imageView, data.imgUrl, data.res);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        // The listener is read at click time, so one added after init still
                        // receives clicks on pages already built.
                        pageClickListener.onPagerClick(data);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused: the removed view is dropped and instantiateItem builds a fresh
            // one.
            container.removeView((View) object);
        }
    }

    /**
     * 一页的数据：图片地址、加载中/无地址时的图片资源、点击要打开的内容（链接）
     */
    public static class PagerFormatData {
        public String imgUrl;
        public int res;
        public String todoContent;
    }

    public interface OnPageClickListern {
        void onPagerClick(PagerFormatData pagerFormatData);
    }
}
