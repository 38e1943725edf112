/*
 * Common base for the ad library's activities that adds nothing to AppCompatActivity.
 */
package com.app.adscore.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
