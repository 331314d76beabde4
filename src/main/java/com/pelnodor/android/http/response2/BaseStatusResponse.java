/*
 * Common status envelope for HTTP responses: any positive status counts as success, and info
 * carries the accompanying message.
 */
package com.pelnodor.android.http.response2;

import java.io.Serializable;

public class BaseStatusResponse implements Serializable {
  public int status;
  public String info;

  public boolean isSuccess() {
    return status > 0;
  }

  @Override
  public String toString() {
    return "BaseStatusResponse [status=" + status + ", info=" + info + "]";
  }

}
