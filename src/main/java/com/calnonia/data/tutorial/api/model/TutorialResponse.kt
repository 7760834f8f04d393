/*
 * Wraps the tutorials map, each TutorialApiModel keyed by a string.
 */
package com.calnonia.data.tutorial.api.model

data class TutorialResponse(val tutorials: Map<String, TutorialApiModel>)
