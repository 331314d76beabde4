/*
 * Checked exception carrying a retryable flag, true unless setRetryable(false) is called.
 */
package com.pelnodor.android.exception;

public class ApiException extends Exception {

    private boolean retryable = true;

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
