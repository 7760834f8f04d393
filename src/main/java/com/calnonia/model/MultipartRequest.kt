/*
 * Builds OkHttp request bodies for sending either a file or plain text as multipart parts. The
 * file constructor reads the file at the given path twice, as a raw body and as a form-data part
 * named by param, and turns each optional metadata value into a text part. The text constructor
 * sets only body, type and referencedMessage. Reading a lateinit field that no constructor
 * assigned throws UninitializedPropertyAccessException.
 */
package com.calnonia.model

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MultipartRequest {

    lateinit var body: RequestBody

    /**
     * Only the file constructor assigns this, so it must not be read after the text or no-argument
     * constructor.
     */
    lateinit var filePart: MultipartBody.Part

    /**
     * Carries the enum constant's name, for example IMAGE, not its MIME type.
     */
    lateinit var type: RequestBody

    var referencedMessage: RequestBody? = null

    var height: RequestBody? = null

    var width: RequestBody? = null

    var title: RequestBody? = null

    var videoSource: RequestBody? = null

    constructor()

    constructor(
        path: String,
        mutipartType: Type,
        param: String = "content",
        referencedMessage: String? = null,
        height: Int? = null,
        width: Int? = null,
        title: String? = null,
        videoSource: String? = null
    ) : this() {

        this.run {
            val file = File(path)

            body = file.asRequestBody(mutipartType.mimeType.toMediaTypeOrNull())
            type = mutipartType.name.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
            // A null argument leaves this null, so callers can leave the part out of the request.
            this.referencedMessage = referencedMessage?.run {
                toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
            }

            // Builds a second body over the same File rather than reusing body, so the two parts
            // are written separately.
            filePart = MultipartBody.Part.createFormData(
                param,
                file.name,
                file.asRequestBody(mutipartType.mimeType.toMediaTypeOrNull())
            )
            // Numbers are sent as decimal text, so a height of 720 becomes the string 720.
            this.height =
                height?.toString()?.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
            this.width = width?.toString()?.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
            this.title = title?.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
            this.videoSource =
                videoSource?.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
        }
    }

    constructor(
        text: String,
        referencedMessage: String? = null
    ) : this() {
        this.run {
            body = text.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
            this.referencedMessage = referencedMessage?.run {
                toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
            }
            type = Type.TEXT.name.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
        }
    }


    enum class Type(val mimeType: String) {
        AUDIO("audio/*"),
        VIDEO("video/*"),
        TEXT("form-data"),
        IMAGE("image/*")
    }
}
