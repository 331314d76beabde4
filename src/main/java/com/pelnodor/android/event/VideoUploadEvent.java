package com.pelnodor.android.event;

public class VideoUploadEvent {
    public String localPath;
    public String uploadName;
    public long duration;

    public VideoUploadEvent(String localPath, String uploadName, long duration) {
        this.localPath = localPath;
        this.uploadName = uploadName;
        this.duration = duration;
    }
}
