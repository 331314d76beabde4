/*
 * Shows scene pages from either the scene index or one category, each loaded with
 * SchedulerTransformer and delivered to its own subscriber. Loading a category stores the id in
 * categoryId, so later refreshes reload that category instead of the index. Links are routed by
 * their text, and every resume refreshes.
 */
package com.pelnodor.android.ui.fragment;

import android.text.TextUtils;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.SceneDetailActivity;

public class SceneFragment extends BaseWebRefreshFragment {

  /**
   * Empty until a category link is opened; after that, refreshes reload this category.
   */
  String categoryId;

  private void loadIndex() {
    ApiService service = ServiceFactory.createService(ApiService.class);

    service.getSceneIndex().compose(new SchedulerTransformer())
        .subscribe(new SceneSubscriber(this, this));
  }

  private void loadCategory(String categoryId) {
    this.categoryId = categoryId;

    ApiService service = ServiceFactory.createService(ApiService.class);

    service
        .getSceneCategory(categoryId)
        .compose(new SchedulerTransformer())
        .subscribe(new SceneDetailSubscriber(this, this));
  }

  @Override public void onOpenUrl(String url) {
    // The whole url is passed as the category id. Links with neither "category" nor a scene
    // address do nothing.
    if (url.contains("category")) {
      loadCategory(url);
    } else if (SceneDetailActivity.isSceneUrl(url)) {

      SceneDetailActivity.openScene(getActivity(), url);
    }
  }

  @Override public void onRefresh() {
    if (TextUtils.isEmpty(categoryId)) {
      loadIndex();
    } else {
      loadCategory(categoryId);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    onRefresh();
  }
}
