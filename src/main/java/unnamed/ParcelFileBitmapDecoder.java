/*
 * Glide decoder that passes a ParcelFileDescriptor straight to a Downsampler to get a Bitmap. It
 * refuses files larger than 536870912 bytes (512 MiB) on devices whose manufacturer matches either
 * of two names, compared case-insensitively.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

@RequiresApi(21)
public final class ParcelFileBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final Downsampler downsampler;

    public ParcelFileBitmapDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
        // The device and size check runs first and short-circuits, so the downsampler check runs
        // only if that check passes.
        return this.isDecodable(source) && this.downsampler.handles(source);
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height, @NonNull Options options) throws IOException {
        return this.downsampler.decode(source, width, height, options);
    }

    public final boolean isDecodable(@NonNull ParcelFileDescriptor source) {
        String manufacturer = Build.MANUFACTURER;
        boolean isHuaweiOrHonor = "HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer);
        // Other manufacturers always pass. On the two named ones, a 600,000,000-byte file gives
        // false, while exactly 536870912 bytes or a negative size still passes.
        return !isHuaweiOrHonor || source.getStatSize() <= 536870912L;
    }
}
