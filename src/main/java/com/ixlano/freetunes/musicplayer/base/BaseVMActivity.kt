/*
 * Fixes the setup order for activities backed by a view binding. The base class first measures the
 * screen. Then the subclass's binding becomes the content view, the status bar is colored, and
 * finally initView runs.
 */
package com.ixlano.freetunes.musicplayer.base

import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.widget.StatusBarUtil

abstract class BaseVMActivity<B : ViewBinding> : BaseActivity() {

    lateinit var binding: B

    /**
     * Declared final so subclasses cannot reorder these steps. The binding is assigned before
     * initView, so initView may safely read it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        setStatusBarColor()
        initView()
    }

    abstract fun getViewBinding(): B
    abstract fun initView()

    /**
     * Both branches set the primary_dark_color. Only on API 23 and above is
     * StatusBarUtil.setLightMode also applied.
     */
    open fun setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColor(
                this,
                ContextCompat.getColor(this, R.color.primary_dark_color)
            )
            StatusBarUtil.setLightMode(this)
        } else {
            StatusBarUtil.setColor(
                this,
                ContextCompat.getColor(this, R.color.primary_dark_color)
            )
        }
    }

}
