/*
 * Converts an API owner model into an OwnerModel, using 0 for a missing follower count and false
 * for a missing followed flag.
 */
package app.owner3

import app.owner.OwnerApiModel
import com.calnonia.model.owners.OwnerModel

fun OwnerApiModel.toOwnerModel(): OwnerModel =
    OwnerModel(ownerId, name, avatarUrl, followersCount ?: 0, followed ?: false)
