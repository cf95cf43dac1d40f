/*
 * Builds Retrofit service proxies with 30-second OkHttp timeouts and bridges their RxJava2
 * observables to callback interfaces. Each get*Service call creates a fresh RetrofitBuilder, sets
 * timeouts, converters and the call adapter, then builds a new OkHttpClient and Retrofit, so
 * nothing is cached between calls. subscribe runs the request on the io scheduler and delivers
 * results on the Android main thread. Results go to the pre-callback first and then the main
 * callback. Errors, and exceptions thrown by those callbacks, go through onSubscribeError. The
 * returned Cancelable wraps the disposable collected when the subscription starts.
 */
package mo.gov.marine.basiclib.support.http;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.support.http.callback.PreCallback;
import mo.gov.marine.basiclib.support.http.cancelable.Cancelable;
import mo.gov.marine.basiclib.support.http.cancelable.RetrofitCancelable;
import mo.gov.marine.basiclib.support.http.error.ExceptionHandle;
import mo.gov.marine.basiclib.support.http.error.ResponseThrowable;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Retrofit 请求封装部分
 *
 */

public class RetrofitKit {

    /**
     * 请求超时此时 30s
     */
    private static final int TIMEOUT_CONNECT = 30 * 1000;

    /**
     * 读取超时此时 30s
     */
    private static final int TIMEOUT_READ = 30 * 1000;

    /**
     * 写入超时此时 30s
     */
    private static final int TIMEOUT_WRITE = 30 * 1000;


    /**
     * This overload passes true for isXML.
     */
    public static <T> T getXMLService(String host, Class<T> clz) {
        return getXMLService(host, clz, true);
    }
    public static <T> T getXMLService(String host, Class<T> clz, Boolean isXML) {
        // Passing two nulls to addNeedOAuth leaves OAuth off, so no interceptor or authenticator
        // is installed. Response bodies are decoded with Simple XML.
        return new RetrofitBuilder(host)
                .readTimeout(TIMEOUT_READ)
                .connectTimeout(TIMEOUT_CONNECT)
                .writeTimeout(TIMEOUT_WRITE)
                .addNeedOAuth(null,null)
                .addConverterFactory(SimpleXmlConverterFactory.create())//支持XML
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava2
                .build(isXML ,false)
                .create(clz);

    }
    /**
     * Bodies are decoded with Gson, and this differs from getService only in the flags passed to
     * build.
     */
    public static <T> T getPushService(String host, Class<T> clz) {
        return new RetrofitBuilder(host)
                .readTimeout(TIMEOUT_READ)
                .connectTimeout(TIMEOUT_CONNECT)
                .writeTimeout(TIMEOUT_WRITE)
                .addNeedOAuth(null,null)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava2
                .build(false, true)
                .create(clz);
    }
    /**
     * With the RxJava2 call adapter, interface methods can return Observable, which can then be
     * given to subscribe.
     */
    public static <T> T getService(String host, Class<T> clz) {
        return new RetrofitBuilder(host)
                .readTimeout(TIMEOUT_READ)
                .connectTimeout(TIMEOUT_CONNECT)
                .writeTimeout(TIMEOUT_WRITE)
                .addNeedOAuth(null,null)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava2
                .build(true, false)
                .create(clz);
    }

    /**
     * subscribe
     *
     * @param observable     Observable<T>
     * @param apiCallback    ApiCallback<T>
     * @param preApiCallback PreCallback<T>
     * @param <T>            默认 T
     * @return Cancelable
     */
    public static <T> Cancelable subscribe(Observable<T> observable, final ApiCallback<T> apiCallback, final PreCallback<T> preApiCallback) {
        // The CompositeDisposable exists before subscribing so the Cancelable can be returned at
        // once; the real Disposable is added only when onSubscribe runs.
        final CompositeDisposable disposable = new CompositeDisposable();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(T t) {
                        // If preOnSuccess throws, onSuccess is skipped. If onSuccess throws, the
                        // failure callbacks still run, so one result can reach both a success and
                        // a failure callback.
                        try {
                            if (preApiCallback != null) {
                                preApiCallback.preOnSuccess(t);
                            }
                            if (apiCallback != null) {
                                apiCallback.onSuccess(t);
                            }
                        } catch (Exception e) {
                            onSubscribeError(e, apiCallback, preApiCallback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by the failure callbacks are caught and dropped, so
                        // this observer never throws out of onError.
                        try {
                            onSubscribeError(e, apiCallback, preApiCallback);
                        } catch (Exception err) {
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return new RetrofitCancelable(disposable);
    }

    /**
     * onSubscribeError
     *
     * @param throwable      Throwable
     * @param apiCallback    ApiCallback<T>
     * @param preApiCallback PreCallback<T>
     * @param <T>            默认 T
     */
    private static <T> void onSubscribeError(Throwable throwable, final ApiCallback<T> apiCallback, final PreCallback<T> preApiCallback) {
        // ExceptionHandle maps the throwable to a code and message. A known code gives the failed
        // callbacks that message, while UNKNOWN passes the original throwable to the exception
        // callbacks. In both cases the pre-callback runs before the main one, and either may be
        // null.
        final ResponseThrowable responseThrowable = ExceptionHandle.handleException(throwable);
        Log.e("=====", "onSubscribeError: " + responseThrowable.getCode() + "..." + responseThrowable.getMessage());
        if (ExceptionHandle.ERROR.UNKNOWN != responseThrowable.getCode()) {
            if (preApiCallback != null) {
                preApiCallback.preOnFailed(responseThrowable.getMessage());
            }
            if (apiCallback != null) {
                apiCallback.onFailed(responseThrowable.getMessage());
            }
        } else {
            if (preApiCallback != null) {
                preApiCallback.preOnException(throwable);
            }
            if (apiCallback != null) {
                apiCallback.onException(throwable);
            }
        }
    }


    /**
     * RetrofitBuilder 部分配置
     */
    private static class RetrofitBuilder {

        /**
         * Retrofit.Builder
         */
        private final Retrofit.Builder mBuilder;

        /**
         * 是否需要 OAuth2.0
         */
        private boolean isNeedOAuth = false;

        /**
         * These are milliseconds, applied in build. A value left at zero because a setter was not
         * called means no timeout in OkHttp.
         */
        private int timeoutConnect;
        private int timeoutRead;
        private int timeoutWrite;
        /**
         * These are used only when addNeedOAuth has switched OAuth on.
         */
        Interceptor interceptor;
        Authenticator authenticator;

        /**
         * Retrofit rejects a base URL whose path does not end in a slash, so a bad host fails
         * here, at construction.
         */
        RetrofitBuilder(String host) {
            mBuilder = new Retrofit.Builder()
                    .baseUrl(host);
        }


        private RetrofitBuilder connectTimeout(int timeout) {
            this.timeoutConnect = timeout;
            return this;
        }

        private RetrofitBuilder readTimeout(int timeout) {
            this.timeoutRead = timeout;
            return this;
        }

        private RetrofitBuilder writeTimeout(int timeout) {
            this.timeoutWrite = timeout;
            return this;
        }

        private RetrofitBuilder addConverterFactory(Converter.Factory f) {
            mBuilder.addConverterFactory(f);
            return this;
        }

        private RetrofitBuilder addCallAdapterFactory(CallAdapter.Factory f) {
            mBuilder.addCallAdapterFactory(f);
            return this;
        }

        private RetrofitBuilder addNeedOAuth(Interceptor interceptor, Authenticator authenticator) {
            // OAuth is on only when both the interceptor and the authenticator are given; if only
            // one is given it is still stored but never installed.
            this.isNeedOAuth = interceptor != null && authenticator != null;
            this.interceptor = interceptor;
            this.authenticator = authenticator;
            return this;
        }

        /**
         * Each call makes a new OkHttpClient and sets it on the same Retrofit.Builder, so all
         * converters and adapters must be added before this. Converters are tried in the order
         * they were added.
         */
        private Retrofit build(Boolean isGson, Boolean isPush) {
            // 加入 OkHttp 配置部分
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(timeoutConnect, TimeUnit.MILLISECONDS);
            builder.readTimeout(timeoutRead, TimeUnit.MILLISECONDS);
            builder.writeTimeout(timeoutWrite, TimeUnit.MILLISECONDS);

            if (isNeedOAuth) {
                builder.addInterceptor(interceptor);
                builder.authenticator(authenticator);
            }

            mBuilder.client(builder.build());

            return mBuilder.build();
        }

    }

}
