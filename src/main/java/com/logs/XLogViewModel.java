/*
 * Reads each entry in the log directory and posts it as its own request, with the file name and
 * the file's whole text. The success callback does nothing with the answer.
 */
package com.logs;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.raltedex.hybrid.app.XLogApp;
import com.raltedex.hybrid.http.AppHttpUtil;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.http.AppRequestParams;
import com.raltedex.hybrid.model.BaseActModel;
import com.raltedex.library.adapter.http.model.SDResponse;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Sends the app's log files (XLogApp.logDir) to the server. */
public class XLogViewModel extends AndroidViewModel {

    public XLogViewModel(@NonNull Application application) {
        super(application);
    }

    public void upLoadAllLog() {
        File[] files = new File(XLogApp.Companion.getLogDir()).listFiles();
        // listFiles gives null when the path is missing or is not a directory; in that case
        // nothing is sent.
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                AppRequestParams params = new AppRequestParams();
                params.putCtl("log");
                params.putAct("upload");
                params.put("file_name", file.getName());
                // Loads the whole file into memory and decodes it as UTF-8. A read failure skips
                // only that file, and the loop goes on to the next one.
                params.put("content", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                AppHttpUtil.getInstance().post(params, new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                    }
                });
            } catch (IOException ignored) {
            }
        }
    }
}
