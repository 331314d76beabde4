/*
 * Shows MessageSenderToolbarFragment as a full-width panel anchored to the bottom. onCreate sets
 * the gravity and places the fragment on a fresh start. onStart sizes the window to full width and
 * wrap-content height on a white background. open uses single-top, so an instance already on top
 * receives the intent instead of a new one being created.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pelnodor.android.R;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.MessageSenderToolbarFragment;

public class MessageSenderToolbarDialogActivity extends BaseActivity {

    public static void open(Context context) {
        ActivityNavigator.startWithFlags(context, MessageSenderToolbarDialogActivity.class,
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.activity_shell);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_holder, new MessageSenderToolbarFragment())
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every start, alongside the background, so the size and background hold each
        // time the panel becomes visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
