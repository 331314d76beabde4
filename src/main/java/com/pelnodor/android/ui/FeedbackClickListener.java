package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click handler forwarding to FeedbackActivity.submitFeedback.
 */
class FeedbackClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitFeedback();
    }
}
