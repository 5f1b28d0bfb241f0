/*
 * Lists the entries of the Lark folder under the public Downloads directory. When one is tapped,
 * it returns that entry's name to the caller as the "fileName" extra with RESULT_OK and finishes.
 * MyAdpter shows each entry's name in the csv_file_item layout. The list is filled once in
 * onCreate and is not refreshed afterwards.
 */
package com.norletix.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.live.R;
import com.norletix.common.widget.MyLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CSVFileListActivity extends AppCompatActivity {
    private RecyclerView file_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csvfile_list);

        file_list = findViewById(R.id.file_list);

        // The path joins the Downloads directory and "Lark" as plain strings. Entries are not
        // filtered, so subfolders and non-CSV files are listed too.
        String parentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Lark";
        File file = new File(parentPath);
        // listFiles() returns null when the Lark folder is missing or unreadable; that, like an
        // existing empty folder, gives an empty list.
        File[] files = file.listFiles();
        List<File> fileList = files == null ? new ArrayList<>() : Arrays.asList(files);
        for (File file1 : fileList) {

        }
        file_list.setLayoutManager(new MyLinearLayoutManager(this));
        MyAdpter adpter = new MyAdpter();
        adpter.setNewData(fileList);
        file_list.setAdapter(adpter);
        adpter.notifyDataSetChanged();
        adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Reads the File at the tapped position from the adapter's current data and sends
                // back only its name, not the full path. CSVSendGiftActivity rebuilds the path
                // under the same Lark folder.
                String name = ((File) adapter.getData().get(position)).getName();
                bundle.putString("fileName", name);
                intent.putExtras(bundle);
                CSVFileListActivity.this.setResult(Activity.RESULT_OK, intent);
                CSVFileListActivity.this.finish();
            }
        });
    }


    /**
     * Adapter of File rows; convert writes each file's name into name_tv of the row it binds.
     */
    class MyAdpter extends BaseQuickAdapter<File, MyAdpter.VH> {

        public MyAdpter() {
            super(R.layout.csv_file_item);
        }

        @Override
        protected void convert(VH helper, File item) {
            helper.setText(R.id.name_tv, item.getName());
        }

        class VH extends BaseViewHolder {
            public VH(View view) {
                super(view);
            }
        }
    }
}
