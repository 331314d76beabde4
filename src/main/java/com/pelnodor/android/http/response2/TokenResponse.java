/*
 * Status envelope that adds a token string to the common status and info.
 */
package com.pelnodor.android.http.response2;

public class TokenResponse extends BaseStatusResponse {
  public String token;
}
