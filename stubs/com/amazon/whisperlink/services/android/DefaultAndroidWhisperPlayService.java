// Stand-in for the service framework's Android host.
package com.amazon.whisperlink.services.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amazon.whisperlink.services.WPProcessor;

public abstract class DefaultAndroidWhisperPlayService extends Service {

    protected abstract WPProcessor[] getProcessors();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
