/*
 * Glide model loader that supplies thumbnail streams for MediaStore video URIs. It accepts only
 * URIs that MediaStoreUtil recognizes as video. It builds load data only when the requested size
 * counts as thumbnail size and the options ask for the default video frame; otherwise it returns
 * null. The Factory creates a new loader on each build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class UriLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public UriLoader(Context context) {
        // Keeps the application context rather than the caller's, so the loader does not hold a
        // shorter-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        // The ObjectKey wraps the URI itself, so requests for the same URI share a cache key.
        return MediaStoreUtil.isThumbnailSize(width, height) && this.isDefaultFrame(options) ? new ModelLoader.LoadData<>(new ObjectKey(model), ThumbFetcher.buildVideoFetcher(this.appContext, model)) : null;
    }

    public final boolean isDefaultFrame(Options options) {
        Long frameTimeMicros = options.get(VideoDecoder.TARGET_FRAME);
        // False when no target frame option is set. Otherwise the Long is unboxed and compared
        // with DEFAULT_FRAME.
        return frameTimeMicros != null && frameTimeMicros == VideoDecoder.DEFAULT_FRAME;
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context appContext;

        public Factory(Context context) {
            // Stores the context as given; the UriLoader constructor converts it to the
            // application context.
            this.appContext = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this.appContext);
        }

        /**
         * Nothing is held that needs releasing, so teardown does nothing.
         */
        @Override
        public void teardown() {
        }
    }
}
