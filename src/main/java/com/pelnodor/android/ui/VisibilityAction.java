/*
 * Sets one view's visibility from the Boolean key of the group it came from, showing it for true
 * and removing it from layout for false.
 */
package com.pelnodor.android.ui;

import android.view.View;

class VisibilityAction implements rx.functions.Action1<View> {

    final VisibilityToggleSubscriber owner;
    final rx.observables.GroupedObservable<Boolean, View> state;

    VisibilityAction(VisibilityToggleSubscriber owner, rx.observables.GroupedObservable<Boolean, View> state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void call(View view) {
        // the group's key decides whether its views are shown
        if( this.state.getKey() ){
            view.setVisibility(View.VISIBLE);
        }
        else{
            view.setVisibility(View.GONE);
        }
    }
}
