// Stand-in for country-picker's selection listener (country-picker is not served by Maven).
package com.mukesh.countrypicker

fun interface OnCountryPickerListener {
    fun onSelectCountry(country: Country)
}
