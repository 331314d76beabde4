/*
 * Serializable response outside the base envelope, carrying a message, the current activity info
 * and a list of prizes, with no success check.
 */
package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.Y1yAvtivitiyInfo;
import com.pelnodor.android.bean.Y1yPrize;

import java.io.Serializable;
import java.util.ArrayList;

public class Y1yActivitiesInfoResponse implements Serializable {
    private static final long serialVersionUID = 390661011808193096L;
    public String msg;
    public Y1yAvtivitiyInfo now;
    public ArrayList<Y1yPrize> prizeList;


}
