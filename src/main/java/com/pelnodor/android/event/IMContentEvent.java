/*
 * Immutable BaseEvent holding content plus a type tag; instances come only from createText, which
 * tags "text", or createImage, which tags "image".
 */
package com.pelnodor.android.event;

public class IMContentEvent extends BaseEvent {
    public final String type;
    public final String content;

    /**
     * Being private, this keeps type limited to the two literals the factories pass.
     */
    private IMContentEvent(String type, String content) {
        this.type = type;
        this.content = content;
    }

    /**
     * 创建文本会话
     */
    public static IMContentEvent createText(String content) {
        return new IMContentEvent("text", content);
    }

    /**
     * 创建一事件
     */
    public static IMContentEvent createImage(String content) {
        return new IMContentEvent("image", content);
    }
}
