package com.norletix.utils.http;

import com.lzy.okgo.model.Progress;

import java.io.File;

/** A screen that models report to, each request under its own code ("what"). */
public interface OkHttpRequest {
    void nofityUpdateUi(int what, LzyResponse response, android.view.View view);

    void httpLoadFinal(int what);

    void downLoadFinish(File file);

    void httpLoadFail(String error);

    void httpLoadFail(String error, int what);

    void onProgress(Progress progress);

    void tokenInvalid();
}
