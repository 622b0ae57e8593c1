/*
 * Broadcast receiver whose onReceive returns straight away for every intent delivered to it.
 */
package ir.zennetro.mybook.audioBook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VolumeChangeIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context c, Intent i) {
    }
}
