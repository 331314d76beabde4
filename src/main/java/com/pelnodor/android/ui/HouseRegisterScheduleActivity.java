/*
 * Shows a step-indicator list for a house registration at a given status. The status is passed in
 * by open and kept across recreation under the CURRENT_STATUS key. onCreate builds a
 * StepIndicatorAdapter with currentStatus when handleIntent or handleExtras returns true, and
 * otherwise finishes.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.pelnodor.android.R;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.widget.StepIndicatorAdapter;

public class HouseRegisterScheduleActivity extends BackableTitleBarActivity {

  private ListView listView = null;
  private StepIndicatorAdapter adapter = null;
  private int currentStatus;

  public static void open(Context context, int status) {
    Bundle extra = new Bundle();
    // Written under the same key that handleExtras and onSaveInstanceState use.
    extra.putInt("CURRENT_STATUS", status);
    ActivityNavigator.navigate(context, HouseRegisterScheduleActivity.class, extra, Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  @Override
  protected boolean handleExtras(Bundle savedInstanceState) {
    // currentStatus changes only when a saved bundle holds the key; otherwise it keeps its value,
    // 0 on a fresh instance, and the method still returns true.
    if ((savedInstanceState != null) && (savedInstanceState.containsKey("CURRENT_STATUS"))) {
      this.currentStatus = savedInstanceState.getInt("CURRENT_STATUS");
    }
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_house_register_schedule);
    this.listView = ((ListView)findViewById(R.id.step_indicator_list));
    // || short-circuits, so when handleIntent returns true the saved state is not passed to
    // handleExtras.
    if ((handleIntent(getIntent())) || (handleExtras(savedInstanceState))) {
      this.adapter = new StepIndicatorAdapter(this, this.currentStatus);
      this.listView.setAdapter(this.adapter);
    } else {
      finish();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saving the status lets handleExtras restore it after the activity is recreated.
    outState.putInt("CURRENT_STATUS", this.currentStatus);
  }
}
