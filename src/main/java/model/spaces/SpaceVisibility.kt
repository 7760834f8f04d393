/*
 * Enumerates three visibility levels a space can take: undefined, public and premium.
 */
package model.spaces

enum class SpaceVisibility {
    UNDEFINED, PUBLIC, PREMIUM
}
