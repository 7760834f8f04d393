/*
 * Resolves a country's text through getString with key "country_" plus its lowercased code.
 */
package app.extensions

import android.content.Context
import app.audio3.getString
import com.calnonia.model.country.CountryModel
import java.util.Locale

fun CountryModel.getCountryName(context: Context): String = getString(context, "country_${code.lowercase(Locale.getDefault())}")
