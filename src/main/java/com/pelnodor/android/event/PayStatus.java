/*
 * The three outcomes, success, fail or cancel, held in PayResultEvent's status.
 */
package com.pelnodor.android.event;

public enum PayStatus {
    success, fail, cancel
}
