/*
 * Seven composer modes, from UNDEFINED through the tip-related modes.
 */
package app.model.composer

enum class ComposerMode {
    UNDEFINED,
    POLL,
    CAMERA,
    CAMERA_ROLL,
    TIP,
    FINISH_TIP,
    LIVE_TIP
}
