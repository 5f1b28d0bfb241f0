// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: the SDK settings (none are used here).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
