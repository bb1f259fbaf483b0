/*
 * Forwards the mood save, list and upload calls to ServerCustomer.I.getHttpService() and returns
 * the raw results.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.Zone.MyPublishMoodDto;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class MoodSource {
    public Observable<ApiDataResult<String>> saveMood(Map<String, Object> optionMap) {
        return ServerCustomer.I.getHttpService().saveMood(optionMap);
    }

    public Observable<ApiPageListResult<MyPublishMoodDto>> getMoodList(String token, String id,int page,int rows) {
        // A fixed false is passed between the id and the paging arguments. page and rows go
        // through unchanged.
        return ServerCustomer.I.getHttpService().getMood(token,id,false,page,rows);
    }

    public Observable<ApiDataResult<String>> uploadFile(RequestBody body, MultipartBody.Part part) {
        return ServerCustomer.I.getHttpService().uploadVideo(body,part);
    }
}
