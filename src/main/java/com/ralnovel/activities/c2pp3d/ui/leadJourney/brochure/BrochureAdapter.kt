/*
 * Shows a mutable list of brochure items in a RecyclerView and lets each row expand or collapse
 * its body. The adapter owns the list: addItems appends to it and refreshes the whole view, and
 * clearItems empties it. Each row's holder builds a per-row view model and binds it to an inflated
 * item layout. The holder also acts as its own lifecycle owner: it marks itself CREATED when
 * constructed and STARTED at the end of onBind. Its observer on the view model's expanded flag
 * therefore only receives values once binding has finished.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewHolder
import com.ralnovel.activities.databinding.ItemBrochureBinding

import org.jetbrains.anko.AnkoLogger

class BrochureAdapter(brochureItemsList: MutableList<BrochureItem>) : RecyclerView.Adapter<BaseViewHolder>(),AnkoLogger {

    private var mBrochureItemsList: MutableList<BrochureItem>? = brochureItemsList

    fun addItems(brochureList : List<BrochureItem>){
        mBrochureItemsList!!.addAll(brochureList)
        notifyDataSetChanged()
    }

    fun clearItems(){
        mBrochureItemsList!!.clear()
    }

    override fun getItemCount(): Int {

        // Treats a null list and an empty list alike, so both report 0 rows.
        return if(mBrochureItemsList != null && mBrochureItemsList!!.isNotEmpty())
            mBrochureItemsList!!.size
        else
            0
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val mItemBrochureBinding : ItemBrochureBinding =
                ItemBrochureBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BrochureViewHolder(mItemBrochureBinding)

    }

    // Each holder acts as its own lifecycle owner so it can observe the item's expanded state
    inner class BrochureViewHolder (private val mBinding: ItemBrochureBinding) : BaseViewHolder(mBinding.root), LifecycleOwner, BrochureItemViewModel.BrochureItemViewModelListener {

        private var mBrochureItemViewModel: BrochureItemViewModel? = null

        private val lifecycleRegistry = LifecycleRegistry(this)

        init {
            lifecycleRegistry.markState(Lifecycle.State.CREATED)
        }

        override fun getLifecycle(): Lifecycle {
            return lifecycleRegistry
        }

        override fun onBind(position: Int) {

            // The position comes from the RecyclerView and must be below getItemCount, so the list
            // must not shrink without the adapter being told.
            val mBrochureItem = mBrochureItemsList!![position]

            // Passing this holder as the listener routes the view model's click callback to
            // onItemClick below.
            mBrochureItemViewModel = BrochureItemViewModel(mBrochureItem, this)
            mBinding.viewModel = mBrochureItemViewModel

            mBrochureItemViewModel!!.mIsBodyExpanded.observe(this, object : Observer<Boolean>{
                override fun onChanged(state: Boolean?) {
                    // Assumes the flag is never null when emitted; true shows the body with the
                    // remove icon, and false hides it with the add icon.
                    if(state!!) {
                        mBinding.textBody.visibility = View.VISIBLE
                        mBinding.buttonToggleBody.setBackgroundResource(R.drawable.ic_remove_circle_black_24dp)
                    } else {
                        mBinding.textBody.visibility = View.GONE
                        mBinding.buttonToggleBody.setBackgroundResource(R.drawable.ic_add_circle_black_24dp)
                    }
                }

            })

            mBinding.executePendingBindings()
            // Until this point the lifecycle is only CREATED, so LiveData holds back delivery;
            // moving to STARTED pushes the current expanded value to the observer above.
            lifecycleRegistry.markState(Lifecycle.State.STARTED)

        }

        override fun onItemClick() {

            // Flips the flag, for example true to false, which collapses the body through the
            // observer; this requires the flag to already hold a value.
            mBrochureItemViewModel!!.mIsBodyExpanded.value = !mBrochureItemViewModel!!.mIsBodyExpanded.value!!

        }


    }

}
