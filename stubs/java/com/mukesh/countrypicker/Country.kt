// Stand-in for country-picker's Country (country-picker is not served by Maven): ISO code, name, flag.
package com.mukesh.countrypicker

data class Country(val code: String, val name: String, val flag: Int)
