package com.pelnodor.android.router;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

import com.pelnodor.android.App;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide SoundPool wrapper. A name becomes playable only after onLoadComplete maps it to its
 * sample id.
 */
public class SoundPlayer implements SoundPool.OnLoadCompleteListener {

    private static SoundPlayer instance = null;


    private ConcurrentHashMap<String, Integer> soundIds;
    private SparseArray<String> pendingNames;
    private SoundPool soundPool;

    private SoundPlayer() {
        initSoundPool();
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;

    }

    private void initSoundPool() {
        if (this.soundPool == null) {
            synchronized (SoundPlayer.class) {
                if (soundPool == null) {
                    // At most two sounds play at once, on the notification stream.
                    soundPool = new SoundPool(2, AudioManager.STREAM_NOTIFICATION, 1);//SoundPool(int maxStreams, int streamType, int srcQuality)

                    soundPool.setOnLoadCompleteListener(this);
                    soundIds = new ConcurrentHashMap<>();
                    pendingNames = new SparseArray<String>();
                }
            }
        }
    }


    // 加载声音数据
    public void loadSounds(Context context, HashMap<String, Integer> sounds) {
        // Also re-creates the pool after release() has cleared it.
        if (sounds == null || sounds.isEmpty()) return;
        if (soundPool == null) {
            initSoundPool();
        }

        for (Map.Entry<String, Integer> entry : sounds.entrySet()) {
            // load returns a sample id before decoding finishes. The name waits in pendingNames
            // until the load-complete callback.
            int soundId = soundPool.load(context, entry.getValue(), 1);
            pendingNames.put(soundId, entry.getKey());
        }
    }

    /**
     * Names that are unknown or still loading are ignored.
     */
    public void play(String tag) {
        if (soundPool == null) return;
        Integer soundId = soundIds.get(tag);
        if (soundId != null && soundId != 0) { // 存在有效的声音
            // leftVolume：左声道大小 rightVolume：右声道大小，都是 0-1.0，1.0最大
            // priority：优先级
            // loop：循环次数  0 不循环 -1循环
            // rate：    速率 0.5-2.0之间: 0.5半速; 2 加速
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
    }


    /**
     * After this call, play, pause and resume do nothing until loadSounds builds a new pool.
     */
    public void release() {
        App.logMessage("SoundPool release");

        if (soundPool != null) {
            soundPool.release();
        }
        if (soundIds != null) {
            soundIds.clear();
        }
        if (pendingNames != null) {
            pendingNames.clear();
        }

        soundPool = null;
        soundIds = null;
        pendingNames = null;
    }

    public void pause() {
        if (soundPool != null) {
            soundPool.autoPause();
        }
    }

    public void resume() {
        if (soundPool != null) {
            soundPool.autoResume();
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means success. A failed sample keeps its name in pendingNames and never becomes
        // playable.
        if (status == 0 && this.pendingNames != null) {
            String name = this.pendingNames.get(sampleId);
            this.soundIds.put(name, sampleId);
            this.pendingNames.remove(sampleId);
            App.log("onLoadComplete", "S sampleId " + sampleId);
        } else {
            App.log("onLoadComplete", "F sampleId " + sampleId);
        }

    }
}
