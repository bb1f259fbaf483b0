/*
 * Shows a coupon for redemption in a centred, title-less dialog as wide as the screen. The
 * three-argument constructor inflates the layout, sizes it, and fills the store header, QR image
 * and coupon number from the supplied coupon package. All of this happens during construction, so
 * the caller only has to show the dialog afterwards. The two shorter constructors build a plain
 * dialog with no layout.
 */
package com.telmetro.customer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.BusinessCircle.StoreUserIdDto;
import com.telmetro.model.customer.domain.store.CouponsCustomerPkgDto;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tomtaw.image_loader.ImageLoaders;

public class CouponsUseDialog extends Dialog {
    public CouponsUseDialog(@NonNull Context context) {
        super(context);
    }

    public CouponsUseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CouponsUseDialog(@NonNull Context context, boolean cancelable, CouponsCustomerPkgDto couponsCustomerPkgDto) {
        super(context);
        // The context must be an Activity or this cast throws ClassCastException; the activity is
        // used to read the display width.
        Activity activity = (Activity) context;
        // The feature request has to come before setContentView below, because Android rejects
        // feature requests once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        // An empty BitmapDrawable replaces the theme's window background, so only the inflated
        // layout draws a background.
        getWindow().setBackgroundDrawable(new BitmapDrawable());

        View layoutView = getLayoutInflater().inflate(R.layout.dialog_coupons_use_qr, null, false);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The content gets the full display width and its natural height.
        super.setContentView(layoutView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(cancelable);

        RoundedImageView riv_storeHead = (RoundedImageView) layoutView.findViewById(R.id.riv_storeHead);
        ImageView iv_qr = (ImageView) layoutView.findViewById(R.id.iv_qr);
        TextView tv_storeName = (TextView) layoutView.findViewById(R.id.tv_storeName);
        TextView tv_address = (TextView) layoutView.findViewById(R.id.tv_address);
        TextView tv_couponsNum = (TextView) layoutView.findViewById(R.id.tv_couponsNum);

        // With no coupon the views keep their layout defaults, but the dialog is still fully set
        // up and can be shown.
        if(couponsCustomerPkgDto == null) {
            return;
        }

        StoreUserIdDto storeUser = couponsCustomerPkgDto.getStoreUser();
        if(storeUser != null) {
            tv_storeName.setText(storeUser.getNickName());
            tv_address.setText(storeUser.getStoreAddress());
            // R.drawable.icon_store_head_nomal is handed to the loader as the default image for
            // the store head.
            ImageLoaders.getGlide().with(context).display(riv_storeHead, storeUser.getStoreHead(), R.drawable.icon_store_head_nomal);
        }

        // The QR image loads even when storeUser is null, with the load-error icon as the loader's
        // default image.
        ImageLoaders.getGlide().with(context).display(iv_qr, couponsCustomerPkgDto.getQrcode(), R.drawable.icon_image_load_error);

        tv_couponsNum.setText(couponsCustomerPkgDto.getId());
    }
}
