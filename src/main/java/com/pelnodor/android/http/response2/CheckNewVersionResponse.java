/*
 * Status envelope whose result field carries the VersionInfo payload of the response.
 */
package com.pelnodor.android.http.response2;

import com.pelnodor.android.bean.VersionInfo;

public class CheckNewVersionResponse extends BaseStatusResponse {
  public VersionInfo result;
}
