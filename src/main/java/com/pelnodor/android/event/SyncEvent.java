package com.pelnodor.android.event;

/**
 * sync
 */
public class SyncEvent extends BaseEvent {
}
