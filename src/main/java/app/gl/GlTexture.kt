/*
 * Wraps an OpenGL ES 2.0 texture name together with its unit and target, so it can be bound
 * through GlBindable. The public constructor passes no size or format, so only the private
 * constructor can reserve storage. When no id is given, a name is generated. Then, in the block
 * given to GlInit.initialize, storage is reserved when all five size and format values are set,
 * and the filter and clamp parameters are applied. bind selects the unit before binding. unbind
 * binds 0 and resets to the default unit.
 */
package app.gl

import android.opengl.GLES20
import gl.core.GlInit
import com.otaliastudios.opengl.core.GlBindable
import com.otaliastudios.opengl.core.Egloo
import gl.params.GlParams

class GlTexture private constructor(
    private val unit: Int,
    val target: Int,
    id: Int?,
    val width: Int?,
    val height: Int?,
    val format: Int?,
    internalFormat: Int?,
    val type: Int?
) : GlBindable {

    constructor(
        unit: Int = GlParams.defaultUnit(),
        target: Int = GlParams.defaultTarget(),
        id: Int? = null
    ) : this(unit = unit, target = target, id = id, null, null, null, null, null)


    // Uses the given texture name, or generates a new one.
    val id: Int = id ?: run {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        Egloo.checkGlError("glGenTextures")
        ids[0]
    }

    init {
        // This tests the constructor parameter, not the property, so a texture created with a
        // given id gets no parameters set.
        if (id == null) {
            GlInit.initialize(this) {
                if (width != null && height != null && format != null && internalFormat != null && type != null) {
                    // Null pixel data reserves width by height storage at level 0 without
                    // uploading any pixels.
                    GLES20.glTexImage2D(
                        target,
                        0,
                        internalFormat,
                        width,
                        height,
                        0,
                        format,
                        type,
                        null
                    )
                }
                GLES20.glTexParameterf(
                    target, GlParams.minFilterParam(),
                    GlParams.minFilterValue()
                )
                GLES20.glTexParameterf(
                    target, GlParams.magFilterParam(),
                    GlParams.magFilterValue()
                )
                GLES20.glTexParameteri(
                    target, GlParams.wrapSParam(),
                    GlParams.clampValue()
                )
                GLES20.glTexParameteri(
                    target, GlParams.wrapTParam(),
                    GlParams.clampValue()
                )
                Egloo.checkGlError("glTexParameter")
            }
        }
    }

    override fun unbind() {
        GLES20.glBindTexture(target, 0)
        // Restoring the default unit means later binds that do not select a unit land on that
        // unit.
        GLES20.glActiveTexture(GlParams.defaultUnit())
        Egloo.checkGlError("unbind")
    }

    override fun bind() {
        GLES20.glActiveTexture(unit)
        GLES20.glBindTexture(target, id)
        Egloo.checkGlError("bind")
    }

    fun delete() {
        GLES20.glDeleteTextures(1, IntArray(1) { id }, 0)
    }
}
