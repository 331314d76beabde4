/*
 * Builds a card-style title bar with a back button, three action buttons and a title text, and
 * leaves the share, comment and booking actions to subclasses through abstract methods.
 * createTitleBar inflates the view and keeps it, and initTitleBar attaches a listener class
 * holding this activity to each button. The third button shows the booking icon when the activity
 * is a CarActivity and the comment icon otherwise, and the title text is set from getTitle().
 */
package com.pelnodor.android.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnodor.android.R;

public abstract class CardTitleBarActivity extends TitleBarActivity{
    View titleBarView;

    /**
     * Keeps the inflated view for initTitleBar, so inflation must run first. attachToRoot is
     * false, which leaves adding the view to the caller.
     */
    @Override
    protected View createTitleBar(ViewGroup container) {
        return titleBarView = LayoutInflater.from(this)
                .inflate(R.layout.title_bar_card, container, false);
    }

    public abstract void onShareClicked();

    public abstract void onCommentClicked();

    public abstract void onBookingClicked();

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleBarView.findViewById(R.id.back_button)
                .setOnClickListener(new CardBackClickListener(this));
        titleBarView.findViewById(R.id.first_button)
                .setOnClickListener(new CardTitleBarFirstClickListener(this));
        titleBarView.findViewById(R.id.second_button)
                .setOnClickListener(new CardTitleBarSecondClickListener(this));
        ((ImageButton)titleBarView.findViewById(R.id.third_button))
                .setImageResource(this instanceof CarActivity ?
                        R.drawable.ic_card_booking :
                        R.drawable.ic_card_comment);
        // The same third button gets its icon first and then its click listener. Both are looked
        // up in titleBarView.
        titleBarView.findViewById(R.id.third_button)
                .setOnClickListener(new CardTitleBarThirdClickListener(this));

        ((TextView)titleBarView.findViewById(R.id.title_text_view)).setText(getTitle());
    }
}
