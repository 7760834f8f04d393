/*
 * Declares a suspending lookup of one tutorial by type, giving null when absent.
 */
package tutorial

import com.calnonia.model.tutorial.TutorialModel
import com.calnonia.model.tutorial.TutorialModelType

interface TutorialRepository {

    suspend fun getTutorial(tutorialType: TutorialModelType): TutorialModel?
}
