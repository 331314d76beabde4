/*
 * Row kinds for GroupedAdapter; ordinals serve as its view types.
 */
package com.pelnodor.android.widget;

public enum ItemType{
    INDICATOR, OTHER
}
