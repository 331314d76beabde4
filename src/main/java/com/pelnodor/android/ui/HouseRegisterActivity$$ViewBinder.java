/*
 * Binds HouseRegisterActivity's inputContainer by R.id.input_container and sends clicks on the
 * R.id.submit view to a HouseRegisterSubmitListener. unbind clears only inputContainer and leaves
 * the listener attached to the view.
 */
package com.pelnodor.android.ui;

import android.view.View;

import com.pelnodor.android.R;

public class HouseRegisterActivity$$ViewBinder<T extends HouseRegisterActivity> implements
        butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        target.inputContainer = finder.castView(finder.findRequiredView(source,
                R.id.input_container, "field 'inputContainer'"), R.id.input_container,
                "field 'inputContainer'");
        ((View) finder.findRequiredView(source, R.id.submit, "method 'submit'"))
                .setOnClickListener(new HouseRegisterSubmitListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.inputContainer = null;
    }
}
