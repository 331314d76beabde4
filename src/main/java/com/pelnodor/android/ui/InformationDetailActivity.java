/*
 * Detail screen for one information item of the subclass's module. load posts the url as a sticky
 * TagEvent and starts the screen for the first non-empty "id" query parameter of that url.
 * onCreate reads the id from the extras or saved state, takes the url from the sticky event, and
 * fills the content and bottom tool bar areas with fragments. Page title changes arrive as events
 * on the bus, and refreshData counts a share on the server and opens the share dialog.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.event.TagEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.subscriber.EmptySubscriber;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.FavToolBarView;
import com.pelnodor.android.ui.fragment.InformationDetailFragment;
import com.pelnodor.android.ui.fragment.ToolBarFragment;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;

import de.greenrobot.event.EventBus;

public abstract class InformationDetailActivity extends BackableTitleBarActivity implements InformationModule.Module, FavToolBarView {

    static String idKey = "id";
    private static String urlKey = "url";

    private String informationId;
    private String url;

    /**
     * The sticky event is posted before the launch, so onCreate can read the url back with
     * getStickyEvent. take(1) limits launching to the first non-empty id value emitted.
     */
    public static void load(final Context context, final InformationModule module, String url) {
        EventBus.getDefault().postSticky(new TagEvent(url));
        UrlParams.queryParamObservable(url, "id")
                .filter(new NonEmptyStringFilter())
                .take(1)
                .subscribe(new InformationDetailLauncher(context, module));
    }

    @Override
    protected boolean handleExtras(Bundle savedInstanceState) {
        super.handleExtras(savedInstanceState);
        boolean checked = false;
        if(savedInstanceState != null && savedInstanceState.containsKey(idKey)) {
            informationId = savedInstanceState.getString(idKey);
            url = savedInstanceState.getString(urlKey);
            checked = true;
        }

        return checked;
    }

    @Override
    public void openComments() {
        InformationCommentActivity.startFromModule(this, getModule(), informationId);
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public boolean isFavorited() {
        return false;
    }

    @Override
    public void refreshData() {
        ServiceFactory.createService(ApiService.class).infomationShareIncrement(getModule().name, informationId)
                .compose(new SchedulerTransformer())
                .subscribe(new EmptySubscriber(this));
        // The share title is whatever the title bar shows at that moment, which onEvent keeps in
        // step with the page title.
        ShareDialogFragment.share(getSupportFragmentManager(), getTitleBar().getTitleView().getText().toString(), null, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);

        if(!handleIntent(getIntent())) {
            handleExtras(savedInstanceState);
        }

        // When a sticky TagEvent exists, its url wins over the one restored from extras or saved
        // state.
        TagEvent tagEvent = EventBus.getDefault().getStickyEvent(TagEvent.class);
        if(tagEvent != null) {
            url = tagEvent.tag;
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_area, InformationDetailFragment.newInstance(getModule(), informationId))
                .commit();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.bottom_tool_bar_area, new ToolBarFragment())
                .commit();
        ToolBarFragment.postFavByUrl(getModule().name, informationId);
    }

    public void onEvent(PageTitleChangedEvent event) {
        // An empty page title falls back to the generic detail string.
        onLoadingStart(TextUtils.isEmpty(event.title) ? getString(R.string.information_detail) : event.title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(idKey, informationId);
        outState.putString(urlKey, url);
    }
}
