package items

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * One row of an [recycler.ItemAdapter] list: its layout, how its binding is made from the row view,
 * and how it fills that binding.
 */
abstract class Item<B : ViewBinding> {

    /** The row's layout; rows with the same layout share their views. */
    abstract val layoutRes: Int

    abstract fun initializeBinding(view: View): B

    abstract fun bind(binding: B, position: Int)
}
