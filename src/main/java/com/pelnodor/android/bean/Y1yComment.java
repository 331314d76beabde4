package com.pelnodor.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * yao yi yao prize comment
 */
public class Y1yComment implements Serializable {

    private static final long serialVersionUID = 4558541507941711690L;

    public String id;

    public float star; // 打分

    public String description;// 评论的描述

    public String createTime;// 创建时间

    @SerializedName("prize_id")
    public String prizeId;// 对应的奖品id
}
