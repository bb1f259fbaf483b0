/*
 * Drives paged loading. loadData() and loadDataMore() both go through request(), which subscribes
 * to the subclass's load(page, PAGE_SIZE) on io and handles results on the main thread. pageIndex
 * and hasMore change only when a page arrives, and together with loading they decide whether
 * loadDataMore() runs. Only one subscription is kept, so each new request unsubscribes the
 * previous one.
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
 * 分页加载辅助类。页码从 1 开始：loadData() 取第 1 页并替换列表，loadDataMore() 取下一页并追加。
 * 一页不足 PAGE_SIZE 条即认为没有更多。请求在 io 线程执行，结果回到主线程交给界面。
 */
public abstract class BaseLoadMoreHelper<T> {

    private static final int PAGE_SIZE = 10;

    /**
     * 显示提示的界面
     */
    public interface IView {
        void showMsg(String msg);
    }

    /**
     * 显示列表数据的界面
     */
    public interface ILoadMoreView<T> {
        /**
         * @param refresh true 替换列表，false 追加到末尾
         */
        void showData(List<T> data, boolean refresh);

        /**
         * 一次加载结束（成功或失败）
         *
         * @param hasMore 是否还有下一页
         */
        void onLoadComplete(boolean hasMore);
    }

    private final IView view;
    private final ILoadMoreView<T> loadMoreView;
    private Subscription subscription;
    /**
     * The last page that loaded successfully; it is 0 until the first success.
     */
    private int pageIndex;
    private boolean loading;
    /**
     * Stays false until a page arrives, so loadDataMore() does nothing before loadData() has
     * succeeded.
     */
    private boolean hasMore;

    public BaseLoadMoreHelper(IView view, ILoadMoreView<T> loadMoreView) {
        this.view = view;
        this.loadMoreView = loadMoreView;
    }

    /**
     * 请求一页数据
     *
     * @param pageIndex 页码，从 1 开始
     * @param pageSize  每页条数
     */
    protected abstract Observable<? extends Collection> load(int pageIndex, int pageSize);

    /**
     * 加载第一页（刷新），会取消正在进行的请求
     */
    public void loadData() {
        request(1, true);
    }

    /**
     * 加载下一页；正在加载或已没有更多时忽略
     */
    public void loadDataMore() {
        if (loading || !hasMore) {
            return;
        }
        request(pageIndex + 1, false);
    }

    private void request(final int page, final boolean refresh) {
        // A refresh issued while a load-more is pending drops that load's result.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        loading = true;
        subscription = load(page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Collection>() {
                    @Override
                    public void onNext(Collection collection) {
                        @SuppressWarnings("unchecked")
                        List<T> data = collection == null ? new ArrayList<T>() : new ArrayList<T>(collection);
                        loading = false;
                        // Advances only on success, so retrying loadDataMore() after a failure
                        // requests the same page again.
                        pageIndex = page;
                        // A full page means more may follow: 10 items gives true, 7 gives false.
                        // When the last page is exactly full, one more request is made and returns
                        // fewer items.
                        hasMore = data.size() >= PAGE_SIZE;
                        loadMoreView.showData(data, refresh);
                        loadMoreView.onLoadComplete(hasMore);
                    }

                    @Override
                    public void onCompleted() {
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        view.showMsg(e.getMessage());
                        // Reports the previous hasMore, so the user can retry a failed next page.
                        loadMoreView.onLoadComplete(hasMore);
                    }
                });
    }
}
