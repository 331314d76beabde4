/*
 * Collects a scene report (title, content, category and media) and publishes it. onCreate binds
 * the views, attaches the category adapter, starts loading categories and creates or restores the
 * media fragment. onSubmit checks the login and the form, then uploads the media items that pass
 * the filters. submitReport joins the remote URLs by type, and publishReport sends everything with
 * the account token. Subclasses change the request by overriding publishReport and setCategories.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.bean.MediaItem;
import com.pelnodor.android.bean.SceneCategory;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.data.FileUploader;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.butel.reponse.AuthResponse;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.ReportMediaDisplayFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SceneMineReportActivity extends BackableTitleBarActivity {

    @Bind(R.id.report_title)
    EditText mTitle;
    @Bind(R.id.report_content)
    EditText mContent;
    @Bind(R.id.category_spinner)
    Spinner mCategorySpinner;
    SceneCategorySpinnerAdapter categoryAdapter;
    /**
     * On recreation this is looked up in the fragment manager rather than created, so it refers to
     * the restored fragment and not to a new, unattached one.
     */
    ReportMediaDisplayFragment mediaFragment;

    rx.Observable<MediaItem> buildMediaUpload(MediaItem media) {
        // zip emits one pair per item from each side, so if buildUploadConfig completes without
        // emitting, this media item produces no upload result.
        return rx.Observable.zip(rx.Observable.just(media), buildUploadConfig(), new MediaUploadCombiner(this));
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar bar) {
        super.setupTitleBar(bar);
        bar.setRightTextAndBackground(getString(R.string.general_social_publish), R.drawable.btn_blue_normal)
                .setRightClickListener(new SceneMineReportClickListener(this));
    }

    protected void publishReport(String token, String category, String title,
                                 String content, String images, String videos, String audios) {
        showLoading();
        ServiceFactory.createService(ApiService.class)
                .publishSceneReport(token, category, title, content, images, videos, audios)
                .compose(new SchedulerTransformer())
                .subscribe(new SceneMineReportSubmitSubscriber(this, this));
    }

    /**
     * Groups media by type code. A photo sends its URL only; a video or an audio clip sends the
     * URL, a comma and the duration. Each group is joined with "#": two images
     * give "u1#u2", and a 30-second video gives "v,30". An empty group gives "", and other types
     * are dropped.
     */
    void submitReport(String token, List<MediaItem> mediaItems) {
        List<String> images = new ArrayList<>(2);
        List<String> videos = new ArrayList<>(2);
        List<String> audios = new ArrayList<>(2);
        // A null mediaFragment or a null list leaves all three groups empty, so the report goes
        // out with text only.
        if (mediaFragment != null && mediaItems != null) {
            for (MediaItem mediaItem : mediaItems) {
                switch (mediaItem.getType()) {
                    case MediaItem.TYPE_PHOTO:
                        images.add(mediaItem.getRemoteUrl());
                        break;
                    case MediaItem.TYPE_AUDIO:
                        audios.add(mediaItem.getRemoteUrl() + "," + mediaItem.duration);
                        break;
                    case MediaItem.TYPE_VIDEO:
                        videos.add(mediaItem.getRemoteUrl() + "," + mediaItem.duration);
                        break;
                }
            }
        }
        // The category id is read from the adapter row at the spinner's selection. onSubmit turns
        // away INVALID_ROW_ID before this path, which keeps the row lookup in range.
        publishReport(token, categoryAdapter.getItem(mCategorySpinner.getSelectedItemPosition()).id,
                getTrimmedText(mTitle), getTrimmedText(mContent), TextUtils.join("#", images),
                TextUtils.join("#", videos),TextUtils.join("#", audios));
    }

    private rx.Observable<MediaItem> uploadMedia(List<MediaItem> mediaItems) {
        // Keeps items that pass MediaVideoFilter and then MediaMissingRemoteFilter. Items filtered
        // out are not uploaded but stay in the list that onSubmit hands to MediaListSubscriber.
        rx.Observable<MediaItem> uploadCapturer = rx.Observable.from(mediaItems).filter(new MediaVideoFilter(this))
                .filter(new MediaMissingRemoteFilter(this));
        return uploadCapturer;
    }

    @OnClick(R.id.submit)
    void onSubmit() {
        String token;
        try {
            // Without an account token the error is shown and the submit stops before any form
            // check.
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleError(e);
            return;
        }
        // Checks run in the order title, category, content, and the first failure ends the submit.
        // When no category row is selected, the categories are requested again and the submit ends
        // without a message.
        if (isTextEmpty(mTitle, R.string.scene_submit_error_title)) {
            return;
        } else if (Spinner.INVALID_ROW_ID == mCategorySpinner.getSelectedItemId()) {
            loadCategories();
            return;
        } else if (isTextEmpty(mContent, R.string.scene_submit_error_content)) {
            return;
        }
        List<MediaItem> mediaItems = mediaFragment.getMediaItems();
        if (mediaItems != null) {
            // flatMap runs MediaUploadFunc on each item that still needs uploading, and toList
            // gathers the results into one emission. MediaListSubscriber receives that emission
            // together with the original list and the token. A null list skips uploading and
            // submits the text straight away.
            uploadMedia(mediaItems).flatMap(new MediaUploadFunc(this)).toList()
                    .compose(new SchedulerTransformer())
                    .subscribe(new MediaListSubscriber(this, this, mediaItems, token));
        } else {
            submitReport(token, mediaItems);
        }
    }

    private rx.Observable<AuthResponse.Auth> authObservable() {
        // Queries FileUploader only while no auth is cached; once the auth field is set, later
        // uploads reuse it.
        return auth == null ? FileUploader.getInstance().queryAuth() : rx.Observable.just(auth);
    }

    AuthResponse.Auth auth;

    private rx.Observable<UploadConfigResponse.UploadConfig> buildUploadConfig() {
        // The chain runs auth, then TokenPresenceFilter, then SceneMineReportAuthAction as a side
        // step, then AuthTokenExtractor, then UploadConfigFunc to fetch the config. An auth the
        // filter drops leaves the stream empty.
        return authObservable()
                .filter(new TokenPresenceFilter(this))
                .doOnNext(new SceneMineReportAuthAction(this))
                .map(new AuthTokenExtractor(this))
                .flatMap(new UploadConfigFunc(this));
    }

    void setCategories(List<SceneCategory> categories) {
        // Goes through the adapter's replaceAll, which drops the category with id "0".
        categoryAdapter.replaceAll(categories);
    }

    void loadCategories() {
        ServiceFactory.createService(ApiService.class).getSceneCategoryList()
                .compose(new SchedulerTransformer())
                .subscribe(new SceneCategoryListSubscriber(this, this));
    }

    void ensureLoggedIn() {
        try {
            // Opens the user's own scene list only when an account is stored; otherwise the error
            // is marked retryable before handleError shows it.
            AccountPrefs.getInstance().getAccount();
        } catch (ApiException e) {
            e.setRetryable(true);
            handleError(e);
            return;
        }
        ActivityNavigator.navigate(this, SceneMineActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_mine_report);
        // Binding must follow setContentView so the views exist, and must come before the spinner
        // setup that uses mCategorySpinner.
        ButterKnife.bind(this);
        categoryAdapter = new SceneCategorySpinnerAdapter(this);
        mCategorySpinner.setAdapter(categoryAdapter);
        // Categories are fetched on every creation, including recreation, because the adapter is
        // new each time.
        loadCategories();
        if (savedInstanceState == null) {
            mediaFragment = new ReportMediaDisplayFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    mediaFragment).commit();
        } else {
            mediaFragment = (ReportMediaDisplayFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
        }
    }
}
