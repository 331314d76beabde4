package com.pelnodor.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelnodor.android.R;
import com.pelnodor.android.event.ShowDealerListEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import de.greenrobot.event.EventBus;

/**
 * Grid of hot brand logos. A tap posts ShowDealerListEvent with that brand.
 */
public class CarHotBrandListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    CarHotBrandAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_hot_brand;
    }

    @Override
    public void initViews() {
        GridView gridView = findView(R.id.hot_brand_grid);
        gridView.setAdapter(adapter = new CarHotBrandAdapter(this, getActivity(), R.layout.item_car_hot_brand));
        gridView.setOnItemClickListener(this);
        ServiceFactory.createService(ApiService.class)
                .getCarHotBrand()
                .compose(new SchedulerTransformer())
                .subscribe(new CarHotBrandSubscriber(this, this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShowDealerListEvent event = new ShowDealerListEvent();
        event.brand = adapter.getItem(position);
        EventBus.getDefault().post(event);
    }
}
