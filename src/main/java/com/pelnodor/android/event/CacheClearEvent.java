/*
 * Payload-free BaseEvent subclass; the class type alone is the signal.
 */
package com.pelnodor.android.event;

public class CacheClearEvent extends BaseEvent {
}
