/*
 * Sends a single file to the server as a multipart part named "file", together with a fixed text
 * part, through IHttpService.uploadFile, and forwards the result to the caller's subscriber.
 */
package com.telmetro.customer.utils.fileupload;

import com.telmetro.model.customer.repository.IHttpService;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;

public class UploadCenter {
    /**
     * Holds only the most recent request's subscription, so cancel stops the latest upload started
     * through this instance.
     */
    private Subscription mSub;

    public void upload(IHttpService iHttpService, String path, Subscriber<ApiDataResult<String>> subscriber) {
        File file = new File(path);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "file", file.getName(), requestBody);

        // The same fixed text part is sent with every file, audio included.
        mSub = iHttpService.uploadFile(
                RequestBody.create(MediaType.parse("multipart/form-data"), "咨询资料图片"),
                part)
                .compose(new UITransformer<ApiDataResult<String>>())
                .subscribe(subscriber);
    }

    public void cancel() {
        if (mSub != null)
            mSub.unsubscribe();
    }
}
