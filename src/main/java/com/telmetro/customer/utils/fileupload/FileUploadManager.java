/*
 * Declares an empty public class in the upload package with no members.
 */
package com.telmetro.customer.utils.fileupload;

public class FileUploadManager {
}
