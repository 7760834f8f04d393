package app.facebook.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

/**
 * Helper for uploading a resource to the staging area.
 */
object StagingResourceUploader {

    /**
     * Uploads the image at the specified image uri to the staging area.
     *
     * @param token The access token to use.
     * @param imageUri The image uri to upload.
     * @param callback Optional callback for the request result.
     * @return The graph request.
     *
     * @throws FileNotFoundException If the image Uri may not exist on disk.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImageUri(
            token: AccessToken?,
            imageUri: Uri,
            callback: GraphRequest.Callback?): GraphRequest {
        val imageAbsolutePath = imageUri.path
        var resource: GraphRequest.ParcelableResourceWithMimeType<Uri>
        return when {
            // File Uris are opened directly as a read-only descriptor by uploadImageFile.
            Utility.isFileUri(imageUri) && imageAbsolutePath != null -> uploadImageFile(
                    token,
                    File(imageAbsolutePath),
                    callback)
            Utility.isContentUri(imageUri) -> {
                // The Uri is passed on as-is. The mime type is always image/png, whatever the real
                // image format.
                resource = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
                // Capacity 1, since only the "file" entry is stored.
                val parameters = Bundle(1)
                parameters.putParcelable("file", resource)

                // This only builds the request. The caller must execute it, and the callback runs
                // only then.
                GraphRequest(
                        token,
                        "me/staging_resources",
                        parameters,
                        HttpMethod.POST,
                        callback)
            }
            else -> throw FacebookException(
                    "The image Uri must be either a file:// or content:// Uri")
        }
    }

    /**
     * Uploads the image at the specified image file to the staging area.
     *
     * @param token The access token to use.
     * @param file The image file to upload.
     * @param callback Optional callback for the request result.
     * @return The graph request.
     *
     * @throws FileNotFoundException If the image file couldn't be found.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImageFile(
            token: AccessToken?,
            file: File?,
            callback: GraphRequest.Callback?): GraphRequest =

        GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor>(
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
            "image/png",
        ).let { resource ->
            Bundle(1).also { parameters ->
                parameters.putParcelable("file", resource)
            }
        }.let { parameters ->
            GraphRequest(
                token,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback,
            )
        }
}
