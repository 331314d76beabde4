package com.pelnodor.android.event;

/**
 * 添加search word
 */
public class AddSearchHistoryEvent {
}
