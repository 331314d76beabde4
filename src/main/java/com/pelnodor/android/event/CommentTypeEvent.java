/*
 * BaseEvent carrying a CommentType; no constructor sets it, so it starts null.
 */
package com.pelnodor.android.event;

import com.pelnodor.android.bean.CommentType;

public class CommentTypeEvent extends BaseEvent {
    public CommentType commentType;
}
