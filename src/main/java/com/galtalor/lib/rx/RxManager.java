/*
 * Schedules Retrofit observables so the work runs on the IO scheduler and delivery happens on the
 * Android main thread. It offers a raw path and an RxHttpResult path that unwraps the payload with
 * HttpResultFunc. One shared instance is served by getInstance.
 */
package com.galtalor.lib.rx;

import com.galtalor.lib.net.ApiException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxManager {

    public static RxManager getInstance(){
        return SingletonHolder.INSTANCE;
    }


    /**
     * The holder class loads only on the first getInstance call, so the instance is created lazily
     * and exactly once through JVM class initialisation.
     */
    private static class SingletonHolder {
        private static final RxManager INSTANCE = new RxManager();
    }


    public <T extends Object> Subscription  doSubscribeString(Observable<T> observable, Subscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public <T extends Object> Subscription  doSubscribeBean(Observable<RxHttpResult<T>> observable, Subscriber<T> subscriber) {
        // map comes before observeOn, so unwrapping runs on the IO thread, and an ApiException
        // from a failed result ends the stream in the subscriber's onError.
        return observable
                .map(new HttpResultFunc<T>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }



    // Unwraps the data of a successful result, otherwise throws ApiException
    public static class HttpResultFunc<T extends Object>  implements Func1<RxHttpResult<T>, T> {
        @Override
        public T call(RxHttpResult<T> httpResult) {
            if (!httpResult.isOk()) {
                throw new ApiException(httpResult);
            }
            // A successful result passes its data through unchanged, even when it is null.
            return httpResult.getData();
        }
    }


}
