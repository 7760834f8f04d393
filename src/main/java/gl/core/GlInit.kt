package gl.core

import com.otaliastudios.opengl.core.GlBindable
import com.otaliastudios.opengl.core.use

/** Runs block with the resource bound, as egloo's GlBindable.use does. */
object GlInit {
    fun initialize(resource: GlBindable, block: () -> Unit) = resource.use(block)
}
