// Stand-in for country-picker's CountryPicker (country-picker is not served by Maven): a searchable
// list of a few countries with their flags; a tap hands the country to the listener and closes.
package com.mukesh.countrypicker

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xmuisc.freetunes.musicplayer.R

/**
 * Lists only six countries, where country-picker's CountryPicker offers nearly every country; the
 * Builder here only holds three fields and has no build(), theme and backgroundColor are fixed,
 * and no method here shows the dialog.
 */
class CountryPicker(builder: Builder) : LifecycleEventObserver {

    class Builder {
        var context: Context? = null
        var onCountryPickerListener: OnCountryPickerListener? = null
        var canSearch = true
    }

    val context: Context = builder.context!!
    private val listener = builder.onCountryPickerListener
    private val canSearch = builder.canSearch
    val countries: List<Country> = COUNTRIES
    val theme = THEME_OLD
    val backgroundColor = 0
    lateinit var dialog: Dialog
    lateinit var searchEditText: EditText
    lateinit var countriesRecyclerView: RecyclerView
    lateinit var rootView: LinearLayout
    private var shown: List<Country> = countries

    fun getCountryByISO(code: String?): Country? = countries.firstOrNull { it.code.equals(code, true) }

    fun setSearchEditText() {
        searchEditText.visibility = if (canSearch) View.VISIBLE else View.GONE
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString().trim()
                shown = countries.filter { it.name.contains(query, true) || it.code.equals(query, true) }
                countriesRecyclerView.adapter?.notifyDataSetChanged()
            }
        })
    }

    fun setupRecyclerView(view: View) {
        countriesRecyclerView.layoutManager = LinearLayoutManager(view.context)
        countriesRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = TextView(parent.context)
                row.setPadding(32, 24, 32, 24)
                row.compoundDrawablePadding = 24
                return object : RecyclerView.ViewHolder(row) {}
            }

            override fun getItemCount() = shown.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val country = shown[position]
                val row = holder.itemView as TextView
                row.text = country.name
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(country.flag, 0, 0, 0)
                row.setOnClickListener {
                    listener?.onSelectCountry(country)
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && ::dialog.isInitialized) dialog.dismiss()
    }

    companion object {
        const val THEME_OLD = 1
        const val THEME_NEW = 2
        val COUNTRIES = listOf(
            Country("BR", "Brazil", R.drawable.flag_br),
            Country("DE", "Germany", R.drawable.flag_de),
            Country("GB", "United Kingdom", R.drawable.flag_gb),
            Country("IN", "India", R.drawable.flag_in),
            Country("JP", "Japan", R.drawable.flag_jp),
            Country("US", "United States", R.drawable.flag_us),
        )
    }
}
