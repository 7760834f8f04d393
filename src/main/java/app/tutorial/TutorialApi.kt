/*
 * Declares a suspending fetch of a tutorial by type that may throw BaseException.
 */
package app.tutorial

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.tutorial.api.model.TutorialResponse
import com.calnonia.model.tutorial.TutorialModelType

interface TutorialApi {
    @Throws(BaseException::class)
    suspend fun getTutorial(type: TutorialModelType): TutorialResponse
}
