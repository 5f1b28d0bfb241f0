package com.norletix.utils.http;

/** What a model hands its screen: the answer's data, or the error text. */
public class LzyResponse<T> {
    public T data;
    public String error;
}
