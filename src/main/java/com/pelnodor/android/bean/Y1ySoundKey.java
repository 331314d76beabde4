/*
 * Holds three constant string keys for sound effects.
 */
package com.pelnodor.android.bean;

public interface Y1ySoundKey {
    String SOUND_KEY_WIN = "WIN";
    String SOUND_KEY_LOSE = "LOSE";
    String SOUND_KEY_SHARK = "SHARK";
}
