/*
 * Builds one shared Retrofit service and sends requests through it, turning each raw string
 * response into a typed result for the caller. getData passes the JSON through Base64Util.encode
 * and files each call in requestMap under a caller-chosen tag. It removes the call from that map
 * when the call finishes, and cancelRequest or cancelRequestAll cancel calls by tag. Each
 * response's status code is compared with "0", and the payload field is either handed back as a
 * String or parsed by Gson into the type argument found by reflection. Results go to ApiCallBack
 * or are posted as an ApiResponse to a SingleLiveEvent.
 */
package com.evlalio.selectcar.api;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.evlalio.baselib.api.ApiResponse;
import com.evlalio.baselib.base.SingleLiveEvent;
import com.evlalio.baselib.util.Base64Util;
import com.evlalio.baselib.util.GsonUtil;
import com.evlalio.baselib.util.Logger;
import com.evlalio.baselib.util.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 网络请求统一发起工具类
 */

public class RetrofitGenerator {
    /**
     * Code reported for local failures: an empty body, unparsable JSON, a Gson error or a
     * transport error.
     */
    public static final int DEFAULT_ERROR = 1;
    public static final int SERVER_ERROR = -1;
    public static final int SERVER_FORBIDDEN_ERROR = -2;
    public static final String DEFAULT_ERROR_MESSAGE = "网络异常";
    /**
     * Created on the first getInterfaceApi call and reused by every request after that.
     */
    private static InterfaceApi interfaceApi;
    /**
     * Shared builder: createService adds an interceptor to it and builds the client with 30-second
     * connect, write and read timeouts.
     */
    private static OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
    /**
     * Calls in flight, grouped by tag: put adds a call, remove drops a finished one, and the
     * cancel methods cancel and drop whole groups.
     */
    private static Map<String, List<Call>> requestMap = new HashMap<>();
    /**
     * ToStringConverterFactory lets the service methods work with raw String bodies, which the
     * callbacks below parse themselves.
     */
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder().addConverterFactory(new ToStringConverterFactory()).baseUrl(Constant.BASE_URL);
    private static int errorCount = 0;
    private static final String TAG = "RetrofitGenerator";
    /**
     * 默认的回调标示
     */
    public static final String DEFAULT_TAG = "defaultTag";

    /**
     * Adds an interceptor that rebuilds each request with its own method and body and then
     * proceeds. It then builds the client and Retrofit from the shared builders and returns the
     * service proxy.
     */
    private static <S> S createService(Class<S> serviceClass) {
        okHttpClient.interceptors().add(chain -> {
            Request original = chain.request();
            Request request = original.newBuilder().method(original.method(), original.body()).build();
            return chain.proceed(request);
        });
        OkHttpClient build = okHttpClient.connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        Retrofit retrofit = retrofitBuilder.client(build).build();
        return retrofit.create(serviceClass);
    }

    /**
     * 获取网络请求接口service
     *
     * @return
     */
    public static InterfaceApi getInterfaceApi() {
        // The check is repeated inside the lock, so a thread that waited there reuses the service
        // another thread has just created.
        if (interfaceApi == null) {
            synchronized (Object.class) {
                if (interfaceApi == null) {
                    interfaceApi = createService(InterfaceApi.class);
                }
            }
        }
        return interfaceApi;
    }

    /**
     * 重置出错计数
     */
    public static void resetErrorCount() {
        errorCount = 0;
    }

    /**
     * 网络请求回调
     *
     * @param <T> 泛型类型
     */
    public interface ApiCallBack<T> {
        /**
         * 成功回调
         *
         * @param t 返回类型
         */
        void onSuccess(@Nullable T t);

        /**
         * 失败回调
         *
         * @param errorCode    错误码
         * @param errorMessage 失败消息
         */
        void onFailure(int errorCode, @Nullable String errorMessage);
    }

    /**
     * Same as the two-argument overload, with an empty tag.
     */
    public static <T> Callback<String> getCallback(ApiCallBack<T> callBack) {
        return getCallback("", callBack);
    }

    /**
     * 将Gson里的{data:{}}解析提出来
     */
    public static <T> Callback<String> getCallback(String tag, ApiCallBack<T> callBack) {
        // Unlike getData, this reads the body as plain JSON without decoding it. It takes the
        // status from "code" and the payload from "data", and it never touches requestMap.
        return new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // With a null callBack the response is dropped without any report.
                if (callBack == null) {
                    return;
                }
                // Retrofit leaves body() null for non-2xx responses, so those become
                // DEFAULT_ERROR.
                if (response.body() == null) {
                    callBack.onFailure(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                    return;
                }
                Gson gson = new Gson();
                String json = response.body();
                String code;
                String message;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt returns 0 when the key is missing or not a number, so a body without
                    // "code" takes the success branch. The int becomes a String to compare with
                    // "0".
                    code = jsonObject.optInt("code") + "";
                    message = jsonObject.optString("data");
                } catch (JSONException e) {
                    callBack.onFailure(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                    return;
                }
                if (TextUtils.equals(code, "0")) {
                    // T is read from the first generic interface of callBack's class. callBack
                    // must therefore directly implement ApiCallBack<X> with a concrete X: new
                    // ApiCallBack<UserBean>(){} yields UserBean.
                    Type[] types = ((ParameterizedType) callBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments();
                    // Any type whose name ends with "String", such as java.lang.String, receives
                    // the payload text unparsed.
                    if (types[0].toString().endsWith("String")) {
                        callBack.onSuccess((T) message);
                    } else {
                        try {
                            T t = gson.fromJson(message, types[0]);
                            callBack.onSuccess(t);
                        } catch (Exception e) {
                            callBack.onFailure(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                        }
                    }
                } else {
                    // Integer.valueOf cannot throw here, because code was built from an int by
                    // optInt.
                    callBack.onFailure(Integer.valueOf(code), message);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack == null) {
                    return;
                }
                // A cancelled call gets no onFailure, so a caller that cancels sees no error; the
                // throwable is still logged.
                if (!call.isCanceled()) {
                    callBack.onFailure(DEFAULT_ERROR, "");
                }
                Logger.e("onFailure", "onFailure: " + t.getMessage());
            }
        };
    }

    /**
     * 发起请求
     *
     * @param interfaceName 请求的api
     * @param json          请求的json
     * @param callBack      回调
     * @param <T>           泛型
     */
    public static <T> void getData(String tag, String interfaceName, String json, ApiCallBack<T> callBack) {
        // Passes json through Base64Util.encode and sends it with interfaceName to getContent. The
        // call is filed under tag before it is enqueued, and the outcome is reported on callBack.
        Logger.e("requestJson", "interfaceName:" + interfaceName + ",json:" + json);
        Call call = getInterfaceApi().getContent(interfaceName, Base64Util.encode(json));
        // The call is registered before enqueue, so cancelRequest(tag) can reach it as soon as
        // this method returns.
        put(tag, call);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call1, Response<String> response) {
                // The call leaves its tag's list on both outcomes. A list that becomes empty stays
                // in the map.
                remove(tag, call);
                if (response.body() == null) {
                    callBack.onFailure(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                    try {
                        Logger.e(TAG, "interfaceName:" + interfaceName + ",error:" + response.errorBody().string());
                    } catch (IOException e) {
                    }
                    return;
                }
                Gson gson = GsonUtil.getGson();
                // The body is decoded before parsing. Status and payload come from "returnCode"
                // and "returnMsg", not the keys getCallback reads.
                String json = Base64Util.decode(response.body());
                Logger.e("responseJson", "interfaceName:" + interfaceName + ",json:" + json);
                String code;
                String message;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = jsonObject.optInt("returnCode") + "";
                    message = jsonObject.optString("returnMsg");
                } catch (JSONException e) {
                    callBack.onFailure(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                    return;
                }
                if (TextUtils.equals(code, "0")) {
                    // Uses the same type lookup as getCallback, so callBack must directly
                    // implement ApiCallBack with a concrete type argument.
                    Type[] types = ((ParameterizedType) callBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments();
                    if (types[0].toString().endsWith("String")) {
                        callBack.onSuccess((T) message);
                    } else {
                        try {
                            T t = gson.fromJson(message, types[0]);
                            callBack.onSuccess(t);
                        } catch (Exception e) {
                            Logger.e("responseJson", "interfaceName:" + interfaceName + ",json:" + json + ",exception:" + e.getMessage());
                            callBack.onFailure(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                        }
                    }
                } else {
                    callBack.onFailure(Integer.valueOf(code), message);
                }
            }

            @Override
            public void onFailure(Call<String> call1, Throwable t) {
                remove(tag, call);
                if (!call1.isCanceled()) {
                    // Any non-cancelled transport failure is reported with the same fixed message,
                    // whatever the throwable was.
                    callBack.onFailure(DEFAULT_ERROR, "请求超时");
                }
                Logger.e("onFailure", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Takes the same request path as the callback overload, but wraps each outcome in an
     * ApiResponse and delivers it with liveData.postValue. A cancelled call posts nothing.
     */
    public static <T> void getData(String tag, String interfaceName, String json, SingleLiveEvent<ApiResponse<T>> liveData) {
        Logger.e("requestJson", "interfaceName:" + interfaceName + ",json:" + json);
        Call call = getInterfaceApi().getContent(interfaceName, Base64Util.encode(json));
        put(tag, call);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call1, Response<String> response) {
                remove(tag, call);
                ApiResponse<T> api;
                if (response.body() == null) {
                    api = ApiResponse.createError(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                    Logger.e(TAG, "interfaceName:" + interfaceName + ",errorCode:" + response.code());
                } else {
                    Gson gson = GsonUtil.getGson();
                    String json = Base64Util.decode(response.body());
                    Logger.e("responseJson", "interfaceName:" + interfaceName + ",json:" + json);
                    String code;
                    String message;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        code = jsonObject.optInt("returnCode") + "";
                        message = jsonObject.optString("returnMsg");
                    } catch (JSONException e) {
                        // Unparsable JSON does not return early here. It becomes code "1" with an
                        // empty message and falls into the error branch, so a value is still
                        // posted.
                        code = DEFAULT_ERROR + "";
                        message = "";
                    }
                    if (TextUtils.equals(code, "0")) {
                        // T is read two levels deep from the runtime class. liveData must be an
                        // instance whose generic superclass is SingleLiveEvent<ApiResponse<X>>:
                        // new SingleLiveEvent<ApiResponse<UserBean>>(){} yields UserBean.
                        Class<? extends SingleLiveEvent> liveDataClass = liveData.getClass();
                        ParameterizedType typeSuperclass = (ParameterizedType) liveDataClass.getGenericSuperclass();
                        Type[] actualTypeArguments = typeSuperclass.getActualTypeArguments();
                        Type[] typeClassArguments = ((ParameterizedType) actualTypeArguments[0]).getActualTypeArguments();
                        if (typeClassArguments[0].toString().endsWith("String")) {
                            // Success results carry Constant.SUCCESS_CODE, not the server's
                            // returnCode.
                            api = ApiResponse.createSuccess(Constant.SUCCESS_CODE, (T) message);
                        } else {
                            try {
                                T t = gson.fromJson(message, typeClassArguments[0]);
                                api = ApiResponse.createSuccess(Constant.SUCCESS_CODE, t);
                            } catch (Exception e) {
                                Logger.e("responseJson", "interfaceName:" + interfaceName + ",json:" + json + ",exception:" + e.getMessage());
                                api = ApiResponse.createError(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                            }
                        }
                    } else {
                        api = ApiResponse.createError(Integer.valueOf(code), message);
                    }
                }
                liveData.postValue(api);
            }

            @Override
            public void onFailure(Call<String> call1, Throwable t) {
                remove(tag, call);
                // As in the callback overload, cancellation posts nothing to liveData.
                if (!call1.isCanceled()) {
                    ApiResponse<T> res = ApiResponse.createError(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                    liveData.postValue(res);
                }
                Logger.e("onFailure", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * 使用默认标示发起请求
     *
     * @param interfaceName 请求的api
     * @param json          请求的json
     * @param callBack      回调
     * @param <T>           泛型
     */
    public static <T> void getData(String interfaceName, String json, ApiCallBack<T> callBack) {
        // Files the call under DEFAULT_TAG, so cancelRequest(DEFAULT_TAG) cancels every request
        // sent through this overload.
        getData(DEFAULT_TAG, interfaceName, json, callBack);
    }


    /**
     * Appends call to its tag's list, creating the list the first time a tag is seen. Duplicates
     * are not checked.
     */
    private static void put(String tag, Call call) {
        if (!requestMap.containsKey(tag)) {
            List<Call> list = new ArrayList<>();
            list.add(call);
            requestMap.put(tag, list);
        } else {
            requestMap.get(tag).add(call);
        }
    }


    /**
     * Drops a single call from its tag's list. An unknown tag or an empty list is ignored, and the
     * key is kept either way.
     */
    private static void remove(String tag, Call call) {
        if (requestMap.containsKey(tag)) {
            List<Call> list = requestMap.get(tag);
            if (list != null && list.size() > 0) {
                list.remove(call);
            }
        }
    }


    /**
     * Cancels every call under tag and removes the key. When a cancelled call later completes,
     * remove finds no key and does nothing.
     */
    public static synchronized void cancelRequest(String tag) {
        if (requestMap.containsKey(tag)) {
            List<Call> list = requestMap.get(tag);
            if (list != null && list.size() > 0) {
                for (Call call : list) {
                    call.cancel();
                }
            }
            requestMap.remove(tag);
        }
    }

    public static synchronized void cancelRequestAll() {
        // Removal goes through the iterator, because removing from requestMap directly inside this
        // loop would throw ConcurrentModificationException.
        Iterator<Map.Entry<String, List<Call>>> iterator = requestMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<Call>> entry = iterator.next();
            if (entry.getValue() != null && entry.getValue().size() > 0) {
                for (Call call : entry.getValue()) {
                    call.cancel();
                }
            }
            // The calls of every entry are cancelled, but an entry whose key TextUtils.isEmpty
            // accepts stays in the map.
            if (!TextUtils.isEmpty(entry.getKey())) {
                iterator.remove();
            }
        }
    }

    /**
     * 上传图片
     */
    public static void uploadImage(String imgPath, ApiCallBack<String> callBack) {
        // Sends the file at imgPath as the multipart part "picture" under its file name. The call
        // is not filed under any tag, so the cancel methods cannot reach it.
        File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        getInterfaceApi().uploadImage("", part).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() == null) {
                    callBack.onFailure(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                    return;
                }
                String json = Base64Util.decode(response.body());
                Logger.e("response", json);
                String code;
                String message;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = jsonObject.optInt("returnCode") + "";
                    message = jsonObject.optString("returnMsg");
                } catch (JSONException e) {
                    callBack.onFailure(DEFAULT_ERROR, DEFAULT_ERROR_MESSAGE);
                    return;
                }
                // On success the decoded returnMsg itself is the String result. Any non-zero
                // returnCode is reported as SERVER_ERROR rather than the server's own code.
                if (TextUtils.equals(code, "0")) {
                    callBack.onSuccess(message);
                } else {
                    callBack.onFailure(SERVER_ERROR, message);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Unlike getData, a transport failure here is reported even when the call was
                // cancelled, with an empty message.
                callBack.onFailure(DEFAULT_ERROR, "");
                Logger.e("onFailure", "onFailure: " + t.getMessage());
            }
        });
    }

}
