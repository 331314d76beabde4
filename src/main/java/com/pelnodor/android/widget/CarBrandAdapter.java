/*
 * Single list that shows dealers followed by serial items. setData fills one Object list with
 * dealers first, and getItemViewType picks the row type from each item's class. getView inflates
 * the matching layout and binds it through bindDealer or bindSerial, which write into cached child
 * views and, for serials, load the first picture through the image loader.
 */
package com.pelnodor.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.CarBrandDealer;
import com.pelnodor.android.bean.CarBrandSerial;
import com.pelnodor.android.http.ImageUrlBuilder;

import java.util.ArrayList;

public class CarBrandAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    /**
     * Holds only CarBrandDealer and CarBrandSerial objects, since getView casts every non-dealer
     * item to CarBrandSerial.
     */
    private ArrayList<Object> items;

    public CarBrandAdapter(Context context, ImageLoader imageLoader) {
        inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        items = new ArrayList<>();
    }

    /**
     * Looks the child up with ViewHolder.findCachedView and does nothing unless it is a TextView.
     */
    public static void setText(View parent, int viewId, String text) {
        View view = ViewHolder.findCachedView(parent, viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    public void bindDealer(int position, View view, CarBrandDealer item) {
        setText(view, R.id.title, item.name);
        setText(view, R.id.address, item.address);
        setText(view, R.id.tel, item.tel);
    }

    public void bindSerial(int position, View view, CarBrandSerial item) {
        setText(view, R.id.serial, item.name);
        // The price text is the price_format string resource filled with the serial's price range.
        setText(view, R.id.price, view.getResources().getString(R.string.price_format, item.priceRange));
        ImageView icon = ViewHolder.findCachedView(view, R.id.icon);
        String iconUrl = item.getFirstPicturePath();
        // No image request is made without a picture path; a reused row's icon is cleared
        // instead.
        if (!TextUtils.isEmpty(iconUrl)) imageLoader.displayImage(ImageUrlBuilder.getImageUrl(iconUrl), icon);
        else {
            // Cancelling keeps an image requested for this view's earlier row from landing on it
            // later.
            imageLoader.cancelDisplayTask(icon);
            icon.setImageDrawable(null);
        }
    }

    public void setData(ArrayList<CarBrandDealer> dealers, ArrayList<CarBrandSerial> serials) {
        // Null lists count as empty. For example, 2 dealers and 3 serials give dealer rows at
        // positions 0-1 and serial rows at 2-4.
        items.clear();
        if (dealers != null) items.addAll(dealers);
        if (serials != null) items.addAll(serials);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Enum ordinals serve as view type ids, 0 for dealer and 1 for serial, within the range
        // that getViewTypeCount reports.
        return getItem(position) instanceof CarBrandDealer ? CarBrandItemType.DEALER.ordinal() : CarBrandItemType.SERIAL.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == CarBrandItemType.DEALER.ordinal()) {
            if (convertView == null) {
                // A recycled view always comes from the same view type, so it already has the
                // right layout.
                convertView = inflater.inflate(R.layout.car_brand_dlier, null);
            }
            bindDealer(position, convertView, (CarBrandDealer) getItem(position));
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.car_brand_serial, null);
            }
            bindSerial(position, convertView, (CarBrandSerial) getItem(position));
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return CarBrandItemType.values().length;
    }
}
