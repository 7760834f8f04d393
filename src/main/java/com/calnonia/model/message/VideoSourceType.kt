/*
 * Video origins; RalrivioMessage compares videoSource against their names.
 */
package com.calnonia.model.message

enum class VideoSourceType {
    LIVE,
    GALLERY;

}
