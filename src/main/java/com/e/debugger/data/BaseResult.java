/*
 * Wraps a response as a status code, a message and a typed payload; isSuccess derives success from
 * the code alone.
 */
package com.e.debugger.data;

import androidx.annotation.Keep;

/**
 * 用于返回的
 *
 * @param <T> {@link BaseResult#data} 剥离为特定类型
 */
@Keep
public final class BaseResult<T> {

    /**
     * Starts at -100, so a result whose code is never set reports isSuccess as false.
     */
    private int code = -100;
    private String msg;
    private T data;

    public boolean isSuccess() {
        // Only a code of exactly 0 counts as success; any other value, positive or negative,
        // fails.
        return code == 0;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
