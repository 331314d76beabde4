/*
 * Turns accelerometer readings into shake gestures for subclasses. onSensorChanged passes readings
 * through a 100 ms throttle and an enabled flag. detectShake then low-pass filters x and y and
 * fires when a reading departs from its filtered value by more than 6; it locks the sensor,
 * vibrates once and calls the subclass's onShake. lockSensor and unlockSensor gate detection:
 * unlocking waits 500 ms on the handler before re-enabling and, if the screen is resumed,
 * re-registering. Registration also follows the lifecycle, and the subclass's isShakeAllowed
 * decides whether readings count.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.router.EmulatorDetector;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Y1yShakeBaseActivity extends Y1yBaseActivity implements SensorEventListener {

    private Vibrator vibrator;
    private SensorManager sensorManager;
    private SensorEventListener listener;
    private Handler handler;
    AtomicBoolean sensorEnabled;
    private boolean resumed;

    // 震动 等待100ms 再震动400ms
    private final long[] vibratePattern = new long[]{100L, 400L};
    // 只震动一次
    private final int vibrateRepeat = -1;

    // alpha  //越靠近 1 越灵敏
    private float smoothFactor = 0.8f;
    private float[] smoothedValues = new float[3];

    /**
     * With smoothFactor 0.8, a filtered x of 0 and a reading of 10, the filtered x becomes 2 and
     * dX is 8, which is over 6, so a shake fires. A reading of 5 gives a filtered x of 1 and a dX
     * of 4, so nothing fires. z is filtered but never tested.
     */
    private synchronized void detectShake(float[] gyroValues){
        if (isShakeAllowed()) {
            // 平滑变换数值
            smoothedValues[0] = smoothedValues[0] * smoothFactor + gyroValues[0] * (1.0F - smoothFactor);
            smoothedValues[1] = smoothedValues[1] * smoothFactor + gyroValues[1] * (1.0F - smoothFactor);
            smoothedValues[2] = smoothedValues[2] * smoothFactor + gyroValues[2] * (1.0F - smoothFactor);
            // 差值
            final float dX = Math.abs(gyroValues[0] - smoothedValues[0]);
            final float dY = Math.abs(gyroValues[1] - smoothedValues[1]);
            if (dX > 6.0f || dY > 6.0f) {
                // Locking before onShake drops further readings, so one movement yields one shake
                // until unlockSensor runs.
                lockSensor();
                vibrator.vibrate(vibratePattern, vibrateRepeat);
                onShake();
            }
        }
    }

    private long lastSensorTime;
    private final int minIntervalMs = 100;
    private Sensor accelerometer = null;

    @Override
    public void onSensorChanged(SensorEvent event) {
        final long now = System.currentTimeMillis();
        // Readings less than minIntervalMs apart are dropped, which caps detection at about ten
        // checks per second. lastSensorTime starts at 0, so the first reading passes.
        if (sensorEnabled.get() && (now - lastSensorTime >= minIntervalMs)) {
            lastSensorTime = now;
            // Accelerometer test
            if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {
                detectShake(event.values);
            }
        }
    }

    private synchronized void registerSensor() {
        // listener also serves as the registered flag, so repeated calls register only once.
        if (listener == null) {
            listener = this;
            sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private synchronized void unregisterSensor() {
        if (listener != null) {
            sensorManager.unregisterListener(listener);
        }
        listener = null;
    }

    public void lockSensor() {
        App.logInfo("lockSensor");
        sensorEnabled.set(false);
        unregisterSensor();
    }

    // Re-enables shake detection once the delay after unlockSensor() has passed
    final class Y1yShakeDismissRunnable implements Runnable {
        @Override
        public void run() {
            sensorEnabled.set(true);
            // This check keeps a delayed run after onPause from registering on a paused screen;
            // onResume registers instead.
            if (resumed) {
                registerSensor();
            }
        }
    }

    public void unlockSensor() {
        App.logInfo("unlockSensor");
        // 删除原来保存在队列中的 Runnable 消息
        handler.removeCallbacksAndMessages(null);
        // Only the latest unlock survives: two calls within 500 ms re-enable once, 500 ms after
        // the second call. lockSensor doesn't clear this queue, so a lock made while a run is
        // pending is undone when that run fires.
        handler.postDelayed(new Y1yShakeDismissRunnable(), 500);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        App.logInfo("accuracy  " + accuracy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag starts enabled. lockSensor clears it, and the delayed runnable from
        // unlockSensor sets it again.
        sensorEnabled = new AtomicBoolean(true);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The screen shows shark_err and finishes when there is no accelerometer or when
        // EmulatorDetector reports no real sensor. Only in the first case is handler left null.
        if (accelerometer == null) {
            App.showMessage(getString(R.string.shark_err));
            finish();
        } else {
            handler = new Handler();
            if (!EmulatorDetector.hasRealSensor(this)) {
                App.showMessage(getString(R.string.shark_err));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here as well as in onPause drops the listener whatever path the screen
        // ends by.
        unregisterSensor();
    }

    @Override
    public void onPause() {
        // resumed is cleared before unregistering, so a pending re-enable from unlockSensor won't
        // register again while the screen is paused.
        resumed = false;
        unregisterSensor();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The sensor is re-registered only when the subclass allows shaking; otherwise
        // registration waits for unlockSensor's delayed run.
        if (isShakeAllowed()) {
            registerSensor();
        }
    }

    protected abstract boolean isShakeAllowed();

    abstract void onShake();

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any vibration still running once the screen is no longer visible.
        vibrator.cancel();
    }

}
