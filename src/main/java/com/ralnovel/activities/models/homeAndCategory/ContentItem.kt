/*
 * Gson model for a text, title and link item whose key is recomputed from the link on every read.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

data class ContentItem(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("link")
    val link: String? = null
) {

    var key: String? = null
        get() {
            // When link is null, the getter returns whatever was last set.
            if (link != null) {
                var extractedLink: String? = null

                // for links with a scheme, keep the part after "://"
                if (link.contains("://")) {
                    val linkSplit =  link.split("://".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()
                    // With several "://" separators, only the segment between the first two is
                    // kept.
                    extractedLink = linkSplit[1]  // take the second element i.e. the link
                } else {
                    extractedLink = link
                }

                // Any value stored through the setter is overwritten whenever link is non-null.
                field = extractedLink
            }
            return field
        }

        set(value) {
            field = value
        }



}
