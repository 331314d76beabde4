package com.pelnodor.android.event;

/**
 * active
 */
public class ActivityEvent extends BaseEvent {
}
