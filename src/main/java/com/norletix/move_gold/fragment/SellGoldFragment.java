/*
 * Lets the user send gold bars from their own balance to another account id, with the amount
 * either picked from a server-supplied list or typed in. When the view is created the fragment
 * registers with EventBus, wires the radio group and text watcher, loads the amount list into the
 * spinner and fills the balance label, and onVisible requests fresh user info. The send button
 * runs moveGold, which checks the amount, recipient and balance, then asks for confirmation in
 * SellGoldDialog before calling sellGold. The list field is shared by getSellList, moveGold and
 * MyAdapter, which renders it and highlights the selected row.
 */
package com.norletix.move_gold.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.model.BaseActModel;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.UserModel;
import com.norletix.common.base.LBaseFragment;
import com.norletix.common.widget.LoadDialogUtils;
import com.norletix.common.widget.ToastUtils;
import com.norletix.move_gold.dialog.SellGoldDialog;
import com.norletix.move_gold.dialog.SellGoldSuccessDialog;
import com.google.common.eventbus.Subscribe;
import com.my.toolslib.DisplayUtils;
import com.my.toolslib.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SellGoldFragment extends LBaseFragment {

    @BindView(R.id.total_gold_tv)
    TextView total_gold_tv;
    @BindView(R.id.gold_bar_edit)
    EditText gold_bar_edit;
    @BindView(R.id.id_edit)
    EditText id_edit;
    @BindView(R.id.gold_bar_spinner)
    Spinner gold_bar_spinner;

    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.customize_rb)
    RadioButton customize_rb;

    @BindView(R.id.coins_rb)
    RadioButton coins_rb;

    /**
     * Inclusive bounds for a custom amount in moveGold; max also caps what can be typed, through
     * the text watcher.
     */
    private int min=1000;

    private int max=1000000;


    /**
     * Amount strings from the server; each must parse as an int, because moveGold passes the
     * selected one to Integer.parseInt.
     */
    private List<String> list=new ArrayList<>();

    public SellGoldFragment() {
    }


    public static SellGoldFragment newInstance() {
        return new SellGoldFragment();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering only when not already registered prevents a second registration if the view
        // is rebuilt while this instance lives; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Requests user info again each time the page is shown; the callback itself ignores the
        // response.
        CommonInterface.requestMyUserInfo(new AppRequestCallback<App_userinfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // The preset choice starts selected, so the spinner shows and the custom field is hidden;
        // the listener below keeps the two in step on later changes.
        coins_rb.setChecked(true);
        gold_bar_spinner.setVisibility(View.VISIBLE);
        gold_bar_edit.setVisibility(View.INVISIBLE);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.coins_rb){
                    gold_bar_spinner.setVisibility(View.VISIBLE);
                    gold_bar_edit.setVisibility(View.INVISIBLE);
                }else if(checkedId==R.id.customize_rb){
                    gold_bar_spinner.setVisibility(View.INVISIBLE);
                    gold_bar_edit.setVisibility(View.VISIBLE);

                }
            }
        });
        gold_bar_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole field rather than s, and returns on empty input so nothing is
                // parsed. Typed values above max are replaced with max, so 1500000 becomes
                // 1000000.
                String trim = gold_bar_edit.getText().toString().trim();
                if(StringUtils.isNull(trim))return;
                final int val = Integer.parseInt(trim);

                if(val>max){
                    gold_bar_edit.setText(""+max);
                }
                if(!StringUtils.isNull(trim)) {
                    //截取输入框里面的第一位字符
                    String substring = trim.substring(0, 1);
                    // A lone 0 is cleared, and a leading zero before a positive number is
                    // stripped, so 007 is rewritten as 7; each setText runs this watcher again,
                    // which then finds nothing more to change.
                    if (substring.equals("0") && val == 0) {
                        gold_bar_edit.setText("");
                    }
                    if (substring.equals("0") && val > 0) {
                        gold_bar_edit.setText("" + Integer.parseInt(trim));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getSellList();
        // Passing null works because the handler never reads its event; this fills the balance
        // label straight away.
        onEventMainThread(null);
    }

    @OnClick({R.id.bt})
    public void onClick(View v) {
        int i = v.getId();
        if(i==R.id.bt){
            moveGold();
        }
    }

    private void getSellList(){
        // Clearing first keeps a repeated call from appending duplicate amounts.
        list.clear();
        LoadDialogUtils.showDialog(getActivity());
        CommonInterface.getSellList(new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                    if (actModel.isOk()) {

                        String decryptedResult =resp.getDecryptedResult();
                        try {

                            // The decrypted body is read as a JSON object holding a list array; a
                            // parse error is swallowed, keeping whatever entries were added before
                            // it.
                            JSONArray array = new JSONObject(decryptedResult).getJSONArray("list");
                            for(int i=0;i<array.length();i++){

                                list.add(array.getString(i));
                            }
                        } catch (Exception e) {

                        }


                        // With an empty list no adapter is set, and moveGold refuses to send. A
                        // screen left while the request was pending has no views to fill.
                        if(list.size()>0 && gold_bar_spinner != null) {
                            MyAdapter mAdapter = new MyAdapter();
                            gold_bar_spinner.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();

                            DisplayUtils displayUtils = new DisplayUtils();
                            // Moves the drop-down 60 dp down, converted to pixels for the call.
                            gold_bar_spinner.setDropDownVerticalOffset(displayUtils.dp2px(getActivity(), 60));
                            gold_bar_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Stores the picked position so MyAdapter paints that row in
                                    // the accent colour.
                                    mAdapter.setIndex(position);
                                    mAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    }
          }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);

                // Closes the loading dialog opened before the request.
                LoadDialogUtils.dissmiss();
            }
        });

    }

    @Subscribe
    public void onEventMainThread(EUpdateUserInfo event) {
        if(total_gold_tv == null)return;
        if(getActivity().isFinishing())return;
        UserModel userModel = UserModelDao.query();
        String Available_Gold_Bars_amount = getResources().getString(R.string.Available_Gold_Bars_amount);
        double v = userModel.getDiamonds() - userModel.getLucky_diamonds();
        total_gold_tv.setText(Available_Gold_Bars_amount+((int)v));
    }

    private void moveGold() {

        // Without a loaded list there is no spinner value to read, so sending is refused.
        if(list.size()==0){
            ToastUtils.longToast(getResources().getString(R.string.Please_enter_the_amount_of_Gold_Bars));
            return;
        }
        UserModel userModel = UserModelDao.query();
        // The spinner value is the default. customize_rb replaces it with the typed amount, where
        // empty counts as 0 and anything outside min..max is refused, such as 500 or 2000000.
        String amountText=list.get(gold_bar_spinner.getSelectedItemPosition());
        if(customize_rb.isChecked()){
            amountText=gold_bar_edit.getText().toString().trim();
            if(StringUtils.isNull(amountText))amountText="0";
            final int val = Integer.parseInt(amountText);
            if(val>max || val<min){

                ToastUtils.longToast(getString(R.string.Coin_amount_must_be, ""+ min,""+max));
                return;
            }

        }
        // Captured here and used by the confirm callback, so the amount sent is the one checked
        // now.
        final int gold =  Integer.parseInt(amountText);

        String chat_id=id_edit.getText().toString();
        if(StringUtils.isNull(chat_id)){
            ToastUtils.longToast(getResources().getString(R.string.Invalid_account));
            return;
        }
        // Sending to the logged-in user's own id is refused.
        if(chat_id.equals(userModel.getUser_id())){
            ToastUtils.longToast(getResources().getString(R.string.You_can_t_topup_your_own_account));
            return;
        }

        if(StringUtils.isNull(amountText)){
            ToastUtils.longToast(getResources().getString(R.string.Please_enter_the_amount_of_Gold_Bars));
            return;
        }

        // Only diamonds not counted as lucky diamonds may be sent; with 3800 spendable, an amount
        // of 5000 is refused.
        if(userModel.getDiamonds() - userModel.getLucky_diamonds() <gold){
            ToastUtils.longToast(getResources().getString(R.string.Left_Gold_Bars_not_enugh));
            return;
        }


        SellGoldDialog goldDialog = new SellGoldDialog(getActivity(), chat_id);
        goldDialog.setCallback(new SellGoldDialog.Callback() {
            @Override
            public void onClickConfirm() {
                // The recipient id is read from the field again at confirm time, while gold keeps
                // the value checked before the dialog opened.
                String chat_id=id_edit.getText().toString();
                LoadDialogUtils.showDialog(getActivity());
                CommonInterface.sellGold(chat_id, gold+"", new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {

                        if(actModel.isOk()){
                            // After a successful send, user info is requested again; its callback
                            // ignores the response.
                            CommonInterface.requestMyUserInfo(new AppRequestCallback<App_userinfoActModel>() {
                                @Override
                                protected void onSuccess(SDResponse resp) {
                                }
                            });
                            // The screen may have been left while the request was pending.
                            if(getActivity()!=null) {
                                SellGoldSuccessDialog dialog = new SellGoldSuccessDialog(getActivity());
                                dialog.show();
                            }
                        }else {
                            // On failure the server's error text is shown, if there is any.
                            if(!StringUtils.isNull(actModel.getError()))
                                ToastUtils.longToast(actModel.getError());
                        }


                    }

                    @Override
                    protected void onError(SDResponse resp) {
                        super.onError(resp);
                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        LoadDialogUtils.dissmiss();
                    }
                });
            }

            @Override
            public void onClickCancel() {

            }
        });

        goldDialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sell_gold_fragment;
    }



    /**
     * Feeds the shared list to the spinner, labelling each amount with the Gold_Bar string and
     * colouring the row at index in the accent colour and the others black. Index starts at 0,
     * which matches the spinner's initial selection.
     */
    class MyAdapter extends BaseAdapter {

        class ViewHolder {
            TextView tv;
        }

        private int index;

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row stores its ViewHolder as a tag, and a reused row gets
            // it back without another findViewById.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.spinner_sell_gold_item, null);
                holder.tv=convertView.findViewById(R.id.text01);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            {

                // Skips a position beyond the list, which leaves the old text in a recycled row.
                if(list.size()>position)
                holder.tv.setText(list.get(position)+" "+getResources().getString(R.string.Gold_Bar));
            }
            if (index == position) {
                holder.tv.setTextColor(getResources().getColor(R.color.color_6C37CE));
            } else {
                holder.tv.setTextColor(getResources().getColor(R.color.black));
            }
            return convertView;
        }

    }
}
