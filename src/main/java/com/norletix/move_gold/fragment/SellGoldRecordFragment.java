/*
 * Shows a paged list of gold transfer records, optionally filtered by a start and end date chosen
 * in date dialogs. A PageLimitDelegate, built in onViewCreated, drives swipe refresh and paging on
 * the RecyclerView. It requests each page through getListData, which sends the current start_time
 * and end_time to getRecordList and hands the returned rows back with setData. Page 1 is requested
 * each time the fragment becomes visible, and the check button reloads after validating the dates.
 */
package com.norletix.move_gold.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.norletix.common.base.LBaseFragment;
import com.norletix.common.utils.PageLimitDelegate;
import com.norletix.common.widget.MyLinearLayoutManager;
import com.norletix.common.widget.ToastUtils;
import com.norletix.move_gold.bean.SellGoldRecordBean;
import com.my.toolslib.DateUtil;

import java.util.List;

public class SellGoldRecordFragment extends LBaseFragment {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.recyclear)
    RecyclerView recyclear;

    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    
    /**
     * Both null means no date filter; each is set only by its own date picker, as year-month-day
     * text.
     */
    private String start_time;
    private String end_time;

    private MyAdapter myAdapter;

    PageLimitDelegate<SellGoldRecordBean.RecordBean> pageLimitDelegate;

    public SellGoldRecordFragment() {
    }


    public static SellGoldRecordFragment newInstance() {
        return new SellGoldRecordFragment();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        getListData(1);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check means the delegate, the adapter and the RecyclerView wiring are built
        // only once per fragment instance.
        if (pageLimitDelegate == null) {
            pageLimitDelegate = new PageLimitDelegate<SellGoldRecordBean.RecordBean>(new PageLimitDelegate.DataProvider() {
                @Override
                public void loadData(int page) {
                    getListData(page);
                }
            });
            myAdapter = new MyAdapter();
            recyclear.setLayoutManager(new MyLinearLayoutManager(getActivity()));
            recyclear.setAdapter(myAdapter);
            pageLimitDelegate.attach(swipeLayout, recyclear, myAdapter);

        }

    }


    @OnClick({R.id.start_time_layout, R.id.end_time_layout, R.id.check_tv})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.check_tv) {
            // With neither date set, the reload runs unfiltered. Once one date is set the other is
            // required, and a start later than the end is refused; both strings are parsed with
            // the yyyy-MM-dd pattern for that comparison.
            if(!(end_time==null&&start_time==null)) {
                if (end_time == null) {
                    ToastUtils.longToast(getResources().getString(R.string.Please_choose_end_time));
                    return;
                }
                if (start_time == null) {
                    ToastUtils.longToast(getResources().getString(R.string.Please_choose_startime));
                    return;
                }

                if (DateUtil.getStringToDate(start_time, "yyyy-MM-dd") >
                        DateUtil.getStringToDate(end_time, "yyyy-MM-dd")) {

                    ToastUtils.longToast(getResources().getString(R.string.Start_time_should_less_than_end_time));
                    return;
                }
            }
            // Asks the delegate to reload with the current filter.
            pageLimitDelegate.refreshPage();

        }else if(i == R.id.end_time_layout){
            DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(),R.style.dialog_date_style);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months count from 0, so 8 becomes 09; the day is not padded, so
                    // the 5th is written as 5.
                    int mon=month+1;
                    String mo=mon<10?"0"+mon:mon+"";
                    end_time=year+"-"+mo+"-"+dayOfMonth;
                    end_time_tv.setText(end_time);

                }
            });
            datePickerDialog.show();
        }else if(i == R.id.start_time_layout){
            DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(),R.style.dialog_date_style);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    int mon=month+1;
                    String mo=mon<10?"0"+mon:mon+"";
                    start_time=year+"-"+mo+"-"+dayOfMonth;
                    start_time_tv.setText(start_time);

                }
            });
            datePickerDialog.show();
        }


    }

    @Override
    public void lzyLoad() {
        super.lzyLoad();
    }


    private void getListData(int page) {
        CommonInterface.getRecordList(page, start_time, end_time,new AppRequestCallback<SellGoldRecordBean>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // Only an ok reply reaches the delegate; otherwise the list is left as it was.
                if (actModel.isOk()) {
                    List<SellGoldRecordBean.RecordBean> list = actModel.list;


                    pageLimitDelegate.setData(list);
                }

            }

        });


    }

    @Override
    public int getLayoutRes() {
        return R.layout.sell_gold_record_fragment;
    }


    class MyAdapter extends BaseQuickAdapter<SellGoldRecordBean.RecordBean, MyAdapter.VH> {
        class VH extends BaseViewHolder {

            public VH(View view) {
                super(view);
            }
        }

        public MyAdapter() {
            super(R.layout.sell_gold_record_item);

        }


        /**
         * Fills the four text views of a row from the record's pay time, user id, diamonds and
         * notice number.
         */
        @Override
        protected void convert(VH holder, SellGoldRecordBean.RecordBean model) {

            holder.setText(R.id.time_tv,model.pay_time)
                    .setText(R.id.id_tv,model.user_id)
                    .setText(R.id.gold_tv,model.diamonds)
                    .setText(R.id.operator_tv,model.notice_sn)
            ;

        }
    }

}
