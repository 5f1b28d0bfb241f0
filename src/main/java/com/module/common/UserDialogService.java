/*
 * Declares showing a user dialog in a context for a given face URL.
 */
package com.module.common;

import android.content.Context;

public interface UserDialogService {
    void show(Context context, String faceUrl);
}
