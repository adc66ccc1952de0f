/*
 * Wraps an ObjectKey for the Uri and forwards disk-cache hashing, equals and hashCode to it. Two
 * instances for equal Uris therefore hit the same cache entries.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

/**
 * The cache key of a video thumbnail: its Uri, through Glide's ObjectKey.
 */
public class UriFetcher implements Key {
    private final ObjectKey key;

    public UriFetcher(Uri uri) {
        this.key = new ObjectKey(uri);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // Only another UriFetcher can be equal; a bare ObjectKey on the same Uri is not.
        return o instanceof UriFetcher && key.equals(((UriFetcher) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
