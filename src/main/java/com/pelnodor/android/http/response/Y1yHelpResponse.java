/*
 * Serializable response holding a list of banner images and a text content field, with no state or
 * success check.
 */
package com.pelnodor.android.http.response;

import com.pelnodor.android.bean.Y1yHelpBanner;

import java.io.Serializable;
import java.util.ArrayList;

public class Y1yHelpResponse implements Serializable {
    private static final long serialVersionUID = -7979468131369839595L;
    public ArrayList<Y1yHelpBanner> imageList;
    public String content;
}
