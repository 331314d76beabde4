/*
 * Form for registering a vehicle for law-break queries. onCreate fills the type spinner from JSON
 * in a string resource, records a required length for each text field, and calls configureOptions,
 * which runs validate to show or hide the form's rows by their tags. On submit, a map gets the
 * account token, the unique flag and the spinner's value, and the visible text fields then pass
 * through the helper steps that end in AddVehicleRequestFunc. onAddVehicleSuccess shows a toast,
 * sets RESULT_OK and closes. Subclasses change the request, the success handling and which rows
 * appear.
 */
package com.pelnodor.android.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;
import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.ServiceCategory;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.AddVehicleResponse;
import com.pelnodor.android.router.ScreenUtils;
import com.pelnodor.android.widget.VehicleNoTransformationMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LawBreakAddNewActivity extends BackableTitleBarActivity {

    @Bind(R.id.vehicle_containers) ViewGroup mContainers;
    @Bind(R.id.vehicle_type) Spinner mVehicleTypeSpinner;
    @Bind(R.id.vehicle_no) EditText mVehicleNo;
    @Bind(R.id.engine_no) EditText mEngineNo;
    @Bind(R.id.driver_license) EditText mDriverLicense;
    @Bind(R.id.record_no) EditText mRecordNo;
    @Bind(R.id.check_box) CheckBox mAddVehicleCheck;

    VehicleTypeAdapter vehicleTypeAdapter;
    SparseArray<Integer> maxLengths;

    /**
     * Changes the caller's map in place: the value under the city key gets the city_full_prefix
     * string put in front before the request is built.
     */
    Observable<AddVehicleResponse> addVehicle(Map<String, String> params) {
        String cityKey = getString(R.string.city);
        String cityName = params.get(cityKey);
        params.put(cityKey, getString(R.string.city_full_prefix) + cityName);
        return ServiceFactory.createService(ApiService.class).addNewVehicle(params);
    }

    void onAddVehicleSuccess(AddVehicleResponse response) {
        App.showToast(R.string.add_vehicle_success);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Streams the index of every child of mContainers, turns each index into its view and groups
     * the views by the key ViewTagFilter returns, which also receives ignoreCar.
     * VisibilityToggleSubscriber handles each group, and VehicleTypeToggleAction runs once all
     * children have been emitted. Both schedulers are the main thread because the steps touch
     * views.
     */
    public void validate(boolean ignoreCar) {
        Observable.range(0, mContainers.getChildCount())
                .map(new ContainerChildGetter(this))
                .groupBy(new ViewTagFilter(this, ignoreCar))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new VehicleTypeToggleAction(this, ignoreCar))
                .subscribe(new VisibilityToggleSubscriber(this, this));
    }

    void addUniqueFlag(Map<String, String> data) {
        data.put("unique", "1");
    }

    void configureOptions() {
        validate(false);
    }

    public boolean shouldAddVehicle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_break_add_vehicle);
        mAddVehicleCheck.setVisibility(View.GONE);


        vehicleTypeAdapter = new VehicleTypeAdapter(this);
        Gson gson = new Gson();
        ArrayList<ServiceCategory> categories = gson.fromJson(getString(R.string.vehicle_type_data), new ServiceCategoryListType(this).getType());
        vehicleTypeAdapter.replaceAll(categories);

        mVehicleTypeSpinner.setAdapter(vehicleTypeAdapter);

        // required input length of each field, keyed by view id
        maxLengths = new SparseArray<>(4);
        maxLengths.put(R.id.vehicle_no, 5);
        maxLengths.put(R.id.engine_no, 6);
        maxLengths.put(R.id.driver_license, 18);
        maxLengths.put(R.id.record_no, 6);

        mVehicleNo.setTransformationMethod(new VehicleNoTransformationMethod());

        // Called last, so the overriding versions in subclasses see the spinner and length table
        // already set up.
        configureOptions();
    }

    @OnClick(R.id.engine_tips)
    void onEngineNumberTips() {
        final Dialog dialog = new Dialog(this);

        // requestFeature has to come before setContentView, which follows below.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        final ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.ic_engine_tips);
        ScreenUtils instance = ScreenUtils.getInstance(this);
        // The image is as wide as the screen and as tall as its content, and FIT_CENTER scales it
        // to fit while keeping its aspect ratio.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(instance.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        dialog.setContentView(imageView);
        dialog.show();

    }

    @OnClick(R.id.submit)
    void onSubmitBtnClick() {
        final Map<String, String> data = new HashMap<>(6);

        // If reading the account token throws ApiException, the error goes to handleException and
        // nothing is submitted.
        if(shouldAddVehicle()) {
            try {
                data.put("userToken", AccountPrefs.getInstance().getAccount().getToken());
            } catch (ApiException e) {
                handleException(e);
                return;
            }
        }

        addUniqueFlag(data);

        // The spinner's tag names the request key and the selected category's id is its value. A
        // hidden spinner sends no type.
        if(mVehicleTypeSpinner.getVisibility() == View.VISIBLE) {
            data.put(String.valueOf(mVehicleTypeSpinner.getTag()),
                    vehicleTypeAdapter.getItems().get(mVehicleTypeSpinner.getSelectedItemPosition()).id);
        }

        // UpperCaseFieldSubscriber gets the shared map for each visible field. all reduces the
        // fields to a single boolean through EditTextLengthFilter, and flatMap hands that boolean
        // together with the map to AddVehicleRequestFunc.
        Observable.just(mVehicleNo, mEngineNo, mDriverLicense, mRecordNo)
                .filter(new VisibleEditTextFilter(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(new UpperCaseFieldSubscriber(this, this, data))
                .all(new EditTextLengthFilter(this))
                .flatMap(new AddVehicleRequestFunc(this, data))
                .subscribe(new AddVehicleSubscriber(this, this));
    }
}
