// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: sign-in events of the SDK.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }
}
