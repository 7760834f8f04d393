/*
 * Converts a drawable resource to bytes by choosing a delegate from the drawable's runtime type. A
 * BitmapDrawable has its bitmap wrapped in a new BitmapResource backed by the stored pool and sent
 * to the bitmap delegate. A GifDrawable resource goes unchanged to the gif delegate, and any other
 * drawable yields null.
 */
package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(
            BitmapPool bitmapPool,
            ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @SuppressWarnings("unchecked")
    private static Resource<GifDrawable> castToGif(Resource<Drawable> toTranscode) {
        // Safe because the caller has already checked that the drawable is a GifDrawable.
        return (Resource) toTranscode;
    }

    @Override
    public Resource<byte[]> transcode(
            Resource<Drawable> toTranscode, Options options) {
        Drawable toConvert = toTranscode.get();
        if (toConvert instanceof BitmapDrawable) {
            // A new resource is built here because the bitmap delegate takes a Resource of Bitmap,
            // not the drawable resource the bitmap came from.
            return bitmapTranscoder.transcode(
                    com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(((BitmapDrawable) toConvert).getBitmap(), bitmapPool),
                    options);
        } else if (toConvert instanceof GifDrawable) {
            // The original resource object is passed on; only its generic type changes.
            return gifTranscoder.transcode(castToGif(toTranscode), options);
        } else {
            // Only BitmapDrawable and GifDrawable resources are supported.
            return null;
        }
    }
}
