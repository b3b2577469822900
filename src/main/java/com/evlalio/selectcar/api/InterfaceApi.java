/*
 * Declares the server endpoints as Retrofit calls, and each call's response body is delivered as a
 * String for the caller to parse. Relative paths in the constants are resolved against the base
 * URL the Retrofit instance is built with, while methods taking @Url go to whatever address is
 * passed at call time. Form-encoded methods send their @Field values as a url-encoded POST body,
 * and getContent puts its params value in the URL query string even though it is a POST.
 */
package com.evlalio.selectcar.api;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface InterfaceApi {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it.
     */
    String GET_VER_CODE = "public/getVerificationCode";
    String GET_VER_CODE_TEST = "public/getTestCode";
    String GET_HIDE_PAGE_URL="public/searchHideSwitch";
    String GET_HIDE_PAGE_STATUS="public/updateHideSwitch";

    //用户
    String REGISTER = "user/register";
    /**
     * User endpoints sit under user/, while the car and information endpoints below sit directly
     * under the base path.
     */
    String LOGIN = "user/login";
    String MODIFY_PASSWORD = "user/updateUserPwd";
    String GET_CAR_TYPE_LIST = "getAllBirthplace";
    String GET_CAR_LIST = "getVehicleTypeByBirthplace";
    String GET_CAR_BRAND_LIST = "getAllCarTypeByBirth";
    String GET_CAR_INFO_LIST = "getInformationListByVehicleType";
    /**
     * For the paged calls, count is the number of items requested, so passing
     * Constant.PagingQuery.LIMIT_COUNT keeps pages in line with BaseAdapter's end-of-list test.
     */
    String GET_INFO_LIST = "getInformationPagerList";
    String GET_INFO_DETAIL = "getInformationDetailed";

    /**
     * 获取本站域名
     */
    @GET
    Call<String> getDomainAddress( @Url String url);

    /**
     * 获取内容
     */
    @POST
    Call<String> getContent(@Url String url, @Query("params") String params);

    @Multipart
    @POST
    Call<String> uploadImage( @Url String url,  @Part MultipartBody.Part file);


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST(GET_VER_CODE)
    Call<String> getVerCode(@Field("mobile") String mobile, @Field("purpose") String purpose);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST(REGISTER)
    Call<String> register(@Field("mobile") String mobile, @Field("password") String password, @Field("verificationCode") String code);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST(LOGIN)
    Call<String> login(@Field("mobile") String mobile, @Field("password") String  password);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST(MODIFY_PASSWORD)
    Call<String> modifyPassword(@Field("mobile") String mobile, @Field("password") String  password, @Field("verificationCode") String code);

    /**
     * 获取产地List
     */
    @POST(GET_CAR_TYPE_LIST)
    Call<String> getCarTypeList();

    /**
     * 通过产地获取汽车品牌List
     */
    @FormUrlEncoded
    @POST(GET_CAR_LIST)
    Call<String> getCarList(@Field("birthplace_id") String birthplaceId,  @Field("start") int start,  @Field("count") int count);

    /**
     * 通过产地获取汽车型号List
     */
    @FormUrlEncoded
    @POST(GET_CAR_BRAND_LIST)
    Call<String> getCarBrandList(@Field("birthplace_id") String birthplaceId);

    /**
     * 通过汽车型号获取资讯List
     * @param start 开始条数
     * @param count 条数
     */
    @FormUrlEncoded
    @POST(GET_CAR_INFO_LIST)
    Call<String> getCarInfoList(@Field("vehicle_id") String vehicleId,  @Field("start") int start,  @Field("count") int count);

    /**
     * 获取资讯List
     * @param start 开始条数
     * @param count 条数
     */
    @FormUrlEncoded
    @POST(GET_INFO_LIST)
    Call<String> getInfoList(@Field("start") int start,  @Field("count") int count);

    /**
     * 获取资讯详情
     * @param id 资讯ID
     */
    @FormUrlEncoded
    @POST(GET_INFO_DETAIL)
    Call<String> getInfoDetail(@Field("id") String id);

    /***
     * 获取隐藏页信息url
     * @return content
     *
     * */
    @POST(GET_HIDE_PAGE_URL)
    Call<String> getHidePageUrl();
}
