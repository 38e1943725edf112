/*
 * The subclass passes an inflate function with the generated binding's (inflater, parent, attach)
 * shape. The fragment holds the resulting binding only from onCreateView until onDestroyView.
 */
package com.ixlano.freetunes.musicplayer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

abstract class BaseVMFragment<VB : ViewBinding>(val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BaseFragment() {
    var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflate(inflater, container, false)
        initView()
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    abstract fun initView()
}
