package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link ResourceTranscoder} that does nothing.
 *
 * @param <Z> The type of data that is both received and returned.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * A single shared instance serves every type, since transcode never touches the value.
     */
    private static final UnitTranscoder<?> instance = new UnitTranscoder<Object>();

    /** Returns an instance of the transcoder. */
    public static <Z> ResourceTranscoder<Z, Z> getInstance() {
        // This unchecked cast holds for any Z because transcode only hands back its own input.
        return (ResourceTranscoder<Z, Z>) instance;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        // Returns the same resource object, so ownership and recycling stay with the caller.
        return toTranscode;
    }
}
