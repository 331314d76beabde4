/*
 * Shows a list of car serials in a dialog and reports the tapped one to a CarBrandSelectCallback.
 * newInstance posts the list as a sticky CarSerialListEvent on the default EventBus and then shows
 * the dialog. bindViews, run from onCreateDialog, reads that sticky event to fill the
 * SerialAdapter, and onDestroyView removes the event. The post must come before the dialog builds
 * its views, or the list starts empty.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelnodor.android.bean.CarBrandSerial;
import com.pelnodor.android.event.CarSerialListEvent;
import com.pelnodor.android.widget.DialogBuilder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CarDealerSerialListDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {
    SerialAdapter adapter;
    CarBrandSelectCallback listener;

    public static CarDealerSerialListDialog newInstance(FragmentManager fragmentManager, List<CarBrandSerial> serials) {
        // EventBus keeps one sticky event per class, so a second post replaces the first before
        // any dialog reads it.
        EventBus.getDefault().postSticky(new CarSerialListEvent(serials));
        CarDealerSerialListDialog dialog = new CarDealerSerialListDialog();
        dialog.show(fragmentManager, CarDealerSerialListDialog.class.getSimpleName());
        return dialog;
    }

    void bindViews(View rootView) {
        this.adapter = new SerialAdapter(rootView.getContext());
        ListView listView = (ListView) rootView.findViewById(16908298);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(this);
        CarSerialListEvent event = EventBus.getDefault().getStickyEvent(CarSerialListEvent.class);
        // Without a sticky event, for example after onDestroyView has removed it, the list stays
        // empty.
        if (event != null) {
            this.adapter.replaceAll(event.serials);
        }
    }

    public void setListener(CarBrandSelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity()).setTitle(2131165253).setContentLayout(2130968656);
        bindViews(dialogBuilder.getView());
        return dialogBuilder.getDialog();
    }

    @Override
    public void onDestroyView() {
        // onItemClick checks for null, so once the listener is cleared a tap only dismisses the
        // dialog.
        this.listener = null;
        EventBus.getDefault().removeStickyEvent(CarSerialListEvent.class);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (this.listener != null) {
            this.listener.onBrandSelected(this.adapter.getItem(i));
        }
        // The dialog closes on every tap, whether or not a listener is set. The state-loss variant
        // does not throw if the host's state has already been saved.
        dismissAllowingStateLoss();
    }
}
