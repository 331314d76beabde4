/*
 * Shows service categories as tabs, one ServiceCategoryInfoFragment per category, each built from
 * the category id and titled with the category name. loadCategories fetches the list on an IO
 * thread and hands it on the main thread to ServiceCategorySubscriber. The title bar gets a right
 * button with ServiceClickListener. openPublish starts ServiceMinePublishActivity for the category
 * of the current page.
 */
package com.pelnodor.android.ui;

import android.support.v4.app.Fragment;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.ServiceCategory;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.fragment.BaseCategoryInfoFragment;
import com.pelnodor.android.ui.fragment.ServiceCategoryInfoFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

public class ServiceActivity extends TabViewPagerActivity<ServiceCategory> {

    @Override
    protected Fragment createFragment(int position, ServiceCategory item) {
        return BaseCategoryInfoFragment.createWithCategory(ServiceCategoryInfoFragment.class, item.id);
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar bar) {
        super.setupTitleBar(bar);
        bar.setRightTextResource(R.string.service_title_right)
                .setRightClickListener(new ServiceClickListener(this));
    }

    @Override
	public CharSequence getPageTitle(int position) {
		return ((ServiceCategory) getPagerAdapter().getItems().get(position)).name;
	}

    final void openPublish() {
        // With no categories loaded nothing opens; otherwise the pager's current index picks the
        // category from the same item list the tabs are built from.
        if (getPagerAdapter().getItems() != null && !getPagerAdapter().getItems().isEmpty()) {
            ServiceMinePublishActivity.start(this,
                    ((ServiceCategory) getPagerAdapter().getItems().get(mViewPager.getCurrentItem())).id);
        }
    }


    @Override
    public void loadCategories() {
        ServiceFactory.createService(ApiService.class).getServiceCategoryList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ServiceCategorySubscriber(this, this));
    }
}
