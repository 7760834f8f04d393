/*
 * A suspending contract that runs a Request, which carries a source and a size, and returns a
 * Result.
 */
package app.net.request

import model.Result
import model.Source
import size.Size

interface RequestExecutor {
    suspend fun execute(request: Request): Result

    interface Request {
        val source: Source
        val size: Size
    }
}
