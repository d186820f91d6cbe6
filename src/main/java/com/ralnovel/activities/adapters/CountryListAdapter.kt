/*
 * Shows a list of countries, one row per entry with its description, and passes the tapped country
 * to a listener. setData swaps in the list and refreshes the rows. setCountryItemClickListener
 * must be called before any row can be tapped, because the click handler reads the lateinit
 * listener field.
 */
package com.ralnovel.activities.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnovel.activities.R

import com.ralnovel.activities.models.NriCountryResponse
import com.ralnovel.activities.utils.views.SohoGothicTextView

class CountryListAdapter: RecyclerView.Adapter<CountryListAdapter.CountryItemViewHolder>() {

    private var mCountryList: List<NriCountryResponse> = ArrayList()

    private lateinit var mCountrySelectionListener: OnCountrySelectionListener

    interface OnCountrySelectionListener {

        fun onCountryItemSelected(country: NriCountryResponse)
    }

    fun setCountryItemClickListener(listener: OnCountrySelectionListener) {
        mCountrySelectionListener = listener
    }

    fun setData(countries: List<NriCountryResponse>?) {
        // Null or empty input is ignored, so the list already shown stays; this method cannot
        // clear the adapter.
        if (countries != null && !countries.isEmpty()) {
            mCountryList = countries
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mCountryList.size
    }

    override fun onBindViewHolder(holder: CountryItemViewHolder, position: Int) {
        holder.bind(mCountryList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_country, parent, false)

        return CountryItemViewHolder(itemView)
    }

    inner class CountryItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Nullable, so a row layout without tvCountry simply shows no text.
         */
        private val tvCountry: SohoGothicTextView? = itemView.findViewById(R.id.tvCountry)

        fun bind(country: NriCountryResponse) {
            tvCountry?.text = country.description

            // The listener is set again on each bind, so a recycled row reports the country it
            // currently shows.
            itemView.setOnClickListener {
                mCountrySelectionListener.onCountryItemSelected(country)
            }
        }
    }
}
