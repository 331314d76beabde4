/*
 * Copies one registration input view into the activity's inputFields, keyed by the view's String
 * tag. It returns false only when a required text field is empty.
 */
package com.pelnodor.android.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelnodor.android.App;
import com.pelnodor.android.R;

class HouseRegisterFieldCollector implements rx.functions.Func1<View, Boolean> {

    final HouseRegisterActivity activity;

    HouseRegisterFieldCollector(HouseRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(View view) {
        if( EditText.class.isInstance(view) ){
            EditText textView = (EditText) view;
            // Every EditText except the phone field is required. An empty phone field falls
            // through and is stored as its trimmed, empty text.
            if( BaseActivity.isTextEmpty(textView) && textView.getId() != R.id.phone ){
                App.showMessage(textView.getHint());
                return false;
            }
            else{
                activity.inputFields.put((String)textView.getTag(), BaseActivity.getTrimmedText(textView));
                return true;
            }
        }
        else{ // spinner
            // Any view that is not an EditText is cast to Spinner, so the stream must only pass
            // EditText or Spinner views, as HouseRegisterViewFilter does.
            Spinner spinner = (Spinner) view;
            String selected = (String) spinner.getSelectedItem();
            if( view.getId() == R.id.gender_sector ){
                // The gender spinner's label is sent as a code: a match against the fixed string
                // constant gives "0", and anything else gives "1", including a null selection.
                selected = "\u7537".equalsIgnoreCase(selected) ? "0" : "1";
            }
            activity.inputFields.put((String)view.getTag(), selected);
            return true;
        }
    }
}
