/*
 * Builds mood posts and mood-list requests for the logged-in user, reading the token and id from
 * ServerCustomer.I. Requests are handed to a MoodSource that this class owns. Saved moods carry
 * their photos as one comma-joined string, and list pages come back as plain lists.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.Zone.MyPublishMoodDto;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class MoodMannager {
    private final MoodSource source = new MoodSource();

    public Observable<String> requestSaveMood(List<ApiDataResult<String>> photos, String content, String add) {
        String token = ServerCustomer.I.getToken();
        String customerId = ServerCustomer.I.getId();
        Map<String, Object> optionMap = new HashMap<String, Object>();
        optionMap.put("token", token);
        optionMap.put("moodContent", content);
        optionMap.put("moodLocation", add);
        optionMap.put("consumerUserId", customerId);
        // Photo payloads are joined with commas and no trailing separator, so results carrying
        // "a", "b" and "c" give "a,b,c". When CollectionVerify.isEffective rejects the list, the
        // attachment key is left out of the map.
        if (CollectionVerify.isEffective(photos)) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < photos.size(); i++) {
                sb.append(photos.get(i).getData());
                if (i != (photos.size() - 1)) {
                    sb.append(",");
                }
            }
            optionMap.put("consumerMoodAttachments", sb.toString());
        }

        return source.saveMood(optionMap).compose(new ApiDataErrorTrans<String>("网络错误"));
    }
    public Observable<List<MyPublishMoodDto>> requestMoodList(int pageNo,int pageSize){
        String token = ServerCustomer.I.getToken();
        String id = ServerCustomer.I.getId();
        // ApiPageListErrorTrans turns the paged result into a plain list of moods.
        return source.getMoodList(token,id,pageNo,pageSize).compose(new ApiPageListErrorTrans<MyPublishMoodDto>("网络错误"));
    }

    public Observable<ApiDataResult<String>> uploadFile(RequestBody body, MultipartBody.Part part) {
        return source.uploadFile(body, part);
    }
}
