/*
 * Two modes, UNDEFINED and REMOVE, with no behaviour of their own.
 */
package app.melnorel

enum class MelnoRelMode {
    UNDEFINED, REMOVE
}
