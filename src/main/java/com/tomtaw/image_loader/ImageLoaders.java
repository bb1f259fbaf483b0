/*
 * Wraps Glide behind a fluent entry point. A single shared GlideLoader hands out a Request bound
 * to a Context, and Request.display picks the Glide call for a URL, a placeholder or a resource
 * id.
 */
package com.tomtaw.image_loader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载入口：ImageLoaders.getGlide().with(context).display(imageView, url[, placeholder])
 */
public class ImageLoaders {

    /**
     * getGlide and getDefault both return this one instance. GlideLoader keeps no state, and each
     * call to with creates a fresh Request.
     */
    private static final GlideLoader GLIDE = new GlideLoader();

    public static GlideLoader getGlide() {
        return GLIDE;
    }

    /**
     * 默认加载器，即 Glide
     */
    public static GlideLoader getDefault() {
        return GLIDE;
    }

    public static class GlideLoader {
        public Request with(Context context) {
            return new Request(context);
        }
    }

    public static class Request {
        private final Context context;

        Request(Context context) {
            this.context = context;
        }

        public void display(ImageView view, String url) {
            // 0 is the value the overload below treats as no placeholder.
            display(view, url, 0);
        }

        /**
         * @param placeholder 加载中和加载失败时显示的图片；url 为空时直接显示它
         */
        public void display(ImageView view, String url, int placeholder) {
            if (TextUtils.isEmpty(url)) {
                // Cancels any load still running for this view first, so a slow earlier request
                // cannot later overwrite the placeholder or blank image set next.
                Glide.clear(view);
                if (placeholder != 0) {
                    view.setImageResource(placeholder);
                } else {
                    view.setImageDrawable(null);
                }
                return;
            }
            if (placeholder != 0) {
                Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
            } else {
                Glide.with(context).load(url).into(view);
            }
        }

        public void display(ImageView view, int resId) {
            Glide.with(context).load(resId).into(view);
        }
    }
}
