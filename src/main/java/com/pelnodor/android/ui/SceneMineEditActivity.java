/*
 * Edits an existing scene report by reusing the parent's report form. The scene id comes from the
 * launch intent or from saved state. Categories loaded by the parent trigger a fetch of the scene
 * detail, and fillForm copies that detail into the spinner, title, content and media fragment.
 * Saving still runs through the parent's submitReport, which calls publishReport; here that call
 * sends an update for sceneId instead of a new report.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.bean.SceneCategory;
import com.pelnodor.android.bean.SceneEntity;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.ActivityNavigator;

import java.util.List;

public class SceneMineEditActivity extends SceneMineReportActivity {

    private String sceneId;

    /**
     * Set by fillForm, so a later setCategories call does not fetch the detail again and overwrite
     * the form.
     */
    private boolean detailFilled;

    /**
     * The id travels under "extra_scene_id", the same key that onSaveInstanceState writes and
     * handleExtras reads.
     */
    public static void start(Context context, String sceneId) {
        Bundle extras = new Bundle(1);
        extras.putString("extra_scene_id", sceneId);
        ActivityNavigator.navigate(context, SceneMineEditActivity.class, extras);
    }

    void fillForm(SceneEntity entity) {
        // The spinner row is matched by category id; if no category matches, the spinner keeps its
        // current row. The categories must already be in the adapter, which is why the detail is
        // loaded from setCategories.
        List<SceneCategory> categories = categoryAdapter.getItems();
        for (int i = 0, j = categories.size(); i < j; i++) {
            if (TextUtils.equals(categories.get(i).id, entity.catsId)) {
                mCategorySpinner.setSelection(i);
                break;
            }
        }
        mTitle.setText(entity.title);
        mContent.setText(entity.content);
        mediaFragment.addMediaItems(entity.getMediaItems());
        detailFilled = true;
    }

    @Override
    protected void publishReport(String token, String category, String title, String content, String images, String videos, String audios) {
        // Passes sceneId ahead of the same form fields a new report sends. The result goes to
        // SceneMineEditSaveSubscriber on the threads set by SchedulerTransformer.
        ServiceFactory.createService(ApiService.class).updateSceneReport(sceneId, token, category, title, content, images, videos, audios)
                .compose(new SchedulerTransformer())
                .subscribe(new SceneMineEditSaveSubscriber(this, this));
    }

    @Override
    void setCategories(List<SceneCategory> categories) {
        super.setCategories(categories);
        if (!detailFilled) {
            loadSceneDetail();
        }
    }

    @Override
    protected boolean handleExtras(Bundle savedInstanceState) {
        // The parent's return value is ignored; true here means only that the saved state carried
        // a scene id.
        super.handleExtras(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("extra_scene_id")) {
            sceneId = savedInstanceState.getString("extra_scene_id");
            return true;
        } else {
            return false;
        }
    }

    public void loadSceneDetail() {
        String token;
        try {
            // Without a stored account the error is shown and the activity finishes, leaving no
            // half-filled edit form.
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleError(e);
            finish();
            return;
        }
        ServiceFactory.createService(ApiService.class).getMineSceneDetail(sceneId, token)
                .compose(new SchedulerTransformer())
                .subscribe(new SceneMineEditLoadSubscriber(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent is tried first and handleExtras is the fallback; when both return false the
        // activity finishes.
        if (!handleIntent(getIntent())
                && !handleExtras(savedInstanceState)) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_scene_id", sceneId);
    }
}
