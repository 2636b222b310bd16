/*
 * Tests InstallServiceHandler under Robolectric. Each test builds the service, takes its first
 * processor and the implementation behind it, then checks the version lookup twice: once through a
 * full Thrift request and reply, and once by a direct call. It also checks the store-page intent
 * the handler starts, and what happens when no store can open it.
 */
package com.amazon.whisperplay.service.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.amazon.whisperlink.service.install.InstallException;
import com.amazon.whisperlink.service.install.InstallService;
import com.amazon.whisperlink.services.WPProcessor;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallServiceHandlerTest {

    /**
     * JUnit makes a new test instance per method, so every test gets a freshly created service
     * with no packages installed.
     */
    private final InstallServiceHandler mHandler = Robolectric.setupService(InstallServiceHandler.class);
    private final WPProcessor mProcessor = mHandler.getProcessors()[0];
    private final InstallService.Iface mImpl = (InstallService.Iface) mProcessor.getProcessorImpl();

    @Test
    public void servesInstalledVersionOverThrift() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.app";
        info.versionName = "1.2";
        // Registers the package with the shadow package manager so the handler can find it.
        shadowOf(mHandler.getPackageManager()).installPackage(info);
        // Shows getProcessors returns the same processor again, so the request below reaches the
        // instance whose implementation was taken above.
        assertSame(mProcessor, mHandler.getProcessors()[0]);
        TBinaryProtocol request = new TBinaryProtocol(new TMemoryBuffer(64));
        TBinaryProtocol response = new TBinaryProtocol(new TMemoryBuffer(64));
        // The Client reads from its first protocol and writes to its second, so the call lands in
        // request, process answers into response, and recv reads it back.
        InstallService.Client client = new InstallService.Client(response, request);
        client.send_getInstalledPackageVersion(info.packageName);
        mProcessor.createProcessor().process(request, response);
        assertEquals("1.2", client.recv_getInstalledPackageVersion());
    }

    @Test
    public void missingPackageHasNoVersion() throws Exception {
        // An unknown package yields null rather than an exception.
        assertNull(mImpl.getInstalledPackageVersion("com.example.missing"));
    }

    @Test
    public void opensStorePageWithEncodedId() throws Exception {
        // The '&' must appear as %26, and launchFlags 0x10000000 is FLAG_ACTIVITY_NEW_TASK.
        mImpl.installByProductId("a&b");
        // toUri leaves out the action only when it is VIEW.
        assertEquals("amzn://apps/android?asin=a%26b#Intent;launchFlags=0x10000000;S.ref=wp-install;end",
                shadowOf(mHandler.getApplication()).getNextStartedActivity().toUri(0));
    }

    @Test(expected = InstallException.class)
    public void storeMissingGivesInstallException() throws Exception {
        // With activity checking on, starting an intent that nothing resolves throws, and the
        // handler must turn that into InstallException.
        shadowOf(mHandler.getApplication()).checkActivities(true);
        mImpl.installByProductId("B00");
    }
}
