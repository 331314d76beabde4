package com.pelnodor.android.event;

public class FavEvent {
    public String id;
    public String type;

    public String serviceId;
    public String serviceName;
    public String serviceType;

    public FavEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public FavEvent(String serviceId, String serviceName, String serviceType) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.serviceType = serviceType;
    }
}
