/*
 * Callback for countdown ticks, given the milliseconds remaining.
 */
package com.pelnodor.android.ui;

interface TickListener
{
	void onTick(long millisUntilFinished);
}
