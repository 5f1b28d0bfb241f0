package com.norletix.one_v_one.dialog;

/** The first-time 1v1 tip. The tree only names the type (OneVOneParentFragment never shows it). */
public class FristTip1V1Dialog {
}
