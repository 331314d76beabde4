package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.Photo;
import com.pelnodor.android.bean.UploadImageModule;
import com.pelnodor.android.event.DeletePhotoEvent;
import com.pelnodor.android.event.PhotoListDisplayEvent;
import com.pelnodor.android.event.PhotoUploadEvent;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.client.HttpClient;
import com.pelnodor.android.ui.ApiProvider;
import com.pelnodor.android.ui.PhotoDisplayDeleteActivity;
import com.pelnodor.android.ui.SeeUploadPhotoActivity;
import com.pelnodor.android.ui.UploadPhotoActivity;
import com.pelnodor.android.widget.BaseListAdapter;

import java.util.ArrayList;

/**
 * Grid of uploaded photos with an "add" tile last. The add tile opens the upload page, a photo opens
 * the viewer. getApi().toString() is the upload names joined with "#", the value the form sends.
 */
public class ReportPhotoDisplayFragment extends BaseFragment implements ApiProvider {

    GridView mGridView;
    PhotoAdapter mAdapter;

    @Override protected int getLayoutId() {
        return R.layout.fragment_report_photo_display;
    }

    @Override protected boolean needEventBus() {
        return true;
    }

    @Override public void initViews() {
        mAdapter = new PhotoAdapter(getContext());
        mGridView.setAdapter(mAdapter);
    }

    void onPhotoGridItemClick(int pos) {
        if (mAdapter.getItem(pos) instanceof AddIndicator) {
            openUploadPage();
            return;
        }
        ArrayList<String> photoList = new ArrayList<>();
        rx.Observable.from(mAdapter.getUploadNames())
                .map(new PhotoPathMapper(this))
                .doOnCompleted(new ShowPhotosRunnable(this, photoList, pos))
                .subscribe(new PhotoPathCollector(this, this, photoList));
    }

    void showPhotos(ArrayList<String> photos, int index) {
        openPhotoDisplay(photos, index);
    }

    public String toImageUrl(String s) {
        return ApiUrls.getSeeBulletinImageUrl(s);
    }

    public void openUploadPage() {
        UploadPhotoActivity.launch(getActivity(), SeeUploadPhotoActivity.class);
    }

    public void openPhotoDisplay(ArrayList<String> photos, int pos) {
        PhotoDisplayDeleteActivity.launch(getActivity(), UploadImageModule.see, photos, pos);
    }

    public void onEvent(PhotoUploadEvent event) {
        mAdapter.addItem(event.photo);
    }

    public void onEvent(PhotoListDisplayEvent event) {
        mAdapter.replaceAll(event.photos);
    }

    public void onEvent(DeletePhotoEvent event) {
        if (event.position >= 0 && event.position < mAdapter.getCount() - 1) {
            mAdapter.getItems().remove(event.position);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override public HttpClient getApi() {
        final String photos = TextUtils.join("#", mAdapter.getUploadNames());
        return new HttpClient() {
            @Override public String toString() {
                return photos;
            }
        };
    }

    /**
     * The "add" tile, always the last item of the grid.
     */
    public static class AddIndicator implements Parcelable {
        public static final Parcelable.Creator<AddIndicator> CREATOR = new AddIndicatorCreator();

        public AddIndicator() {
        }

        AddIndicator(Parcel parcel) {
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
        }
    }

    /**
     * Photos are inserted before the add tile, which stays last.
     */
    class PhotoAdapter extends BaseListAdapter<Object> {

        PhotoAdapter(Context context) {
            super(context, R.layout.grid_item_photo);
            super.addItem(new AddIndicator());
        }

        ArrayList<String> getUploadNames() {
            ArrayList<String> names = new ArrayList<>();
            for (Object item : getItems()) {
                if (item instanceof Photo) names.add(((Photo) item).uploadName);
            }
            return names;
        }

        @Override public synchronized void addItem(Object item) {
            getItems().add(getCount() - 1, item);
            notifyDataSetChanged();
        }

        @Override public synchronized void replaceAll(java.util.Collection<?> items) {
            getItems().clear();
            getItems().addAll(items);
            getItems().add(new AddIndicator());
            notifyDataSetChanged();
        }

        @Override public int getViewTypeCount() {
            return 2;
        }

        @Override public int getItemViewType(int position) {
            return getItem(position) instanceof AddIndicator ? 0 : 1;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            Object item = getItem(position);
            if (item instanceof AddIndicator) {
                return convertView != null ? convertView : inflater.inflate(R.layout.grid_item_add, parent, false);
            }
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item_photo, parent, false);
            }
            Photo photo = (Photo) item;
            ImageView view = findView(convertView, R.id.photo);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(TextUtils.isEmpty(photo.localPath)
                    ? toImageUrl(photo.uploadName) : photo.localPath, view);
            return convertView;
        }

        @Override protected void bindItem(int position, Object item) {
        }
    }
}
