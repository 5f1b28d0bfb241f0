// Stand-in for EasyFloat's com.lzf.easyfloat.enums.ShowPattern (not served by any registry).
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** Shown over every screen and in the background until dismissed. */
    ALL_TIME
}
