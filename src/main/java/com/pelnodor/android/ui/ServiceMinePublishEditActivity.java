/*
 * Reuses the publish form to edit one of the user's own published services, which is identified by
 * a service id passed in the start bundle. The parent's onCreate builds the form first. This
 * onCreate then restores the id from the intent or from saved state and requests the service, and
 * showService fills the fields, categories and photos from a loaded service. Submitting runs the
 * parent's validation but sends an update for this id instead of a new publish. While the service
 * is open, a title-bar action lets the user close it after confirming.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.Photo;
import com.pelnodor.android.bean.PublishService;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.PhotoListDisplayEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.dialog.ConfirmCallback;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class ServiceMinePublishEditActivity extends ServicePublishActivity implements ConfirmCallback {
  private static final String KEY_SERVICE_ID = "service_id";

  public static void start(Context context, String serviceId) {
    Bundle bundle = new Bundle(1);
    bundle.putString(KEY_SERVICE_ID, serviceId);
    // FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity Context.
    ActivityNavigator.start(context, ServiceMinePublishEditActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  private String serviceId;

  @Override
  protected void setupTitleBar(SimpleTitleBar titleBar) {
    super.setupTitleBar(titleBar);
  }

  @Override
  protected boolean handleExtras(Bundle arguments) {
    if (arguments != null) {
      if (arguments.containsKey(KEY_SERVICE_ID)) {
        // The id is read before super.handleExtras, so it is set whatever the parent returns.
        // Without the key the field keeps its previous value, which is null on a fresh instance.
        serviceId = arguments.getString(KEY_SERVICE_ID);
      }
    }
    return super.handleExtras(arguments);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so onCreate can restore it through handleExtras when handleIntent returns false.
    outState.putString(KEY_SERVICE_ID, serviceId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The parent setup runs first, including loadCachedCategories and the no-op loadCategories
    // below, so serviceId is still unset at that point.
    super.onCreate(savedInstanceState);
    // restore args
    if (!handleIntent(getIntent())) {
      handleExtras(savedInstanceState);
    }
    // loadService reads serviceId, so it must run after the restore step above.
    loadService();
  }

  private void loadService() {
    final String token;
    try {
      token = AccountPrefs.getInstance().getAccount().getToken();
    } catch (ApiException e) {
      // If no token can be read, handleException gets the ApiException and no request is sent.
      handleException(e);
      return;
    }

    final ApiService service = ServiceFactory.createService(ApiService.class);
    // The fetched service goes to ServiceMinePublishEditResponseSubscriber, which receives this
    // activity as both arguments.
    service.getMinePublishServiceById(serviceId, token)
        .compose(new SchedulerTransformer())
        .subscribe(new ServiceMinePublishEditResponseSubscriber(this, this));
  }

  final void showConfirm() {
    ConfirmDialog.showConfirm(getSupportFragmentManager(), getString(R.string.service_mine_publish_close_confirm));
  }

  @Override
  public void onPositive(DialogFragment dialog) {
    dialog.dismiss();
    // The dialog is dismissed before the close request is sent; a negative answer only dismisses
    // it.
    closeService();
  }

  @Override
  public void onNegative(DialogFragment dialog) {
    dialog.dismiss();
  }

  private void closeService() {
    final String token;
    try {
      token = AccountPrefs.getInstance().getAccount().getToken();
    } catch (ApiException e) {
      handleException(e);
      return;
    }

    final ApiService service = ServiceFactory.createService(ApiService.class);
    // Closing sends only serviceId and the token, and ServiceMinePublishEditSimpleSubscriber
    // handles the result.
    service.closeMinePublishService(serviceId, token)
        .compose(new SchedulerTransformer())
        .subscribe(new ServiceMinePublishEditSimpleSubscriber(this, this));
  }

  void showService(PublishService publishService) {
    // The close action is added only while the service is open, so a closed service offers no way
    // to close it again.
    showClosedHint(publishService.isClosed());

    // categoryId is set before showCategories, so the selection pass over the new list runs with
    // the service's category rather than any id read from a sticky event in the parent's onCreate.
    categoryId = publishService.categoryId;
    showCategories(publishService.categoryList);

    mTitleEdit.setText(publishService.title);
    // The content is parsed as HTML, so stored markup shows as styled text.
    mContentEdit.setText(
        Html.fromHtml(publishService.content + ""));
    mDescEdit.setText(publishService.description);
    mPhoneEdit.setText(publishService.phone);

    if (publishService.imageList != null) {
      ArrayList<Photo> photos = new ArrayList<>(publishService.imageList.size());
      for (PublishService.Photo akimg : publishService.imageList) {
        // Images with an empty name are skipped. Each kept image gets its URL from imagePath plus
        // a slash plus the name; for example, imagePath "img/s" and name "a.jpg" give
        // "img/s/a.jpg".
        if (!TextUtils.isEmpty(akimg.name)) {
          Photo photo = new Photo(publishService.imagePath + "/" + akimg.name, akimg.name);
          photos.add(photo);
        }
      }
      // The list is handed out through the default EventBus rather than set on a view; when
      // imageList is null no event is posted.
      EventBus.getDefault().post(new PhotoListDisplayEvent(photos));
    }
  }

  private void showClosedHint(boolean closed) {
    if (!closed) {
      getTitleBar().setRightTextAndBackground(getString(R.string.service_mine_publish_close), 0)
          .setRightClickListener(new ServiceMinePublishEditClickListener(this));
    }
  }

  @Override
  Observable<SimpleResponse> submitService(String title, String category, String description
      , String content, String phone, String photoParams, String token) {
    // Sends the same validated fields as a new publish, but to updateMineService with serviceId,
    // so the parent's submit button updates this service.
    return ServiceFactory.createService(ApiService.class)
        .updateMineService(serviceId, title, category, description, content, phone, photoParams, token);
  }

  @Override
  void handleResponse(SimpleResponse response) {
    // A successful update shows its own message and closes the screen.
    App.showToast(R.string.service_mine_publish_operation_successfully);
    finish();
  }

  @Override
  protected void fillPhone() {
    // do nothing
  }

  @Override
  void loadCategories() {
    // do nothing
  }
}
