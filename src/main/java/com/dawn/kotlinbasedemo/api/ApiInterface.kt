package com.dawn.kotlinbasedemo.api

import com.raltedex.hybrid.http.AppRequestParams

/** The requests of the view models. */
object ApiInterface {

    /** Upload credentials (STS) for the object storage, with its bucket, directory and domain. */
    fun requestAliyunSts(): AppRequestParams {
        val params = AppRequestParams()
        params.putCtl("aliyun")
        params.putAct("sts")
        return params
    }
}
