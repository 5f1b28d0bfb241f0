package com.raltedex.live.event;

/** The IM sign-in failed with the SDK's code and text. */
public class EIMLoginError {
    public int errCode;
    public String errMsg;
}
