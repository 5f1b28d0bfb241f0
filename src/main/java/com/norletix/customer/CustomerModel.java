/*
 * Requests the customer service accounts and passes the list to a CustomerCall, optionally behind
 * the shared loading dialog. The onFinish override closes the dialog, only if this call opened it,
 * and then calls call.onFinish.
 */
package com.norletix.customer;

import com.norletix.common.widget.LoadDialogUtils;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.App_Customer_ActModel;

import java.util.List;

/** Loads the customer service accounts. */
public class CustomerModel {

    public static CustomerModel newInstance() {
        return new CustomerModel();
    }

    /** showLoading: the loading dialog covers the top screen until the answer. */
    public void getCustomer(final CustomerCall call, final boolean showLoading) {
        if (showLoading) {
            LoadDialogUtils.showDialog(App.getApplication().getTopActivity());
        }
        CommonInterface.requestCustomerList(new AppRequestCallback<App_Customer_ActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // A not-OK answer calls nothing on call here, so the caller hears only onFinish.
                if (actModel.isOk()) {
                    call.onSuccess(actModel.getList());
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                if (showLoading) {
                    LoadDialogUtils.dissmiss();
                }
                call.onFinish();
            }
        });
    }

    public interface CustomerCall {
        void onFinish();

        void onSuccess(List<App_Customer_ActModel.CustomerList> mData);
    }
}
