package com.pelnodor.android.ui.fragment;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.ui.BusTransferRequestActivity;

/**
 * Transfer query: a start and an end stop. The query opens the transfer options; the switch
 * button swaps the two stops.
 */
public class BusTransferFragment extends BaseFragment {

    @Bind(R.id.start_edit)
    EditText mStartEdit;

    @Bind(R.id.end_edit)
    EditText mEndEdit;

    public static Fragment newInstance() {
        return new BusTransferFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bus_transfer;
    }

    @OnClick(R.id.query_transfer_btn)
    void onQueryBtnClick() {
        if (isTextEmpty(mStartEdit) || isTextEmpty(mEndEdit))
            App.showMessage(R.string.bus_info_transfer_empty);
        else
            BusTransferRequestActivity.start(getActivity(), getTextValue(mStartEdit), getTextValue(mEndEdit));
    }

    @OnClick(R.id.switch_btn)
    void onSwitchBtnClick() {
        String start = mStartEdit.getText().toString();
        mStartEdit.setText(mEndEdit.getText());
        mEndEdit.setText(start);
    }
}
