package com.norletix.utils;

/** Told when the upload credentials have been stored. */
public interface InitAliOssCall {
    void onSuccess();
}
