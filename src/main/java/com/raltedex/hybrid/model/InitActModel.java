package com.raltedex.hybrid.model;

import com.norletix.live.model.HomeTabTagModel;
import com.raltedex.live.model.HomeTabTitleModel;

import java.util.List;
import java.util.Map;

/** The server's init data: switches, withdrawal settings, home tabs and prices. */
public class InitActModel extends BaseActModel {
    /** 1 while the app is in review: chat, live, 1v1 and banners are hidden. */
    public int shenhe;
    public int isNewUser;
    public int invite_config;
    public int is_lucky_ranking;
    public int google_topup_config;
    /** The IM app id. */
    public int sdkappid;
    /** Diamonds per point. */
    public int diamond2Points = 1000;
    public String bind_mobile_tips;
    public String withdrawal_new_setting1;
    public String withdrawal_new_setting2;
    public String withdrawal_new_setting3;
    public String withdrawal_new_setting4;
    public String withdrawal_new_setting5;
    public String withdrawal_new_setting6;
    public String withdrawal_new_setting7;
    public String withdrawal_new_setting9;
    /** Log switches by log type, for WriterLogUtil: 0 turns a type off. */
    public Map<String, Integer> log_config;
    /** The user id of the account that sends invitations to private chats. */
    public String invitation_anim_id;
    private int payment_type_lv;
    private int guard_price;
    private String guard_info_en;
    private String guard_info_in;
    private List<HomeTabTagModel> tag_list;
    private List<HomeTabTitleModel> video_classified;

    public int getPayment_type_lv() {
        return payment_type_lv;
    }

    public void setPayment_type_lv(int payment_type_lv) {
        this.payment_type_lv = payment_type_lv;
    }

    public int getGuard_price() {
        return guard_price;
    }

    public void setGuard_price(int guard_price) {
        this.guard_price = guard_price;
    }

    public String getGuard_info_en() {
        return guard_info_en;
    }

    public void setGuard_info_en(String guard_info_en) {
        this.guard_info_en = guard_info_en;
    }

    public String getGuard_info_in() {
        return guard_info_in;
    }

    public void setGuard_info_in(String guard_info_in) {
        this.guard_info_in = guard_info_in;
    }

    public List<HomeTabTagModel> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<HomeTabTagModel> tag_list) {
        this.tag_list = tag_list;
    }

    public List<HomeTabTitleModel> getVideo_classified() {
        return video_classified;
    }

    public void setVideo_classified(List<HomeTabTitleModel> video_classified) {
        this.video_classified = video_classified;
    }
}
