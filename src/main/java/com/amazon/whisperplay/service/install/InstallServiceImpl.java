package com.amazon.whisperplay.service.install;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.amazon.whisperlink.service.install.InstallException;
import com.amazon.whisperlink.service.install.InstallService;
import com.amazon.whisperlink.services.DefaultService;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

public class InstallServiceImpl extends DefaultService implements InstallService.Iface {

    private static final String REFMARKER = "ref";
    private static final String REFERRER = "wp-install";
    private static final String BASE_INTENT_URI = "amzn://apps/android";
    private static final String URI_FOR_ASIN = BASE_INTENT_URI + "?asin=%s";
    private static final String TAG = "InstallServiceImpl";

    private Context mContext;

    protected InstallServiceImpl(Context ctx) {
        super("amzn.wp.install");
        this.mContext = ctx;
    }

    @Override
    public Object getProcessorImpl() {
        return this;
    }

    @Override
    public TProcessor createProcessor() {
        return new InstallService.Processor<InstallServiceImpl>(this);
    }

    @Override
    public String getInstalledPackageVersion(String packageName) throws TException, InstallException {
        // Stays null when the package is not installed or no info comes back, so in those cases
        // callers get null instead of an exception.
        String version = null;
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (info != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Package not installed: report no version.
        } catch (Exception e) {
            throw new InstallException(e.getMessage());
        }
        return version;
    }

    @Override
    public void installByProductId(String prodId) throws TException, InstallException {
        try {
            Log.d(TAG, "installing ASIN:" + prodId);
            // Encoding stops the id from adding query parameters, so an id of B0&x=1 becomes
            // asin=B0%26x%3D1.
            Uri uri = Uri.parse(String.format(URI_FOR_ASIN, Uri.encode(prodId)));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The context may be a service rather than an Activity, and starting an activity from
            // such a context needs this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(REFMARKER, REFERRER);
            mContext.startActivity(intent);
        } catch (Exception ex) {
            Log.e(TAG, "Install error:", ex);
            // Any launch failure, such as no activity handling the URI, reaches the remote caller
            // with its original message.
            throw new InstallException(ex.getMessage());
        }
    }
}
