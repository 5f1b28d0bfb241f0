package com.lzy.okgo.model;

/** Stand-in for OkGo's Progress, the type of OkHttpRequest.onProgress; OkGo's transfers are not modelled. */
public class Progress {
}
