/*
 * Keeps a fixed list of two-letter country codes.
 */
package com.ixlano.freetunes.musicplayer.utils

object CountryUtils {

    /**
     * The list is a mutable ArrayList, so a caller holding it can add or remove codes, and every
     * other reader then sees the change.
     */
    val COUNTRY_CODE = arrayListOf(
        "AR",
        "AU",
        "AT",
        "BE",
        "BO",
        "BR",
        "CA",
        "CL",
        "CO",
        "CR",
        "CZ",
        "DK",
        "DO",
        "EC",
        "SV",
        "EE",
        "FI",
        "FR",
        "DE",
        "GT",
        "HN",
        "HU",
        "IS",
        "IN",
        "IE",
        "IL",
        "IT",
        "JP",
        "KE",
        "LU",
        "MX",
        "NL",
        "NZ",
        "NI",
        "NG",
        "NO",
        "PA",
        "PY",
        "PE",
        "PL",
        "PT",
        "RO",
        "RU",
        "RS",
        "ZA",
        "KR",
        "ES",
        "SE",
        "CH",
        "TZ",
        "TR",
        "UG",
        "UA",
        "GB",
        "US",
        "UY",
        "ZW"
    )

}
