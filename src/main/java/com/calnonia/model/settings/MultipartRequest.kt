/*
 * Turns a file path and optional text fields into OkHttp request bodies and a multipart file part
 * for an upload. The init block builds everything at construction. The file body and the form-data
 * part use the chosen Type's mime type, while the type name and each optional field become
 * separate text bodies. Callers read the public properties afterwards to put the request together.
 */
package com.calnonia.model.settings

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MultipartRequest(
    path: String,
    mutipartType: Type,
    param: String = "content",
    referencedMessage: String? = null,
    height: Int? = null,
    width: Int? = null,
    title: String? = null,
    videoSource: String? = null
) {
    /**
     * Each constant holds the mime type given to the file bodies, and TEXT's value is used for
     * every plain text field.
     */
    enum class Type(val mimeType: String) {
        AUDIO("audio/*"),
        VIDEO("video/*"),
        TEXT("form-data"),
        IMAGE("image/*")
    }

    lateinit var body: RequestBody
    lateinit var type: RequestBody
    var referencedMessage: RequestBody? = null
    lateinit var filePart: MultipartBody.Part
    var height: RequestBody?
    var width: RequestBody?
    var title: RequestBody?
    var videoSource: RequestBody?

    init {
        val file = File(path)
        body = file.asRequestBody(mutipartType.mimeType.toMediaTypeOrNull())
        // Sends the constant's name, not its mime type, so IMAGE becomes the text "IMAGE".
        type = mutipartType.name.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
        referencedMessage?.let { this.referencedMessage = it.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull()) }
        // The part is named by param, which defaults to "content", and carries the file's own
        // name, so path "/tmp/clip.mp4" gives "clip.mp4".
        filePart = MultipartBody.Part.createFormData(param, file.name, file.asRequestBody(mutipartType.mimeType.toMediaTypeOrNull()))
        // Missing optional values leave their part out.
        this.height = height?.toString()?.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
        this.width = width?.toString()?.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
        this.title = title?.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
        this.videoSource = videoSource?.toRequestBody(Type.TEXT.mimeType.toMediaTypeOrNull())
    }

    /**
     * A video with its length and size. The files endpoint takes only the type, the file, height
     * and width, so length and size are not sent.
     */
    constructor(path: String, mutipartType: Type, duration: Int?, size: Int?) : this(path, mutipartType)
}
