/*
 * Maps a tutorial API model to the domain model, converting each page and ordering pages by
 * ascending position.
 */
package app.tutorial2

import com.calnonia.data.tutorial.api.model.TutorialApiModel
import com.calnonia.model.tutorial.TutorialModel

fun TutorialApiModel.toTutorialModel() = TutorialModel(
    pages = this.pages.map { it.toTutorialPageModel() }.sortedBy { it.position },
    endButtonText = this.endButtonText,
    totalPages = this.totalPages,
)
