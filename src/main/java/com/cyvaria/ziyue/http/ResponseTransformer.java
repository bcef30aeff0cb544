package com.cyvaria.ziyue.http;

import com.cyvaria.ziyue.model.HttpResult;

import rx.Observable;
import rx.functions.Func1;

/**
 * 将 HttpResult 包装的响应转换为其中的数据, 非200时以 ApiException 结束 (见 ResultExtractor)
 *
 * Only unwraps: threads are chosen by RetrofitClient.subscribe, so no subscribeOn/observeOn here.
 * The input may wrap any subtype of T, so a caller that only needs the payload as Object can
 * unwrap a typed response (e.g. HttpResult<List<...>> as Object).
 */
public class ResponseTransformer<T> implements Observable.Transformer<HttpResult<? extends T>, T> {

    @Override
    public Observable<T> call(Observable<HttpResult<? extends T>> observable) {
        // One extractor per transformed stream, shared by all of its items.
        final ResultExtractor<T> extractor = new ResultExtractor<>();
        // Anything extractResult throws ends the stream through onError, because map forwards it
        // there.
        return observable.map(new Func1<HttpResult<? extends T>, T>() {
            @SuppressWarnings("unchecked")
            @Override
            public T call(HttpResult<? extends T> result) {
                // Only value is read, so the wrapper of a subtype can be read as HttpResult<T>.
                return extractor.extractResult((HttpResult<T>) result);
            }
        });
    }
}
