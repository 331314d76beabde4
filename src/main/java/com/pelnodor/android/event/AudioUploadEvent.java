package com.pelnodor.android.event;

public class AudioUploadEvent {
    public String localPath;
    public String uploadName;
    public long duration;

    public AudioUploadEvent(String localPath, String uploadName, long duration) {
        this.localPath = localPath;
        this.uploadName = uploadName;
        this.duration = duration;
    }
}
