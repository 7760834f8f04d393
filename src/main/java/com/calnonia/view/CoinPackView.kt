/*
 * A RelativeLayout that inflates its CoinPackBinding into itself at construction and fills it from
 * a CoinPack. It sets the coin count text and formatted price, loads the image with fit-center and
 * no circle crop, and shows a discount badge only when the valid discount is positive.
 * bindCoinPack and setBackgroundCoinRes rely on the binding set in init.
 */
package com.calnonia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.calnonia.R
import com.calnonia.model.coin.CoinPack
import app.ui.binding.CoinPackBinding
import ui.ImageLoader
import extensions.hide
import extensions.show

class CoinPackView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private lateinit var binding: CoinPackBinding

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = CoinPackBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindCoinPack(coinPack: CoinPack) {
        binding.coinsText.text = context.getString(R.string.fragment_coin_packs_coins, coinPack.coins)
        binding.priceText.text = coinPack.formattedPrice

        ImageLoader.load(binding.image, coinPack.imageUrl, circleCrop = false, fitCenter = true)

        if (coinPack.validDiscountPercentage() > 0) {
            binding.discount.show()
            // For example, the badge reads -20% when discountToUI returns 20.
            binding.discount.text = "-" + coinPack.discountToUI() + "%"
        } else {
            binding.discount.hide()
        }
    }

    fun setBackgroundCoinRes(resId: Int) {
        binding.background.setBackgroundResource(resId)
    }
}
