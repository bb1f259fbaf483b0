/*
 * An AppCompatImageView carrying one extra String, customTag, which is set and read through plain
 * accessors and is separate from View's own tag.
 */
package com.telmetro.customer.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 带一个字符串标记的ImageView（如推荐店铺图片记下店铺id，点击时取出）
 */
public class TagImageView extends AppCompatImageView {
    /**
     * Null until setCustomTag is called.
     */
    private String customTag;

    public TagImageView(Context context) {
        super(context);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getCustomTag() {
        return customTag;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }
}
