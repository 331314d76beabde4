/*
 * Serializable response outside the base envelope: a list of prizes, a detail id mapped from JSON
 * detail_id, a level and a message.
 */
package com.pelnodor.android.http.response;

import com.google.gson.annotations.SerializedName;
import com.pelnodor.android.bean.Y1yPrize;

import java.io.Serializable;
import java.util.ArrayList;

public class Y1yWinListResponse implements Serializable {
    private static final long serialVersionUID = -3763242799284856061L;
    public ArrayList<Y1yPrize > prizeList;
    @SerializedName("detail_id")
    public String detailId;
    public String level;
    public String msg;
}
