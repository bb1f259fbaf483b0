/*
 * Coordinates a media submission: images are uploaded first, then the audio, and the listener
 * receives either one error or the collected image responses plus the audio response. The class
 * implements both child listener interfaces, so ImagesUpload and AudioUpload call back into it,
 * and each stage's success starts the next stage. Call setUploadListener before uploading, because
 * the stage callbacks skip reporting while the listener is null.
 */
package com.telmetro.customer.utils.fileupload;

import android.text.TextUtils;

import com.lzy.imagepicker.bean.ImageItem;
import com.ray.common.ui.activity.ActivityManager;
import com.ray.common.util.Toasts;
import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.ArrayList;
import java.util.List;

public class FileUpload implements OnImageUploadListener, OnAudioUploadListener {

    private List<ImageItem> mImages;
    private String mAudio;
    private OnUploadMediaListener mListener;
    private ImagesUpload mImUpload;
    private AudioUpload mAuUpload;

    private List<ApiDataResult<String>> mImageRsps = new ArrayList<>();
    private ApiDataResult<String> mAudioRsps;

    public FileUpload(ArrayList<ImageItem> images, String audio) {
        // The image list is copied, so later changes to the caller's list don't affect the upload;
        // a null list leaves mImages null, which uploadingImages treats as having no images.
        if (images != null)
            mImages = new ArrayList<>(images);
        mAudio = audio;

        mImUpload = new ImagesUpload();
        mAuUpload = new AudioUpload();
    }

    public static FileUpload build(ArrayList<ImageItem> images, String audio) {
        return new FileUpload(images, audio);
    }

    public void cancelAll() {
        if (mImUpload != null)
            mImUpload.cancel();
        if (mAuUpload != null)
            mAuUpload.cancel();
    }

    public FileUpload setUploadListener(OnUploadMediaListener listener) {
        this.mListener = listener;
        return this;
    }

    public FileUpload uploading() {
        uploadingImages();
        return this;
    }

    private void uploadingImages() {
        // With no images the chain goes straight to audio; if there is no audio either, completion
        // is reported with an empty image list and a null audio response.
        if (mImages == null || mImages.size() <= 0) {
            uploadingAudio();
        } else {
            mImUpload.initImages(this);
            mImUpload.upload(mImages);
        }
    }

    private void uploadingAudio() {
        if (TextUtils.isEmpty(mAudio)) {
            onUploadComplete();
        } else {
            mAuUpload.init(this);
            mAuUpload.uploadAudio(mAudio);
        }
    }

    @Override
    public void onUploadImagePrepare() {
        if (mListener != null)
            mListener.showMessage(null);
    }

    @Override
    public void onUploadImagePosition(int position) {
        if (mListener != null) {
            String message = "正在上传第" + position + "张图片...";
            mListener.showMessage(message);
        }
    }

    @Override
    public void onUploadingImageFail(int position) {
        // Unlike the other callbacks, this shows a toast on the current activity instead of going
        // through the listener; the retry itself happens inside ImagesUpload.
        Toasts.show(ActivityManager.getInstance().getCurrentActivity(), "图片" + position + "上传失败，正在重试上传");
    }

    @Override
    public void onUploadImageError() {
        onUploadError();
    }

    @Override
    public void onUploadImageSuss(List<ApiDataResult<String>> rsps) {
        if (rsps != null && rsps.size() > 0)
            mImageRsps.addAll(rsps);
        // Audio starts only after all images succeed, which keeps the two stages strictly ordered.
        uploadingAudio();
    }


    @Override
    public void onAudioUploading() {
        if (mListener != null)
            mListener.showMessage("语音上传中...");
    }

    @Override
    public void onAudioUploadFail() {
        onUploadError();
    }

    @Override
    public void onAudioUploadSuss(ApiDataResult<String> responses) {
        mAudioRsps = responses;
        onUploadComplete();
    }

    private void onUploadError() {
        if (mListener != null)
            mListener.onUploadMediaError();
    }

    private void onUploadComplete() {
        if (mListener != null)
            mListener.onUploadMediaSuss(mImageRsps, mAudioRsps);
    }

}
