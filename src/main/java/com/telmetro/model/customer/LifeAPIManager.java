/*
 * Wraps each life-section request of LifeAPISource in an Observable for callers to subscribe to,
 * reading the token and user id from ServerCustomer.I at call time rather than holding them. Each
 * method fills in those credentials, hands the call to the source, and composes the result with an
 * error transformer given a failure message. Going by the declared types, ApiPageListErrorTrans
 * turns an ApiPageListResult into its plain list and ApiDataErrorTrans turns an ApiDataResult into
 * its data. The two save methods first join uploaded attachment results into one comma-separated
 * string on a request object. The two view-count methods instead subscribe at once and return the
 * Subscription.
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
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class LifeAPIManager {
  /**
   * The only collaborator: every method delegates its network call to it, and only the constructor
   * sets it.
   */
  private LifeAPISource source;

  public LifeAPIManager(LifeAPISource source) {
    this.source = source;
  }

  public Observable<List<IdleListDto>> requeConsumerUserIdle(int pageNumber, int pageSize) {
    // A token that Strings.isBlank reports as blank is replaced by an empty string here, while the
    // other methods pass getToken() through unchanged.
    String token = "";
    if (!Strings.isBlank(ServerCustomer.I.getToken())) {
      token = ServerCustomer.I.getToken();
    }
    String consumerUserId = ServerCustomer.I.getId();
    // Composing turns the Observable of ApiPageListResult<IdleListDto> from the source into an
    // Observable of List<IdleListDto>.
    return source.getConsumerUserIdle(token, consumerUserId, pageNumber, pageSize)
        .compose(new ApiPageListErrorTrans<>("网络请求失败"));
  }

  public Observable<String> requestSaveUserIdle(List<ApiDataResult<String>> list, String text,
      String address) {
    // Token and user id go in through the constructor, and content and location are set
    // afterwards; LifeAPISource.saveUserIdle turns these fields into request parameters.
    SaveUserIdleRqt rqt =
        new SaveUserIdleRqt(ServerCustomer.I.getToken(), ServerCustomer.I.getId());
    rqt.setIdlecontent(text);
    rqt.setIdlelocation(address);

    // Each element's getData() is appended, with commas only between items: data "a", "b", "c"
    // gives "a,b,c" and a single "a" gives "a". When isEffective rejects the list the attachment
    // field stays unset, and the source leaves out that parameter if it is blank.
    if (CollectionVerify.isEffective(list)) {
      StringBuffer consumerIdleAttachments = new StringBuffer();
      for (int i = 0; i < list.size(); i++) {
        String data = list.get(i).getData();
        consumerIdleAttachments.append(data);
        if (i != list.size() - 1) {
          consumerIdleAttachments.append(",");
        }
      }
      rqt.setConsumerIdleAttachments(consumerIdleAttachments.toString());
    }
    return source.saveUserIdle(rqt).compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<String> requestSaveUserLandf(List<ApiDataResult<String>> list, String text,
      String address, int landftype) {
    // Same shape as requestSaveUserIdle, plus landftype, which the source also sends as a
    // parameter.
    SaveUserLandfRqt rqt =
        new SaveUserLandfRqt(ServerCustomer.I.getToken(), ServerCustomer.I.getId());
    rqt.setLandfcontent(text);
    rqt.setLandflocation(address);
    rqt.setLandftype(landftype);

    // Same comma join as in requestSaveUserIdle, with the result stored as the landf attachments.
    if (CollectionVerify.isEffective(list)) {
      StringBuffer consumerLandfAttachments = new StringBuffer();
      for (int i = 0; i < list.size(); i++) {
        String data = list.get(i).getData();
        consumerLandfAttachments.append(data);
        if (i != list.size() - 1) {
          consumerLandfAttachments.append(",");
        }
      }
      rqt.setConsumerLandfAttachments(consumerLandfAttachments.toString());
    }
    return source.saveUserLandf(rqt).compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<List<LandfListDto>> requestUserLandfList(int pageNumber, int pageSize,
      int landftype) {
    // No user id is passed here; LifeAPISource.getUserLandfList reads it from ServerCustomer.I
    // itself.
    String token = ServerCustomer.I.getToken();
    return source.getUserLandfList(token, pageNumber, pageSize, landftype)
        .compose(new ApiPageListErrorTrans<>("网络请求失败"));
  }

  /**
   * Unlike the other methods, this subscribes immediately and returns the Subscription, so the
   * request starts on call and the caller can only cancel it. All three callbacks are empty, so
   * the returned string and any error are dropped.
   */
  public Subscription requestLandfAddViewCount(String landfid) {
    return source.addLandfAddViewCount(ServerCustomer.I.getToken(), landfid)
        .compose(new ApiDataErrorTrans<>(""))
        .compose(new UITransformer<String>())
        .subscribe(new Subscriber<String>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(String s) {

          }
        });
  }

  /**
   * Same subscribe-on-call pattern as requestLandfAddViewCount, with an idle id in place of a
   * landf id.
   */
  public Subscription requestIdleAddViewCount(String idleid) {
    return source.addIdleAddViewCount(ServerCustomer.I.getToken(), idleid)
        .compose(new ApiDataErrorTrans<>(""))
        .compose(new UITransformer<String>())
        .subscribe(new Subscriber<String>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(String s) {

          }
        });
  }

  public Observable<List<LifeMomentListDto>> requestLifeIndexData(int pageNumber, int pageSize,
      boolean accurate) {
    String token = ServerCustomer.I.getToken();
    String consumerUserId = ServerCustomer.I.getId();
    // accurate is forwarded unchanged to the source, along with the paging values.
    return source.getLifeIndexData(token, consumerUserId, pageNumber, pageSize, accurate)
        .compose(new ApiPageListErrorTrans<>("网络请求失败"));
  }

  public Observable<List<BannerListDto>> requestLifeBannerData(int type) {
    // Sends no token or user id, only the banner type.
    return source.getLifeBannerData(type).compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<Object> requestDianzan(String topicId) {
    String token = ServerCustomer.I.getToken();
    String consumerUserId = ServerCustomer.I.getId();
    // requestCancelDianzan below mirrors this with the same three arguments, calling cancelDianzan
    // instead.
    return source.dianzan(token, topicId, consumerUserId)
        .compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<Object> requestCancelDianzan(String topicId) {
    String token = ServerCustomer.I.getToken();
    String consumerUserId = ServerCustomer.I.getId();
    return source.cancelDianzan(token, topicId, consumerUserId)
        .compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<Object> requestSaveComment(String topicId, String content, String fromUid,
      String toUid) {
    String token = ServerCustomer.I.getToken();
    // fromUid and toUid are passed as given; the source drops either one when it is blank.
    return source.saveComment(token, topicId, content, fromUid, toUid)
        .compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<String> requestDelMoodById(String moodId) {
    String token = ServerCustomer.I.getToken();
    return source.delMoodById(token, moodId).compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<List<CustomerZone>> getZone(String custermerId, int queryType, int page) {
    String token = ServerCustomer.I.getToken();
    // queryType becomes the source's type argument, and the failure message differs from most
    // methods here.
    return source.getZone(token, custermerId, queryType, page)
        .compose(new ApiPageListErrorTrans<>("网络链接失败"));
  }

  public Observable<UserComment> getAllUserComment(String topicId) {
    // Always asks for page 1; reqeustAllUserComment below takes the page from the caller.
    return source.getAllUserComment(ServerCustomer.I.getToken(), topicId, 1)
        .compose(new ApiDataErrorTrans<>("网络链接失败"));
  }

  public Observable<UserComment> reqeustAllUserComment(String topicId, int page) {
    return source.getAllUserComment(ServerCustomer.I.getToken(), topicId, page)
        .compose(new ApiDataErrorTrans<>("网络链接失败"));
  }

  public Observable<Object> requestDelComment(String commentId) {
    String token = ServerCustomer.I.getToken();
    return source.delComment(token, commentId).compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<List<IdleListDto>> requestSearchIdle(String text) {
    String consumerUserId = ServerCustomer.I.getId();

    // Search sends no token, only the text and the user id.
    return source.searchIdle(text, consumerUserId).compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<List<LandfListDto>> requestSearchLost(String text, int landftype) {
    String consumerUserId = ServerCustomer.I.getId();

    return source.searchLost(text, consumerUserId, landftype)
        .compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<String> requestDelMood(String moodId) {
    String token = ServerCustomer.I.getToken();
    // Reaches the same delConsumerMood call in the source as requestDelMoodById.
    return source.delMood(token, moodId).compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<String> requestDelLandf(String landfId) {
    String token = ServerCustomer.I.getToken();
    return source.delLandf(token, landfId).compose(new ApiDataErrorTrans<>("网络请求失败"));
  }

  public Observable<String> requestDelIdle(String idleId) {
    String token = ServerCustomer.I.getToken();
    return source.delIdle(token, idleId).compose(new ApiDataErrorTrans<>("网络请求失败"));
  }
}
