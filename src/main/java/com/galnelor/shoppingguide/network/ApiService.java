package com.galnelor.shoppingguide.network;

import com.galnelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/** The shop's API: one address, the route chosen by a param. */
public interface ApiService {
    @GET(".")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);
}
