/*
 * Loads a whole list in one request. Subclasses supply load(); loadData() subscribes to it on the
 * io scheduler, and the result comes back on the main thread to replace the list through
 * ILoadMoreView. Both view interfaces come from BaseLoadMoreHelper, and only the current
 * Subscription is kept.
 */
package com.ray.common.ui.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 不分页的列表加载辅助类：loadData() 一次取全部数据并替换列表。请求在 io 线程执行，结果回到主线程。
 */
public abstract class BaseLoadListHelper<T> {

    private final BaseLoadMoreHelper.IView view;
    private final BaseLoadMoreHelper.ILoadMoreView<T> listView;
    private Subscription subscription;

    public BaseLoadListHelper(BaseLoadMoreHelper.IView view, BaseLoadMoreHelper.ILoadMoreView<T> listView) {
        this.view = view;
        this.listView = listView;
    }

    protected abstract Observable<? extends Collection> load();

    /**
     * 重新加载，会取消正在进行的请求
     */
    public void loadData() {
        // Unsubscribing first stops a slow earlier response from overwriting a newer one.
        cancel();
        subscription = load()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Collection>() {
                    @Override
                    public void onNext(Collection collection) {
                        @SuppressWarnings("unchecked")
                        List<T> data = collection == null ? new ArrayList<T>() : new ArrayList<T>(collection);
                        listView.showData(data, true);
                        // hasMore is always false because this helper has no further pages.
                        listView.onLoadComplete(false);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's message is passed on as-is, so it can be null.
                        view.showMsg(e.getMessage());
                        listView.onLoadComplete(false);
                    }
                });
    }

    /**
     * 取消正在进行的请求
     */
    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
