/*
 * Base activity that gets a view binding from the subclass, sets its root as the content view,
 * then calls initView. onCreate is final, so this order is fixed.
 */
package com.app.adscore.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseVMActivity<B: ViewBinding> : BaseActivity() {
     lateinit var binding: B

    abstract fun initView()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        initView()
    }

    abstract fun getViewBinding(): B
}
