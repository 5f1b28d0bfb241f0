package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

/** Answer of a Google Play purchase's check: the diamonds it added. */
public class GooglePaySuccessModel extends BaseActModel {
    public long add_diamonds;

    public long getAdd_diamonds() {
        return add_diamonds;
    }
}
