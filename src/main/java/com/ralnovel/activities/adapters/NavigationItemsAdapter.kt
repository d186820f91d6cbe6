/*
 * Supplies the rows of a navigation drawer list on top of BaseAdapter. Each row shows a menu
 * option's text and an optional icon, loaded with Picasso only when the menu-icon preference is
 * on. When the option has sub-options, the row also gets an arrow and an expandable panel, filled
 * with one inflated view per sub-option between two border views. setItems replaces the backing
 * list and asks for a redraw, then getView builds a holder for each row, wires its clicks and
 * binds it. Clicks on leaf entries go to the listener given to setOnNavigationOptionClickListener,
 * which has to be registered before any click happens.
 */
package com.ralnovel.activities.adapters

import android.animation.Animator
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnovel.activities.R
import com.ralnovel.activities.models.homeAndCategory.DrawerMenuOption
import com.ralnovel.activities.utils.AnimationUtils
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.views.ExpandableLayoutItem
import com.ralnovel.activities.utils.views.SohoGothicTextView
import com.squareup.picasso.Picasso

class NavigationItemsAdapter : BaseAdapter() {
    /**
     * Assigned only in setOnNavigationOptionClickListener; being lateinit, reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mClickListener: OnNavigationOptionClickListener
    private val mItems = mutableListOf<DrawerMenuOption>()

    // Toggles the sub-option list and rotates the header arrow accordingly.
    private fun NavItemViewHolder.openCloseSubOption() {
        // Rows without an expandable layout do nothing. The arrow turns from 180 to 0 degrees when
        // closing and from 0 to 180 when opening, so its angle follows isOpened.
        expandableView?.let { expandableView ->
            if (expandableView.isOpened) {
                val rotateAnimator: Animator? =
                    AnimationUtils.createRotateAnimator(
                        navHeaderIv,
                        180.0f,
                        0.0f,
                        false
                    )
                rotateAnimator?.start()
                expandableView.hideNow()
            } else {
                val rotateAnimator: Animator? =
                    AnimationUtils.createRotateAnimator(
                        navHeaderIv,
                        0.0f,
                        180f,
                        true
                    )
                rotateAnimator?.start()
                expandableView.showNow()
            }
        }
    }

    private fun addBorder(
        lvNavContents: LinearLayout
    ) {
        lvNavContents.addView(
            LayoutInflater.from(lvNavContents.context)
                .inflate(R.layout.border_view, lvNavContents, false)
        )
    }

    fun addNavSubOptionsDynamically(
        view: LinearLayout,
        subOptions: List<DrawerMenuOption>
    ) {
        // Clearing first stops repeated binds of a recycled row from stacking views. The result is
        // border, sub-option views, border, so three sub-options give five children.
        view.removeAllViews()
        addBorder(view)
        for (option in subOptions) {
            val mView = LayoutInflater.from(view.context)
                .inflate(
                    R.layout.item_nav_sub_content,
                    view,
                    false
                )
            val tvNavHeader = mView.findViewById<TextView>(R.id.tvNavSubHeader)
            val navIv = mView.findViewById<ImageView>(R.id.ivNavSub)
            val sharedPreferenceUtils = SharedPreferenceUtils.getInstance(view.context)
            // The icon is loaded only when the preference allows it and the URL is non-empty, with
            // ic_loader shown while loading and on failure. Otherwise the icon view is removed
            // from layout.
            if (sharedPreferenceUtils.menuIconVisibility && !TextUtils.isEmpty(option.iconUrl)) {
                Picasso.get()
                    .load(option.iconUrl)
                    .error(R.drawable.ic_loader)
                    .placeholder(R.drawable.ic_loader)
                    .into(navIv)
            } else {
                navIv.visibility = View.GONE
            }
            tvNavHeader?.text = option.menuText

            mView.setOnClickListener {
                // Options without a key ignore clicks; for keyed options menuText is asserted
                // non-null with !!.
                option.key?.let { it1 -> mClickListener.onClickNavigationItem(it1, option.menuText!!) }
            }
            view.addView(mView)
        }
        addBorder(view)
    }

    override fun getCount(): Int {
        return mItems.size
    }

    override fun getItem(pos: Int): DrawerMenuOption {
        return mItems[pos]
    }

    /**
     * The position serves as the id.
     */
    override fun getItemId(id: Int): Long {
        return id.toLong()
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled convertView is reused, but a fresh holder is still built, so the lookups and
        // click listeners are redone on every call.
        val view = convertView ?: LayoutInflater.from(parent?.context).inflate(
            R.layout.item_nav_item,
            parent,
            false
        )
        val holder = NavItemViewHolder(view)
        view.tag = holder
        holder.navHeaderIv?.setOnClickListener {
            holder.openCloseSubOption()
        }
        // pos is captured here, so the click acts on the option bound at this call. With
        // sub-options, tapping the text toggles the panel like the arrow; without them, the key
        // and text go to the listener. Rows without a key ignore the tap.
        holder.navHeaderTv?.setOnClickListener {
            mItems[pos].key?.let { it1 ->
                if (!mItems[pos].subOptions.isNullOrEmpty()) {
                    holder.openCloseSubOption()
                } else
                    mClickListener.onClickNavigationItem(it1, mItems[pos].menuText!!)
            }
        }
        holder.bind(getItem(pos))
        return view
    }

    fun setItems(items: List<DrawerMenuOption>) {
        // An empty list is ignored and the earlier items stay on screen, so this method cannot
        // clear the drawer.
        if (items.isNotEmpty()) {
            mItems.clear()
            mItems.addAll(items)
            notifyDataSetChanged()
        }
    }

    inner class NavItemViewHolder(val view: View?) {
        var expandableView: ExpandableLayoutItem? = view?.findViewById(R.id.expandableView)
        var navHeaderTv: TextView? = expandableView?.findViewById<SohoGothicTextView>(R.id.tvNavHeader)
        val navHeaderIv: ImageView? = expandableView?.findViewById(R.id.ivNavHeader)
        val navContentLv: LinearLayout? = expandableView?.findViewById(R.id.lvNavContents)
        val optionIcon: ImageView? = expandableView?.findViewById(R.id.ivNavHeaderIcon)

        init {
            // Removes any listener left on the row root, so only the header text and arrow react
            // to taps.
            view?.setOnClickListener(null)
        }

        @SuppressLint("CheckResult")
        fun bind(item: DrawerMenuOption) {
            val sharedPreferenceUtils = SharedPreferenceUtils.getInstance(view?.context)
            if (sharedPreferenceUtils.menuIconVisibility && !TextUtils.isEmpty(item.iconUrl)) {
                optionIcon?.visibility = View.VISIBLE
                Picasso.get()
                    .load(item.iconUrl)
                    .placeholder(R.drawable.ic_loader)
                    .error(R.drawable.ic_loader)
                    .into(optionIcon)
            } else {
                optionIcon?.visibility = View.GONE
            }
            navHeaderTv?.text = item.menuText
            // The double negation hides the arrow when subOptions is null or empty; otherwise the
            // arrow shows and the panel is rebuilt from the sub-options.
            if (!(!item.subOptions.isNullOrEmpty())) {
                navHeaderIv?.visibility = View.GONE
            } else {
                navHeaderIv?.visibility = View.VISIBLE
                navContentLv?.let {
                    item.subOptions?.let { input -> addNavSubOptionsDynamically(it, input) }
                }
            }
        }
    }

    fun setOnNavigationOptionClickListener(clickListener: OnNavigationOptionClickListener) {
        mClickListener = clickListener
    }

    interface OnNavigationOptionClickListener {
        /**
         * key identifies the chosen option and title is its menuText.
         */
        fun onClickNavigationItem(key: String, title: String)
    }
}
