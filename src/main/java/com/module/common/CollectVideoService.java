/*
 * Declares collecting a video by id, with the resulting selection state reported through Callback.
 */
package com.module.common;

public interface CollectVideoService {
    void collect(String videoId, int isSelect, Callback callback);

    interface Callback{
        void call(boolean isSelect);
    }
}
