/*
 * Turns sensor events into shake callbacks. onSensorChanged computes the length of the
 * acceleration vector in units of standard gravity and calls listener.onShake when it exceeds 2.3.
 * Both callbacks do nothing while ExceptionReporter.isTracked(this) is true, and any exception is
 * reported to ExceptionReporter instead of propagating.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ShakeDetector
        implements SensorEventListener {
    public OnShakeListener listener;

    public interface OnShakeListener {
        void onShake();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (!ExceptionReporter.isTracked(this)) {
            try {
                Intrinsics.checkNotNullParameter(sensor, "sensor");
                return;
            } catch (Throwable e) {
                ExceptionReporter.reportException(e, this);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent eventInfo) {
        if (!ExceptionReporter.isTracked(this)) {
            try {
                Intrinsics.checkNotNullParameter(eventInfo, "event");
                OnShakeListener local = this.listener;
                // With no listener set, events are ignored without computing anything.
                if (local != null) {
                    // acceleration per axis in units of standard gravity
                    double shakeX = eventInfo.values[0] / 9.80665F;
                    double shakeY = eventInfo.values[1] / 9.80665F;
                    double shakeZ = eventInfo.values[2] / 9.80665F;
                    // Example: a device at rest reading (0, 0, 9.80665) gives 1.0, below the
                    // threshold. Only a total above about 22.56 m/s² triggers onShake, once per
                    // qualifying event.
                    double rms = Math.sqrt(shakeZ * shakeZ + (shakeY * shakeY + shakeX * shakeX));
                    double Threshold = 2.3;
                    if (rms > Threshold) {
                        local.onShake();
                    }
                }
            } catch (Throwable e) {
                ExceptionReporter.reportException(e, this);
            }
        }
    }
}
