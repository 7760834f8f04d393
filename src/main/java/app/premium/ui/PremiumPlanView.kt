/*
 * Renders one premium plan row whose styling depends on whether the bundle's ralrivio plan is
 * active. The init block inflates the layout first, so binding is ready before bindPlan is called.
 * bindPlan stores the bundle, sets texts, colors, tags and background for the active or inactive
 * case, then wires the activate, deactivate and edit taps to the given callbacks.
 */
package app.premium.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.extensions.formatCurrency
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import app.tip.status.getResourceColor
import app.ui.binding.SummaryBinding
import com.calnonia.R
import com.calnonia.model.premium.PremiumPlanBundle

class PremiumPlanView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context) {

    /**
     * Assigned by initBinding during init; reading a lateinit property before that would throw.
     */
    private lateinit var binding: SummaryBinding
    /**
     * Null until bindPlan runs; afterwards it holds the bundle from the most recent bind.
     */
    private var bundle: PremiumPlanBundle? = null

    init {
        initBinding()
    }

    fun initBinding() {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as a child of this LinearLayout.
        binding = SummaryBinding.inflate(inflater, this, true)
    }

    fun bindPlan(
        bundle: PremiumPlanBundle,
        onActivate: (PremiumPlanBundle) -> Unit,
        onDeactivate: (PremiumPlanBundle) -> Unit,
        onEdit: (PremiumPlanBundle) -> Unit
    ) {
        // Stored before any view updates, so getCurrentBundle reflects this bind.
        this.bundle = bundle
        binding.footerText.setText(bundle.plan.code.titleResId)

        // Only counts as active when the ralrivio plan exists and its flag is exactly true. A null
        // flag gets the inactive styling.
        if (bundle.ralrivioPlan != null && bundle.ralrivioPlan.active == true) {
            val primary = getResourceColor(
                R.color.blue_100,
                context
            )
            val secondary = getResourceColor(
                R.color.gray_100,
                context
            )
            binding.activate.makeGone()
            binding.deactivate.makeVisible()
            binding.subtitleText.setTextColor(secondary)
            binding.totalText.setTextColor(secondary)
            binding.headerText.setTextColor(primary)
            binding.countText.setTextColor(primary)
            // With a web price this shows the discount and the formatted price; for example, a
            // discountPercentage of 20 gives "20% (" plus the formatCurrency result and ")".
            // Without a web price it shows "0%".
            binding.countText.setText(
                bundle.ralrivioPlan?.webPrice?.let {
                    "${
                        bundle.ralrivioPlan.discountPercentage
                    }% (${it.formatCurrency()})"
                } ?: "0%"
            )
            binding.headerText.setText(bundle.appPrice)
            binding.tagDeactivated.makeGone()
            // Only active rows can show the promotion tag; inactive rows always hide it.
            binding.tagPromoted.setVisibleIf(bundle.ralrivioPlan.inPromotion())
            binding.itemLayout.setBackgroundResource(R.drawable.sbg_selected_button)
        } else {
            // Inactive rows use blue_400 and gray_600, show the activate button and the
            // deactivated tag, and hide the deactivate button.
            val primary = getResourceColor(
                R.color.blue_400,
                context
            )
            val secondary = getResourceColor(
                R.color.gray_600,
                context
            )
            binding.activate.makeVisible()
            binding.deactivate.makeGone()
            binding.subtitleText.setTextColor(secondary)
            binding.totalText.setTextColor(secondary)
            binding.headerText.setTextColor(primary)
            binding.countText.setTextColor(primary)
            // The ralrivio plan may be null in this branch, and the safe calls then give "0%".
            binding.countText.setText(
                bundle.ralrivioPlan?.webPrice?.let {
                    "${
                        bundle.ralrivioPlan.discountPercentage
                    }% (${it.formatCurrency()})"
                } ?: "0%"
            )
            binding.headerText.setText(bundle.appPrice)
            binding.tagDeactivated.makeVisible()
            binding.tagPromoted.makeGone()
            binding.itemLayout.setBackgroundResource(R.drawable.sbg_unselected_button)
        }
        // The lambdas capture this call's bundle parameter, not the field.
        binding.activate.setDebouncedClickListener {
            onActivate.invoke(bundle)
        }
        binding.deactivate.setDebouncedClickListener {
            onDeactivate.invoke(bundle)
        }
        // Edit is triggered by tapping statusText, not by a dedicated button.
        binding.statusText.setDebouncedClickListener {
            onEdit.invoke(bundle)
        }
    }

    /**
     * Returns null if bindPlan has never been called.
     */
    fun getCurrentBundle(): PremiumPlanBundle? = bundle
}
