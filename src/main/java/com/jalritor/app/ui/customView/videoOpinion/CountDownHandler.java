package com.jalritor.app.ui.customView.videoOpinion;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

// Handle to move timer progress.
class CountDownHandler extends Handler
{
    // Owner.
    final CountDownTimer2 owner;


    // Constructor with owner.
    CountDownHandler(CountDownTimer2 owner)
    {
        super();
        this.owner = owner;
    }


    // Handles the timing.
    @Override
    public void handleMessage(Message msg)
    {
        // Same monitor as CountDownTimer2.start(), so a start and a tick never interleave.
        synchronized (owner)
        {
            // While paused, the message is dropped and the chain ends. resume posts a new one.
            if(!owner.paused)
            {
                final long millisLeft = owner.stopTimeMillis - SystemClock.elapsedRealtime();

                // onFinish fires once, and no further message is posted after it.
                if (millisLeft <= 0)
                {
                    owner.onFinish();
                }
                else if (millisLeft < owner.countDownInterval)
                {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                }
                else
                {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    owner.onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + owner.countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += owner.countDownInterval;

                    // A cancelled timer stops after its current tick.
                    if (!owner.cancelled)
                    {
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
    }


    // Message code used for timer messages.
    private static final int MSG = 1;
}
