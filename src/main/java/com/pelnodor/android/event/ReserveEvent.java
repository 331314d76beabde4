/*
 * Carries one ReserveType value, stored as given by the constructor.
 */
package com.pelnodor.android.event;

import com.pelnodor.android.bean.ReserveType;

public class ReserveEvent {
    public ReserveType reserveType;

    public ReserveEvent(ReserveType reserveType) {
        this.reserveType = reserveType;
    }
}
