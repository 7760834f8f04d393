/*
 * Shows one label and value row of subscribed user counts, either for a single plan through
 * setBundle or as a total through setTotal. The init block inflates the layout first. Each setter
 * rewrites the label, the value text, the value color and the divider, so whichever setter runs
 * last decides how the row looks.
 */
package app.premium.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.extensions.makeGone
import app.extensions.makeVisible
import app.tip.status.getResourceColor
import app.ui.binding.DividerRowBinding
import com.calnonia.R
import com.calnonia.model.premium.PremiumUserPlanBundle

class PremiumUserPlanView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    private lateinit var binding: DividerRowBinding
    private var bundle: PremiumUserPlanBundle? = null

    init {
        initBinding()
    }

    fun initBinding() {
        val inflater = LayoutInflater.from(context)
        binding = DividerRowBinding.inflate(inflater, this, true)
    }

    fun setBundle(bundle: PremiumUserPlanBundle) {
        this.bundle = bundle
        // The plan code's day count fills the subscribed_users_count format string.
        binding.labelText.setText(
            context.getString(
                R.string.subscribed_users_count, bundle.plan.code.days.toString(),
            )
        )
        binding.valueText.setText(
            context.getString(
                R.string.ralrivio_users, bundle.users.totalUsers.toString(),
            )
        )
        // A per-plan value is shown in blue_100, while a total is shown in blue_900.
        binding.valueText.setTextColor(getResourceColor(R.color.blue_100, context))
        binding.divider.makeVisible()
    }

    fun setTotal(total: Int) {
        binding.labelText.setText(context.getString(R.string.total_users))
        binding.valueText.setText(
            context.getString(
                R.string.ralrivio_users, total.toString()
            )
        )
        binding.valueText.setTextColor(getResourceColor(R.color.blue_900, context))
        // Total rows hide the divider, while per-plan rows show it.
        binding.divider.makeGone()
    }
}
