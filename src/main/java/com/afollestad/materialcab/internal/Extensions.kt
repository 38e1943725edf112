/*
 * Resolves a color for an activity, preferring a literal value over a color resource and failing
 * when both are null.
 */
package com.afollestad.materialcab.internal

import android.app.Activity
import androidx.core.content.ContextCompat

internal fun requireOneColor(
  activity: Activity,
  literal: Int?,
  res: Int?
): Int {
  return literal ?: when (res) {
    null -> error("You must provide either a literal or resource value.")
    else -> ContextCompat.getColor(activity, res)
  }
}
