/*
 * Immutable owner record with display data, follower count and followed state.
 */
package app.owner2

data class OwnerEntity(val ownerId: String, val name: String, val avatarUrl: String, val followersCount: Int, val followed: Boolean)
