/*
 * Shows city names in a RecyclerView and forwards a tap on a city to the fragment passed in, which
 * serves as the listener. When the list is empty it shows one centred "No result found" row
 * instead. filterList and setData each replace the whole list and then refresh every row.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity

import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ralnovel.activities.R

class CityRecyclerViewAdapter(var searchCityFragment: SearchCityFragment,var cityList:List<String>) :
    RecyclerView.Adapter<CityRecyclerViewAdapter.CityItemViewHolder>() {
    /**
     * This is the same fragment that is passed to the constructor, so that fragment must implement
     * RecyclerViewItemClickedListener.
     */
    var listener: RecyclerViewItemClickedListener = searchCityFragment

    fun filterList(filteredCityName: ArrayList<String>) {
        this.cityList = filteredCityName
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
           if(!cityList.isEmpty()) {
               return cityList.size
           }
        // a single "No result found" row is shown for an empty list
        return 1
    }

    /**
     * Type 0 marks the empty placeholder and type 1 marks a real city; onBindViewHolder branches
     * on this type rather than on the position.
     */
    override fun getItemViewType(position: Int): Int {
        return  if(cityList.isEmpty())
        {
            0
        }
        else
        {
            1
        }
    }
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onBindViewHolder(holder: CityItemViewHolder, position: Int) {
        if(holder.itemViewType==0)
        {
            holder.tvCityName.text="No result found"
            holder.tvCityName.textAlignment = View.TEXT_ALIGNMENT_CENTER
            // Holders are recycled, so a holder that last showed a city would otherwise keep a
            // click listener that reports a stale name.
            holder.tvCityName.setOnClickListener(null)
        }
        else
        {
            holder.tvCityName.text = cityList[position]
            holder.tvCityName.setOnClickListener {
                // The lambda reads cityList when the tap happens, using the position captured at
                // bind time.
                listener.setSelectedCity(cityList[position])
            }
        }
    }

    /**
     * Both view types inflate the same item layout, so viewType is not used here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.city_list_item, parent, false)

        return CityItemViewHolder(view)
    }

    fun setData(cityList: List<String>) {
        this.cityList = cityList
        notifyDataSetChanged()
    }

    class CityItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvCityName: TextView = view.findViewById(R.id.tvCityName)

    }
    interface RecyclerViewItemClickedListener{
        fun setSelectedCity(selectedCity:String)
    }


}
