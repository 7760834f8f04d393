/*
 * Converts between OwnerModel and the stored OwnerEntity in both directions, copying the same five
 * values in the same order and leaving them unchanged.
 */
package app.owner3

import app.owner2.OwnerEntity
import com.calnonia.model.owners.OwnerModel

fun OwnerModel.toOwnerEntity(): OwnerEntity =
        OwnerEntity(ownerId, name, avatarUrl, followersCount, followed)

fun OwnerEntity.toOwnerModel(): OwnerModel =
        OwnerModel(ownerId, name, avatarUrl, followersCount, followed)
