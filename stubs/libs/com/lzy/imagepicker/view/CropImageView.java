/*
 * Stand-in for com.lzy.imagepicker.view.CropImageView (ImagePicker library). The app uses only its
 * Style enum, the shape of the crop box given to ImagePicker.setStyle.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
