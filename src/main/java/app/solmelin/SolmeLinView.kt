package app.solmelin

/**
 * Marker type with no members. The presenter only keeps a reference to it.
 */
interface SolmeLinView
