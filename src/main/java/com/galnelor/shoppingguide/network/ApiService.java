/*
 * Retrofit interface in which every call is a GET to the base address itself, as "." resolves to
 * the base URL. The server picks the route from the "" param that ApiParamsUtil.route puts in the
 * query map, so the method chosen only decides how Gson reads the answer. Each call returns an
 * RxJava Observable that does nothing until it is subscribed.
 */
package com.galnelor.shoppingguide.network;

import com.galnelor.shoppingguide.model.NormGoodsBean;
import com.galnelor.shoppingguide.model.RushBuyRoundBean;
import com.galnelor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galnelor.shoppingguide.page.index.home.bean.HomeIndexBean;
import com.galnelor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.galnelor.shoppingguide.page.index.home.bean.HomePickGoods;
import com.galnelor.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.galnelor.shoppingguide.page.index.nine.presenter.NineIndexBean;
import com.galnelor.shoppingguide.page.index.personal.presenter.AppVersionsBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/** The shop's API: one address, the route chosen by the "" param. */
public interface ApiService {
    /**
     * Returns ResponseCategoryPro as it comes, not inside ApiResponse, because that class carries
     * its own status and data.
     */
    @GET(".")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<HomeIndexBean>> getHomeIndex(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<HomePageModulesListBean>>> getModules(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<HomePickGoods>> getPickGoods(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ResponseGetCouponTimes> getCouponTimes(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<AppVersionsBean>> getVersions(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<NineIndexBean>> getNineIndex(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<ApiResponse<List<RushBuyRoundBean>>> getRounds(@QueryMap Map<String, String> params);

    /**
     * The favorites page uses this for both its list route and its delete route. Either answer is
     * read as the goods list that remains.
     */
    @GET(".")
    Observable<ApiResponse<List<NormGoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);
}
