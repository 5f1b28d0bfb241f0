package com.raltedex.live.common;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.model.App_aliyun_stsActModel;

/** Makes the object storage client for a set of upload credentials. */
public class AliyunOssManage {
    private static final AliyunOssManage INSTANCE = new AliyunOssManage();

    public static AliyunOssManage getInstance() {
        return INSTANCE;
    }

    /** A client for the credentials' endpoint, signing with their STS token. */
    public OSS getOss(App_aliyun_stsActModel sts) {
        return new OSSClient(App.getApplication(), sts.endpoint,
                new OSSStsTokenCredentialProvider(sts.access_key_id, sts.access_key_secret, sts.security_token));
    }
}
