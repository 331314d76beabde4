/*
 * Runs the parent's photo upload screen with the see upload module.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.bean.UploadImageModule;

public class SeeUploadPhotoActivity extends UploadPhotoActivity {
	
	@Override
	public UploadImageModule getUploadModule() {
		return UploadImageModule.see;
	}
	
	
}
