/*
 * Lays out a RecyclerView in a straight line and rescales each visible child after every layout
 * pass and every scroll step. The scale depends on how far the child's centre is from the middle
 * of the list, so the centred row is the largest and rows shrink, and by default fade, as they
 * move away. When scrolling stops, the child with the largest vertical scale is handed to an
 * optional listener as the selected view. The setters change the factors used, and the change
 * shows on the next layout or scroll.
 */
package com.telmetro.customer.ui.douzige;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PickerLayoutManager extends LinearLayoutManager {

    /**
     * This amount is subtracted from the base scale at the cutoff distance, where a child is
     * smallest.
     */
    private float scaleDownBy = 0.66f;
    /**
     * The cutoff distance, as a fraction of half the width or height. Beyond it the scale stops
     * changing.
     */
    private float scaleDownDistance = 0.9f;
    /**
     * When true, each child's alpha is set to the same value as its scale.
     */
    private boolean changeAlpha = true;


    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * As soon as the layout is finished, scale all of the child views
     *
     * @param recycler The recycler
     * @param state    The state
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling runs after the super layout so it reads the final child positions.
        super.onLayoutChildren(recycler, state);
        if (getOrientation() == LinearLayoutManager.HORIZONTAL)
            scaleDownView();
        else
            scaleVerticalDownView();
    }

    /**
     * While scrolling, scale all of the child views
     *
     * @param dx       The dx
     * @param recycler The recycler
     * @param state    The state
     * @return The amount scrolled
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = getOrientation();
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Scaling runs after the scroll so it uses the children's new positions.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            scaleDownView();
            return scrolled;
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // In vertical orientation the dx value is passed to the vertical scroll and vertical
            // scaling is applied.
            int scrolled = super.scrollVerticallyBy(dx, recycler, state);
            scaleVerticalDownView();
            return scrolled;
        } else {
            return 0;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int orientation = getOrientation();
        // In horizontal orientation this returns 0, so no vertical movement is used up.
        if (orientation == LinearLayoutManager.VERTICAL) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            scaleVerticalDownView();
            return scrolled;
        } else
            return 0;
    }

    /**
     * Scale all of the view to produce the size cascading effect
     */
    private void scaleDownView() {
        // Negative to "shrink"
        float mid = getWidth() / 2.0f;
        float d0 = 0.0f;
        float d1 = scaleDownDistance * mid;
        float s0 = 1.0f;
        float s1 = -scaleDownBy;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            // Children at or beyond d1 from the centre are clamped, so they all get the smallest
            // scale.
            float d = Math.min(d1, Math.abs(mid - childMid));
            // Linear interpolation. With width 1000, mid is 500 and d1 is 450. A child centred at
            // 500 gets scale 1.0, one at 725 gets 0.67, and one at 950 or farther gets 0.34.
            float scale = s0 + s1 * (d - d0) / (d1 - d0);
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (changeAlpha)
                child.setAlpha(scale);
        }
    }
    private void scaleVerticalDownView() {
        float mid = getHeight() / 2.0f;
        float d0 = 0.0f;
        float d1 = scaleDownDistance * mid;
        // The base here is 1.8, so vertical rows are enlarged. With height 600, d1 is 270, the
        // centre row gets 1.8 and rows 270px or more away get 1.14.
        float s0 = 1.8f;
        float s1 = -scaleDownBy;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
            float d = Math.min(d1, Math.abs(mid - childMid));
            float scale = s0 + s1 * (d - d0) / (d1 - d0);
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (changeAlpha)
                child.setAlpha(scale);
        }
    }

    /**
     * Optional listener; when it is null, settling does nothing extra.
     */
    private onScrollStopListener onScrollStopListener;

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The selection is reported only once scrolling is idle, not during a drag or fling.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (onScrollStopListener != null) {
                int pos = 0;
                float max = 0;
                // max starts at 0, so the first child with a positive scale wins, and ties keep
                // the earlier child. pos is an index among the attached children, not an adapter
                // position.
                for (int i = 0; i < getChildCount(); i++) {
                    if (max < getChildAt(i).getScaleY()) {
                        max = getChildAt(i).getScaleY();
                        pos = i;
                    }
                }
                onScrollStopListener.selectedView(getChildAt(pos));
            }
        }
    }

    /**
     * Receives the child view that ended up largest after scrolling stopped.
     */
    public interface onScrollStopListener {
        void selectedView(View view);
    }


    public float getScaleDownBy() {
        return scaleDownBy;
    }

    public void setScaleDownBy(float scaleDownBy) {
        this.scaleDownBy = scaleDownBy;
    }

    public float getScaleDownDistance() {
        return scaleDownDistance;
    }

    public void setScaleDownDistance(float scaleDownDistance) {
        this.scaleDownDistance = scaleDownDistance;
    }

    public boolean isChangeAlpha() {
        return changeAlpha;
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }

    public void setOnScrollStopListener(PickerLayoutManager.onScrollStopListener onScrollStopListener) {
        this.onScrollStopListener = onScrollStopListener;
    }
}
