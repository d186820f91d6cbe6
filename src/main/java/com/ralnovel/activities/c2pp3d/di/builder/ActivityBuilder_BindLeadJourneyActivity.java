/*
 * Binds the Builder of LeadJourneyActivity's subcomponent into the injector map keyed by activity
 * class. The subcomponent installs LeadJourneyActivityModule and thirteen more modules together.
 * Because they all share one subcomponent, their bindings can depend on each other and on the
 * activity instance that the Builder seeds. Injection follows the same lookup as the other
 * builders: the dispatching injector finds the key, builds the subcomponent and injects the
 * activity.
 */
package com.ralnovel.activities.c2pp3d.di.builder;

import android.app.Activity;

import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivityModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm.AadhaarFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare.CancerFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.CompareFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome.LeadHomeFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails.PersonalDetailsFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlanOptionFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary.QuoteSummaryFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderFragmentProvider;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity.SearchCityFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Generated for ActivityBuilder.bindLeadJourneyActivity: maps LeadJourneyActivity.class to its subcomponent builder, so the
 * dispatching injector can inject it.
 */
@Module(subcomponents = ActivityBuilder_BindLeadJourneyActivity.LeadJourneyActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLeadJourneyActivity {
  /**
   * Private constructor: the class holds only abstract bindings and is never instantiated.
   */
  private ActivityBuilder_BindLeadJourneyActivity() {}

  /**
   * Adds the entry keyed by LeadJourneyActivity.class. A duplicate key anywhere in the same map is
   * rejected when the graph is built.
   */
  @Binds
  @IntoMap
  @ActivityKey(LeadJourneyActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LeadJourneyActivitySubcomponent.Builder builder);

  /**
   * A module takes part in this activity's injection only if it is listed here, and the order of
   * the list has no effect. FaqFragmentProvider is also installed in the FAQ dialog's
   * subcomponent, which is a separate subcomponent.
   */
  @Subcomponent(modules = {LeadJourneyActivityModule.class, QuoteFragmentProvider.class, FaqFragmentProvider.class, PersonalDetailsFragmentProvider.class, SearchCityFragmentProvider.class, CalculatePremiumFragmentProvider.class, PlanOptionFragmentProvider.class, QuoteSummaryFragmentProvider.class, AadhaarFragmentProvider.class, LeadHomeFragmentProvider.class, BrochureFragmentProvider.class, CancerFragmentProvider.class, RiderFragmentProvider.class, CompareFragmentProvider.class})
  public interface LeadJourneyActivitySubcomponent extends AndroidInjector<LeadJourneyActivity> {
    // Dagger implements this builder. The activity being injected is passed in as the seed
    // instance, so every module above can use it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LeadJourneyActivity> {}
  }
}
