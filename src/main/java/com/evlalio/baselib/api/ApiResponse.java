/*
 * Immutable outcome of one request, built only through the static factories: a success carries
 * data and a code, and an error carries a message with null data. The paging flag is the one
 * mutable part and is set after creation.
 */
package com.evlalio.baselib.api;

/**
 * Result of one request: success with data, or an error with a message; paging marks load-more.
 */
public class ApiResponse<T> {
    private final boolean success;
    private final int code;
    private final T data;
    private final String errorMsg;
    private boolean paging;

    private ApiResponse(boolean success, int code, T data, String errorMsg) {
        this.success = success;
        this.code = code;
        this.data = data;
        this.errorMsg = errorMsg;
    }

    public static <T> ApiResponse<T> createSuccess(T data) {
        // A success without an explicit code uses 0.
        return createSuccess(0, data);
    }

    public static <T> ApiResponse<T> createSuccess(int code, T data) {
        return new ApiResponse<>(true, code, data, null);
    }

    public static <T> ApiResponse<T> createError(String errorMsg) {
        // An error without an explicit code uses -1.
        return createError(-1, errorMsg);
    }

    public static <T> ApiResponse<T> createError(int code, String errorMsg) {
        return new ApiResponse<>(false, code, null, errorMsg);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isPaging() {
        return paging;
    }

    /**
     * Returns this so the flag can be chained onto a factory call, e.g.
     * createSuccess(list).setPaging(true).
     */
    public ApiResponse<T> setPaging(boolean paging) {
        this.paging = paging;
        return this;
    }
}
