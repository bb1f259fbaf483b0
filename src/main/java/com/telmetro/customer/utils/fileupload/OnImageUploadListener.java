/*
 * Callbacks from ImagesUpload: compression start, 1-based upload position, each failed attempt,
 * the final error and the collected responses.
 */
package com.telmetro.customer.utils.fileupload;

import com.tomtaw.model.base.response.base.ApiDataResult;

import java.util.List;

public interface OnImageUploadListener {
    void onUploadImagePrepare();

    void onUploadImagePosition(int position);

    void onUploadingImageFail(int position);

    void onUploadImageError();

    void onUploadImageSuss(List<ApiDataResult<String>> imageIds);
}
