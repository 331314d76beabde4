/*
 * A bar of four toggle buttons for house search conditions. The option lists come from the server
 * and are kept per button id, so a checked button opens a popup list of its options. The popup's
 * list view is tagged with the button id, letting a picked row be stored as that button's label.
 * Every pick posts all four labels on the event bus, and closing the popup unchecks the buttons.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.HouseCondition;
import com.pelnodor.android.event.HouseConditionChangedEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.widget.ListPopupWindow;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class HouseConditionFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    /**
     * Keyed by button view id; initConditionButtons fills all four before anything else reads it.
     */
    SparseArray<CompoundButton> conditionButtons;
    /**
     * The label picked per button id; unpicked buttons stay absent and give null in the posted
     * event.
     */
    SparseArray<String> selectedLabels;
    /**
     * Option lists per button id, empty until the server response reaches applyCondition.
     */
    SparseArray<ArrayList<String>> selectedValues;
    HouseConditionAdapter adapter;

    ListPopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_condition;
    }

    @Override
    public void onClick(View v) {
        // No options loaded yet: undo the check, tell the user, and request the conditions again.
        if (selectedValues.size() == 0) {
            resetChecks();
            App.toast(getString(R.string.error_event_data_null));
            loadConditions();
            return;
        }
        boolean checked = ((CompoundButton) v).isChecked();
        // Unchecking a button does nothing here; the popup's dismiss listener resets the buttons.
        if (checked) {
            adapter.replaceAll(selectedValues.get(v.getId()));
            if (!popupWindow.isShowing()) {
                // The tag tells onItemClick which button's options were shown.
                popupWindow.getListView().setTag(v.getId());
                popupWindow.show(getRootView());
            }
        }
    }

    @Override
    public void onDismiss() {
        resetChecks();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent is the popup's list view, tagged with a button id when it was shown.
        int key = (Integer) parent.getTag();
        String label = adapter.getItems().get(position);
        selectedLabels.put(key, label);
        CompoundButton btn = conditionButtons.get(key);
        btn.setText(Html.fromHtml(label));
        postConditionChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Buttons must be bound before resetChecks can run, and the popup before loadConditions
        // can deliver data.
        initConditionButtons();

        selectedValues = new SparseArray<>(4);
        selectedLabels = new SparseArray<>(4);

        popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAdapter(adapter = new HouseConditionAdapter(getActivity()));
        popupWindow.setOnDismissListener((PopupWindow.OnDismissListener) this);
        popupWindow.setItemClickListener((AdapterView.OnItemClickListener) this);

        loadConditions();
    }

    /**
     * Maps server lists to buttons: btn_area gets region, btn_info propertyType, btn_house_type
     * area, btn_price priceRange.
     */
    void applyCondition(HouseCondition condition) {
        selectedValues.put(R.id.btn_area, condition.region);
        selectedValues.put(R.id.btn_info, condition.propertyType);
        selectedValues.put(R.id.btn_house_type, condition.area);
        selectedValues.put(R.id.btn_price, condition.priceRange);
    }

    private void bindConditionButton(int id) {
        CompoundButton btn = (CompoundButton) findView(id);
        btn.setOnClickListener(this);
        conditionButtons.put(id, btn);
    }

    private void initConditionButtons() {
        conditionButtons = new SparseArray<>(4);
        bindConditionButton(R.id.btn_area);
        bindConditionButton(R.id.btn_info);
        bindConditionButton(R.id.btn_house_type);
        bindConditionButton(R.id.btn_price);
    }

    private void resetChecks() {
        // Assumes exactly four buttons were bound, as initConditionButtons does.
        for (int i = 0; i < 4; i++) {
            CompoundButton btn = conditionButtons.get(conditionButtons.keyAt(i));
            btn.setChecked(false);
        }
    }

    private void loadConditions() {
        ServiceFactory.createService(ApiService.class)
                .getHouseCondition()
                .compose(new SchedulerTransformer())
                .subscribe(new HouseConditionSubscriber(this, this));
    }

    private void postConditionChanged() {
        // Labels go out in the order area, info, house type, price.
        EventBus.getDefault().post(new HouseConditionChangedEvent(selectedLabels.get(R.id.btn_area),
                selectedLabels.get(R.id.btn_info), selectedLabels.get(R.id.btn_house_type),
                selectedLabels.get(R.id.btn_price)));
    }
}
