package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

public class UriLoader implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public UriLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SizeUtils.isValidUri(uri);
    }

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        return SizeUtils.isValidDimensions(width, height) && this.isDefaultFrame(options) ? new ModelLoader.LoadData<>(new UriFetcher(model), FileFetcherFactory.create(this.appContext, model)) : null;
    }

    public final boolean isDefaultFrame(Options options) {
        Long frameTimeMicros = options.get(VideoDecoder.TARGET_FRAME);
        return frameTimeMicros != null && frameTimeMicros == -1L;
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context appContext;

        public Factory(Context context) {
            this.appContext = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this.appContext);
        }

        @Override
        public void teardown() {
        }
    }
}
