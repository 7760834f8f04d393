package com.calnonia.model.explore

/**
 * Drops positionIconUrl because this variant has no field for it.
 */
fun ExploreSectionDataItem.asHighlighted() = ExploreSectionDataItemHighlighted(
    id = id,
    name = name,
    avatarUrl = avatarUrl,
    sportIds = sportIds,
    sports = sports,
    position = position,
    value = value,
    valueDescriptor = valueDescriptor,
    valueFontSize = valueFontSize,
    valueFontColor = valueFontColor,
    followed = followed,
    backgroundImageUrl = backgroundImageUrl,
    country = country,
    updatedAt = updatedAt,
    createdAt = createdAt
)

/**
 * Passes every field across, including positionIconUrl, which may be null.
 */
fun ExploreSectionDataItem.asPositions() = ExploreSectionDataItemPositions(
    id = id,
    name = name,
    avatarUrl = avatarUrl,
    sportIds = sportIds,
    sports = sports,
    position = position,
    value = value,
    valueDescriptor = valueDescriptor,
    valueFontSize = valueFontSize,
    valueFontColor = valueFontColor,
    followed = followed,
    backgroundImageUrl = backgroundImageUrl,
    positionIconUrl = positionIconUrl,
    country = country,
    updatedAt = updatedAt,
    createdAt = createdAt
)
