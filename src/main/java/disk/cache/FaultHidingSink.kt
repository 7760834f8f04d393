package disk.cache

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

// Forwards to the delegate; an IOException is reported to onError instead of being thrown,
// and once a write has failed, later writes are discarded.
internal class FaultHidingSink(
    private val delegate: Sink,
    private val onError: (IOException) -> Unit,
) : Sink {

    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Consume the bytes even though they are dropped, so the caller's buffer advances as
            // if the write succeeded.
            source.skip(byteCount)
            return
        }
        try {
            delegate.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch (e: IOException) {
            // A failed flush also marks the sink failed, so later writes are discarded too.
            failed = true
            onError(e)
        }
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
