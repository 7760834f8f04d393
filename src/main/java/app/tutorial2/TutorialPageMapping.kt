/*
 * Copies title, url, text and position from a tutorial page API model into the domain page model.
 */
package app.tutorial2

import com.calnonia.data.tutorial.api.model.TutorialPageApiModel
import com.calnonia.model.tutorial.TutorialPageModel

fun TutorialPageApiModel.toTutorialPageModel() = TutorialPageModel(
    title = this.title,
    url = this.url,
    text = this.text,
    position = this.position,
)
