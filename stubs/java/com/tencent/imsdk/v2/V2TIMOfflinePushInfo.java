// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: the offline push text of a message (held, not pushed).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String desc;

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
