/*
 * A fragment that shows a vertical RecyclerView of ten rows inflated from the section-row layout,
 * with each row left as inflated. The review pager creates one for each page. The adapter and
 * layout manager are attached only once the view exists.
 */
package com.ralnovel.activities.c2pp3d.ui.dummyActivity.reviewForm

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ReviewSectionListFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_review_section_list, container, false)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView lays out nothing until it also has a layout manager. The
        // LinearLayoutManager set below defaults to a vertical list.
        getView().findViewById<RecyclerView>(R.id.rv_section_list).adapter =
            SectionListAdapter()

        getView().findViewById<RecyclerView>(R.id.rv_section_list).layoutManager =
            LinearLayoutManager(activity)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ReviewSectionListFragment().apply {
                // Nothing is put in the bundle, so onCreate reads null for both params.
                arguments = Bundle().apply {

                }
            }
    }

    class SectionListAdapter : RecyclerView.Adapter<SectionListAdapter.SectionListViewHolder>() {
        override fun getItemCount(): Int {
            // The row count is fixed, so exactly ten rows are created and recycled regardless of
            // any data.
            return 10
        }

        override fun onBindViewHolder(holder: SectionListViewHolder, position: Int) {

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionListViewHolder {
            // Inflating with the parent but attachToRoot false applies the parent's layout params.
            // The RecyclerView itself then adds the row.
            return SectionListViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_review_section_row, parent, false)
            )
        }

        /**
         * The !! throws on a null view. onCreateViewHolder always passes a freshly inflated row.
         */
        class SectionListViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        }

    }
}
