/*
 * Detail screen for a travel note, keyed by noteUrl. The URL arrives either in a sticky
 * KeywordEvent from start or through handleExtras under "extra_url". onCreate adds the note
 * fragment and toolbar, then pulls the "noteid" parameter from the URL for
 * TravelNoteTitleSubscriber. openComments reads the same parameter. refreshData counts a share on
 * the server and opens the share dialog.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import rx.android.schedulers.AndroidSchedulers;

import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.KeywordEvent;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.subscriber.EmptySubscriber;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.FavToolBarView;
import com.pelnodor.android.ui.fragment.ToolBarFragment;
import com.pelnodor.android.ui.fragment.TravelNoteDetailFragment;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;

import de.greenrobot.event.EventBus;

public class TravelNoteDetailActivity extends BackableTitleBarActivity
        implements FavToolBarView {
    String noteId;
    private String noteUrl;

    public static void start(Context context, String url) {
        // The event is sticky so onCreate can still read it; the newest post of this type replaces
        // the old one.
        EventBus.getDefault().postSticky(new KeywordEvent(url));
        ActivityNavigator.start(context, TravelNoteDetailActivity.class,
                Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected boolean handleExtras(Bundle args) {
        if (args != null) {
            // noteUrl is set only when the key is present; otherwise it keeps its value.
            if (args.containsKey("extra_url")) {
                noteUrl = args.getString("extra_url");
            }
        }
        return super.handleExtras(args);
    }

    @Override
    public void openComments() {
        // Values that TravelNoteNonNullFunc rejects never reach the subscriber, so nothing opens
        // for them.
        UrlParams.getParam(noteUrl, "noteid")
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new TravelNoteNonNullFunc(this))
                .subscribe(new TravelNoteCommentSubscriber(this, this));
    }

    public boolean isShareVisible() {
        return true;
    }

    @Override
    public boolean isFavorited() {
        return false;
    }

    @Override
    public void refreshData() {
        String token = null;
        // When getAccount throws ApiException, the request is sent with a null token.
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            /* ignore */
        }

        // The request and the share dialog are independent. The dialog opens at once, and
        // EmptySubscriber takes the request's result.
        ServiceFactory.createService(ApiService.class)
                .shareIncrement("travel", noteId, "note", token)
                .compose(new SchedulerTransformer())
                .subscribe(new EmptySubscriber(this));

        ShareDialogFragment.share(getSupportFragmentManager(),
                getTitleBar().getTitleView().getText().toString(),
                null, noteUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_line_detail);

        KeywordEvent keywordEvent = EventBus.getDefault().getStickyEvent(KeywordEvent.class);
        if (keywordEvent != null) {
            // When a KeywordEvent is held, its URL replaces any earlier value of noteUrl.
            noteUrl = keywordEvent.keyword;
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,
                        new TravelNoteDetailFragment())
                .commit();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.bottom_bar, new ToolBarFragment())
                .commit();

        // The extracted parameter is delivered on the main thread to TravelNoteTitleSubscriber.
        UrlParams.getParam(noteUrl, "noteid")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TravelNoteTitleSubscriber(this, this));
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    public void onEvent(PageTitleChangedEvent event) {
        onLoadingStart(event.title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The URL is stored under the key handleExtras reads, so a recreated activity gets it
        // back.
        outState.putString("extra_url", noteUrl);
    }
}
