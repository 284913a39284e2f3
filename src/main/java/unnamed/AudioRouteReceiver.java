/*
 * Turns headset-plug broadcasts and audio device additions or removals into calls of one Runnable,
 * all delivered on the handler passed in. Both sources are registered in the constructor, and
 * release only switches the calls off.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Registered at once for headset plugs and, by its device callback, for devices coming and going.
 */
public class AudioRouteReceiver extends BroadcastReceiver {
    public final Context context;
    public final AudioManager audioManager;
    public Runnable listener;
    public AudioDeviceListener deviceCallback;
    public boolean started = true;
    public boolean receiverRegistered = true;

    public AudioRouteReceiver(Context context, Handler handler, Runnable listener) {
        this.context = context;
        this.listener = listener;
        audioManager = context.getSystemService(AudioManager.class);
        deviceCallback = new AudioDeviceListener(this);
        audioManager.registerAudioDeviceCallback(deviceCallback, handler);
        // Passing the handler makes onReceive run on that handler's thread, the same thread the
        // device callback uses.
        context.registerReceiver(this, new IntentFilter(AudioManager.ACTION_HEADSET_PLUG), null, handler);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        routeChanged();
    }

    public void routeChanged() {
        // Both a started flag and a non-null listener are required, so setting listener to null
        // also silences events.
        if (started && listener != null) {
            listener.run();
        }
    }

    public void release() {
        // Clearing started stops listener calls; this method unregisters neither the broadcast
        // receiver nor the device callback.
        started = false;
    }
}
