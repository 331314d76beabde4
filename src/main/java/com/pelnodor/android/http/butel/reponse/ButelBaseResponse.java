/*
 * Generic envelope with a state block and typed result; success means state exists and its rc is
 * zero or greater.
 */
package com.pelnodor.android.http.butel.reponse;

public class ButelBaseResponse<T> {

    public State state;

    public T result;

    public boolean isSuccess() {
        return state != null && state.rc >= 0;
    }

    public static class State {
        public int rc;
        public String msg;
    }

}
