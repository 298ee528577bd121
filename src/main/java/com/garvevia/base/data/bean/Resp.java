/*
 * Wraps one server answer: a status code, a message and a payload whose type the caller picks,
 * read through getters.
 */
package com.garvevia.base.data.bean;

/** Server answer: {"code":200,"msg":"ok","data":...}; code 200 means success. */
public class Resp<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Only code 200 counts as success; any other code, including 0 when none was set, is failure.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    @Override
    public String toString() {
        return "Resp{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
