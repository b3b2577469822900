/*
 * Retrofit converter factory that gives String response types the raw body text and declines every
 * other type.
 */
package com.evlalio.selectcar.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 将响应体直接转为String，供InterfaceApi的Call<String>使用
 */
public class ToStringConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
        // Returning null lets Retrofit try the next registered factory.
        return null;
    }
}
