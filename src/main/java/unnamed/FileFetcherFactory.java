/*
 * Creates Glide's video-thumbnail fetcher for a Uri, which delivers the thumbnail as an
 * InputStream.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import java.io.InputStream;

public class FileFetcherFactory {
    public static DataFetcher<InputStream> create(Context context, Uri uri) {
        return ThumbFetcher.buildVideoFetcher(context, uri);
    }
}
