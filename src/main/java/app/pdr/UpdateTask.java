/*
 * Timer task that runs processSample for each tick and prints, then swallows, any exception so the
 * timer keeps running.
 */
package app.pdr;

import java.util.TimerTask;

public class UpdateTask extends TimerTask {

    public UpdateTask(PdrTracker t) {
        super();
        this.t = t;
    }

    @Override
    public void run() {
        try {
            PdrTracker.processSample(this.t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final PdrTracker t;
}
