package com.norletix.utils;

/** The end of an upload: its URL or the failure, then onFinal. */
public interface CompletedCallback {
    void onSuccess(String url);

    void onFailure(Exception e);

    void onFinal();
}
