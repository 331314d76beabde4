package com.pelnodor.android.widget;

/**
 * 品牌项目类型。
 */
public enum CarBrandItemType {
    /**
     * 经销商。
     */
    DEALER,
    /**
     * 车系。
     */
    SERIAL
}
