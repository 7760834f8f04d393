package com.calnonia.presentation.tips.edit_argument.options

/**
 * Option chosen in [TipArgumentImageOptionsSheetFragment]. It travels to the caller as its ordinal,
 * so the order here is what receivers decode.
 */
enum class ImagePublishOption {
    CHANGE,
    TAKE,
    DELETE
}
