/*
 * A photo grid for publishing a service. Tapping the add tile opens the upload screen. Tapping a
 * photo remembers its position and asks for confirmation, and a positive answer posts a sticky
 * DeletePhotoEvent with that position. Image names become URLs through ApiUrls, and full-screen
 * viewing opens PhotoDisplayDeleteActivity under the service module.
 */
package com.pelnodor.android.ui.fragment;

import android.support.v4.app.DialogFragment;

import butterknife.OnItemClick;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.UploadImageModule;
import com.pelnodor.android.event.DeletePhotoEvent;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.ui.PhotoDisplayDeleteActivity;
import com.pelnodor.android.ui.ServicePublishUploadImageActivity;
import com.pelnodor.android.ui.UploadPhotoActivity;
import com.pelnodor.android.ui.fragment.dialog.ConfirmCallback;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ServicePublishPhotoDisplayFragment extends ReportPhotoDisplayFragment
    implements ConfirmCallback {

  /**
   * The position that waits for confirmation; -1 means none has been picked, and onPositive then
   * deletes nothing.
   */
  private int selectedIndex = -1;

  @Override public String toImageUrl(String s) {
    return ApiUrls.getFigureTextImageUrl(s);
  }

  @Override @OnItemClick(R.id.grid_view) void onPhotoGridItemClick(int pos) {
    // The adapter mixes AddIndicator tiles with photos, and the item's type, not its position,
    // decides the branch.
    if (mAdapter.getItem(pos) instanceof AddIndicator) {
      openUploadPage();
    } else {
      // For a tap on position 3, a later confirmation posts DeletePhotoEvent(3).
      selectedIndex = pos;
      // Setting this fragment as the target lets the dialog report back through onPositive and
      // onNegative.
      ConfirmDialog.showConfirm(getActivity().getSupportFragmentManager(),
          getString(R.string.service_help_delete))
          .setTargetFragment(this, 2321);
    }
  }

  @Override public void onPositive(DialogFragment dialog) {
    // dismissAllowingStateLoss avoids the exception that a plain dismiss raises once state has
    // been saved.
    dialog.dismissAllowingStateLoss();
    if (selectedIndex != -1) {
      // Posted as sticky, so a subscriber that registers after this post still receives the index.
      EventBus.getDefault().postSticky(new DeletePhotoEvent(selectedIndex));
      App.showSuccessToast(R.string.service_image_deleted);
    }
  }

  @Override public void onNegative(DialogFragment dialog) {
    // selectedIndex keeps its value after a cancel.
    dialog.dismissAllowingStateLoss();
  }

  @Override public void openUploadPage() {
    UploadPhotoActivity.launch(getActivity(), ServicePublishUploadImageActivity.class);
  }

  @Override public void openPhotoDisplay(ArrayList<String> photos, int pos) {
    PhotoDisplayDeleteActivity.launch(getActivity(),
        UploadImageModule.service, photos, pos);
  }
}
