/*
 * Builds the concrete calls on ServerCustomer.I.getHttpService() for LifeAPIManager and returns
 * the service's Observables still wrapped in ApiDataResult or ApiPageListResult. The class holds
 * no fields, so each method reaches getHttpService() afresh. Most methods forward their arguments
 * positionally, sometimes adding fixed values. The two save calls, the comment add and delete
 * calls and the two search calls instead pack values into a HashMap under string keys. Optional
 * values such as attachments and comment user ids go into the map only when Strings.isBlank
 * rejects them, so the service otherwise never sees those keys.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.CustomerZone;
import com.telmetro.model.customer.domain.IdleListDto;
import com.telmetro.model.customer.domain.LandfListDto;
import com.telmetro.model.customer.domain.SaveUserIdleRqt;
import com.telmetro.model.customer.domain.SaveUserLandfRqt;
import com.telmetro.model.customer.domain.Zone.UserComment;
import com.telmetro.model.customer.domain.banner.BannerListDto;
import com.telmetro.model.customer.domain.lifeCircle.LifeMomentListDto;
import com.ray.common.lang.Strings;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.ApiPageListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class LifeAPISource {
  public Observable<ApiPageListResult<IdleListDto>> getConsumerUserIdle(String token,
      String consumerUserId, int pageNumber, int pageSize) {
    // The trailing true is a fixed argument that callers cannot change.
    return ServerCustomer.I.getHttpService()
        .getConsumerUserIdle(token, consumerUserId, pageNumber, pageSize, true);
  }

  public Observable<ApiDataResult<String>> saveUserIdle(SaveUserIdleRqt rqt) {
    // Required keys are put unconditionally, even when a getter returns null, since HashMap
    // accepts null values.
    Map<String, Object> params = new HashMap<>();
    params.put("token", rqt.getToken());
    params.put("consumerUserId", rqt.getConsumerUserId());
    params.put("idlelocation", rqt.getIdlelocation());
    params.put("idlecontent", rqt.getIdlecontent());
    // The attachments are the comma-joined string built by LifeAPIManager, left out entirely when
    // blank, for example when the manager never set them.
    if (!Strings.isBlank(rqt.getConsumerIdleAttachments())) {
      params.put("consumerIdleAttachments", rqt.getConsumerIdleAttachments());
    }
    return ServerCustomer.I.getHttpService().saveConsumerUserIdle(params);
  }

  public Observable<ApiDataResult<String>> saveUserLandf(SaveUserLandfRqt rqt) {
    Map<String, Object> params = new HashMap<>();
    params.put("token", rqt.getToken());
    params.put("consumerUserId", rqt.getConsumerUserId());
    params.put("landflocation", rqt.getLandflocation());
    params.put("landfcontent", rqt.getLandfcontent());
    // landftype is an int, boxed to Integer in the Object-valued map.
    params.put("landftype", rqt.getLandftype());
    if (!Strings.isBlank(rqt.getConsumerLandfAttachments())) {
      params.put("consumerLandfAttachments", rqt.getConsumerLandfAttachments());
    }
    return ServerCustomer.I.getHttpService().saveConsumerUserLandf(params);
  }

  public Observable<ApiPageListResult<LandfListDto>> getUserLandfList(String token, int pageNumber,
      int pageSize, int landftype) {
    // The user id comes from ServerCustomer.I here rather than from the caller, while the token is
    // taken as a parameter.
    String consumerUserId = ServerCustomer.I.getId();
    return ServerCustomer.I.getHttpService()
        .getConsumerUserLandfList(token, pageNumber, pageSize, consumerUserId, landftype, true);
  }

  public Observable<ApiDataResult<String>> addLandfAddViewCount(String token, String landfid) {
    return ServerCustomer.I.getHttpService().userLandfAddViewCount(token, landfid);
  }

  public Observable<ApiDataResult<String>> addIdleAddViewCount(String token, String idleid) {
    return ServerCustomer.I.getHttpService().userIdleAddViewCount(token, idleid);
  }

  public Observable<ApiPageListResult<LifeMomentListDto>> getLifeIndexData(String token,
      String consumerUserId, int pageNumber, int pageSize, boolean accurate) {
    // accurate is forwarded in the last position where the other paged list calls pass a fixed
    // true.
    return ServerCustomer.I.getHttpService()
        .getConsumerMood(token, consumerUserId, pageNumber, pageSize, accurate);
  }

  public Observable<ApiDataResult<List<BannerListDto>>> getLifeBannerData(int type) {
    return ServerCustomer.I.getHttpService().getBannerData(type);
  }

  public Observable<ApiDataResult<Object>> dianzan(String token, String topicId,
      String consumerUserId) {
    return ServerCustomer.I.getHttpService().dianzan(token, topicId, consumerUserId);
  }

  public Observable<ApiDataResult<Object>> cancelDianzan(String token, String topicId,
      String consumerUserId) {
    return ServerCustomer.I.getHttpService().cancelDianzan(token, topicId, consumerUserId);
  }

  public Observable<ApiDataResult<Object>> saveComment(String token, String topicId,
      String content, String fromUid, String toUid) {
    // token, topicId and content always go in, whatever their values.
    Map<String, Object> paramns = new HashMap<>();
    paramns.put("token", token);
    paramns.put("topicId", topicId);
    paramns.put("content", content);
    // fromUid and toUid are each added only when not blank, so either one, both or neither key may
    // reach addComment.
    if (!Strings.isBlank(fromUid)) {
      paramns.put("fromUid", fromUid);
    }
    if (!Strings.isBlank(toUid)) {
      paramns.put("toUid", toUid);
    }
    return ServerCustomer.I.getHttpService().addComment(paramns);
  }

  public Observable<ApiDataResult<String>> delMoodById(String token, String moodId) {
    return ServerCustomer.I.getHttpService().delConsumerMood(token, moodId);
  }

  public Observable<ApiPageListResult<CustomerZone>> getZone(String token, String custermerId,
      int type, int page) {
    // type and page come from the caller; the 0 between the customer id and type is fixed.
    return ServerCustomer.I.getHttpService().getZone(token, custermerId, 0, type, page);
  }

  public Observable<ApiDataResult<UserComment>> getAllUserComment(String token, String topicId,
      int page) {
    return ServerCustomer.I.getHttpService().getAllUserComment(token, topicId, page);
  }

  public Observable<ApiDataResult<Object>> delComment(String token, String commentId) {
    Map<String, Object> paramns = new HashMap<>();
    paramns.put("token", token);
    // The comment id is sent under the key "id", not "commentId".
    paramns.put("id", commentId);
    return ServerCustomer.I.getHttpService().delComment(paramns);
  }

  public Observable<ApiDataResult<List<IdleListDto>>> searchIdle(String text,
      String consumerUserId) {
    // No token is included, only the search text under "content" and the user id.
    Map<String, Object> params = new HashMap<>();
    params.put("content", text);
    params.put("consumerUserId", consumerUserId);
    return ServerCustomer.I.getHttpService().loadSearchIdle(params);
  }

  public Observable<ApiDataResult<List<LandfListDto>>> searchLost(String text, String consumerUserId,
      int landftype) {
    Map<String, Object> params = new HashMap<>();
    params.put("content", text);
    params.put("consumerUserId", consumerUserId);
    // Same map as searchIdle plus landftype, boxed to Integer.
    params.put("landftype", landftype);
    return ServerCustomer.I.getHttpService().loadSearchLost(params);
  }

  public Observable<ApiDataResult<String>> delMood(String token, String moodId) {
    // Makes the same service call with the same arguments as delMoodById.
    return ServerCustomer.I.getHttpService().delConsumerMood(token, moodId);
  }

  public Observable<ApiDataResult<String>> delLandf(String token, String landfId) {
    return ServerCustomer.I.getHttpService().delConsumerUserLandf(token, landfId);
  }

  public Observable<ApiDataResult<String>> delIdle(String token, String idleId) {
    return ServerCustomer.I.getHttpService().delConsumerUserIdle(token, idleId);
  }
}
