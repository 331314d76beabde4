/*
 * Periodic refresh loop that reads the fragment's handler and refreshInterval on every run, so a
 * changed interval applies from the next scheduling.
 */
package com.pelnodor.android.ui.fragment;

import android.util.Log;

class BusLineRefreshTask implements Runnable
{
    final BusLineDetailFragment fragment;

    BusLineRefreshTask(BusLineDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    // Refreshes the bus info and schedules itself again.
    @Override
    public void run()
    {
        try
        {
            fragment.onRefresh();
            // If onRefresh throws, this repost is skipped and no later run is scheduled.
            fragment.handler.postDelayed(this, fragment.refreshInterval);
            Log.v("refreshBUsInfo", "refresh bus info...");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("exception...");
        }
    }
}
