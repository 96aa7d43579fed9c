/*
 * Turns accelerometer and orientation readings into pedestrian steps and publishes a dead-reckoned
 * indoor fix for each accepted step. The constructor looks up the sensors, and start registers the
 * listener and a timer that calls processSample every 30 ms until stop. Each tick works on the
 * shared accel and angles arrays. It tracks the acceleration magnitude over a 31-sample window to
 * set mode and flags, detects a step from a sharp drop across the last six magnitudes, and
 * estimates step length and heading. When forceStart is set or the heading came from the native
 * library, the step goes to PdrEngine and the resulting position is published through the host's
 * IndoorLocator.
 */
package app.pdr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.location.core.LocationRecord;
import app.location.core.pdr.indoor.JniLock;
import app.location.core.pdr.indoor.PdrEngine;

import com.baidu.location.indoor.mapversion.IndoorJni;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class PdrTracker {

    /**
     * Any exception during sensor lookup is swallowed, so sensor fields can stay null; host is
     * assigned in every case, and start skips missing sensors.
     */
    public PdrTracker(Context ctx, Host hostRef) {
        try {
            this.sensorManager = (SensorManager) ctx.getSystemService("sensor");
            this.samplingRate = SensorManager.SENSOR_DELAY_GAME;
            this.accelSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            this.gyroSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (IndoorJni.하루에) {
                this.sensorManager.getDefaultSensor(4);
            }
            // Needs sensorManager to be set first.
            buildSensorMask();
        } catch (Exception ignored) {
        }
        this.host = hostRef;
    }

    /**
     * Does nothing while running. The timer is created only when an accelerometer exists, so
     * without one running stays false and stop returns at once. A failed registration only turns
     * off the indoor path; the timer still starts.
     */
    public void start() {
        if (running) {
            return;
        }
        if (this.accelSensor != null) {
            try {
                this.sensorManager.registerListener(this.listener, this.accelSensor, this.samplingRate);
            } catch (Exception e) {
                indoorEnabled = false;
            }
            UpdateTask updateTask = new UpdateTask(this);
            this.timer = new Timer("UpdateData", false);
            // First tick after 500 ms, then every 30 ms with fixed delay, on a non-daemon thread
            // named UpdateData.
            this.timer.schedule(updateTask, 500L, 30L);
            running = true;
        }
        // The orientation sensor is registered even when no accelerometer was found.
        if (this.gyroSensor != null) {
            try {
                this.sensorManager.registerListener(this.listener, this.gyroSensor, this.samplingRate);
            } catch (Exception e) {
                this.indoorEnabled = false;
            }
        }
    }

    /**
     * The timer is cancelled, purged and nulled so a later start can create a fresh one. The
     * native stop runs under JniLock, the same lock that guards the native heading call in
     * processSample.
     */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        try {
            this.sensorManager.unregisterListener(this.listener);
        } catch (Exception ignored) {
        }
        this.timer.cancel();
        this.timer.purge();
        this.timer = null;
        this.started = false;
        if (IndoorJni.하루에) {
            JniLock.LOCK.lock();
            try {
                IndoorJni.stopPdr();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                JniLock.LOCK.unlock();
            }
        }
    }

    /**
     * Runs on the timer thread. Ticks are ignored until sampleCount reaches 20 and while not
     * running.
     */
    public static void processSample(PdrTracker tracker) {
        if (tracker.sampleCount < 20) {
            return;
        }
        if (!tracker.running) {
            return;
        }
        long now = System.currentTimeMillis();
        float[] accValues = new float[3];
        double[] attValues = new double[3];
        // Takes a local copy at the start of the tick, so the rest of this call uses one set of
        // values.
        System.arraycopy(tracker.accel, 0, accValues, 0, 3);
        System.arraycopy(tracker.angles, 0, attValues, 0, 3);
        // Example: (0, 0, 9.81) gives 9.81.
        float accNorm = (accValues[0] * accValues[0] + accValues[1] * accValues[1] + accValues[2] * accValues[2]);
        double magnitude = Math.sqrt(accNorm);
        tracker.normWindow[tracker.windowIndex] = magnitude;
        // Six-slot ring; historyIndex points at the next slot, so the newest value sits at
        // historyIndex - 1.
        tracker.history[tracker.historyIndex % 6] = magnitude;
        tracker.historyIndex = (tracker.historyIndex + 1) % 6;
        // phase counts processed ticks since the last step and is reset to 1 when a step is found.
        tracker.phase++;
        // Because of the else-if, a sample that raises the maximum cannot also lower the minimum
        // in the same tick.
        if (magnitude > tracker.maxNorm) {
            tracker.maxNorm = magnitude;
        } else if (magnitude < tracker.minNorm) {
            tracker.minNorm = magnitude;
        }
        tracker.windowIndex++;
        // After 31 samples the window wraps, and the sample variance (divided by n - 1 = 30) of
        // the 31 magnitudes decides the mode.
        if (tracker.windowIndex == 31) {
            tracker.windowIndex = 0;
            double sum = 0.0;
            double mean;
            for (double v : tracker.normWindow) {
                sum += v;
            }
            mean = sum / tracker.normWindow.length;
            sum = 0.0;
            for (int i = 0; i < tracker.normWindow.length; i++) {
                sum += (tracker.normWindow[i] - mean) * (tracker.normWindow[i] - mean);
            }
            double variance = sum / (tracker.normWindow.length - 1);
            // In this method mode only moves from 0 to 1. It stays 0 only while variance is below
            // 0.3.
            if (tracker.mode == 0) {
                if (variance < 0.3) {
                    synchronized (tracker) {
                        tracker.flags |= 0;
                    }
                    tracker.mode = 0;
                } else {
                    synchronized (tracker) {
                        tracker.flags |= 1;
                    }
                    tracker.mode = 1;
                }
            } else {
                synchronized (tracker) {
                    tracker.flags |= 1;
                }
                tracker.mode = 1;
            }
        }
        // Steps must be more than 440 ms apart.
        if (now - tracker.lastStepTime <= 440) {
            return;
        }
        // a step is a drop of more than 1.6 from one of the five previous magnitudes to the latest one
        boolean stepDetected = false;
        // Adding 12 keeps the index non-negative: the smallest value is 0 - 1 - 5 + 12 = 6.
        // Example: with historyIndex 2 the newest slot is 1, i = 1 compares slot 0, and i = 5
        // compares slot 2, the oldest.
        for (int i = 1; i <= 5 && !stepDetected; i++) {
            if (tracker.history[(tracker.historyIndex - 1 - i + 6 + 6) % 6] - tracker.history[(tracker.historyIndex - 1 + 6) % 6] > 1.6) {
                stepDetected = true;
            }
        }
        if (stepDetected) {
            tracker.stepCount++;
            tracker.lastStepTime = now;
            // The first angle is the fallback heading and is also kept unchanged as orientation
            // for PdrEngine.
            double heading = attValues[0];
            double orientation = attValues[0];
            boolean hadIndoor = false;

            if (tracker.indoorEnabled && tracker.indoorReady) {
                if (IndoorJni.하루에) {
                    JniLock.LOCK.lock();
                    float[] result = null;
                    try {
                        result = IndoorJni.pgo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        JniLock.LOCK.unlock();
                    }
                    // The native heading replaces the angle unless it is NaN or negative.
                    heading = result[0];
                    if (Double.isNaN(heading) || heading < 0) {
                        heading = attValues[0];
                    }
                    hadIndoor = true;
                }
            }

            // Within 39 ticks of the last step, length is 0.42 times the fourth root of the
            // max-min spread, clamped to 0.5..0.85. Example: spread 9 gives 0.42 × 1.732 ≈ 0.727,
            // spread 1 gives 0.42 and is raised to 0.5, and spread 16 gives 0.84. A slower step
            // uses 0.5.
            if (tracker.phase < 40 && tracker.phase > 0) {
                tracker.stepLength = 0.42 * (Math.sqrt(Math.sqrt(tracker.maxNorm - tracker.minNorm)));
                if (tracker.stepLength > 0.85) {
                    tracker.stepLength = 0.85;
                } else if (tracker.stepLength < 0.5) {
                    tracker.stepLength = 0.5;
                }
            } else {
                tracker.stepLength = 0.5;
            }

            // A single wrap is applied on each side: 370 becomes 10 and -20 becomes 340.
            double yaw = heading + 0.0f;
            if (yaw > 360)
                yaw = yaw - 360;
            if (yaw < 0)
                yaw = yaw + 360;
            // Starts the next step's measurements from the current magnitude.
            tracker.phase = 1;
            tracker.maxNorm = magnitude;
            tracker.minNorm = magnitude;
            tracker.heading = yaw;
            // Unless forceStart is set, only steps whose heading came from the native call reach
            // PdrEngine.
            if (!tracker.forceStart && !hadIndoor) {
                return;
            }
            double stepLength = tracker.stepLength;
            IndoorHost indoorHost = (IndoorHost) tracker.host;
            // All locator reads and writes below happen while holding the host's monitor.
            synchronized (indoorHost) {
                IndoorLocator locator = indoorHost.locator;
                if (locator.started) {
                    IndoorLocator.StepWatch stepWatch = locator.stepWatch;
                    // Each accepted step resets the watch's idle count and timestamp.
                    stepWatch.lastStepTime = now;
                    stepWatch.idleCount = 0;
                    // Slots read from the result: [0] status, [1] longitude, [2] latitude, [5]
                    // radius, [6] direction, [8] speed.
                    double[] position = PdrEngine.instance.step(orientation, yaw);
                    // position[0] == 0 marks a valid fix
                    if (position != null && (position[0] != -1.0 && position[0] == 0.0)) {
                        IndoorLocator updated = indoorHost.locator;
                        updated.latitude = position[2];
                        updated.longitude = position[1];
                        // The list is cleared once it holds more than 50 records, so after the add
                        // it holds at most 51.
                        if (updated.steps.size() > 50) {
                            indoorHost.locator.steps.clear();
                        }
                        IndoorLocator recorder = indoorHost.locator;
                        List<IndoorLocator.StepRecord> steps = recorder.steps;
                        PdrTracker recorderTracker = recorder.tracker;
                        int steppedCount;
                        // Records -1 while the locator's tracker has fewer than 20 samples.
                        synchronized (recorderTracker) {
                            if (recorderTracker.sampleCount < 20) {
                                steppedCount = -1;
                            } else {
                                steppedCount = recorderTracker.stepCount;
                            }
                        }
                        steps.add(recorder.new StepRecord(steppedCount, stepLength, yaw, orientation));
                        indoorHost.locator.stepRecordCount++;
                        try {
                            LocationRecord location = new LocationRecord();
                            location.setLocType(161);
                            location.latitude = position[2];
                            location.longitude = position[1];
                            location.direction = (float) yaw;
                            Date date = new Date();
                            location.setTime(indoorHost.locator.timeFormat.format(date));
                            IndoorLocator current = indoorHost.locator;
                            location.buildingId = current.buildingId;
                            location.buildingName = current.buildingName;
                            location.floor = current.floor;
                            location.floorIndex = current.floorIndex;
                            location.indoor = true;
                            if (current.precise) {
                                location.setRadius(8.0F);
                            } else {
                                location.setRadius(15.0F);
                            }
                            location.putExtra("res", position);
                            location.setRadius((float) position[5]);
                            location.direction = (float) position[6];
                            location.setSpeed((float) position[8]);
                            location.source = "dr";
                            // The copy tagged "dr2" is published, while the "dr" original is
                            // passed to the step watch check. If that check fails, the locator
                            // restarts.
                            LocationRecord copy = new LocationRecord(location);
                            copy.source = "dr2";
                            IndoorLocator publisher = indoorHost.locator;
                            publisher.publish(copy);
                            if (!IndoorLocator.StepWatch.check(indoorHost.locator.stepWatch, location, position[5], "dr")) {
                                indoorHost.locator.restart();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one '0'/'1' character per position for the standard Android sensor types
     * accelerometer, linear acceleration, gravity, gyroscope, magnetic field, rotation vector,
     * pressure, uncalibrated magnetic field and uncalibrated gyroscope. Example: a device with
     * only an accelerometer and a gyroscope yields "100100000". getSensorList(-1) requests every
     * sensor.
     */
    public final void buildSensorMask() {
        try {
            List<Sensor> sensors = this.sensorManager.getSensorList(-1);
            Map<Integer, Integer> typeMap = new HashMap();
            typeMap.put(1, 0);
            typeMap.put(10, 1);
            typeMap.put(9, 2);
            typeMap.put(4, 3);
            typeMap.put(2, 4);
            typeMap.put(11, 5);
            typeMap.put(6, 6);
            typeMap.put(14, 7);
            typeMap.put(16, 8);
            char[] maskValue = new char[typeMap.size()];
            for (int i = 0; i < maskValue.length; i++) {
                maskValue[i] = '0';
            }
            for (Sensor sensor : sensors) {
                // Types not in the map are ignored, and repeated types just set the same position
                // again.
                if (typeMap.get(sensor.getType()) != null && typeMap.get(sensor.getType()) < maskValue.length) {
                    maskValue[typeMap.get(sensor.getType())] = '1';
                }
            }
            this.sensorMask = new String(maskValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * processSample casts the host to IndoorHost.
     */
    public interface Host {}

    public boolean indoorEnabled = true;
    public boolean indoorReady = false;
    public boolean started = false;
    /**
     * Written and read by the timer thread.
     */
    public volatile int mode = 1;
    public int flags = 1;
    public float[] accelBuffer = new float[3];
    public float[] accel = new float[]{0.0f, 0.0f, 0.0f};
    public double[] angles = new double[]{0.0d, 0.0d, 0.0d};
    /**
     * Sized to match the 31-sample variance window.
     */
    public double[] normWindow = new double[31];
    public int windowIndex = 0;
    public double[] history = new double[6];
    public int historyIndex = 0;
    public long lastStepTime = 0;
    public int stepCount = 0;
    public int phase = 0;
    public double maxNorm = 0.0d;
    /**
     * Starts high so a real sample can lower it.
     */
    public double minNorm = 100.0d;
    public double stepLength = 0.5d;
    public int offset = 0;
    public int counter;
    public double[] buffer = new double[20];
    public boolean forceStart = false;
    /**
     * Stays -1 until the first detected step.
     */
    public double heading = -1;
    public String sensorMask = null;
    public SensorEventListener listener = new PdrListener(this);
    public SensorManager sensorManager;
    public int samplingRate;
    public Sensor accelSensor;
    public Sensor gyroSensor;
    public Timer timer;
    /**
     * processSample and the step record stay inactive until this reaches 20.
     */
    public int sampleCount;
    public boolean running;
    public Host host;
}
