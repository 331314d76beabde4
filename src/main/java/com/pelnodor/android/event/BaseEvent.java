/*
 * Empty common supertype that many event classes in this package extend.
 */
package com.pelnodor.android.event;

public class BaseEvent {
}
