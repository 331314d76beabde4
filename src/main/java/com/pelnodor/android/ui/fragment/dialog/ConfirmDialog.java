/*
 * Message dialog with a negative and a positive button, whose labels subclasses can change through
 * getNegativeText and getPositiveText. newInstance creates any subclass by reflection, stores the
 * message under extra_message in its arguments and shows it. onCreate restores the message from
 * those arguments, or from the saved state when they lack it, and onCreateDialog inflates the
 * layout and wires the buttons. resolveListener takes a ConfirmCallback from the target fragment
 * first and the activity second, and onDetach clears it.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConfirmDialog extends DialogFragment {
    private static final String TAG = ConfirmDialog.class.getName();
    private static final String INSTANCE_MESSAGE = "extra_message";
    private String message;
    ConfirmCallback listener;

    /**
     * cls needs a public no-argument constructor. If instantiation fails, the stack trace is
     * printed and null is returned, so callers must check the result. Every subclass is shown
     * under the same class-name tag.
     */
    public static ConfirmDialog newInstance(FragmentManager fm, Class<? extends ConfirmDialog> cls, String message) {
        ConfirmDialog dialog = null;
        try {
            dialog = cls.newInstance();
            Bundle args = new Bundle(1);
            args.putString(INSTANCE_MESSAGE, message);
            dialog.setArguments(args);
            dialog.show(fm, TAG);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Shows the plain ConfirmDialog with the default button labels.
     */
    public static ConfirmDialog showConfirm(FragmentManager fm, String message) {
        return newInstance(fm, ConfirmDialog.class, message);
    }

    public CharSequence getNegativeText() {
        return getString(2131165271);
    }

    public CharSequence getPositiveText() {
        return getString(2131165272);
    }

    /**
     * onCreate has already run by the time onCreateDialog calls this, so the message is restored.
     * A null message leaves the text view empty.
     */
    private void bindViews(ViewGroup dialogView) {
        TextView txtMessage = (TextView) dialogView.findViewById(2131624154);
        txtMessage.setText(this.message);
        TextView btnNegative = (TextView) dialogView.findViewById(2131624153);
        btnNegative.setText(getNegativeText());
        btnNegative.setOnClickListener(new ConfirmNegativeClickListener(this));
        TextView btnPositive = (TextView) dialogView.findViewById(2131624152);
        btnPositive.setText(getPositiveText());
        btnPositive.setOnClickListener(new ConfirmPositiveClickListener(this));
    }

    /**
     * The target fragment wins when both it and the activity implement ConfirmCallback. The
     * activity is tried only while the listener is still null.
     */
    final void resolveListener() {
        if (getTargetFragment() instanceof ConfirmCallback) {
            this.listener = (ConfirmCallback) getTargetFragment();
        }
        if (this.listener == null && (getActivity() instanceof ConfirmCallback)) {
            this.listener = (ConfirmCallback) getActivity();
        }
    }

    boolean restoreArguments(Bundle savedInstanceState) {
        // Returns false for a null bundle or one without the key, which lets onCreate fall back to
        // the saved state. A key that is present with a null value still counts as restored.
        if (savedInstanceState == null || !savedInstanceState.containsKey(INSTANCE_MESSAGE)) {
            return false;
        }
        this.message = savedInstanceState.getString(INSTANCE_MESSAGE);
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance puts the message in the arguments, so these are tried first, and the saved
        // state, written under the same key, is the fallback.
        if (!restoreArguments(getArguments())) {
            restoreArguments(savedInstanceState);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the given style resource, binding the inflated layout before
        // making it the content view.
        Dialog containerDialog = new Dialog(getActivity(), 2131427432);
        ViewGroup dialogView = (ViewGroup) View.inflate(getActivity(), 2130968655, null);
        bindViews(dialogView);
        containerDialog.setContentView(dialogView);
        return containerDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        // Clearing the listener on detach stops the dialog from holding the old fragment or
        // activity. resolveListener must run again after a new attach.
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the message under the key that restoreArguments reads, so it survives recreation.
        outState.putString(INSTANCE_MESSAGE, this.message);
    }

    @Override
    public void setTargetFragment(Fragment fragment, int requestCode) {
        super.setTargetFragment(fragment, requestCode);
    }
}
