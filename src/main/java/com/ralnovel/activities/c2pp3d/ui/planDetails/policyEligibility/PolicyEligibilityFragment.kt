/*
 * Shows the policy eligibility screen, which has two accordions: "all options" and "life long".
 * Each accordion has a show more/show less toggle that reveals an extra section. onCreateView
 * inflates the layout. onViewCreated then wires the four toggle click handlers and registers the
 * fragment as the expand/collapse listener of both accordions. When one accordion expands,
 * onExpanded collapses the other. Every lookup goes through this.view!!, so these handlers only
 * work while the view returned by onCreateView exists.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails.policyEligibility

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.customComponents.accordionView.AccordionExpansionCollapseListener
import com.ralnovel.activities.c2pp3d.ui.customComponents.accordionView.AccordionView

class PolicyEligibilityFragment : Fragment(), AccordionExpansionCollapseListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        return inflater.inflate(R.layout.eligiblity_accordians, container, false)
    }

    /**
     * Nothing to do on collapse: closing one accordion never opens the other.
     */
    override fun onCollapsed(view: AccordionView?) {
    }

    // Only one accordion stays expanded at a time
    override fun onExpanded(view: AccordionView?) {
        // Any expanded view whose id is not accordianAllOption is treated as the life-long
        // accordion, so this pairing holds only while exactly these two accordions report here; a
        // null view throws.
        if (view!!.id == R.id.accordianAllOption) {
            this.view!!.findViewById<AccordionView>(R.id.accordianLifeLong).collapse()
        } else {
            this.view!!.findViewById<AccordionView>(R.id.accordianAllOption).collapse()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each toggle pair works the same way: show more hides itself and reveals show less plus
        // the extra LinearLayout, and show less reverses all three, so exactly one of the two
        // labels is visible after any click.
        this.view!!.findViewById<View>(R.id.tv_show_more_for_life_long).setOnClickListener {
            this.view!!.findViewById<LinearLayout>(R.id.llLifeLongAccordianMore).visibility = View.VISIBLE
            this.view!!.findViewById<View>(R.id.tv_show_more_for_life_long).visibility = View.GONE
            this.view!!.findViewById<View>(R.id.tv_show_less_for_life_long).visibility = View.VISIBLE
        }

        this.view!!.findViewById<View>(R.id.tvShowMoreForAllOptions).setOnClickListener {
            this.view!!.findViewById<View>(R.id.tvShowMoreForAllOptions).visibility = View.GONE
            this.view!!.findViewById<View>(R.id.tvShowLessForAllOptions).visibility = View.VISIBLE
            this.view!!.findViewById<LinearLayout>(R.id.llAlloptionsAccordianMore).visibility = View.VISIBLE
        }

        this.view!!.findViewById<View>(R.id.tv_show_less_for_life_long).setOnClickListener {
            this.view!!.findViewById<LinearLayout>(R.id.llLifeLongAccordianMore).visibility = View.GONE
            this.view!!.findViewById<View>(R.id.tv_show_more_for_life_long).visibility = View.VISIBLE
            this.view!!.findViewById<View>(R.id.tv_show_less_for_life_long).visibility = View.GONE

        }

        this.view!!.findViewById<View>(R.id.tvShowLessForAllOptions).setOnClickListener {
            this.view!!.findViewById<View>(R.id.tvShowMoreForAllOptions).visibility = View.VISIBLE
            this.view!!.findViewById<View>(R.id.tvShowLessForAllOptions).visibility = View.GONE
            this.view!!.findViewById<LinearLayout>(R.id.llAlloptionsAccordianMore).visibility = View.GONE
        }

        // Both accordions report to this fragment, which lets onExpanded see whichever one opened
        // and close its partner.
        this.view!!.findViewById<AccordionView>(R.id.accordianAllOption).setOnExpandCollapseListener(this)
        this.view!!.findViewById<AccordionView>(R.id.accordianLifeLong).setOnExpandCollapseListener(this)
    }
}
