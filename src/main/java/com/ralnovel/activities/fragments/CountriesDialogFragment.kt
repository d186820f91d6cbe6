/*
 * Shows a dialog listing the countries it was created with, plus a text field that filters that
 * list as the user types. newInstance puts the list into the arguments bundle, and onCreate reads
 * it back into nriCountryList. onViewCreated then connects a RecyclerView to a CountryListAdapter
 * and gives it the full list. The hosting activity must implement
 * CountryListAdapter.OnCountrySelectionListener: onAttach captures it, and the adapter receives it
 * so that selections go to the activity. Each text change rebuilds the filtered list from the
 * untouched original rather than from the previous result.
 */
package com.ralnovel.activities.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnovel.activities.R
import com.ralnovel.activities.adapters.CountryListAdapter
import com.ralnovel.activities.models.NriCountryResponse
import com.ralnovel.activities.utils.views.SohoGothicInputEditText

class CountriesDialogFragment : DialogFragment() {

    /**
     * Unfiltered list from the arguments, never modified, so every filter pass starts from the
     * complete set. It stays null if no arguments were supplied.
     */
    private var nriCountryList: List<NriCountryResponse>? = null

    private lateinit var mListener: CountryListAdapter.OnCountrySelectionListener

    private lateinit var countryAdapter: CountryListAdapter

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        val activity: Activity? = context as Activity
        try {
            // A failed cast is rethrown with a message naming the required interface. A host that
            // lacks it therefore fails when the dialog attaches rather than on the first
            // selection.
            mListener = activity as CountryListAdapter.OnCountrySelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$activity must implement " +
                        "CountryListAdapter.OnCountrySelectionListener"
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(countriesList: ArrayList<NriCountryResponse>) =
            CountriesDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate.
                    putParcelableArrayList("ARG_COUNTRIES_LIST", countriesList)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        arguments?.let {
            nriCountryList = it.getParcelableArrayList("ARG_COUNTRIES_LIST")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_country_dialog, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context)
        getView()!!.findViewById<RecyclerView>(R.id.rvCountry).apply {
            this.layoutManager = layoutManager
        }

        // onAttach runs before onViewCreated, so mListener is already set when it is handed to the
        // adapter here.
        countryAdapter = CountryListAdapter()
        countryAdapter.setCountryItemClickListener(
            mListener
        )
        getView()!!.findViewById<RecyclerView>(R.id.rvCountry).apply {
            this.adapter = countryAdapter
        }

        // Initial display is the full list, before anything has been typed.
        countryAdapter.setData(nriCountryList)

        getView()!!.findViewById<SohoGothicInputEditText>(
            R.id.tetCountry
        )
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Matching is a case-insensitive substring test on description. For example,
                    // typing "ind" against "India", "Indonesia" and "Chad" keeps India and
                    // Indonesia. Clearing the field restores the full list. A null or empty source
                    // list is passed through unchanged.
                    countryAdapter.setData(
                        if (s.isNullOrEmpty()) nriCountryList else {
                            nriCountryList?.let {
                                if (it.isNotEmpty()) {
                                    val modifiedCountryList = ArrayList<NriCountryResponse>()
                                    for (i in it) {
                                        // The !! throws if any country has a null description once
                                        // filtering starts.
                                        if (i.description!!.lowercase()
                                                .contains(s.toString().lowercase())
                                        ) {
                                            modifiedCountryList.add(i)
                                        }
                                    }
                                    modifiedCountryList
                                } else
                                    nriCountryList
                            } ?: nriCountryList
                        }
                    )
                }
            })
    }
}
