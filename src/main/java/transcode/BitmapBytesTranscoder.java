package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * An {@link ResourceTranscoder} that compresses bitmaps to byte arrays using
 * {@link Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    private final Bitmap.CompressFormat format;
    private final int quality;

    /** Default constructor for BitmapBytesTranscoder. */
    public BitmapBytesTranscoder() {
        // Defaults to JPEG at quality 100, the highest setting; JPEG keeps no alpha channel.
        this(Bitmap.CompressFormat.JPEG, 100 /* quality */);
    }

    /** Constructor for BitmapBytesTranscoder that allows for specifying the format and quality. */
    public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        // Quality goes straight to Bitmap.compress, which takes 0 to 100 and ignores it for
        // lossless formats such as PNG.
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // The bitmap resource is recycled right after compressing, so callers must not use
        // toTranscode afterwards.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
