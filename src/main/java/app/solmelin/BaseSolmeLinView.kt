package app.solmelin

/** The window hooks the legacy tip card forwards to its presenter. */
abstract class BaseSolmeLinView {
    open fun onAttachedToWindow() {}

    open fun onDetachedFromWindow() {}
}
