/*
 * Shows dialogs built on third-party builders. showCountryDialog configures a CountryPicker and
 * fails fast when the picker has no countries. It then ties the picker to the activity lifecycle,
 * wires a Dialog and its own inflated layout into the picker's fields, and shows it full screen.
 * showSimpleDialog opens a MaterialDialog where OK runs the caller's action and Cancel dismisses
 * it.
 */
package com.ixlano.freetunes.musicplayer.dialog.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.mukesh.countrypicker.Country
import com.mukesh.countrypicker.CountryPicker
import com.mukesh.countrypicker.OnCountryPickerListener
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity

object DialogUtils {

    @JvmStatic
    fun showCountryDialog(
        activity: BaseVMActivity<*>,
        onCountrySelected: (Country) -> Unit
    ) {

        val builder = CountryPicker.Builder()
        builder.context = activity
        // The listener passes the chosen country to the caller's callback.
        builder.onCountryPickerListener = OnCountryPickerListener { onCountrySelected(it) }
        builder.canSearch = true
        val picker = CountryPicker(builder)
        val countries = picker.countries
        val context = picker.context
        // A null list and an empty list are handled alike. Both throw before anything is
        // registered or shown, so the exception reaches the caller.
        if (countries == null || countries.isEmpty()) {
            throw IllegalArgumentException(context.getString(R.string.error_no_countries_found))
        }
        activity.lifecycle.addObserver(picker)
        picker.dialog = Dialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.country_picker, null)
        picker.searchEditText = view.findViewById<EditText>(R.id.country_code_picker_search)
        picker.countriesRecyclerView = view.findViewById<RecyclerView>(R.id.countries_recycler_view)
        picker.rootView = view.findViewById<LinearLayout>(R.id.rootView)
        // Runs after the picker's search field, list and root view are assigned, against the same
        // inflated view that becomes the dialog content.
        picker.setSearchEditText()
        picker.setupRecyclerView(view)
        picker.dialog.setContentView(view)
        // If the dialog has no window, sizing and theming are skipped, but the dialog is still
        // shown.
        val window = picker.dialog.window
        if (window != null) {
            // full-screen picker
            val attributes = window.attributes
            // The dialog window fills both dimensions.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = attributes
            // Only THEME_NEW gets the tinted background on the root view and a transparent window,
            // since a Color.TRANSPARENT ColorDrawable has zero alpha.
            if (picker.theme == CountryPicker.THEME_NEW) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_dialog_new_background)
                drawable?.colorFilter = PorterDuffColorFilter(picker.backgroundColor, PorterDuff.Mode.SRC_ATOP)
                picker.rootView.setBackgroundDrawable(drawable)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        picker.dialog.show()
    }

    @JvmStatic
    fun showSimpleDialog(context: Context, title: String?, message: String?, ok: () -> Unit) {
        MaterialDialog(context).show {
            // With null as the resource id, the plain strings supply the title and message.
            title(null, title)
            message(null, message)
            // OK runs the caller's action. Unlike Cancel, this block makes no explicit dismiss
            // call.
            positiveButton(R.string.ok) {
                ok()
            }
            negativeButton(R.string.cancel){
                this@show.dismiss()
            }
        }
    }

}
