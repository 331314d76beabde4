package com.pelnodor.android.widget;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows a plate number in capitals while it is typed; the text itself keeps what was typed.
 */
public class VehicleNoTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
