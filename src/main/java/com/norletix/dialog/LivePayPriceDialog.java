/*
 * Shows a full-width dialog holding a horizontal row of four fixed prices with one highlighted
 * choice. The constructor inflates the layout, sizes the window, wires both buttons to dismiss,
 * and binds the price list to an inner adapter. Tapping a row stores its position in the adapter
 * and rebinds every row, so convert repaints the chosen row and resets the others. Both buttons
 * only close the dialog.
 */
package com.norletix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app_ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.hybrid.app.App;

import java.util.ArrayList;
import java.util.List;

public class LivePayPriceDialog implements View.OnClickListener {
    private Dialog dialog;
    private RecyclerView recyclear;
    private TextView cancel_tv, enter_tv;

    public LivePayPriceDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(com.raltedex.live.R.layout.live_pay_price_dialog);
        // Touches outside are ignored, so the dialog closes through the buttons or, since
        // setCancelable is left at its default, through the back key.
        dialog.setCanceledOnTouchOutside(false);
        // MATCH_PARENT width with zero decor padding lets the content span edge to edge, and the
        // changed params only take effect once written back with setAttributes.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);

        recyclear = dialog.findViewById(com.raltedex.live.R.id.recyclear);
        cancel_tv = dialog.findViewById(com.raltedex.live.R.id.cancel_tv);
        enter_tv = dialog.findViewById(com.raltedex.live.R.id.enter_tv);

        enter_tv.setOnClickListener(this::onClick);
        cancel_tv.setOnClickListener(this::onClick);
        // Prices are added in the order 1000, 2000, 3000, 4000, so adapter positions 0 to 3 map to
        // them in that order.
        List<Integer> priceList = new ArrayList<>();

        priceList.add(1000);
        priceList.add(2000);
        priceList.add(3000);
        priceList.add(4000);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclear.setLayoutManager(manager);
        PriceAdapter priceAdapter = new PriceAdapter();
        priceAdapter.setNewData(priceList);
        recyclear.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // A full rebind is needed because convert picks each row's colors from
                // selectIndex, and updating only the tapped row would leave the old one
                // highlighted.
                priceAdapter.setSelectIndex(position);
                priceAdapter.notifyDataSetChanged();
            }
        });

    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Guarded so calling it while hidden, or twice, does nothing.
     */
    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        dissmiss();
    }

    class PriceAdapter extends BaseQuickAdapter<Integer, PriceAdapter.VH> {
        /**
         * Starts at 0, so the first price, 1000, is highlighted before any tap.
         */
        private int selectIndex = 0;

        public PriceAdapter() {
            super(com.raltedex.live.R.layout.live_price_item);
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        class VH extends BaseViewHolder {

            public VH(View view) {
                super(view);
            }
        }


        @Override
        protected void convert(VH holder, Integer price) {
            holder.setText(com.raltedex.live.R.id.price_tv, price + "");
            // indexOf returns the first position holding an equal value, which with these four
            // distinct prices is the row's own position; for example, 3000 gives 2 and is
            // highlighted only when selectIndex is 2.
            if (getData().indexOf(price) == selectIndex) {
                holder.itemView.setBackgroundResource(com.raltedex.live.R.drawable.one_one_set_save_bg);
                holder.setTextColor(com.raltedex.live.R.id.price_tv, App.getApplication().getResources().getColor(R.color.white));
            } else {
                holder.itemView.setBackgroundResource(com.raltedex.live.R.drawable.cancel_delete_account_cancel_bt_bg);
                holder.setTextColor(com.raltedex.live.R.id.price_tv, App.getApplication().getResources().getColor(R.color.gray));
            }
        }
    }
}
