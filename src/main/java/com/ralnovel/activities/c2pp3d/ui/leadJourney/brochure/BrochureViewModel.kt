/*
 * Holds the brochure entries for the brochure screen in two separate forms. One is an observable
 * list that addBrochureItemsToList refills wholesale. The other is a LiveData list that the
 * constructor fills with five fixed question-and-answer items. Nothing in this class links the
 * two. The LiveData is set at construction, but the observable list stays empty until a caller
 * copies items into it.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import android.databinding.ObservableList

import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel

class BrochureViewModel: BaseViewModel() {

    var brochureObservableList: ObservableList<BrochureItem>
    var brochureLiveDataList: MutableLiveData<List<BrochureItem>>? = MutableLiveData()

    init {
        brochureObservableList = ObservableArrayList()

        // This runs after the observable list is created. fillDummyBrochureItems only sets the
        // LiveData, so the observable list is still empty afterwards.
        fillDummyBrochureItems()
    }

    /**
     * Replaces the whole contents. The list is cleared first, so passing null or an empty list
     * leaves it empty instead of keeping the old items.
     */
    fun addBrochureItemsToList(brochureItems: List<BrochureItem>?) {
        brochureObservableList.clear()
        if (brochureItems != null) {
            brochureObservableList.addAll(brochureItems)
        }
    }

    /**
     * The five items have different titles but the same body text.
     */
    fun fillDummyBrochureItems() {
        val item1 = BrochureItem("What is an ideal insurance cover?", "Do you have a doubt? The ideal life insurance cover which should be at least \n5-10 times your annual income. Simply put, you should\nhave enough life insurance cover so that your family \ncan cover the liabilities and manage for at least 5-10 \nyears without your income.")
        val item2 = BrochureItem("I have a company cover - do I need a term \nplan?", "Do you have a doubt? The ideal life insurance cover which should be at least \n5-10 times your annual income. Simply put, you should\nhave enough life insurance cover so that your family \ncan cover the liabilities and manage for at least 5-10 \nyears without your income.")
        val item3 = BrochureItem("Till when do you need the cover? What should\n be an ideal policy term?", "Do you have a doubt? The ideal life insurance cover which should be at least \n5-10 times your annual income. Simply put, you should\nhave enough life insurance cover so that your family \ncan cover the liabilities and manage for at least 5-10 \nyears without your income.")
        val item4 = BrochureItem("Will I have to undergo a Medical test?", "Do you have a doubt? The ideal life insurance cover which should be at least \n5-10 times your annual income. Simply put, you should\nhave enough life insurance cover so that your family \ncan cover the liabilities and manage for at least 5-10 \nyears without your income.")
        val item5 = BrochureItem("Can I buy one more online policy?", "Do you have a doubt? The ideal life insurance cover which should be at least \n5-10 times your annual income. Simply put, you should\nhave enough life insurance cover so that your family \ncan cover the liabilities and manage for at least 5-10 \nyears without your income.")

        // setValue must be called on the main thread, so this view model has to be constructed
        // there.
        brochureLiveDataList!!.setValue(listOf(item1, item2, item3, item4, item5))
    }
}
