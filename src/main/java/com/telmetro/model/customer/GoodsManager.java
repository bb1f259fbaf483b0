/*
 * Serves the goods screens: browse history, integral-store and exchange lists, goods details,
 * favourites, integral exchange, search and store lookup. Each method reads the session token, and
 * usually the user id, from ServerCustomer.I. It then calls the matching GoodsSource method and
 * composes the response through a page-list or data error transformer, so only the payload is
 * exposed. Goods details also fire a browse-record save, and search merges two result lists into
 * one typed list.
 */
package com.telmetro.model.customer;

import com.telmetro.model.customer.domain.BusinessCircle.StoreUserDto;
import com.telmetro.model.customer.domain.GoodsBrowseDto;
import com.telmetro.model.customer.domain.IntegralGoodsDto;
import com.telmetro.model.customer.domain.IntegralGoodsListDto;
import com.telmetro.model.customer.domain.goods.StoreGoodsStaticDto;
import com.telmetro.model.customer.domain.search.SearchCustomerDto;
import com.telmetro.model.customer.domain.search.SearchResultDto;
import com.telmetro.model.customer.domain.store.StoreInfoDto;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GoodsManager {
    private GoodsSource source;

    public GoodsManager(GoodsSource source) {
        this.source = source;
    }

    /**
     * 浏览记录列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<List<GoodsBrowseDto>> requestBrowseList(int pageNo, int pageSize) {
        // Session values are read when the method runs, so the request carries whichever token and
        // id were current at that moment, not at subscription.
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        return source.getBrowseList(token, userId, pageNo, pageSize).compose(new ApiPageListErrorTrans<GoodsBrowseDto>(""));
    }

    /**
     * 保存浏览记录
     *
     * @param goodsId
     * @return
     */
    public Observable<String> requestSaveBrowse(String goodsId) {
        // Called by requestGoodsDetailsInfo to record a view, as well as by direct callers.
        return source.saveGoodsBrowseById(ServerCustomer.I.getToken(), ServerCustomer.I.getId(), goodsId).compose(new ApiDataErrorTrans<String>("网络连接错误"));
    }

    /**
     * 清空浏览记录
     *
     * @return
     */
    public Observable<String> requestCleanBrowse() {
        return source.cleanGoodsBrowse(ServerCustomer.I.getToken(), ServerCustomer.I.getId()).compose(new ApiDataErrorTrans<String>("网络连接错误"));
    }

    /**
     * 商家列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<List<IntegralGoodsListDto>> requestIntegraStoreList(int pageNo, int pageSize) {
        String token = ServerCustomer.I.getToken();
        // Only the token is sent here; unlike the exchange list below, this list is not tied to
        // the user id.
        return source.integralStoreList(token, pageNo, pageSize).compose(new ApiPageListErrorTrans<IntegralGoodsListDto>("网络连接错误"));
    }

    /**
     * 根据积分商品兑换列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<List<IntegralGoodsDto>> requestIntegralExchangeList(int pageNo, int pageSize) {
        String token = ServerCustomer.I.getToken();
        return source.integralExchangeRecord(token, ServerCustomer.I.getId(), pageNo, pageSize).compose(new ApiPageListErrorTrans<IntegralGoodsDto>("网络连接错误"));
    }

    /**
     * 商品详情
     *
     * @param goodsId 商品id
     * @return
     */
    public Observable<StoreGoodsStaticDto> requestGoodsDetailsInfo(final String goodsId) {
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        // doOnNext runs only for a detail item that passed the error transformer, so a failed
        // detail load saves no browse record. Each emitted item starts its own save request, whose
        // Subscription is discarded and so is not cancelled when the caller unsubscribes.
        return source.getGoodsDetailsInfoById(token, userId, goodsId).compose(new ApiDataErrorTrans<StoreGoodsStaticDto>("网络连接错误")).doOnNext(new Action1<StoreGoodsStaticDto>() {
            @Override
            public void call(StoreGoodsStaticDto storeGoodsStaticDto) {
                // record the browse in the background; its result and errors are ignored
                requestSaveBrowse(goodsId).subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
            }
        });
    }

    /**
     * 收藏商品
     *
     * @param goodsId 商品id
     * @return
     */
    public Observable<String> requestCollectionGoodsById(String goodsId) {
        return source.collectionGoodsById(ServerCustomer.I.getToken(), ServerCustomer.I.getId(), goodsId).compose(new ApiDataErrorTrans<String>("网络连接错误"));
    }

    /**
     * 取消收藏商品
     *
     * @param goodsId 商品id
     * @return
     */
    public Observable<String> requestCancelCollectionGoodsById(String goodsId) {
        return source.cancelCollectionGoodsById(ServerCustomer.I.getToken(), ServerCustomer.I.getId(), goodsId).compose(new ApiDataErrorTrans<String>("网络连接错误"));
    }

    /**
     * 积分商品兑换
     *
     * @return
     */
    public Observable<Object> requestExchangeGoodsByIntegral(String goodsId, String addressId) {
        String token = ServerCustomer.I.getToken();
        String userId = ServerCustomer.I.getId();
        return source.exchangeGoodsByIntegral(token, userId, goodsId, addressId).compose(new ApiDataErrorTrans<Object>("网络连接错误"));
    }

    public Observable<List<SearchCustomerDto>> search(String content, int type){
        // The search response is first unwrapped to a SearchResultDto and then flattened into one
        // list mixing goods and stores, so callers tell the entries apart by their type field.
        return source.searchConetnt(ServerCustomer.I.getToken(),content,type).compose(new ApiDataErrorTrans<SearchResultDto>("网络连接错误"))
                .flatMap(new Func1<SearchResultDto,Observable<List<SearchCustomerDto>>>(){
                    @Override
                    public Observable<List<SearchCustomerDto>> call(SearchResultDto searchResultDto) {
                        // Goods entries are added first and store entries after them: for 2 goods
                        // and 1 store the emitted list holds 3 items with types 1, 1, 2. When
                        // neither source list passes CollectionVerify.isEffective, an empty list
                        // is emitted rather than an error.
                        List<SearchCustomerDto> list = new ArrayList<>();
                        if(CollectionVerify.isEffective(searchResultDto.getStoreGoodsStaticlist())){
                            StoreGoodsStaticDto data;
                            for(int i = 0; i < searchResultDto.getStoreGoodsStaticlist().size();i++){
                                data = searchResultDto.getStoreGoodsStaticlist().get(i);
                                SearchCustomerDto dto = new SearchCustomerDto();
                                // Type 1 marks a goods entry, which carries only id, images,
                                // files, detail, both prices and title.
                                dto.setType(1);
                                dto.setId(data.getId());
                                dto.setImgs(data.getImgs());
                                dto.setFiles(data.getFiles());
                                dto.setDetail(data.getDetail());
                                dto.setDiscountPrice(data.getDiscountPrice());
                                dto.setReferencePrice(data.getReferencePrice());
                                dto.setTitle(data.getTitle());
                                list.add(dto);
                            }
                        }

                        if(CollectionVerify.isEffective(searchResultDto.getStoreUserlist())){
                            StoreUserDto st;
                            for(int i = 0; i < searchResultDto.getStoreUserlist().size();i++){
                                st = searchResultDto.getStoreUserlist().get(i);
                                SearchCustomerDto dto = new SearchCustomerDto();
                                // Type 2 marks a store entry, which carries only id, store head
                                // and the nickname copied into storeNickName.
                                dto.setType(2);
                                dto.setId(st.getId());
                                dto.setStoreHead(st.getStoreHead());
                                dto.setStoreNickName(st.getNickName());
                                list.add(dto);
                            }
                        }

                        // Observable.just emits the single built list and completes, so this
                        // flatMap behaves like a map from one result to one list.
                        return Observable.just(list);
                    }
                });
    }

    public Observable<StoreInfoDto> requestStoreInfoByGoodsId(String goodsId){
        String token = ServerCustomer.I.getToken();
        // Looks up the store for a goods id with the token alone; no user id is sent.
        return source.getStoreInfoByGoods(token,goodsId).compose(new ApiDataErrorTrans<StoreInfoDto>("网络连接错误"));

    }

}
