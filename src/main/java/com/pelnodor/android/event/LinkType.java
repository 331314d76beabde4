/*
 * Enumerates link type names; parse maps a string to its constant, with UNKNOWN as the fallback.
 */
package com.pelnodor.android.event;

public enum LinkType {
    UNKNOWN,
    outerlink,
    nolink,
    see,
    listen,
    sight,
    service,
    line,
    note,
    yao,
    sao,
    house,
    car,
    version,
    traffic,
    special,
    channel,
    butel,
    spot,
    servicepass,
    columnupdate,
    mall,
    ;

    /**
     * valueOf is exact and case-sensitive: "car" gives car, while "Car" or null gives UNKNOWN.
     */
    public static LinkType parse(String type) {
        try {
            return valueOf(type);
        } catch (IllegalArgumentException | NullPointerException e) {
            return UNKNOWN;
        }
    }
}
