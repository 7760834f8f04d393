/*
 * Three bundle kinds: a sport entry and two filter variants.
 */
package com.calnonia.model.sport

enum class SportBundleType {

    FILTER_OTHERS_NOT_SHOWN, FILTER_OTHERS_SHOWN, SPORT

}
