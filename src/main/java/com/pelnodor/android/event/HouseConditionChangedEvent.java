package com.pelnodor.android.event;

public class HouseConditionChangedEvent {
    public String region;
    public String propertyType;
    public String area;
    public String priceRange;

    public HouseConditionChangedEvent() {
    }

    public HouseConditionChangedEvent(String region, String propertyType, String area, String priceRange) {
        this.region = region;
        this.propertyType = propertyType;
        this.area = area;
        this.priceRange = priceRange;
    }
}
