/*
 * Holds the single InfoCache instance, exposed to Java as a static field.
 */
package com.lanlevan.downlib

object ExtractorHelper {

    @JvmField
    val CACHE = InfoCache()
}
