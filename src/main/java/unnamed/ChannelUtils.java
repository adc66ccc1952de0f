/*
 * Reads the channel and sub-channel names from string resources through the given context.
 */
package unnamed;

import android.content.Context;

import com.midaza.shortvideo.greathit.R;

public class ChannelUtils {
    public static String getChannel(Context context) {
        return context.getString(R.string.channel);
    }

    public static String getSubChannel(Context context) {
        return context.getString(R.string.sub_channel);
    }
}
