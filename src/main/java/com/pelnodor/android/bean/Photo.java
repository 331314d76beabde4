package com.pelnodor.android.bean;

public class Photo {

    public String localPath;
    public String uploadName;

    public Photo(String localPath, String uploadName) {
        this.localPath = localPath;
        this.uploadName = uploadName;
    }
}
