// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker), which isn't served here: only the
// builder calls the app makes. createIntent hands back an Intent for the system image picker, whose
// result carries the picked image's Uri as the library's does. The system picker has no crop or
// size options, so crop, compress and maxResultSize leave the image as it is (the library's own
// picker activity would crop and shrink it).
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

open class ImagePicker {

    companion object {
        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder()
    }

    class Builder {
        fun crop(): Builder = this

        /** maxSize: largest result size, in KB. */
        fun compress(maxSize: Int): Builder = this

        fun maxResultSize(width: Int, height: Int): Builder = this

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
            )
        }
    }
}
