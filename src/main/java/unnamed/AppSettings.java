/*
 * Answers questions about the app's own package: whether it is debuggable and what its version
 * name is.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's own package settings.
 */
public class AppSettings {
    private final Context context;

    private AppSettings(Context context) {
        // Keeping the application context, not the caller's, means no Activity is held.
        this.context = context.getApplicationContext();
    }

    /**
     * Each call builds a new wrapper.
     */
    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

    public boolean isDebuggable() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The version name is null when the package manager cannot find the package.
            return null;
        }
    }
}
