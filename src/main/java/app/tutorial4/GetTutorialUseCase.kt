/*
 * Loads the tutorial of a given type from TutorialRepository.
 */
package app.tutorial4

import app.common.resultkit.BaseUseCase
import com.calnonia.model.tutorial.TutorialModel
import com.calnonia.model.tutorial.TutorialModelType
import tutorial.TutorialRepository

class GetTutorialUseCase(private val dataSource: TutorialRepository) : BaseUseCase<TutorialModel, TutorialModelType>() {

    override suspend fun run(params: TutorialModelType): TutorialModel {
        // A null from the repository becomes an IllegalStateException naming the requested type.
        return dataSource.getTutorial(params)
            ?: throw IllegalStateException("No tutorial for given param: ${params.name}")
    }

}
