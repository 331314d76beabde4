/*
 * Pairs a contact string with a ContactSource value, LOAD or IMPORT, both set at construction.
 */
package com.pelnodor.android.event;

public class ContactEvent {
    public ContactSource source;
    public String contact;

    public ContactEvent(ContactSource source, String contact) {
        this.source = source;
        this.contact = contact;
    }
}
