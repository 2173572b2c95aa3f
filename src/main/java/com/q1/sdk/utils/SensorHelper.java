/*
 * Collects gyroscope and accelerometer readings in one shared singleton: getInstance creates it
 * and tries to register it as listener, each sensor callback shifts the newest reading into the
 * last slot, and the getters format either slot as text. The four reading fields are touched only
 * inside methods synchronized on the instance, so a getter never sees a half-updated pair.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.q1.common.Q1ContextWrapper;

import java.util.Locale;

/**
 * Keeps the device's attitude from the gyroscope and the accelerometer for the reports: the
 * newest reading ("now") and the one before it ("last"), each as "x,y,z". Listening starts with
 * the first getInstance() that has a context; a sensor the device lacks reads as "".
 */
public class SensorHelper implements SensorEventListener {

    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile SensorHelper sInstance;

    private float[] lastGyro;
    private float[] nowGyro;
    private float[] lastAcc;
    private float[] nowAcc;
    private boolean listening;

    public static SensorHelper getInstance() {
        if (sInstance == null) {
            synchronized (SensorHelper.class) {
                if (sInstance == null) {
                    sInstance = new SensorHelper();
                }
            }
        }
        // Runs on every call, so a singleton made before a context existed starts listening once
        // one is set.
        sInstance.startListening();
        return sInstance;
    }

    private synchronized void startListening() {
        if (listening) {
            return;
        }
        Context context = Q1ContextWrapper.getContext();
        if (context == null) {
            return;
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) {
            return;
        }
        // Set before the sensors are looked up, so a device lacking either sensor is not retried
        // on later calls.
        listening = true;
        Sensor gyro = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        Sensor acc = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (gyro != null) {
            manager.registerListener(this, gyro, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (acc != null) {
            manager.registerListener(this, acc, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        if (event == null || event.values == null || event.values.length < 3) {
            return;
        }
        // Copied into a new array, so the stored reading does not share the event's own array.
        float[] values = {event.values[0], event.values[1], event.values[2]};
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // After readings A then B, now holds B and last holds A; after the first reading last
            // is still null and reads as "".
            lastGyro = nowGyro;
            nowGyro = values;
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            lastAcc = nowAcc;
            nowAcc = values;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public synchronized String getLastGyroAttitude() {
        return format(lastGyro);
    }

    public synchronized String getNowGyroAttitude() {
        return format(nowGyro);
    }

    public synchronized String getLastAccAttitude() {
        return format(lastAcc);
    }

    public synchronized String getNowAccAttitude() {
        return format(nowAcc);
    }

    private static String format(float[] v) {
        if (v == null) {
            return "";
        }
        // Locale.US keeps the decimal point a dot: 0.5, -1.234, 9.81 gives "0.50,-1.23,9.81".
        return String.format(Locale.US, "%.2f,%.2f,%.2f", v[0], v[1], v[2]);
    }
}
