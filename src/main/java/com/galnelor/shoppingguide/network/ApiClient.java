package com.galnelor.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClient {
    /** The shop's API, as the category tab names it. */
    public static final String BASE_URL = "http://mapi.shop.example/";

    /** The setting that points the app at another server than the one its code names. */
    public static final String BASE_URL_PROPERTY = "shoppingguide.api.url";

    /**
     * When the property is set it wins over baseUrl. Retrofit rejects a base address that does not
     * end with a slash.
     */
    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private static String serviceUrl;
    private static ApiService service;

    /** The service for {@link #BASE_URL}, made once for each address that the setting gives. */
    public static synchronized ApiService api() {
        // The property is read on every call, so a change applies on the next call. Synchronized,
        // the service is rebuilt only when the address differs.
        String url = System.getProperty(BASE_URL_PROPERTY, BASE_URL);
        if (!url.equals(serviceUrl)) {
            service = create(BASE_URL);
            serviceUrl = url;
        }
        return service;
    }

    /** Requests on the io thread, answers on the main thread. */
    public static <T> Observable.Transformer<T, T> onMain() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> request) {
                // Subscribing on io keeps the network off the main thread; callbacks then touch
                // views safely.
                return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
