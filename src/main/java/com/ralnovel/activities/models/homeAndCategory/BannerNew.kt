/*
 * Plain mutable banner holder with no Gson or Parcelable mapping; bannerUrl starts null, other
 * strings empty.
 */
package com.ralnovel.activities.models.homeAndCategory

class BannerNew {
	var bannerUrl: String? = null
	var videoUrl: String = ""
	var redirectUrl: String = ""
	var productKey: String = ""
	var description: String? = ""
	var leadSlug: String? = ""
	var bannerText: String? = ""
}
