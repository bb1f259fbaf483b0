/*
 * Declares a class whose single public method has an empty body.
 */
package com.telmetro.customer.utils.fileupload;

public class FileUploadSource {
    public void uploadSingleImage() {
    }
}
