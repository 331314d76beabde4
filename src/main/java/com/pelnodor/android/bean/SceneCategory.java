package com.pelnodor.android.bean;

public class SceneCategory {

    public String id;
    public String name;

}
