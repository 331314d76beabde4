package com.pelnodor.android.http.response;

/**
 * data is Void, so the payload fields below sit at the top level, next to state and message.
 */
public class ScanResultResponse extends BaseResponse<Void> {

    public String id;
    public String activityId;
    public String type;
    // 优惠活动的url
    public String url;
    // 优惠活动的shopName
    public String shopName;
    // 优惠活动的timeSlot
    // 有immediately 表示立刻用
    // 有timeslot, 表示某段时间前用, 比如timeSlot = 17: 表示在5点以前用
    public String timeSlot;
    // 抽奖活动的prizeName
    public String prizeName;
    // 抽奖活动的prizeType
    // 0 代表未领奖;1代表已领奖;2代兑奖;3已过期
    public String prizeType;
    // 0为普通获取;1为连庄
    public String scanType;

}
