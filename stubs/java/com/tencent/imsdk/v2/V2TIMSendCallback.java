// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: result and progress of a message send.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
