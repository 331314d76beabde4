/*
 * Orders section keys with plain String.compareTo, so the order is lexicographic by UTF-16 code
 * unit. The stored adapter reference is never read.
 */
package com.pelnodor.android.ui.fragment;

import java.util.Comparator;

class BrandNameComparator implements Comparator {
    final CarBrandListAdapter adapter;

    BrandNameComparator(CarBrandListAdapter carBrandListAdapter) {
        this.adapter = carBrandListAdapter;
    }

    public int compareNames(String first, String second) {
        return first.compareTo(second);
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast to String, so a non-String key throws ClassCastException.
        return compareNames((String) first, (String) second);
    }
}
