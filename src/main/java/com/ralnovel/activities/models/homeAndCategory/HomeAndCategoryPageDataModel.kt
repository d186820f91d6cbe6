/*
 * Pairs the home and category page models so both travel as one value.
 */
package com.ralnovel.activities.models.homeAndCategory

data class HomeAndCategoryPageDataModel(val homePageDataModel: HomePageDataModel,
                                        val categoryPageDataModel: CategoryPageDataModel)
