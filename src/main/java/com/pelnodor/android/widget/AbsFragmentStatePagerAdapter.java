/*
 * Pager adapter with one page per element of a backing list, each page built by the subclass's
 * createFragment. replaceAll swaps the list contents in place and notifies the pager. Because
 * getItemPosition always reports POSITION_NONE, every notification makes the pager drop and
 * rebuild all its pages.
 */
package com.pelnodor.android.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbsFragmentStatePagerAdapter<T> extends FragmentStatePagerAdapter {
    private List<T> items;

    public AbsFragmentStatePagerAdapter(FragmentManager fm) {
        this(fm, new ArrayList<T>());
    }

    public AbsFragmentStatePagerAdapter(FragmentManager fm, List<T> items) {
        super(fm);
        // The given list is stored by reference, so replaceAll and getItems act on the caller's
        // own list.
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public synchronized void replaceAll(Collection<? extends T> collection) {
        items.clear();
        // A null collection leaves the adapter empty rather than failing.
        if (collection != null) items.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position, items.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    protected abstract Fragment createFragment(int position, T data);
}
