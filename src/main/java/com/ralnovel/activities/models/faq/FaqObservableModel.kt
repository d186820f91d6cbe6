/*
 * Pairs nullable category strings with a string-keyed map of FaqModel lists.
 */
package com.ralnovel.activities.models.faq

data class FaqObservableModel (var faqCategory: Array<String>? = null,
                               var faqItemMap: Map<String, ArrayList<FaqModel>>? = null
)
