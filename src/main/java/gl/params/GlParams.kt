package gl.params

import android.opengl.GLES11Ext
import android.opengl.GLES20

/** The texture defaults of egloo's GlTexture: unit 0, an external (camera/video) target, nearest/linear filtering, edges clamped. */
object GlParams {
    fun defaultUnit(): Int = GLES20.GL_TEXTURE0
    fun defaultTarget(): Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
    fun minFilterParam(): Int = GLES20.GL_TEXTURE_MIN_FILTER
    fun minFilterValue(): Float = GLES20.GL_NEAREST.toFloat()
    fun magFilterParam(): Int = GLES20.GL_TEXTURE_MAG_FILTER
    fun magFilterValue(): Float = GLES20.GL_LINEAR.toFloat()
    fun wrapSParam(): Int = GLES20.GL_TEXTURE_WRAP_S
    fun wrapTParam(): Int = GLES20.GL_TEXTURE_WRAP_T
    fun clampValue(): Int = GLES20.GL_CLAMP_TO_EDGE
}
