/*
 * Retrofit interface for the sign-up POST; calling signUp only builds a Call, and nothing is sent
 * until it is executed.
 */
package signup.data

import com.calnonia.data.signup.model.SignUpRequest
import com.calnonia.data.signup.model.SignUpResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SignUpService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @POST("/v1/users")
    fun signUp(@Body request: SignUpRequest): Call<SignUpResponse>
}
