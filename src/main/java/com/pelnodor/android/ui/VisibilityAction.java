package com.pelnodor.android.ui;

import android.view.View;

class VisibilityAction implements c.c.b_2<View> {

    final VisibilityToggleSubscriber owner;
    final c.e.a_2<Boolean, View> state;

    VisibilityAction(VisibilityToggleSubscriber owner, c.e.a_2<Boolean, View> state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void call(View view) {
        // the group's key decides whether its views are shown
        if( (Boolean) this.state.i() ){
            view.setVisibility(View.VISIBLE);
        }
        else{
            view.setVisibility(View.GONE);
        }
    }
}
