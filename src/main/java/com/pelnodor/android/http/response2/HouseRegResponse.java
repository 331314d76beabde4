package com.pelnodor.android.http.response2;

public class HouseRegResponse extends BaseStatusResponse {

  private String title;

  public String getTitle() {
    return title;
  }

}
