/*
 * Hosts a searchable city list. After the view is created, it sets the search field's icons and
 * the list layout, then posts a task that loads all cities, attaches the adapter and hides the
 * progress bar. Each text change posts a case-insensitive substring filter over the full list and
 * passes the result to the adapter. A tap on the trailing icon clears the field and pops the back
 * stack, and a tap on a city comes back through setSelectedCity.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.support.v7.widget.LinearLayoutManager
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar

import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel
import com.ralnovel.activities.databinding.FragmentSearchCityBinding
import com.ralnovel.activities.managers.StateCityDetailsManager
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicEditText

import javax.inject.Inject

class SearchCityFragment : BaseFragment<FragmentSearchCityBinding, LeadJourneyViewModel>(),
        CityRecyclerViewAdapter.RecyclerViewItemClickedListener {


    private lateinit var mFragmentSearchCityBinding: FragmentSearchCityBinding
    @Inject
    lateinit var mLeadJourneyViewModel: LeadJourneyViewModel
    lateinit var mCityRecyclerViewAdapter: CityRecyclerViewAdapter
    /**
     * This is the full, unfiltered list. filter always searches it, so deleting characters widens
     * the results again.
     */
    var mCityList: List<String> = ArrayList()
    private lateinit var drawableStart: Drawable
    private lateinit var drawableEnd: Drawable

    companion object {
        val TAG = "_Search_City"
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_city
    }

    override fun getViewModel(): LeadJourneyViewModel {
        return mLeadJourneyViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewDataBinding comes from BaseFragment and must already be set when super.onViewCreated
        // returns.
        mFragmentSearchCityBinding = viewDataBinding!!
        drawableStart = Utilities.getDrawable(activity, R.drawable.ic_search)
        drawableEnd = Utilities.getDrawable(activity, R.drawable.ic_clear_24px)
        // The clear icon sits at the end, inside the right padding, which is the area the touch
        // listener below tests.
        mFragmentSearchCityBinding.etCity.setCompoundDrawablesWithIntrinsicBounds(drawableStart,null,drawableEnd, null)
        mFragmentSearchCityBinding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Posting the load delays it until after onViewCreated returns, so the progress bar is
        // drawn first; mCityRecyclerViewAdapter is only initialised when this posted task runs.
        Handler().post {
            mCityList = StateCityDetailsManager.getAllCities(context!!,"C2P3DP")
            mCityRecyclerViewAdapter = CityRecyclerViewAdapter(this@SearchCityFragment,mCityList)
            mFragmentSearchCityBinding.recyclerView.adapter = mCityRecyclerViewAdapter
            view!!.findViewById<ProgressBar>(R.id.pb_loader).visibility = View.GONE
            mCityRecyclerViewAdapter?.setData(mCityList)
        }
        view!!.findViewById<SohoGothicEditText>(R.id.etCity).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change posts its own filter pass. Posts run in order, so the last pass reflects
            // the latest text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               filter(s.toString())
            }

        })
        view.findViewById<SohoGothicEditText>(R.id.etCity).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // A touch release whose rawX is at least right minus totalPaddingRight counts as a
                // tap on the clear icon. For example, with right 1000 and padding 80, any rawX of
                // 920 or more counts.
                if (event.rawX >= getView()!!.findViewById<SohoGothicEditText>(R.id.etCity).right - getView()!!.findViewById<SohoGothicEditText>(R.id.etCity).totalPaddingRight) { // your action for drawable click event
                    view.findViewById<SohoGothicEditText>(R.id.etCity).text.clear()
                    activity!!.supportFragmentManager.popBackStackImmediate()
                }
            }
            // Returning false lets the field still handle the touch normally, for example to take
            // focus and place the cursor.
            false
        }

    }

    /**
     * Keeps, in their original order, the cities whose lowercase form contains the lowercase
     * query. For example, "abc" matches "xAbCy", and an empty query matches every city.
     */
    private fun filter(text: String) {
        //new array list that will hold the filtered data
        Handler().post {
            val filteredCityName = java.util.ArrayList<String>()
            //looping through existing elements
            for (city in mCityList!!) {
                //if the existing elements contains the search input
                if (city.lowercase().contains(text.lowercase())) {
                    //adding the element to filtered list
                    filteredCityName.add(city)
                }
            }

            //calling a method of the adapter class and passing the filtered list
            mCityRecyclerViewAdapter.filterList(filteredCityName)
        }
    }

    /**
     * The activity is cast to LeadJourneyActivity, so this fragment must be hosted in that
     * activity.
     */
    override fun setSelectedCity(selectedCity: String) {
        Utilities.hideKeyboard(this.activity)
        (activity!! as LeadJourneyActivity).onCitySelected.invoke(selectedCity)

    }
}
