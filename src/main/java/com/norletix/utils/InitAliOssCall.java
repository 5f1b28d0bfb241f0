package com.norletix.utils;

/** Told when the upload credentials have been stored, or could not be had. */
public interface InitAliOssCall {
    void onSuccess();

    void onFailure(Exception e);
}
