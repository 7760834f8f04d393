package app.buffer

import java.nio.Buffer

/**
 * Releases the buffer if it is [Disposable]; does nothing otherwise.
 */
fun Buffer.dispose() {
    // Inside the smart cast this resolves to the member, not this extension, so it does not
    // recurse.
    if (this is Disposable) dispose()
}
