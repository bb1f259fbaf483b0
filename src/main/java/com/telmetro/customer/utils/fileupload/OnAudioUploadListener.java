/*
 * Callbacks AudioUpload uses to report upload start, final failure after retries, and success.
 */
package com.telmetro.customer.utils.fileupload;

import com.tomtaw.model.base.response.base.ApiDataResult;

public interface OnAudioUploadListener {
    void onAudioUploading();

    void onAudioUploadFail();

    void onAudioUploadSuss(ApiDataResult<String> imageIds);
}
