package com.lin.cardlib.utils;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Stand-in for lin cardlib's ReItemTouchHelper (the library is not served and is built on
 * android.support): the androidx ItemTouchHelper, which CardLayoutManager attaches and drives.
 */
public class ReItemTouchHelper extends ItemTouchHelper {
    public ReItemTouchHelper(Callback callback) {
        super(callback);
    }
}
