/*
 * Builds, once at class load, an int array indexed by AudioState ordinal that gives recording 1,
 * stopRecording 2, play 3 and stop 4, while idle keeps the default 0.
 */
package com.pelnodor.android.ui;

/**
 * Lookup table mapping AudioState ordinals to switch case indices.
 */
class AudioStateSwitchMap {
    static final int[] $SwitchMap$com$pelnodor$android$ui$AudioState = new int[AudioState.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at run time raises
        // NoSuchFieldError for that slot only and leaves it at 0.
        try {
            $SwitchMap$com$pelnodor$android$ui$AudioState[AudioState.recording.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pelnodor$android$ui$AudioState[AudioState.stopRecording.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pelnodor$android$ui$AudioState[AudioState.play.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pelnodor$android$ui$AudioState[AudioState.stop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
