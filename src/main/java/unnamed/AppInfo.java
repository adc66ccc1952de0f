/*
 * Static helpers that read the debuggable flag and version name from the AppSettings instance for
 * the given context.
 */
package unnamed;

import android.content.Context;

public class AppInfo {
    public static boolean isDebuggable(Context context) {
        return AppSettings.getInstance(context).isDebuggable();
    }

    public static String getVersionName(Context context) {
        return AppSettings.getInstance(context).getVersionName();
    }
}
