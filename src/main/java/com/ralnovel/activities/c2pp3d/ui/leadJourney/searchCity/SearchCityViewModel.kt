/*
 * Interface named for the city search view model; it declares no members.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity

interface SearchCityViewModel {
}
