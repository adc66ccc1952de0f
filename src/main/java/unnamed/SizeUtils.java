/*
 * Delegates to Glide's MediaStoreUtil: whether a Uri is a MediaStore video Uri, and whether the
 * dimensions fit its thumbnail limits.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

public class SizeUtils {
    public static boolean isValidUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public static boolean isValidDimensions(int width, int height) {
        return MediaStoreUtil.isThumbnailSize(width, height);
    }
}
