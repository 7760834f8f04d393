/*
 * Marker type with no members; BaseViewModel bounds its effect type by it.
 */
package app.analytics

interface BaseEffect
