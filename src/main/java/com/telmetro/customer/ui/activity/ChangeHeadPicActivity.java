/*
 * Lets the user replace their profile picture. The current head image is loaded from the locally
 * stored user record. The camera title button asks for storage permission, then opens a
 * single-image cropping picker, and the chosen image is uploaded through FileUpload. When the
 * upload succeeds, the first result's data is sent as the new head address in a user-info update,
 * and the screen closes once that update succeeds. The upload and the update are kept in fields so
 * onDestroy can cancel whichever is still running.
 */
package com.telmetro.customer.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.telmetro.customer.utils.fileupload.FileUpload;
import com.telmetro.customer.utils.fileupload.OnUploadMediaListener;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.domain.UpdateUserInfoQuery;
import com.telmetro.model.customer.domain.UserInfoDto;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

import uk.co.senab.photoview.PhotoView;

/**
 * 更换头像
 */
public class ChangeHeadPicActivity extends BaseActivity {

    /**
     * Request code that ties the picker's reply back to this screen in onActivityResult.
     */
    private final int SELEC_HEAD_PIC_RQT_CODE = 100;
    @BindView(R.id.iv_head_icon)
    PhotoView ivHead;
    private LoginRegisterManager manager;

    private FileUpload fileUpload;
    private Subscription updateSubscribe;

    private ImagePicker imagePicker;
    /**
     * Stays null when there is no stored user record.
     */
    private String headUrl;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_headpic;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        manager = new LoginRegisterManager(mContext, new LoginRegisterSource());
        displayHead();
        initImagePicker();
        initTitleRightImg(R.drawable.icon_camera);
    }

    @Override
    public void onTitleRightClick(View v) {
        AndPermission.with(this).
                permission(
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                ).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // Enables cropping at launch time, overriding the false set in initImagePicker.
                imagePicker.setCrop(true);
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, SELEC_HEAD_PIC_RQT_CODE);

            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // On denial, a dialog offers to open this app's system settings page so the
                // permission can be granted by hand.
                showPermissionHintDialog();
            }
        }).start();
    }

    public void showPermissionHintDialog() {
        DialogHelp.getConfirmDialog(mContext, "手动开启读写SD卡权限", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI points the details settings screen at this app.
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivity(intent);
            }
        }, null);
    }

    /**
     * 显示头像图
     */
    void displayHead() {
        UserInfoDto userInfoDto = manager.getUserInfoDtoByDb();
        // Without a stored user, headUrl keeps its previous value, which is null on first display.
        if (userInfoDto != null)
            headUrl = userInfoDto.getUserHead();
        ImageLoaders.getGlide().with(mContext).display(ivHead, headUrl, R.drawable.icon_head_nomal);
    }

    /*********************************** 图片选择  ****************************************/

    private void initImagePicker() {

        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // Converts 280 dp to pixels for the crop frame, truncating; for example, a density of 3.0
        // gives 840 px for each side.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);
        // The cropped output is saved at 1080 by 1080 pixels, whatever the on-screen frame size.
        imagePicker.setOutPutX(1080);
        imagePicker.setOutPutY(1080);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELEC_HEAD_PIC_RQT_CODE) {
            // Only ImagePicker's items result code carries a selection; a cancel or any other code
            // is ignored.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    ArrayList<ImageItem> images = data.getParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                    //上传图片
                    uploadImage(images);
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(ArrayList<ImageItem> images) {
        // showMessage ignores msg and just shows the loading overlay. The overlay is hidden again
        // by the error callback or by updateHeadInfo's empty-data and error paths.
        fileUpload = FileUpload.build(images, null).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void showMessage(String msg) {
                showLoading(true, "正在提交...");
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false);
                showMsg("上传图片出错，请稍后再试");
            }

            // Only successRes is passed on; the second argument is not used here.
            @Override
            public void onUploadMediaSuss(List<ApiDataResult<String>> successRes, ApiDataResult<String> res) {
                //刷新 个人信息
                updateHeadInfo(successRes);

            }
        }).uploading();
    }

    /**
     * 更新用户头像地址
     */
    void updateHeadInfo(List<ApiDataResult<String>> datas) {
        // No uploaded results means nothing to save, so the method only dismisses the loading
        // overlay.
        if (!CollectionVerify.isEffective(datas)) {
            showLoading(false);
            return;
        }
        UpdateUserInfoQuery query = new UpdateUserInfoQuery();
        // The token and user id are read from ServerCustomer.I at the time of the call.
        query.setToken(ServerCustomer.I.getToken());
        query.setConsumerUserId(ServerCustomer.I.getId());
        // Only the first upload result is used; because the picker is limited to one image, there
        // is normally just one.
        query.setUserHead(datas.get(0).getData());
        // The subscription is stored so onDestroy can unsubscribe if the activity goes away before
        // the reply arrives.
        updateSubscribe = manager.requestUpdateUserInfo(query)
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String t) {
                        showMsg("更新成功");
                        // Closes the screen without hiding the loading overlay, since the activity
                        // is finishing.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both cleanups are null-checked because either may never have started, for example when
        // the user leaves without picking an image.
        if (updateSubscribe != null) updateSubscribe.unsubscribe();
        if (fileUpload != null) fileUpload.cancelAll();
    }
}
