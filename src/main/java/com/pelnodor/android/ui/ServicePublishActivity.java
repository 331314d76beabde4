/*
 * Lets the user publish a service through a form with title, description, content and phone
 * fields, a category spinner, and a photo fragment that supplies extra request parameters. On
 * creation the category id arrives through a sticky event. Categories are shown first from
 * preferences and then requested from the server, and the phone is prefilled from the account at
 * each start. Submitting checks the login token and each required field in turn, sends the request
 * through submitService and finishes in handleResponse. ServiceMinePublishEditActivity overrides
 * fillPhone, loadCategories, submitService and handleResponse to reuse the form for editing.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.ServiceCategory;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.data.CommonPrefs;
import com.pelnodor.android.event.ToastEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.widget.BaseListAdapter;
import com.pelnodor.android.widget.ViewHolder;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Collection;
import java.util.List;

public class ServicePublishActivity extends BackableTitleBarActivity {
  @Bind(R.id.servicePublishTitleEdit) EditText mTitleEdit;
  @Bind(R.id.servicePublishContentEdit) EditText mContentEdit;
  @Bind(R.id.servicePublishDescriptionEdit) EditText mDescEdit;
  @Bind(R.id.servicePublishPhoneEdit) EditText mPhoneEdit;
  @Bind(R.id.servicePublishCategorySpinner) Spinner mCategorySpinner;

  /**
   * The category travels as a ToastEvent through the default EventBus. onCreate reads it back with
   * getStickyEvent(ToastEvent.class) and then removes it.
   */
  public static void launch(Context context, String category) {
    EventBus.getDefault().postSticky(new ToastEvent(category));
    ActivityNavigator.start(context, ServicePublishActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  CategorySpinnerAdapter categoryAdapter;
  /**
   * This is the photo fragment found in the layout by id. When it is null, no photo parameters are
   * sent.
   */
  ApiProvider descriptionFragment;

  /**
   * category id passed in
   */
  String categoryId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_service_publish);
    // The cast requires the fragment with id servicePublishFragment to implement ApiProvider.
    descriptionFragment = (ApiProvider) getSupportFragmentManager().findFragmentById(R.id.servicePublishFragment);

    categoryAdapter = new CategorySpinnerAdapter(this);
    // The adapter must be set before any showCategories call, since showCategories writes into it.
    mCategorySpinner.setAdapter(categoryAdapter);

    ToastEvent toast = EventBus.getDefault().getStickyEvent(ToastEvent.class);
    if (toast != null) {
      // The sticky event is removed once read, so a later start of this screen without a category
      // does not pick it up again.
      EventBus.getDefault().removeStickyEvent(toast);
      categoryId = toast.toast;
    }

    // cached categories
    loadCachedCategories();
    // The network list is requested after the cached one is shown, and
    // ServicePublishCategoryListSubscriber receives the result.
    loadCategories();
  }

  @Override
  protected void onDestroy() {
    descriptionFragment = null;
    super.onDestroy();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on each start, but the field is filled only while it is empty, so text the user typed
    // is not replaced.
    fillPhone();
  }

  protected void fillPhone() {
    // try to read stored phone number
    if (isTextEmpty(mPhoneEdit)) {
      try {
        // If reading the account throws ApiException, the field simply stays empty.
        mPhoneEdit.setText(AccountPrefs.getInstance().getAccount().getPhone());
      } catch (ApiException ignored) {
      }
    }
  }

  void loadCachedCategories() {
    CommonPrefs prefs = new CommonPrefs();
    // Reads the list stored under the "service_category" key, with its element type given by
    // ServiceCategoryListToken, and shows it before the server answers.
    List<ServiceCategory> cachedCategories = prefs.getObject("service_category",
        new ServiceCategoryListToken(this).getType());
    showCategories(cachedCategories);
  }

  void loadCategories() {
    ApiService service = ServiceFactory.createService(ApiService.class);
    service.getServiceCategoryList()
        .compose(new SchedulerTransformer())
        .subscribe(new ServicePublishCategoryListSubscriber(this, this));
  }

  @OnClick(R.id.fragment_service_submit_btn)
  void onSubmitBtnClick() {
    // login check
    final String token;
    try {
      // The token check comes first; without a readable token handleException runs and no field is
      // validated.
      token = AccountPrefs.getInstance().getAccount().getToken();
    } catch (ApiException e) {
      handleException(e);
      return;
    }

    // prepare data
    if (isTextEmpty(mTitleEdit)) {
      // Fields are checked in the order title, category list, description, content, phone. Only
      // the first failure is reported, using that field's hint as the message.
      App.showToast(mTitleEdit.getHint());
    } else if (categoryAdapter.isEmpty()) {
      App.showToast(R.string.service_category_list_empty);
    } else if (isTextEmpty(mDescEdit)) {
      App.showToast(mDescEdit.getHint());
    } else if (isTextEmpty(mContentEdit)) {
      App.showToast(mContentEdit.getHint());
    } else if (isTextEmpty(mPhoneEdit)) {
      App.showToast(mPhoneEdit.getHint());
    } else {
      // The category sent is the id of the spinner's selected item, and
      // ServicePublishResultSubscriber receives the submit result.
      String photoParams = null;
      if (descriptionFragment != null) {
        // The photo parameters are the string form of the fragment's getApi() result.
        photoParams = descriptionFragment.getApi().toString();
      }

      // submit
      submitService(
          getTrimmedText(mTitleEdit),
          ((ServiceCategory) mCategorySpinner.getSelectedItem()).id,
          getTrimmedText(mDescEdit),
          getTrimmedText(mContentEdit),
          getTrimmedText(mPhoneEdit),
          photoParams,
          token
      ).compose(new SchedulerTransformer())
          .subscribe(new ServicePublishResultSubscriber(this, this));
    }
  }

  Observable<SimpleResponse> submitService(String title, String categoryId, String description
      , String content, String phone, String photoParams, String token) {
    // Subclasses override this to send a different request with the same validated fields.
    return ServiceFactory.createService(ApiService.class)
        .publishService(title, categoryId, description, content, phone, photoParams, token);
  }

  void handleResponse(SimpleResponse response) {
    // Reached after a successful submit; it shows the success message and closes the form.
    App.showToast(R.string.service_publish_successfully);
    finish();
  }

  /**
   * Replaces the spinner items, then walks indexes 0 to size-1 of the same list. Indexes that
   * ServicePublishCategoryFunc accepts go to ServicePublishCategoryAction on the main thread, and
   * a null or empty list emits no index.
   */
  void showCategories(List<ServiceCategory> categories) {
    //noinspection unchecked
    categoryAdapter.replaceAll(categories);
    // set target selection

    if (categories != null) {
      // replaceAll may remove an item from this same list first, so these indexes count over the
      // shortened list and match the adapter's items.
      Observable.range(0, categories.size())
          .filter(new ServicePublishCategoryFunc(this, categories))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ServicePublishCategoryAction(this));
    }
  }

  /**
   * Spinner adapter that shows each category's name, with one layout for the closed spinner and
   * another for the open list.
   */
  public static class CategorySpinnerAdapter extends BaseListAdapter<ServiceCategory> {
    public CategorySpinnerAdapter(Context context) {
      super(context, R.layout.spinner_collapsed_layout);
    }

    @Override
    protected void bindItem(int position, ServiceCategory item) {
      setTextAt(android.R.id.text1, item.name);
    }

    @Override
    public synchronized void replaceAll(Collection<? extends ServiceCategory> newItems) {
      // should remove invalid ID(0)
      if (newItems != null) {
        ServiceCategory empty = null;
        for (ServiceCategory category : newItems) {
          // Only the first category whose id is "0" is removed, and it is removed from the passed
          // collection itself, so the caller's list shrinks too. For example, ids "0","3","5"
          // become "3","5" before being passed on.
          if ("0".equals(category.id)) {
            empty = category;
            break;
          }
        }
        if (empty != null) {
          newItems.remove(empty);
        }
      }
      // A null collection is passed on unchanged.
      super.replaceAll(newItems);
    }

    protected void bindDropDownView(View convertView, ServiceCategory item) {
      TextView title = (TextView) ViewHolder.findCachedView(convertView, android.R.id.text1);
      title.setText(item.name);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        // A given convert view is reused; a new one is inflated from the expanded layout only when
        // none is given.
        convertView = inflater.inflate(R.layout.spinner_expanded_layout, parent, false);
      }
      bindDropDownView(convertView, getItem(position));
      return convertView;
    }
  }
}
