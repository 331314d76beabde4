/*
 * Flattens a map of section keys to item lists into one list of rows for an AdapterView, each key
 * a header row followed by its items. setSections copies entries into a map ordered by
 * getComparator, and rebuildItems turns it into visibleItems, which the count, item and view
 * methods read. getView asks getItemType whether a row is an item or a header and binds it through
 * bindItem or bindHeader.
 */
package com.pelnodor.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class GroupedAdapter<K,T> extends BaseAdapter {
    /**
     * Keys the comparator finds equal share one entry holding the value put last.
     */
    private TreeMap<K, List<T>> sections;
    private ArrayList<Object> visibleItems;
    private LayoutInflater inflater;
    private int itemLayout;
    private int indicatorLayout;

    public GroupedAdapter(Context context, int itemLayout, int indicatorLayout){
        this.inflater = LayoutInflater.from(context);
        this.itemLayout = itemLayout;
        this.indicatorLayout = indicatorLayout;
        // getComparator runs during construction, before any subclass field initializers.
        this.sections = new TreeMap<K, List<T>>(getComparator());
        this.visibleItems = new ArrayList<Object>();
    }
    public abstract Comparator<K> getComparator();
    protected abstract  void bindHeader(int position, View view, K header);
    protected abstract  void  bindItem(int position, View view, T item);
    public abstract ItemType getItemType(int position, Object item);
    protected boolean keepEmptySections() {
        return false;
    }
    public <E extends View> E findView(View view, int id){
        return ViewHolder.findCachedView(view, id);
    }

    public static void setViewText(View activator, int id, CharSequence text){
        View view = ViewHolder.findCachedView(activator, id);
        if(view instanceof TextView){
            TextView textView = (TextView) view;
            textView.setText(text);
        }
    }
    private void rebuildItems() {
        visibleItems.clear();
        for (Map.Entry<K, List<T>> entry : sections.entrySet()) {
            List<T> value = entry.getValue();
            // A key with a null or empty list adds no header unless keepEmptySections is true.
            // E.g. {A:[a1,a2], B:[]} gives [A, a1, a2], or [A, a1, a2, B] when empty sections are
            // kept.
            if (keepEmptySections() || (value != null && !value.isEmpty())) {
                visibleItems.add(entry.getKey());
                if (value != null) visibleItems.addAll((Collection<T>) value);
            }
        }
        notifyDataSetChanged();
    }
    public void setSections(Map<K, List<T>> sections) {
        this.sections.clear();
        if(sections==null)sections = new TreeMap<K, List<T>>();
        this.sections.putAll(sections);
        rebuildItems();
    }

    /**
     * Returns the internal map; editing it does not update the rows, only setSections rebuilds
     * them.
     */
    public Map<K, List<T>> getSections() {
        return sections;
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // The ordinal is the view type, so the list only recycles a convertView between rows of
        // the same type.
        return getItemType(position, item).ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only OTHER rows use itemLayout; every other type is treated as a header and cast to K.
        if(ItemType.values()[getItemViewType(position)]==ItemType.OTHER){
            if(convertView==null)convertView = inflater.inflate(itemLayout, parent, false);
            bindItem(position, convertView, (T)getItem(position));
        }else{
            if(convertView==null)convertView = inflater.inflate(indicatorLayout, parent, false);
            bindHeader(position, convertView, (K)getItem(position));
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return ItemType.values().length;
    }

    @Override
    public boolean isEmpty() {
        return visibleItems.isEmpty();
    }
}
