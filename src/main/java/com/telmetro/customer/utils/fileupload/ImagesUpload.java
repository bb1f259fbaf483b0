/*
 * Compresses the picked images into files on external storage, then uploads them one at a time
 * through UploadCenter and reports to an OnImageUploadListener. initImages must run before upload,
 * because it sets both the listener and the HTTP service used by every request. All images are
 * compressed before the first upload starts. Uploads then advance through mCurrentLoad, and each
 * callback calls uploadImage again until every file is sent or the failures exceed the limit.
 */
package com.telmetro.customer.utils.fileupload;

import android.graphics.Bitmap;
import android.os.Environment;

import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.repository.IHttpService;
import com.lzy.imagepicker.bean.ImageItem;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.tomtaw.model.base.utils.bitmap.BitmapCompressUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ImagesUpload {

    private IHttpService iHttpService;
    private OnImageUploadListener mListener;

    private List<String> mImages;
    /**
     * Holds the success responses in upload order; they are passed to the listener once every
     * compressed file has been sent.
     */
    private List<ApiDataResult<String>> mImageGuids;
    private UploadCenter mUploadCenter;

    /**
     * Index into mImages of the file being sent; it advances only on a code-0 response, so a
     * failure resends the same file.
     */
    private int mCurrentLoad;
    /**
     * Counts consecutive failures for the current file and resets on each success; after three
     * failures in a row, uploadImage reports an error instead of retrying.
     */
    private int mErrorCount;

    public ImagesUpload() {
        mImages = new ArrayList<>();
        mImageGuids = new ArrayList<>();
        mUploadCenter = new UploadCenter();
        mCurrentLoad = 0;
        mErrorCount = 0;
    }

    public void initImages(OnImageUploadListener listener) {
        this.mListener = listener;
        iHttpService = ServerCustomer.I.getHttpService();
    }

    public void upload(List<ImageItem> images) {
        if (images == null || images.size() == 0)
            return;

        compressImage(images);

    }

    // 压缩图片
    private void compressImage(List<ImageItem> images) {
        if (mListener != null)
            mListener.onUploadImagePrepare();

        // A one-element array lets the anonymous mapper increment a counter, and each image gets
        // its own numbered subdirectory, so two source files with the same name don't overwrite
        // each other.
        final int[] index = {0};
        Observable.from(images)
                .map(new Func1<ImageItem, String>() {
                    @Override
                    public String call(ImageItem imageItem) {
                        File file = new File(imageItem.path);
                        Bitmap bitmap = BitmapCompressUtils.decodeSampledBitmapFromResource(imageItem.path, 1080);
                        String path = Environment.getExternalStorageDirectory().getPath() + "/TelmetroMerchant";
                        File dir = new File(path);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        File zDir = new File(dir, String.valueOf(index[0]++));
                        if (!zDir.exists()) {
                            zDir.mkdirs();
                        }
                        File zFile = new File(zDir, file.getName());
                        boolean b = BitmapCompressUtils.compressBmpToFile(bitmap, zFile);
                        // A failed compression yields null, which onNext drops, so that image is
                        // skipped rather than uploaded and the later positions shift down by one.
                        return b ? zFile.getPath() : null;
                    }
                })
                .compose(new UITransformer<String>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // The upload starts only after the whole stream completes, so mImages
                        // already holds every compressed path.
                        uploadImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null)
                            mListener.onUploadImageError();
                    }

                    @Override
                    public void onNext(String rsp) {
                        if (rsp != null)
                            mImages.add(rsp);
                    }
                });
    }


    private void uploadImage() {
        if (mErrorCount > 2) {
            if (mListener != null)
                mListener.onUploadImageError();
            return;
        }

        // Reaching the end reports success with the gathered responses, including the case where
        // every compression failed and the list is empty.
        if (mCurrentLoad >= mImages.size()) {
            uploadComplete(mImageGuids);
            return;
        }

        if (mListener != null)
            mListener.onUploadImagePosition(mCurrentLoad + 1);

        mUploadCenter.upload(iHttpService, mImages.get(mCurrentLoad), new Subscriber<ApiDataResult<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mErrorCount++;
                onLoadingError(mCurrentLoad + 1);
                uploadImage();
            }

            @Override
            public void onNext(ApiDataResult<String> rsp) {
                if (rsp.getCode() == 0) {
                    mImageGuids.add(rsp);
                    mErrorCount = 0;
                    mCurrentLoad++;
                } else {
                    mErrorCount++;
                    onLoadingError(mCurrentLoad + 1);
                }
                uploadImage();
            }

        });
    }

    private void uploadComplete(List<ApiDataResult<String>> data) {
        if (mListener != null)
            mListener.onUploadImageSuss(data);
    }

    private void onLoadingError(int position) {
        if (mListener != null)
            mListener.onUploadingImageFail(position);
    }

    public void cancel() {
        if (mUploadCenter != null)
            mUploadCenter.cancel();
    }
}
