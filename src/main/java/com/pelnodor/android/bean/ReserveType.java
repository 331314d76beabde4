/*
 * Enumerates the three reservation kinds: house, car and travel.
 */
package com.pelnodor.android.bean;

public enum ReserveType {
    house,
    car,
    travel
}
