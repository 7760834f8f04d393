/*
 * Fetches tutorials by passing the TutorialService call into the inherited executeCall helper.
 */
package app.tutorial

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.tutorial.api.model.TutorialResponse
import com.calnonia.model.tutorial.TutorialModelType

class TutorialApiImpl(private val service:TutorialService): TutorialApi,BaseApi() {
    @Throws(BaseException::class)
    override suspend fun getTutorial(type: TutorialModelType): TutorialResponse {
        // The enum constant's name becomes the query value, so a constant declared X is sent as
        // type=X, and renaming it changes the request.
        return executeCall { service.getTutorial(type.name) }
    }
}
