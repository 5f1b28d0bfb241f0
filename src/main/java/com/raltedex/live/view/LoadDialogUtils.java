package com.raltedex.live.view;

/** The same loading dialog as com.norletix.common.widget.LoadDialogUtils, under the name some screens use. */
public class LoadDialogUtils extends com.norletix.common.widget.LoadDialogUtils {
}
