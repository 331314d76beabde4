package com.pelnodor.android.event;

/**
 * update activities
 */
public class UpdateActivitiesToStartEvent extends BaseEvent {
}
