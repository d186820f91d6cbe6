/*
 * Hands PersonalDetailsFragment the host activity's LeadJourneyViewModel under the
 * "PersonalDetails" name, so the fragment and its activity share one model.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails

import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PersonalDetailsModule
{

    @Provides
    @Named("PersonalDetails")
    fun provideLeadJourneyViewModel(fragment: PersonalDetailsFragment): LeadJourneyViewModel
    {
        // The fragment must be attached to a LeadJourneyActivity when injection runs, or this cast
        // fails.
        return (fragment.activity as LeadJourneyActivity).mLeadJourneyViewModel
    }
}
