/*
 * Contract for objects that release their resources when dispose is called; the Buffer.dispose
 * extension forwards to it.
 */
package app.buffer

interface Disposable {

    fun dispose()

}
