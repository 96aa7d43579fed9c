/*
 * Schedules one-shot wake-up broadcasts whose spacing depends on how close recent location fixes
 * are to a list of destinations. The constructor sends its DialogViewBinder to the message handler
 * as the payload of message 8. Each fix reaching onLocationChanged updates per-destination hit
 * counts and nearestDistance, then calls updateAlarm, which picks a delay and calls scheduleAlarm.
 * TimerReceiver turns a fired alarm into message 11 on the same handler. These paths share state
 * through the public fields.
 */
package app.location.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import app.location.Destination;
import app.location.LocationFix;
import app.location.LocationListener;
import app.location.MessageHandler;

public class AlarmTimer
{

    /**
     * A null or empty list stops both fix processing and the receiver's messages.
     */
    public ArrayList<Destination> destinations = null;
    /**
     * Smallest gap, in metres, between a fix's accuracy circle and a destination outside it; once
     * lowered it is never raised.
     */
    public float nearestDistance = Float.MAX_VALUE;
    public LocationFix lastFix = null;
    public long lastCheckTime = 0L;
    public MessageHandler handler = null;
    public Context context = null;
    /**
     * Delay in milliseconds of the pending alarm, zero meaning none; adding lastAlarmTime gives
     * when it fires.
     */
    public int interval = 0;
    public long lastAlarmTime = 0L;
    /**
     * One-shot flag that forces the shortest delay on the next updateAlarm call, which then clears
     * it.
     */
    public boolean nearDestination = false;
    public PendingIntent pendingIntent = null;
    public AlarmManager alarmManager = null;
    public TimerReceiver receiver = null;
    public DialogViewBinder dialogViewBinder;
    public boolean arrived;


    public AlarmTimer(Context context, MessageHandler messagehandler)
    {
        dialogViewBinder = new DialogViewBinder();
        arrived = false;
        this.context = context;
        handler = messagehandler;
        Message message = handler.handler.obtainMessage(8);
        message.obj = dialogViewBinder;
        message.sendToTarget();
        // "alarm" is the value of Context.ALARM_SERVICE.
        alarmManager = (AlarmManager)this.context.getSystemService("alarm");
        receiver = new TimerReceiver();
        arrived = false;
    }

    public final void scheduleAlarm(long l)
    {
        try
        {
            // Cancelling first leaves at most one pending alarm from this object.
            if(pendingIntent != null)
                alarmManager.cancel(pendingIntent);
            pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("android.com.baidu.location.TIMER.NOTIFY"), 0x8000000);
            // Fires once at wall-clock time now plus l milliseconds and does not repeat, so each
            // further alarm needs another call.
            if(pendingIntent != null)
                alarmManager.set(0, System.currentTimeMillis() + l, pendingIntent);
        }
        catch(Exception ex) { }
    }


    public final void updateAlarm()
    {
        boolean flag = false;
        // Scheduling continues only while some destination has fewer than three hits.
        if(destinations != null && !destinations.isEmpty())
        {
            for(Destination destination : destinations)
                if(destination.hitCount < 3)
                    flag = true;

        }
        if(!flag)
            return;
        long alarmInterval;
        // 0xea60 is 60000 ms. Beyond 5 km the delay is 10 minutes, beyond 1 km 2 minutes, beyond
        // 500 m 1 minute, otherwise 10 seconds. For example, 3000 m gives 120000 ms, and the
        // starting Float.MAX_VALUE gives 10 minutes.
        if(nearestDistance > 5000f)
            alarmInterval = 0xea60L * 10;
        else if(nearestDistance > 1000f)
            alarmInterval = 0xea60L * 2;
        else if(nearestDistance > 500f)
            alarmInterval = 0xea60L;
        else
            alarmInterval = 0xea60L / 6;
        if(nearDestination)
        {
            alarmInterval = 0xea60L / 6;
            nearDestination = false;
        }
        long remainTime = alarmInterval;
        boolean scheduleflag = false;
        // Reschedule only when nothing is pending or the new alarm fires no later than the pending one
        if(interval == 0 || alarmInterval <= (long)interval + lastAlarmTime - System.currentTimeMillis())
        {
            scheduleflag = true;
            remainTime = alarmInterval;
        }
        if(scheduleflag)
        {
            // The largest delay, 600000, fits in an int.
            interval = (int)remainTime;
            lastAlarmTime = System.currentTimeMillis();
            scheduleAlarm(interval);
        }
    }


    public class TimerReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(destinations != null && !destinations.isEmpty())
                handler.handler.obtainMessage(11).sendToTarget();
        }
    }


    public class DialogViewBinder implements LocationListener
    {

        @Override
        public void onLocationChanged(LocationFix location)
        {
            if(destinations != null)
            {
                if(destinations.size() > 0)
                {
                    // Fixes of any other type skip the distance checks and just push the alarm two
                    // minutes out.
                    boolean noGpsLocation = location.type != 61 && location.type != 161 && location.type != 65;
                    if(noGpsLocation)
                    {
                        scheduleAlarm(0xea60L << 1);
                        return;
                    }

                    long now = System.currentTimeMillis();
                    long deltaTime = now - lastCheckTime;
                    // Fixes arriving within 5 seconds of the last checked one are dropped.
                    if(deltaTime < 5000L)
                        return;
                    if(destinations != null)
                    {
                        lastFix = location;
                        lastCheckTime = System.currentTimeMillis();
                        float f1 = Float.MAX_VALUE;
                        float[] results = new float[1];
                        for(Destination destination : destinations)
                        {
                            Location.distanceBetween(location.latitude, location.longitude, destination.latitude, destination.longitude, results);
                            // A destination inside the accuracy radius counts as a hit. For
                            // example, 80 m away with 100 m accuracy is a hit, while 300 m with
                            // 100 m accuracy leaves a 200 m gap.
                            if(results[0] - 0.0f - location.accuracy > 0.0f)
                            {
                                if(results[0] - 0.0f - location.accuracy < f1)
                                    f1 = results[0] - 0.0f - location.accuracy;
                                continue;
                            }
                            if(destination.hitCount < 3)
                            {
                                destination.hitCount++;
                                Log.d("baidu_location_service", "new location, not far from the destination..." + results[0]);
                                // The third hit does not set the near flag, and that destination
                                // no longer keeps the alarm going.
                                if(destination.hitCount < 3)
                                    nearDestination = true;
                            }
                        }

                        if(f1 < nearestDistance)
                            nearestDistance = f1;
                        // Zeroing interval makes updateAlarm's condition true, so a new alarm
                        // replaces the pending one.
                        interval = 0;
                        updateAlarm();
                    }
                }
            }
        }

    }

}
