/*
 * BaseEvent reporting a PayChannel with an optional PayStatus; the one-argument constructor leaves
 * status null, so readers must handle that case.
 */
package com.pelnodor.android.event;

public class PayResultEvent extends BaseEvent {
    public PayChannel channel;
    public PayStatus status;

    public PayResultEvent(PayChannel channel) {
        this.channel = channel;
    }

    public PayResultEvent(PayChannel channel, PayStatus status) {
        this.channel = channel;
        this.status = status;
    }
}
