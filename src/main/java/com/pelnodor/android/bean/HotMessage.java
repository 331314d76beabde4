/*
 * Serializable base message with id and title, extended per topic with a linked id.
 */
package com.pelnodor.android.bean;

import java.io.Serializable;

public class HotMessage implements Serializable {
    private static final long serialVersionUID = -6738925783516537785L;
    public String id;
    public String title;
}
