/*
 * Base for view-binding dialog fragments. The constructor's inflate function builds the binding in
 * onCreateView, which also applies the cancelable flag, and onDestroyView clears the binding.
 * onViewCreated then calls the subclass's initView, so the binding is usable only between those
 * two callbacks.
 */
package com.ixlano.freetunes.musicplayer.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.dialog.AppRateDialog

abstract class BaseDialog<VB: ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : DialogFragment() {

    private var _binding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MaterialComponents_Light_Dialog_MinWidth)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        isCancelable = setDialogCancelable()
        dialog?.setCancelable(isCancelable)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding get() = _binding!!

    /**
     * Returns true for every dialog except an AppRateDialog instance, and subclasses may override
     * it.
     */
    open fun setDialogCancelable(): Boolean {
        return this !is AppRateDialog
    }

    override fun onStart() {
        super.onStart()
        // Each start replaces the window background with the rounded drawable.
        dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.dialog_white_round12_bg))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    abstract fun initView()
}
