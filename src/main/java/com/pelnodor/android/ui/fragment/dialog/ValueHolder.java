package com.pelnodor.android.ui.fragment.dialog;

/**
 * 值的容器。
 */
public class ValueHolder {
    /**
     * 值。
     */
    public int value;

    /**
     * 构造方法。
     *
     * @param v 值
     */
    public ValueHolder(int v) {
        // The field stays public and mutable so code holding the same holder sees later changes.
        value = v;
    }
}
