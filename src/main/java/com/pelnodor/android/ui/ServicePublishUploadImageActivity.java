/*
 * Photo-upload screen for service publishing; it reports UploadImageModule.service as the module
 * to UploadPhotoActivity.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.bean.UploadImageModule;

public class ServicePublishUploadImageActivity extends UploadPhotoActivity {
  @Override
  public UploadImageModule getUploadModule() {
    return UploadImageModule.service;
  }
}
