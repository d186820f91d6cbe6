/*
 * Tells Dagger's Android support which activities can be injected, generating for each one a
 * subcomponent built from the listed modules. Activity modules supply activity-level bindings, and
 * the fragment providers add injectors for fragments hosted in that activity. A fragment is
 * therefore injectable only inside an activity whose list names its provider. The module has to be
 * installed in an application component for these subcomponents to exist.
 */
package com.ralnovel.activities.c2pp3d.di.builder

import com.ralnovel.activities.activities.landingScreen.LandingActivityModule
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogModule
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivityModule
import com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm.AadhaarFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare.CancerFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.CompareFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome.LeadHomeFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails.PersonalDetailsFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlanOptionFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary.QuoteSummaryFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity.SearchCityFragmentProvider
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivity
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivityModule
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionProvider

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The warning is suppressed because these abstract methods are never called directly; Dagger reads
 * them only at compile time to generate code.
 */
@Suppress("unused")
@Module
abstract class ActivityBuilder {

    @ContributesAndroidInjector(modules = [LandingActivityModule::class])
    abstract fun bindLandingScreenActivity(): LandingScreenActivity

    /**
     * FaqFragmentProvider appears both here and in the lead journey list, so the FAQ fragment can
     * be injected in either activity.
     */
    @ContributesAndroidInjector(modules = [DialogModule::class, FaqFragmentProvider::class])
    abstract fun bindFaqDialogActivity(): DialogActivity

    @ContributesAndroidInjector(modules = [LeadJourneyActivityModule::class, QuoteFragmentProvider::class, FaqFragmentProvider::class,
        PersonalDetailsFragmentProvider::class, SearchCityFragmentProvider::class, CalculatePremiumFragmentProvider::class,
        PlanOptionFragmentProvider::class, QuoteSummaryFragmentProvider::class, AadhaarFragmentProvider::class, LeadHomeFragmentProvider::class,
        BrochureFragmentProvider::class, CancerFragmentProvider::class, RiderFragmentProvider::class, QuoteSummaryFragmentProvider::class,
        CompareFragmentProvider::class])
    /**
     * The lead journey subcomponent bundles all of the listed fragment providers, so those
     * fragments share the bindings from LeadJourneyActivityModule.
     */
    abstract fun bindLeadJourneyActivity(): LeadJourneyActivity

    @ContributesAndroidInjector(modules = [PlanDetailsActivityModule::class, PlanOptionProvider::class])
    abstract fun bindPlanDetailsActivity() : PlanDetailsActivity

}
