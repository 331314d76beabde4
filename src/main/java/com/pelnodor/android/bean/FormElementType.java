/*
 * Form field kinds; FormElement's adapter falls back to UNKNOW when a name fails to parse.
 */
package com.pelnodor.android.bean;

public enum FormElementType {
    text, phone, email, textarea, password, select,
    checkbox, radio,
    UNKNOW,
}
