package com.pelnodor.android.ui;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.util.Log;

import com.pelnodor.android.event.ContactEvent;
import com.pelnodor.android.event.ContactSource;

import de.greenrobot.event.EventBus;

class ContactsQueryHandler extends AsyncQueryHandler {
    final CouponGiveActivity activity;

    public ContactsQueryHandler(CouponGiveActivity couponGiveActivity, ContentResolver contentResolver) {
        super(contentResolver);
        this.activity = couponGiveActivity;
    }

    // Collects contacts as comma-separated "t<last 11 digits>-t<name>" entries
    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if (cursor != null) {
            // An empty cursor sends no ContactEvent at all; at least one row must exist.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int position = 0;
                while (position < cursor.getCount()) {
                    cursor.moveToPosition(position);
                    // Column 1 is read as the name and column 2 as the number, so the query
                    // projection must keep that order.
                    String name = cursor.getString(1);
                    String phone = cursor.getString(2).replace(" ", "");
                    // After spaces are removed, numbers shorter than 11 characters are skipped and
                    // longer ones keep only the last 11. For example, "+86 12345678901" becomes
                    // "12345678901".
                    if (phone.length() >= 11) {
                        phone = phone.substring(phone.length() - 11);
                        Log.v("name,PhoneNum", name + "," + phone);
                        // contactName is only appended to here, so rows from an earlier query stay
                        // in the list.
                        if (this.activity.contactName.equals("")) {
                            this.activity.contactName = "t" + phone + "-t" + name;
                        } else {
                            this.activity.contactName = this.activity.contactName + ",t" + phone + "-t" + name;
                        }
                    }
                    ++position;
                }
                EventBus.getDefault().post(new ContactEvent(ContactSource.LOAD, this.activity.contactName));
            }
            cursor.close();
        }
        super.onQueryComplete(token, cookie, cursor);
    }
}
