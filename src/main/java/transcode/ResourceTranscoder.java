package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transcoding one type of resource to another.
 *
 * <p> For example, one implementation might take in data in the form of an {@link android.graphics.Bitmap}, and output a
 * {@code byte[]} of the data after compressing it into a PNG or JPEG. Another example,
 * an implementation may take in a resource containing an {@link android.graphics.Bitmap} and output a
 * {@link android.graphics.drawable.BitmapDrawable} containing the same {@link android.graphics.Bitmap}.
 * <p/>
 *
 * @param <Z> The type of the resource that will be transcoded from.
 * @param <R> The type of the resource that will be transcoded to.
 */
public interface ResourceTranscoder<Z, R> {

    /**
     * Convert the resource, or return {@code null} if it cannot be converted.
     *
     * @param toTranscode The {@link Resource} to convert.
     * @param options     The set of options to apply to the resource
     * @return The transcoded {@link Resource} or null if it cannot be transcoded.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
