/*
 * Declares a user-search fragment: getFragment builds it with a listener that receives a clicked
 * user's id, name, avatar and level, search runs a query, and a loading dialog can be shown and
 * dismissed.
 */
package com.module.common;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface SearchUserFragmentService {
    //设置遍历item的接口
    interface OnItemClickListener{
        void OnItemClick(String userId, String name, String avatar, int level);
    }

    //加载loading框
    void showLoadingDialog(Context context);
    void dissmissLoadingDialog();

    void search(String searchKey);

    Fragment getFragment(OnItemClickListener onItemClickListener);
}
