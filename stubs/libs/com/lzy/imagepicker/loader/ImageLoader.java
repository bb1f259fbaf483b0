/*
 * Stand-in for com.lzy.imagepicker.loader.ImageLoader (ImagePicker library): how the picker's own
 * screens show an image file; the app plugs in GlideImageLoader through ImagePicker.setImageLoader.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    /** A thumbnail in the pick list, cropped to fill width x height. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** A whole picture in the preview, fitted into width x height. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);
}
