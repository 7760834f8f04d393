/*
 * Retrofit definition of a multipart POST to /v1/files carrying a type, a file and optional height
 * and width.
 */
package app.mediafiles.api

import com.calnonia.data.media_files.model.MediaFileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MediaFileService {
    @Multipart
    @POST("/v1/files")
    fun uploadFile(
        @Part("type") type: RequestBody,
        @Part filePart: MultipartBody.Part,
        @Part("height") height: RequestBody?,
        @Part("width")  width: RequestBody?
    ): Call<MediaFileResponse>
}
