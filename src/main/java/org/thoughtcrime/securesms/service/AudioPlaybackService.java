package org.thoughtcrime.securesms.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that plays audio in the background; it is started, not bound. */
public class AudioPlaybackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Null refuses every bind; clients start the service instead.
        return null;
    }
}
