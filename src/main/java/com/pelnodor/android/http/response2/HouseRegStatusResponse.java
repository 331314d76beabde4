/*
 * Status envelope that adds a userStatus string to the common status and info.
 */
package com.pelnodor.android.http.response2;

public class HouseRegStatusResponse extends BaseStatusResponse {

  public String userStatus;

}
