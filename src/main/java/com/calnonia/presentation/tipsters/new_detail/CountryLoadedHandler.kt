/*
 * Shows a loaded country on the presenter's view.
 */
package com.calnonia.presentation.tipsters.new_detail

import com.calnonia.model.country.CountryModel

internal class CountryLoadedHandler(
    private val presenter: SylaRiaPresenter
) : (CountryModel?) -> Unit {

    override fun invoke(countryModel: CountryModel?) {
        // A null country is dropped without any call to the view.
        if (countryModel != null) {
            presenter.view?.showCountry(countryModel)
        }
    }
}
