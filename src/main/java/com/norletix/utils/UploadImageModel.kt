/*
 * Uploads a local image file to Aliyun OSS and reports the public URL through a CompletedCallback.
 * uploadCover first makes sure STS credentials are cached. If they are missing, initAliOss
 * requests them from the server and, on success, uploadCover calls itself again. It then takes the
 * upload branch, which puts the file under a timestamp-based key on the IO dispatcher. Every path
 * ends with onFinal, after onSuccess or onFailure.
 */
package com.norletix.utils

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.base.model.BaseViewModel
import com.base.model.DataRequestCallback
import com.dawn.kotlinbasedemo.api.ApiInterface
import com.raltedex.hybrid.app.App
import com.raltedex.live.R
import com.raltedex.live.common.AliyunOssManage
import com.raltedex.live.model.App_aliyun_stsActModel
import com.norletix.common.widget.LoadDialogUtils
import com.norletix.common.widget.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadImageModel : BaseViewModel() {

    /**
     * Stays null until a credentials request succeeds; after that it is reused for all uploads
     * with no new request.
     */
    var stsActModel: App_aliyun_stsActModel? = null

    private fun initAliOss(call: InitAliOssCall? = null) {
        viewModelScope.launch {

            post(ApiInterface.requestAliyunSts(), object : DataRequestCallback<App_aliyun_stsActModel>() {
                override fun onSuccess(actModel: App_aliyun_stsActModel) {
                    super.onSuccess(actModel)
                    // On a response that is not ok, stsActModel stays null, so the next upload
                    // asks for credentials again.
                    if (actModel.isOk) {
                        stsActModel = actModel
                        call?.onSuccess()
                    } else {
                        LoadDialogUtils.dissmiss()
                        call?.onFailure(Exception(actModel.error))
                    }
                }

                override fun onError(e: Exception) {
                    super.onError(e)
                    LoadDialogUtils.dissmiss()
                    // Only a request error shows the upload-failed toast here; a rejected response
                    // reports only through the callback.
                    ToastUtils.longToast(App.getApplication().getString(R.string.live_uploading_failed))
                    call?.onFailure(e)
                }
            })
        }
    }

    fun uploadCover(uploadFilePath: String, completedCallback: CompletedCallback) {
        if (stsActModel == null) {
            initAliOss(object : InitAliOssCall {
                override fun onSuccess() {
                    // This second call now finds stsActModel set and goes straight to the upload.
                    uploadCover(uploadFilePath, completedCallback)
                }

                override fun onFailure(e: Exception) {
                    completedCallback.onFailure(e)
                    // Calling onFinal after onFailure keeps the same order as the finally block of
                    // the upload path.
                    completedCallback.onFinal()
                }
            })
        } else {
            // putObject is a blocking SDK call, so it runs on the IO dispatcher instead of the
            // main thread.
            viewModelScope.launch(Dispatchers.IO) {
                stsActModel?.let { model ->
                    val fileName = "${System.currentTimeMillis()}.png"
                    val oss = AliyunOssManage.getInstance().getOss(model)
                    // With dir "covers/" and a time of 1234 ms, the key is "covers/1234.png".
                    val keyName = "${model.dir}${fileName}"
                    val put = PutObjectRequest(model.bucket, keyName, uploadFilePath)

                    try {
                        oss?.putObject(put)
                        // The returned URL is oss_domain followed by the object key.
                        completedCallback.onSuccess("${model.oss_domain}$keyName")
                    } catch (e: Exception) {
                        completedCallback.onFailure(e)
                        ToastUtils.longToast(
                                App.getApplication().getString(R.string.live_uploading_failed)
                        )
                        Log.i("AppHttpUtil", "上传失败=$e")
                    } finally {
                        // onFinal runs in every outcome of the upload, always after onSuccess or
                        // onFailure.
                        completedCallback.onFinal()
                    }
                }
            }

        }
    }

}
