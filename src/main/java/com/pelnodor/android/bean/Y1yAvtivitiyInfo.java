package com.pelnodor.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Ysy Activity info
 *
 */

public class Y1yAvtivitiyInfo implements Serializable {
    private static final long serialVersionUID = 988661779808937781L;
    public String id;
    public String title;// 活动标题
    public String description;// 活动描述
    public String startTime;// 活动开始时间
    public String endTime;// 活动结束时间
    /**
     * Numeric here, while startTime and endTime are strings; convert before comparing them.
     */
    public long currentTime;// 当前时间
    public String isTemp;// 是否临时活动
    public String listPrize;// 是否显示得奖信息 N不显示 其它（Y或null）显示
    public String status;// 0: 开始 1：结束

    public int y1yFreq;// 摇次数

    public String odds;// 所有奖品的中奖概率和

    public String prizeTotal;// 抽奖总数

    public ArrayList<Y1yPrize> prizeList;

    /**
     * Y1yBanner resolves images with getApiUrlFor, not the S1sBanner base.
     */
    public ArrayList<Y1yBanner> activityImages;// 同s1s

}
