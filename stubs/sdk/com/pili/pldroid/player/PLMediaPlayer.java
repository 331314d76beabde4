// Stand-in for the Qiniu Pili player SDK (com.pili.pldroid.player.PLMediaPlayer): the player handed to the app's listeners, and those
// listeners. Here the playing is done by widget.PLVideoView over android.media.MediaPlayer; this is the
// handle its listeners receive.
// Written from the app's callers; not the SDK's code.
package com.pili.pldroid.player;

public class PLMediaPlayer {
    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer player, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer player, int errorCode);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer player);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(PLMediaPlayer player, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(PLMediaPlayer player);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(PLMediaPlayer player, int width, int height);
    }

}
