/*
 * Declares the layout and icon resource ids used to render a VIP message.
 */
package com.module.common;

public interface VipMessageLayoutService {
    int getLayoutResId();
    int getIconImgResId();
}
