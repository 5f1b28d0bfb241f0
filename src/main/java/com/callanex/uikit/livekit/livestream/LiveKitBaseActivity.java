/*
 * Holds per-room state for a full-screen live-stream screen: a viewer count, an untyped model
 * object, creator and group ids, and an int focus value. Each field is read and written only
 * through its own getter and setter, with no validation or shared logic.
 */
package com.callanex.uikit.livekit.livestream;

import com.callanex.tuikit.common.FullScreenActivity;

public class LiveKitBaseActivity extends FullScreenActivity {
    private int viewerNumber;

    public int getViewerNumber() {
        return viewerNumber;
    }

    public void setViewerNumber(int value) {
        this.viewerNumber = value;
    }

    private Object app_get_videoActModel;

    public void setApp_get_videoActModel(Object model) {
        app_get_videoActModel = model;
    }

    public Object getApp_get_videoActModel() {
        return app_get_videoActModel;
    }

    /**
     * The body is empty in this class, so a call changes no state unless a subclass overrides it.
     */
    public void exitRoom(boolean changeRoom) {

    }

    /**
     * Starts as an empty string, whereas groupId stays null until set.
     */
    private String createId="";
    public String getCreateId(){
        return createId;
    }
    public void setCreateId(String user_id){
        this.createId = user_id;
    }

    private String groupId;
    public String getGroupId(){
        return groupId;
    }
    public void setGroupId(String value){
        this.groupId = value;
    }

    private int has_focus=0;
    public int getHas_focus(){
        return has_focus;
    }
    public void setHas_focus(int value){
        this.has_focus = value;
    }
}
