/*
 * Exposes the install service to the WhisperPlay runtime through one processor, created on the
 * first getProcessors call and reused by every later call.
 */
package com.amazon.whisperplay.service.install;

import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.services.android.DefaultAndroidWhisperPlayService;

public class InstallServiceHandler extends DefaultAndroidWhisperPlayService {

    private WPProcessor mService;

    @Override
    protected WPProcessor[] getProcessors() {
        if (mService == null) {
            mService = new InstallServiceImpl(this);
        }
        return new WPProcessor[] { mService };
    }

}
