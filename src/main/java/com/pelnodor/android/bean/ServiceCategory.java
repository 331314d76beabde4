package com.pelnodor.android.bean;

public class ServiceCategory {

    public String id;
    public String name;

}
