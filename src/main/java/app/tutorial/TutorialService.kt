/*
 * Retrofit definition of the tutorial lookup: a GET with the type as a query parameter.
 */
package app.tutorial

import com.calnonia.data.tutorial.api.model.TutorialResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TutorialService {
    @GET("/v1/tutorials")
    fun getTutorial(@Query("type") type: String): Call<TutorialResponse>
}
