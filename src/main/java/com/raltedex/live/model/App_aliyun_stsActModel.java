package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

/**
 * Upload credentials (STS) for the object storage: uploads go to endpoint, into bucket under dir,
 * and are then read at oss_domain followed by the object key.
 */
public class App_aliyun_stsActModel extends BaseActModel {
    public String access_key_id;
    public String access_key_secret;
    public String security_token;
    public String endpoint;
    public String bucket;
    public String dir;
    public String oss_domain;
}
