package com.pelnodor.android.bean;

public enum UploadImageModule {
    see("see"),// see an see 种草
    service("service"),// 便民服务
    spot("spot");// you'er you 玩

    private String name;

    /**
     * toString returns this lowercase string, so string concatenation yields "see", "service" or
     * "spot".
     */
    private UploadImageModule(String s) {
        name = s;
    }

    @Override
    public String toString() {
        return name;
    }

}
