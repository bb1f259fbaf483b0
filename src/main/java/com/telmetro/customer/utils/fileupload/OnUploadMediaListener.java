/*
 * Receives FileUpload's progress messages and one final outcome: an error, or the image and audio
 * responses.
 */
package com.telmetro.customer.utils.fileupload;

import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.List;

public interface OnUploadMediaListener {
    void showMessage(String message);

    void onUploadMediaError();

    void onUploadMediaSuss(List<ApiDataResult<String>> images, ApiDataResult<String> audio);
}
