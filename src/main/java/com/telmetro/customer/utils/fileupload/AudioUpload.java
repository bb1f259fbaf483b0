/*
 * Uploads one audio file through UploadCenter and reports progress, success or final failure to an
 * OnAudioUploadListener set by init. A failed request or a nonzero response code increments a
 * shared error counter and calls uploadAudio again with the same path, so retries run one after
 * another through the callbacks.
 */
package com.telmetro.customer.utils.fileupload;

import com.telmetro.model.customer.ServerCustomer;
import com.telmetro.model.customer.repository.IHttpService;
import com.tomtaw.model.base.response.base.ApiDataResult;

import rx.Subscriber;

public class AudioUpload {

    private OnAudioUploadListener mListener;
    private UploadCenter mUploadCenter;
    private IHttpService iHttpService;

    /**
     * Counts consecutive failures and is checked before each attempt, so after three failed
     * attempts the next call reports failure instead of uploading.
     */
    private int mErrorCount;

    public AudioUpload() {
        mUploadCenter = new UploadCenter();
        iHttpService = ServerCustomer.I.getHttpService();
    }

    public void init(OnAudioUploadListener listener) {
        this.mListener = listener;
    }

    public void uploadAudio(final String mAudio) {

        if (mErrorCount > 2) {
            if (mListener != null)
                mListener.onAudioUploadFail();
            return;
        }

        if (mListener != null)
            mListener.onAudioUploading();

        mUploadCenter.upload(iHttpService, mAudio, new Subscriber<ApiDataResult<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mErrorCount++;
                uploadAudio(mAudio);
            }

            @Override
            public void onNext(ApiDataResult<String> rsp) {
                // Only code 0 counts as success; any other code is treated like a network error
                // and retried.
                if (rsp.getCode() == 0) {
                    if (mListener != null) {
                        mErrorCount = 0;
                        mListener.onAudioUploadSuss(rsp);
                    }
                } else {
                    mErrorCount++;
                    uploadAudio(mAudio);
                }
            }
        });
    }

    public void cancel() {
        if (mUploadCenter != null)
            mUploadCenter.cancel();
    }
}
