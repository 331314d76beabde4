package com.pelnodor.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.CarBrand;
import com.pelnodor.android.event.ShowDealerListEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import de.greenrobot.event.EventBus;

/**
 * All car brands grouped by initial. A tap on a brand posts ShowDealerListEvent with it.
 */
public class CarBrandListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    CarBrandListAdapter adapter;
    ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_brand_list;
    }

    @Override
    public void initViews() {
        ListView listView = findView(R.id.brand_list);
        listView.setAdapter(adapter = new CarBrandListAdapter(this, getActivity(), R.layout.item_car_brand, R.layout.item_car_brand_indicator));
        listView.setOnItemClickListener(this);
        ServiceFactory.createService(ApiService.class)
                .getCarBrandList()
                .compose(new SchedulerTransformer())
                .subscribe(new CarBrandListSubscriber(this, this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = adapter.getItem(position);
        if (item instanceof CarBrand) {
            ShowDealerListEvent event = new ShowDealerListEvent();
            event.brand = (CarBrand) item;
            EventBus.getDefault().post(event);
        }
    }
}
