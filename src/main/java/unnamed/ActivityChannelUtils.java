/*
 * Reads the activity_channel string through the application context held in GlobalState.
 */
package unnamed;

import com.midaza.shortvideo.greathit.R;

public class ActivityChannelUtils {
    public static String getActivityChannel() {
        return GlobalState.appContext.getString(R.string.activity_channel);
    }
}
