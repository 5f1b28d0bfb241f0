/*
 * Reads a CSV file picked from the Lark folder under Downloads and turns each data row into a
 * send-gift request for the room passed in as "room_id". It posts those requests one at a time,
 * with a pause from time_edit between them. files_bt opens CSVFileListActivity, whose result fills
 * file_edit; start_bt parses the file into paramsList and schedules the first message 1 on
 * handler. Each message polls one request and posts it, and the response callback schedules the
 * next message through next. Every attempt and outcome is appended as a line to the log shown in
 * recyclear.
 */
package com.norletix.test;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.hybrid.http.AppHttpUtil;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.http.AppRequestParams;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.App_pop_propActModel;
import com.norletix.common.widget.MyLinearLayoutManager;
import com.norletix.common.widget.ToastUtils;
import com.my.toolslib.DateUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;

public class CSVSendGiftActivity extends AppCompatActivity {
    private EditText file_edit;
    private EditText time_edit;
    private RecyclerView recyclear;
    /**
     * Log of request lines shown in recyclear; lines containing 失败 are drawn in red.
     */
    MyAdpter adpter;
    private ActivityResultLauncher<Intent> fileListLauncher;
    /**
     * Room id from the launching intent, 0 when the extra is absent; it is sent as a string with
     * every request.
     */
    private int roomId;

    /**
     * On API 30 and up, shows a toast with the all-files access state. When access is not granted,
     * it opens the system screen to grant it for this package. On older versions it does nothing.
     */
    private void requestmanageexternalstorage_Permission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11及以上
            if (Environment.isExternalStorageManager()) {

                Toast.makeText(this, "Android VERSION  R OR ABOVE，HAVE MANAGE_EXTERNAL_STORAGE GRANTED!", Toast.LENGTH_LONG).show();

            } else {//no authority

                //Jump Settings for authorization
                Toast.makeText(this, "Android VERSION  R OR ABOVE，NO MANAGE_EXTERNAL_STORAGE GRANTED!", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + this.getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 101);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csvsend_gift);

        file_edit = findViewById(R.id.file_edit);
        time_edit = findViewById(R.id.time_edit);
        recyclear = findViewById(R.id.recyclear);
        adpter = new MyAdpter();
        recyclear.setLayoutManager(new MyLinearLayoutManager(this));
        recyclear.setAdapter(adpter);
        adpter.setNewData(new ArrayList<>());

        requestmanageexternalstorage_Permission();
        roomId = getIntent().getIntExtra("room_id", 0);

        // Registered in onCreate, as the Activity Result API requires before the activity starts.
        // It returns early on a null result, a missing Intent or any code other than RESULT_OK, so
        // cancelling the picker leaves file_edit unchanged.
        fileListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result == null) {
                    return;
                }
                Intent data = result.getData();

                if (data == null || result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Bundle extras = data.getExtras();
                String name = extras.getString("fileName");
                CSVSendGiftActivity.this.file_edit.setText(name);
            }
        });

        findViewById(R.id.files_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CSVSendGiftActivity.this, CSVFileListActivity.class);
                fileListLauncher.launch(intent);
            }
        });

        findViewById(R.id.start_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same Lark path as CSVFileListActivity, so a name chosen there
                // resolves here; a name typed by hand works the same way.
                String parentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Lark";
                File file = new File(parentPath + "/" + file_edit.getText().toString());
                if (file.exists()) {
                    readFile(file);
                } else {
                    ToastUtils.longToast("文件不存在");
                }
            }
        });
    }

    /**
     * Queue of pending requests: readFile fills it, the handler drains it from the head, and
     * failed requests are pushed back onto the head.
     */
    LinkedList<AppRequestParams> paramsList = new LinkedList<>();

    private void readFile(File file) {
        // Clearing first means a new start drops any requests left over from an earlier run.
        paramsList.clear();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                new FileInputStream(file), "UTF-8"))) {
            String line = null;
            // the first line is a header and is skipped
            boolean first = true;
            while ((line = br.readLine()) != null) {
                if (first) {
                    first = false;
                } else {
                    // Columns are split on plain commas with no quoting. Columns 0 and 1 are
                    // parsed as ints and passed as the first two arguments, followed by 0, the
                    // room id and null. For example, the row "12,3" gives 12 and 3. A row with
                    // fewer than two columns or a non-numeric value throws, which stops reading
                    // and skips scheduling.
                    String[] split = line.split(",");
                    AppRequestParams appRequestParams = CommonInterface.requestSendGiftParams(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 0, roomId + "", null);
                    paramsList.add(appRequestParams);
                    Log.i("", "");
                }
            }

            // time_edit must hold a whole number of milliseconds, or this throws and nothing is
            // sent. Only the first send is scheduled here, in place of one still pending from an
            // earlier start. Each later send is scheduled after a response.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, Long.parseLong(time_edit.getText().toString()));
        } catch (Exception e) {
            ToastUtils.longToast(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Handler bound to the looper of the thread that constructs the activity; what 1 is the only
     * message it is sent. Each message takes one request off the head of the queue and posts it.
     * An empty queue ends the run, and a finishing activity drops the request without sending it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppRequestParams poll = paramsList.poll();
            if (poll == null) {
                return;
            }

            if (!isFinishing()) {
                http(poll);
            }
        }
    };

    /**
     * Logs the prop_id about to be sent, then posts the request. Success, a not-OK response and an
     * error each call next to schedule the following message.
     */
    private void http(AppRequestParams params) {
        adpter.addData("开始请求=" + params.getData().get("prop_id"));
        // A failed or not-OK response puts the same params back at the head of the queue, to be
        // resent after the pause. The queue advances only on success.
        AppHttpUtil.getInstance().post(params, new AppRequestCallback<App_pop_propActModel>() {

            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    String dateToString = DateUtil.getDateToString(DateUtil.getCurTimeLong(), "HH:mm:ss");
                    adpter.addData("请求成功=" + params.getData().get("prop_id"));
                    next();
                } else {
                    paramsList.addFirst(params);
                    next();

                    adpter.addData("请求失败=" + params.getData().get("prop_id") + "noOk");
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                adpter.addData("请求失败=" + params.getData().get("prop_id"));
                ToastUtils.longToast(resp.getThrowable().getMessage());
                paramsList.addFirst(params);
                next();
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // Never -1 here, because http adds its start line to the log before posting.
                recyclear.scrollToPosition(adpter.getData().size() - 1);
            }
        });
    }

    /** Schedules the next send after the pause, unless a restart has already scheduled one. */
    private void next() {
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, Long.parseLong(time_edit.getText().toString()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Log adapter of plain strings that reuses csv_file_item. Any line containing 失败 is wrapped in
     * a red font tag and rendered through Html.fromHtml.
     */
    class MyAdpter extends BaseQuickAdapter<String, MyAdpter.VH> {

        public MyAdpter() {
            super(R.layout.csv_file_item);
        }

        @Override
        protected void convert(VH helper, String item) {
            if (item.contains("失败")) {
                helper.setText(R.id.name_tv, Html.fromHtml("<font color=\"#FF0000\">" + item + "</font>"));
            } else {
                helper.setText(R.id.name_tv, item);
            }
        }

        class VH extends BaseViewHolder {
            public VH(View view) {
                super(view);
            }
        }
    }
}
