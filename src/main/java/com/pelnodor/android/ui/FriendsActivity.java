/*
 * Shows a FriendsFragment and, on creation, starts an asynchronous query of the device's contact
 * phone numbers through FriendsContactsQueryHandler, sorted by sort_key with localized collation.
 * The title bar's right button is handled by FriendsClickListener. postImportEvent posts a
 * ContactEvent with source IMPORT carrying selectedContact. On destroy, the sticky
 * PageTitleChangedEvent is removed so it does not outlive this screen.
 */
package com.pelnodor.android.ui;

import android.content.AsyncQueryHandler;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentManager;

import com.pelnodor.android.R;
import com.pelnodor.android.event.ContactEvent;
import com.pelnodor.android.event.ContactSource;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.ui.fragment.FriendsFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class FriendsActivity extends BackableTitleBarActivity {
    private AsyncQueryHandler queryHandler;
    /**
     * Starts as an empty string, so an import event posted before anything sets it carries "".
     */
    String selectedContact;

    public FriendsActivity() {
        super();
        selectedContact = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.content, new FriendsFragment()).commit();
        // The handler must exist before queryContacts runs, because queryContacts calls startQuery
        // on it.
        queryHandler = new FriendsContactsQueryHandler(this,
                this.getContentResolver());
        queryContacts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(PageTitleChangedEvent.class);
    }

    @Override
    protected void initTitleBar(SimpleTitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setRightTextResource(2131165366).setRightClickListener(
                new FriendsClickListener(this));
    }

    private void queryContacts() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = new String[] {"_id", "display_name", "data1", "sort_key", "contact_id", "photo_id", "lookup"};
        // Token 0 and a null cookie; with no selection, every phone data row is returned.
        queryHandler.startQuery(0, null, uri, projection,
                (String) null, (String[]) null, "sort_key COLLATE LOCALIZED asc");
    }

    protected void postImportEvent() {
        EventBus.getDefault().post(new ContactEvent(ContactSource.IMPORT, selectedContact));
    }

}
