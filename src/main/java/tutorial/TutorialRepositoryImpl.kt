/*
 * Fetches tutorials for the requested type and takes the entry keyed by that type's name, mapping
 * it to TutorialModel, or returns null when that key is missing.
 */
package tutorial

import app.tutorial.TutorialApi
import app.tutorial2.toTutorialModel
import com.calnonia.model.tutorial.TutorialModel
import com.calnonia.model.tutorial.TutorialModelType

class TutorialRepositoryImpl(private val api: TutorialApi) : TutorialRepository {

    override suspend fun getTutorial(tutorialType: TutorialModelType): TutorialModel? {
        return api.getTutorial(tutorialType)
            .tutorials[tutorialType.name]?.toTutorialModel()
    }
}
