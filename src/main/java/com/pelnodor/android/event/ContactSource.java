/*
 * Two-value enum, LOAD or IMPORT, used as ContactEvent's source field.
 */
package com.pelnodor.android.event;

public enum ContactSource {
    LOAD,
    IMPORT,
}
