package app.extensions

import androidx.fragment.app.Fragment

object FragmentPropertyDelegates {
    @JvmStatic
    fun <T> create(): Ui.c_2<Fragment, T> {
        return FragmentArgumentDelegate()
    }
}
