/*
 * The four image slots plus UNDEFINED, for which presenter actions change no slot.
 */
package com.calnonia.presentation.tips.edit_argument

enum class ImageType {
    UNDEFINED,
    IMAGE_1,
    IMAGE_2,
    IMAGE_3,
    IMAGE_4,
}
