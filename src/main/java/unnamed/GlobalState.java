/*
 * Mutable static fields that hold an application Context and a process name for shared access.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

public class GlobalState {
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;
    public static String processName;
}
