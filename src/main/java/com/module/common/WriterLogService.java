package com.module.common;

/** Writes the app's logs for the modules; found with ServiceLoader. */
public interface WriterLogService {
    void writeCloseRoomLog(String msg);
}
