package com.pelnodor.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.CarBrandDealer;
import com.pelnodor.android.bean.CarBrandSerial;
import com.pelnodor.android.event.ShowDealerListEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.CarDetailActivity;
import com.pelnodor.android.ui.fragment.dialog.CarBrandSelectCallback;
import com.pelnodor.android.ui.fragment.dialog.CarDealerSerialListDialog;

/**
 * Dealers of the brand named by ShowDealerListEvent. A tap on a dealer lists the brand's serials;
 * the picked serial opens its detail at that dealer.
 */
public class CarBrandDealerListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        CarBrandSelectCallback {
    CarDealerListAdapter adapter;
    CarBrandDealer selectedDealer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_dealer_list;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        ListView listView = findView(R.id.dealer_list);
        listView.setAdapter(adapter = new CarDealerListAdapter(getActivity()));
        listView.setOnItemClickListener(this);
    }

    public void onEvent(ShowDealerListEvent event) {
        ServiceFactory.createService(ApiService.class)
                .getCarBrandDealerList(event.brand.id)
                .compose(new SchedulerTransformer())
                .subscribe(new CarBrandDealerListSubscriber(this, this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedDealer = adapter.getItem(position);
        CarDealerSerialListDialog.newInstance(getFragmentManager(), adapter.serials).setListener(this);
    }

    @Override
    public void onBrandSelected(CarBrandSerial brandSerial) {
        CarDetailActivity.startDetail(getActivity(), CarDetailActivity.class,
                CarDetailActivity.packIds(brandSerial.id, selectedDealer.id, selectedDealer.name));
    }
}
