/*
 * Places media may be taken from: gallery, camera, or both.
 */
package app.mediasource

enum class MediaSource {
    GALLERY,
    CAMERA,
    BOTH
}
