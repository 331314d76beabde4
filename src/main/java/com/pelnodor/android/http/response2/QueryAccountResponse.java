/*
 * Status envelope with an Account in data, where a private state equal to "1" means signed today.
 */
package com.pelnodor.android.http.response2;

import com.pelnodor.android.bean.Account;

public class QueryAccountResponse extends BaseStatusResponse {
  public Account data;
  private String state;

  public boolean isSignedToday() {
    return "1".equalsIgnoreCase(state);
  }

}
