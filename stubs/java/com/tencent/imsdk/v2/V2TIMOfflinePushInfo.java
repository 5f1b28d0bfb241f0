// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: the offline push title and text of a message (held, not pushed).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
