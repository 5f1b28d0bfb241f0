package com.norletix.utils.log;

import com.module.common.WriterLogService;

/** The app's WriterLogService (registered in META-INF/services): writes through WriterLogUtil. */
public class WriterLogServiceImpl implements WriterLogService {

    @Override
    public void writeCloseRoomLog(String msg) {
        WriterLogUtil.newInstance().write(msg);
    }
}
