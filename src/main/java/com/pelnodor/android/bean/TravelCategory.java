package com.pelnodor.android.bean;

public class TravelCategory {

    public String id;
    public String name;

}
