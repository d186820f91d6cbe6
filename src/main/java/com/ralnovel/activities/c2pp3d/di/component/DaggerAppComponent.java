/*
 * Sets up dependency injection for the application, four activities and their fragments as a tree
 * of components. The root holds the Application and a map from activity class to a provider of
 * that activity's subcomponent builder. Each activity subcomponent holds a similar map keyed by
 * fragment class, and each fragment subcomponent asks module provider methods for view models,
 * factories, adapters and layout managers. Control moves down the tree: the application gets a
 * lazy activity dispatcher, an injected activity gets a fragment dispatcher built over its own
 * map, and each fragment is matched by class and given a fresh builder seeded with itself. Every
 * builder must be given its seed (the Application at the root) before build.
 */
package com.ralnovel.activities.c2pp3d.di.component;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.HdfcApplication_MembersInjector;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity_MembersInjector;
import com.ralnovel.activities.activities.landingScreen.LandingViewModel;
import com.ralnovel.activities.c2pp3d.di.builder.ActivityBuilder_BindFaqDialogActivity;
import com.ralnovel.activities.c2pp3d.di.builder.ActivityBuilder_BindLandingScreenActivity;
import com.ralnovel.activities.c2pp3d.di.builder.ActivityBuilder_BindLeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.di.builder.ActivityBuilder_BindPlanDetailsActivity;
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity;
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivityModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivityModule_ProvideLeadJourneyViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm.AadhaarFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm.AadhaarFragmentModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm.AadhaarFragmentModule_AadhaarViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm.AadhaarFragmentModule_ProvideAadhaarViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm.AadhaarFragmentProvider_ProvideAadhaarFragmentFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm.AadhaarFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragmentModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragmentModule_BrochureViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragmentModule_ProvideBrochureAdapterFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragmentModule_ProvideBrochureViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragmentModule_ProvideLinearLayoutManagerFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragmentProvider_ProvideBrochureFragmentFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumFragmentProvider_ProvideRiderFragment$app_liveRelease;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumModule_ProvideCalculatePremiumViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare.CancerFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare.CancerFragmentModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare.CancerFragmentModule_CancerViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare.CancerFragmentModule_ProvideCancerViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare.CancerFragmentProvider_ProvideCancerFragmentFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare.CancerFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.CompareFragmentProvider_ProvideFragmentFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.ComparePlanFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.ComparePlanFragmentModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.ComparePlanFragmentModule_ProvideC2p3dPremiumHelperFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.ComparePlanFragmentModule_ProvideQuoteViewModelProviderFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.ComparePlanFragmentModule_ProvideViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.ComparePlanFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragmentModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragmentModule_ProvideBrochureAdapterFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragmentModule_ProvideLinearLayoutManagerFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragmentProvider_ProvideFaqFragmentFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome.LeadHomeFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome.LeadHomeFragmentProvider_ProvideLeadHomeFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome.LeadHomeFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails.PersonalDetailsFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails.PersonalDetailsFragmentProvider_ProvidePersonalDetailsFragmentFactory$app_liveRelease;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails.PersonalDetailsFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails.PersonalDetailsModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails.PersonalDetailsModule_ProvideLeadJourneyViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlanOptionFragmentModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlanOptionFragmentModule_ProvideC2p3dPremiumHelperFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlanOptionFragmentModule_ProvideQuoteViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlanOptionFragmentModule_ProvideQuoteViewModelProviderFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlanOptionFragmentProvider_ProvidePlanOptionsFragmentFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlansOptionFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlansOptionFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragmentModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragmentModule_ProvideC2p3dPremiumHelperFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragmentModule_ProvidePlanOptionsViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragmentModule_ProvideQuoteViewModelProviderFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragmentProvider_ProvidePlanOptionsFragmentFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary.QuoteSummaryFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary.QuoteSummaryFragmentProvider_ProvideQuoteSummaryFragment$app_liveRelease;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary.QuoteSummaryFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary.QuoteSummaryModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary.QuoteSummaryModule_ProvideQuoteSummaryViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderFragmentProvider_ProvideRiderFragment$app_liveRelease;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderModule;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderModule_ProvideRiderViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity.SearchCityFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity.SearchCityFragmentProvider_ProvideRiderFragment$app_liveRelease;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity.SearchCityFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivity;
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivityModule;
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivityModule_ProvidePlanDetailsViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivity_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionFragment;
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionFragment_MembersInjector;
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionModule;
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionModule_ProvideQuoteViewModelFactory;
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionModule_ProvideQuoteViewModelProviderFactory;
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionProvider_ProvidePlanOptionFragmentFactory;
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionViewModel;
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its only entry point injects the application object. All activity and fragment
 * injection is reached through the dispatcher that entry point installs, which looks up the
 * activity's class in the map built in initialize.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns a new builder on every get, never a shared one. The builder stores the activity passed
   * to seedInstance, so reusing one builder across two activities would let the second seed
   * replace the first.
   */
  private Provider<ActivityBuilder_BindLeadJourneyActivity.LeadJourneyActivitySubcomponent.Builder>
      leadJourneyActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPlanDetailsActivity.PlanDetailsActivitySubcomponent.Builder>
      planDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindFaqDialogActivity.DialogActivitySubcomponent.Builder>
      dialogActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindLandingScreenActivity.LandingScreenActivitySubcomponent.Builder>
      landingScreenActivitySubcomponentBuilderProvider;

  /**
   * Keyed by the four activity classes registered in initialize. An activity whose class is not a
   * key has no subcomponent here, so the dispatcher cannot inject it.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * A factory over the activity map. It is only read through the lazy wrapper made in
   * injectHdfcApplication, so no dispatcher is built until the application first asks for one.
   */
  private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

  /**
   * Copied from the builder. build() refuses a missing Application, so this is non-null whenever a
   * component exists, and getLandingViewModel relies on that.
   */
  private Application application;

  /**
   * Only reachable from Builder.build(), after the Application check has passed.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must call application(...) before build(). Otherwise build() throws
   * IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fills every field once, in dependency order. The four builder providers must exist before the
   * map that refers to them, and the map must exist before the dispatcher factory that wraps it.
   * Nothing here creates an activity subcomponent yet; that happens only when the dispatcher calls
   * a provider's get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.leadJourneyActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindLeadJourneyActivity.LeadJourneyActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindLeadJourneyActivity.LeadJourneyActivitySubcomponent.Builder get() {
            return new LeadJourneyActivitySubcomponentBuilder();
          }
        };
    this.planDetailsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindPlanDetailsActivity.PlanDetailsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindPlanDetailsActivity.PlanDetailsActivitySubcomponent.Builder get() {
            return new PlanDetailsActivitySubcomponentBuilder();
          }
        };
    this.dialogActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindFaqDialogActivity.DialogActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindFaqDialogActivity.DialogActivitySubcomponent.Builder get() {
            return new DialogActivitySubcomponentBuilder();
          }
        };
    this.landingScreenActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindLandingScreenActivity.LandingScreenActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindLandingScreenActivity.LandingScreenActivitySubcomponent.Builder get() {
            return new LandingScreenActivitySubcomponentBuilder();
          }
        };
    // builder(4) sizes the map for exactly the four puts that follow. The raw Provider casts let a
    // provider typed to a specific subcomponent builder be stored where the map expects a provider
    // of AndroidInjector.Factory. The compiler does not check that conversion here, so a new entry
    // must use a builder type that really is such a factory. Adding an activity means adding a
    // field, a provider in initialize, a put here, and raising the size.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>
            builder(4)
            .put(LeadJourneyActivity.class, (Provider) leadJourneyActivitySubcomponentBuilderProvider)
            .put(PlanDetailsActivity.class, (Provider) planDetailsActivitySubcomponentBuilderProvider)
            .put(DialogActivity.class, (Provider) dialogActivitySubcomponentBuilderProvider)
            .put(LandingScreenActivity.class, (Provider) landingScreenActivitySubcomponentBuilderProvider)
            .build();
    // Built once per component over the activity map. Every dispatcher it produces therefore
    // resolves activities against the same four providers.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
    // Stored last. Nothing above needs the Application, because only
    // LandingScreenActivitySubcomponentImpl reads it, and it does so later during injection.
    this.application = builder.application;
  }

  @Override
  public void inject(HdfcApplication application) {
    injectHdfcApplication(application);
  }

  /**
   * DoubleCheck.lazy defers the dispatcher until the application first calls get on it, then
   * returns that same dispatcher on every later call. Each activity injection therefore goes
   * through one shared dispatcher and one shared map. Returning the instance lets a caller chain,
   * but inject ignores the return value.
   */
  private HdfcApplication injectHdfcApplication(HdfcApplication instance) {
    HdfcApplication_MembersInjector.injectActivityDispatchingAndroidInjector(
        instance, DoubleCheck.lazy((Provider) dispatchingAndroidInjectorProvider));
    return instance;
  }

  /**
   * Collects the Application before the component is made. Calling application twice simply
   * replaces the earlier value.
   */
  static final class Builder implements AppComponent.Builder {
    private Application application;

    private Builder() {}

    /**
     * Preconditions.checkNotNull makes a null Application fail here, at the call that passed it,
     * rather than later inside build().
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * The only guard against a missing Application. Without it, getLandingViewModel would later
     * construct a LandingViewModel with a null application.
     */
    @Override
    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException(
            Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Made fresh by leadJourneyActivitySubcomponentBuilderProvider for each LeadJourneyActivity
   * being injected. It is an inner (non-static) class, so the Impl it builds can reach the root
   * component.
   */
  final class LeadJourneyActivitySubcomponentBuilder
      extends ActivityBuilder_BindLeadJourneyActivity.LeadJourneyActivitySubcomponent.Builder {
    /**
     * Nothing in this class sets this field except build(). It therefore always starts null, and
     * build() always installs a default LeadJourneyActivityModule.
     */
    private LeadJourneyActivityModule leadJourneyActivityModule;

    private LeadJourneyActivity seedInstance;

    private LeadJourneyActivitySubcomponentBuilder() {}

    /**
     * Rejects null at once through Preconditions.checkNotNull. A second call replaces the earlier
     * activity.
     */
    @Override
    public void seedInstance(LeadJourneyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * The module is defaulted before the seed is checked. A missing seed still throws, so the
     * order only decides which step runs first, not whether a subcomponent is returned.
     */
    @Override
    public ActivityBuilder_BindLeadJourneyActivity.LeadJourneyActivitySubcomponent build() {
      if (leadJourneyActivityModule == null) {
        this.leadJourneyActivityModule = new LeadJourneyActivityModule();
      }
      // The seed is required even though LeadJourneyActivitySubcomponentImpl never reads it. The
      // check keeps build() from succeeding unless seedInstance was called first.
      if (seedInstance == null) {
        throw new IllegalStateException(
            LeadJourneyActivity.class.getCanonicalName() + " must be set");
      }
      return new LeadJourneyActivitySubcomponentImpl(this);
    }
  }

  /**
   * Builds the PlanDetailsActivity subcomponent the same way: it supplies a default
   * PlanDetailsActivityModule, then insists on a seed activity.
   */
  final class PlanDetailsActivitySubcomponentBuilder
      extends ActivityBuilder_BindPlanDetailsActivity.PlanDetailsActivitySubcomponent.Builder {
    private PlanDetailsActivityModule planDetailsActivityModule;

    private PlanDetailsActivity seedInstance;

    private PlanDetailsActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(PlanDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindPlanDetailsActivity.PlanDetailsActivitySubcomponent build() {
      // No setter exists for the module, so this default is always the one used.
      if (planDetailsActivityModule == null) {
        this.planDetailsActivityModule = new PlanDetailsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            PlanDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new PlanDetailsActivitySubcomponentImpl(this);
    }
  }

  /**
   * Needs no module, because DialogActivity receives only a fragment dispatcher. The seed check
   * alone decides whether build() succeeds.
   */
  final class DialogActivitySubcomponentBuilder
      extends ActivityBuilder_BindFaqDialogActivity.DialogActivitySubcomponent.Builder {
    private DialogActivity seedInstance;

    private DialogActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(DialogActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindFaqDialogActivity.DialogActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DialogActivity.class.getCanonicalName() + " must be set");
      }
      return new DialogActivitySubcomponentImpl(this);
    }
  }

  /**
   * Like the dialog builder, it carries no module. The landing subcomponent builds its view model
   * directly from the root's application.
   */
  final class LandingScreenActivitySubcomponentBuilder
      extends ActivityBuilder_BindLandingScreenActivity.LandingScreenActivitySubcomponent.Builder {
    private LandingScreenActivity seedInstance;

    private LandingScreenActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(LandingScreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindLandingScreenActivity.LandingScreenActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LandingScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new LandingScreenActivitySubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for LeadJourneyActivity. It owns the activity-level module and thirteen providers
   * of fragment subcomponent builders, one per fragment type this activity can inject. Fragment
   * subcomponents are inner classes here, so SearchCity and LeadHome fragments can use this
   * activity's module.
   */
  final class LeadJourneyActivitySubcomponentImpl
      implements ActivityBuilder_BindLeadJourneyActivity.LeadJourneyActivitySubcomponent {
    /**
     * Shared by the activity injection and by the SearchCityFragment and LeadHomeFragment
     * subcomponents, which pass this same module object to the lead-journey view model provider
     * method.
     */
    private LeadJourneyActivityModule leadJourneyActivityModule;

    /**
     * Each fragment provider below works like the activity-level ones: every get returns a new
     * builder. The dispatcher can then seed that builder with the fragment being injected without
     * disturbing any other fragment.
     */
    private Provider<QuoteFragmentProvider_ProvidePlanOptionsFragmentFactory.QuoteFragmentSubcomponent.Builder>
        quoteFragmentSubcomponentBuilderProvider;

    private Provider<CompareFragmentProvider_ProvideFragmentFactory.ComparePlanFragmentSubcomponent
            .Builder>
        comparePlanFragmentSubcomponentBuilderProvider;

    private Provider<FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent.Builder>
        faqFragmentSubcomponentBuilderProvider;

    private Provider<PersonalDetailsFragmentProvider_ProvidePersonalDetailsFragmentFactory$app_liveRelease
            .PersonalDetailsFragmentSubcomponent.Builder>
        personalDetailsFragmentSubcomponentBuilderProvider;

    private Provider<SearchCityFragmentProvider_ProvideRiderFragment$app_liveRelease
            .SearchCityFragmentSubcomponent.Builder>
        searchCityFragmentSubcomponentBuilderProvider;

    private Provider<CalculatePremiumFragmentProvider_ProvideRiderFragment$app_liveRelease
            .CalculatePremiumFragmentSubcomponent.Builder>
        calculatePremiumFragmentSubcomponentBuilderProvider;

    private Provider<PlanOptionFragmentProvider_ProvidePlanOptionsFragmentFactory
            .PlansOptionFragmentSubcomponent.Builder>
        plansOptionFragmentSubcomponentBuilderProvider;

    private Provider<QuoteSummaryFragmentProvider_ProvideQuoteSummaryFragment$app_liveRelease
            .QuoteSummaryFragmentSubcomponent.Builder>
        quoteSummaryFragmentSubcomponentBuilderProvider;

    private Provider<AadhaarFragmentProvider_ProvideAadhaarFragmentFactory.AadhaarFragmentSubcomponent.Builder>
        aadhaarFragmentSubcomponentBuilderProvider;

    private Provider<LeadHomeFragmentProvider_ProvideLeadHomeFragment.LeadHomeFragmentSubcomponent.Builder>
        leadHomeFragmentSubcomponentBuilderProvider;

    private Provider<BrochureFragmentProvider_ProvideBrochureFragmentFactory.BrochureFragmentSubcomponent.Builder>
        brochureFragmentSubcomponentBuilderProvider;

    private Provider<CancerFragmentProvider_ProvideCancerFragmentFactory.CancerFragmentSubcomponent.Builder>
        cancerFragmentSubcomponentBuilderProvider;

    private Provider<RiderFragmentProvider_ProvideRiderFragment$app_liveRelease.RiderFragmentSubcomponent.Builder>
        riderFragmentSubcomponentBuilderProvider;

    /**
     * Takes the module from the builder. The builder's seed activity is not kept, because nothing
     * here needs the activity object itself.
     */
    private LeadJourneyActivitySubcomponentImpl(LeadJourneyActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Copies the module first. After that it creates the thirteen builder providers. These are
     * plain anonymous Providers with no caching, so creating them does no injection work.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LeadJourneyActivitySubcomponentBuilder builder) {
      this.leadJourneyActivityModule = builder.leadJourneyActivityModule;
      this.quoteFragmentSubcomponentBuilderProvider =
          new Provider<QuoteFragmentProvider_ProvidePlanOptionsFragmentFactory
              .QuoteFragmentSubcomponent.Builder>() {
            @Override
            public QuoteFragmentProvider_ProvidePlanOptionsFragmentFactory.QuoteFragmentSubcomponent
                    .Builder
                get() {
              return new QuoteFragmentSubcomponentBuilder();
            }
          };
      this.faqFragmentSubcomponentBuilderProvider =
          new Provider<FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent
              .Builder>() {
            @Override
            public FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent.Builder
                get() {
              return new FaqFragmentSubcomponentBuilder();
            }
          };
      this.personalDetailsFragmentSubcomponentBuilderProvider =
          new Provider<PersonalDetailsFragmentProvider_ProvidePersonalDetailsFragmentFactory$app_liveRelease
                  .PersonalDetailsFragmentSubcomponent.Builder>() {
            @Override
            public PersonalDetailsFragmentProvider_ProvidePersonalDetailsFragmentFactory$app_liveRelease
                        .PersonalDetailsFragmentSubcomponent.Builder
                get() {
              return new PersonalDetailsFragmentSubcomponentBuilder();
            }
          };
      this.searchCityFragmentSubcomponentBuilderProvider =
          new Provider<SearchCityFragmentProvider_ProvideRiderFragment$app_liveRelease
              .SearchCityFragmentSubcomponent.Builder>() {
            @Override
            public SearchCityFragmentProvider_ProvideRiderFragment$app_liveRelease
                        .SearchCityFragmentSubcomponent
                        .Builder
                get() {
              return new SearchCityFragmentSubcomponentBuilder();
            }
          };
      this.calculatePremiumFragmentSubcomponentBuilderProvider =
          new Provider<CalculatePremiumFragmentProvider_ProvideRiderFragment$app_liveRelease
              .CalculatePremiumFragmentSubcomponent.Builder>() {
            @Override
            public CalculatePremiumFragmentProvider_ProvideRiderFragment$app_liveRelease
                        .CalculatePremiumFragmentSubcomponent
                        .Builder
                get() {
              return new CalculatePremiumFragmentSubcomponentBuilder();
            }
          };
      this.plansOptionFragmentSubcomponentBuilderProvider =
          new Provider<PlanOptionFragmentProvider_ProvidePlanOptionsFragmentFactory
              .PlansOptionFragmentSubcomponent.Builder>() {
            @Override
            public PlanOptionFragmentProvider_ProvidePlanOptionsFragmentFactory
                        .PlansOptionFragmentSubcomponent
                        .Builder
                get() {
              return new PlansOptionFragmentSubcomponentBuilder();
            }
          };
      this.quoteSummaryFragmentSubcomponentBuilderProvider =
          new Provider<QuoteSummaryFragmentProvider_ProvideQuoteSummaryFragment$app_liveRelease
              .QuoteSummaryFragmentSubcomponent.Builder>() {
            @Override
            public QuoteSummaryFragmentProvider_ProvideQuoteSummaryFragment$app_liveRelease
                        .QuoteSummaryFragmentSubcomponent
                        .Builder
                get() {
              return new QuoteSummaryFragmentSubcomponentBuilder();
            }
          };
      this.aadhaarFragmentSubcomponentBuilderProvider =
          new Provider<AadhaarFragmentProvider_ProvideAadhaarFragmentFactory.AadhaarFragmentSubcomponent
              .Builder>() {
            @Override
            public AadhaarFragmentProvider_ProvideAadhaarFragmentFactory
                        .AadhaarFragmentSubcomponent
                        .Builder
                get() {
              return new AadhaarFragmentSubcomponentBuilder();
            }
          };
      this.leadHomeFragmentSubcomponentBuilderProvider =
          new Provider<LeadHomeFragmentProvider_ProvideLeadHomeFragment.LeadHomeFragmentSubcomponent
              .Builder>() {
            @Override
            public LeadHomeFragmentProvider_ProvideLeadHomeFragment.LeadHomeFragmentSubcomponent
                        .Builder
                get() {
              return new LeadHomeFragmentSubcomponentBuilder();
            }
          };
      this.brochureFragmentSubcomponentBuilderProvider =
          new Provider<BrochureFragmentProvider_ProvideBrochureFragmentFactory
              .BrochureFragmentSubcomponent.Builder>() {
            @Override
            public BrochureFragmentProvider_ProvideBrochureFragmentFactory
                        .BrochureFragmentSubcomponent
                        .Builder
                get() {
              return new BrochureFragmentSubcomponentBuilder();
            }
          };
      this.cancerFragmentSubcomponentBuilderProvider =
          new Provider<CancerFragmentProvider_ProvideCancerFragmentFactory
              .CancerFragmentSubcomponent.Builder>() {
            @Override
            public CancerFragmentProvider_ProvideCancerFragmentFactory
                        .CancerFragmentSubcomponent
                        .Builder
                get() {
              return new CancerFragmentSubcomponentBuilder();
            }
          };
      this.riderFragmentSubcomponentBuilderProvider =
          new Provider<RiderFragmentProvider_ProvideRiderFragment$app_liveRelease
              .RiderFragmentSubcomponent.Builder>() {
            @Override
            public RiderFragmentProvider_ProvideRiderFragment$app_liveRelease
                        .RiderFragmentSubcomponent
                        .Builder
                get() {
              return new RiderFragmentSubcomponentBuilder();
            }
          };
      // Assigned last, though it is the second field declared. Order does not matter here, because
      // the map reads the fields only later, during injection.
      this.comparePlanFragmentSubcomponentBuilderProvider =
          new Provider<CompareFragmentProvider_ProvideFragmentFactory.ComparePlanFragmentSubcomponent
              .Builder>() {
            @Override
            public CompareFragmentProvider_ProvideFragmentFactory.ComparePlanFragmentSubcomponent
                        .Builder
                get() {
              return new ComparePlanFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(LeadJourneyActivity activity) {
      injectLeadJourneyActivity(activity);
    }

    /**
     * Installs the fragment dispatcher before the lead-journey view model. Both come from fresh
     * calls, so a second injection of the same activity gets a new dispatcher with a new map and
     * asks the module again.
     */
    private LeadJourneyActivity injectLeadJourneyActivity(LeadJourneyActivity instance) {
      LeadJourneyActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Calls the module's provider method directly with this subcomponent's module.
      // SearchCityFragment and LeadHomeFragment make the same call, so whether they share the
      // activity's view model depends only on what that method returns.
      LeadJourneyActivity_MembersInjector.injectMLeadJourneyViewModel(
          instance,
          LeadJourneyActivityModule_ProvideLeadJourneyViewModelFactory
              .proxyProvideLeadJourneyViewModel(leadJourneyActivityModule));
      return instance;
    }

    /**
     * Not cached. Each call builds a new DispatchingAndroidInjector over a newly built map, and it
     * is called once per activity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The size passed to newMapBuilder, 13, matches the thirteen puts, one per fragment class.
     * Registering another fragment means adding a put and raising this number. Otherwise the
     * builder's presize would be too small. The raw Provider casts carry the same unchecked
     * conversion as the root activity map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(13)
          .put(QuoteFragment.class, (Provider) quoteFragmentSubcomponentBuilderProvider)
          .put(FaqFragment.class, (Provider) faqFragmentSubcomponentBuilderProvider)
          .put(
              PersonalDetailsFragment.class,
              (Provider) personalDetailsFragmentSubcomponentBuilderProvider)
          .put(
              SearchCityFragment.class, (Provider) searchCityFragmentSubcomponentBuilderProvider)
          .put(
              CalculatePremiumFragment.class,
              (Provider) calculatePremiumFragmentSubcomponentBuilderProvider)
          .put(PlansOptionFragment.class, (Provider) plansOptionFragmentSubcomponentBuilderProvider)
          .put(
              QuoteSummaryFragment.class,
              (Provider) quoteSummaryFragmentSubcomponentBuilderProvider)
          .put(
              AadhaarFragment.class, (Provider) aadhaarFragmentSubcomponentBuilderProvider)
          .put(
              LeadHomeFragment.class, (Provider) leadHomeFragmentSubcomponentBuilderProvider)
          .put(
              BrochureFragment.class, (Provider) brochureFragmentSubcomponentBuilderProvider)
          .put(
              CancerFragment.class, (Provider) cancerFragmentSubcomponentBuilderProvider)
          .put(RiderFragment.class, (Provider) riderFragmentSubcomponentBuilderProvider)
          .put(ComparePlanFragment.class, (Provider) comparePlanFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * One is made per QuoteFragment injection. It supplies a default QuoteFragmentModule and
     * requires the fragment as seed, because the premium helper is built from that fragment.
     */
    final class QuoteFragmentSubcomponentBuilder
        extends QuoteFragmentProvider_ProvidePlanOptionsFragmentFactory.QuoteFragmentSubcomponent
            .Builder {
      private QuoteFragmentModule quoteFragmentModule;

      private QuoteFragment seedInstance;

      private QuoteFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(QuoteFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public QuoteFragmentProvider_ProvidePlanOptionsFragmentFactory.QuoteFragmentSubcomponent build() {
        if (quoteFragmentModule == null) {
          this.quoteFragmentModule = new QuoteFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              QuoteFragment.class.getCanonicalName() + " must be set");
        }
        return new QuoteFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Injects QuoteFragment along a chain of provider calls: the fragment seed gives a
     * C2p3dPremiumHelper, the helper gives a QuoteViewModel, and the view model gives a
     * ViewModelProvider.Factory. The module and seed are held only for use by these getters.
     */
    final class QuoteFragmentSubcomponentImpl
        implements QuoteFragmentProvider_ProvidePlanOptionsFragmentFactory.QuoteFragmentSubcomponent {
      private QuoteFragmentModule quoteFragmentModule;

      private QuoteFragment seedInstance;

      private QuoteFragmentSubcomponentImpl(QuoteFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final QuoteFragmentSubcomponentBuilder builder) {
        this.quoteFragmentModule = builder.quoteFragmentModule;
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(QuoteFragment fragment) {
        injectQuoteFragment(fragment);
      }

      /**
       * getQuoteViewModel runs twice here: once for the view-model field and once inside
       * getNamedFactory. Each run also builds its own premium helper, so the field and the factory
       * hold results from separate module calls unless the module returns a shared object.
       */
      private QuoteFragment injectQuoteFragment(QuoteFragment instance) {
        QuoteFragment_MembersInjector.injectMQuoteViewModel(instance, getQuoteViewModel());
        QuoteFragment_MembersInjector.injectMViewModelFactory(instance, getNamedFactory());
        return instance;
      }

      /**
       * Builds the factory over a QuoteViewModel obtained by a new getQuoteViewModel call, not the
       * one already injected into the fragment.
       */
      private ViewModelProvider.Factory getNamedFactory() {
        return QuoteFragmentModule_ProvideQuoteViewModelProviderFactory
            .proxyProvideQuoteViewModelProvider(quoteFragmentModule, getQuoteViewModel());
      }

      /**
       * Passes the seed fragment to the module. A seed is therefore required, and that is why the
       * builder's null check exists for this fragment.
       */
      private C2p3dPremiumHelper getC2p3dPremiumHelper() {
        return QuoteFragmentModule_ProvideC2p3dPremiumHelperFactory
            .proxyProvideC2p3dPremiumHelper(quoteFragmentModule, seedInstance);
      }

      /**
       * Always builds a new premium helper first, then hands it to the module's provider method.
       * The result depends on the module, not on any cached value here.
       */
      private QuoteViewModel getQuoteViewModel() {
        return QuoteFragmentModule_ProvidePlanOptionsViewModelFactory
            .proxyProvidePlanOptionsViewModel(quoteFragmentModule, getC2p3dPremiumHelper());
      }
    }

    /**
     * Serves FaqFragment within the lead journey. DialogActivitySubcomponentImpl declares its own
     * class of the same name with the same wiring, and the two are separate types.
     */
    final class FaqFragmentSubcomponentBuilder
        extends FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent.Builder {
      private FaqFragmentModule faqFragmentModule;

      private FaqFragment seedInstance;

      private FaqFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(FaqFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent build() {
        if (faqFragmentModule == null) {
          this.faqFragmentModule = new FaqFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(FaqFragment.class.getCanonicalName() + " must be set");
        }
        return new FaqFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Keeps the seed fragment because the layout manager is built from it. The adapter needs only
     * the module.
     */
    final class FaqFragmentSubcomponentImpl
        implements FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent {
      private FaqFragmentModule faqFragmentModule;

      private FaqFragment seedInstance;

      private FaqFragmentSubcomponentImpl(FaqFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final FaqFragmentSubcomponentBuilder builder) {
        this.faqFragmentModule = builder.faqFragmentModule;
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(FaqFragment fragment) {
        injectFaqFragment(fragment);
      }

      /**
       * Sets the layout manager before the adapter. Each value comes from its own module call, so
       * every injection gets newly requested objects.
       */
      private FaqFragment injectFaqFragment(FaqFragment instance) {
        FaqFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
        FaqFragment_MembersInjector.injectMAdapter(
            instance,
            FaqFragmentModule_ProvideBrochureAdapterFactory.proxyProvideBrochureAdapter(
                faqFragmentModule));
        return instance;
      }

      /**
       * The module receives the seed fragment, so the layout manager is tied to the FaqFragment
       * that was passed to the builder.
       */
      private LinearLayoutManager getLinearLayoutManager() {
        return FaqFragmentModule_ProvideLinearLayoutManagerFactory
            .proxyProvideLinearLayoutManager(faqFragmentModule, seedInstance);
      }
    }

    /**
     * Supplies a default PersonalDetailsModule and requires the fragment seed, which the view
     * model provider method uses.
     */
    final class PersonalDetailsFragmentSubcomponentBuilder
        extends PersonalDetailsFragmentProvider_ProvidePersonalDetailsFragmentFactory$app_liveRelease
                .PersonalDetailsFragmentSubcomponent.Builder {
      private PersonalDetailsModule personalDetailsModule;

      private PersonalDetailsFragment seedInstance;

      private PersonalDetailsFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(PersonalDetailsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PersonalDetailsFragmentProvider_ProvidePersonalDetailsFragmentFactory$app_liveRelease
              .PersonalDetailsFragmentSubcomponent
          build() {
        if (personalDetailsModule == null) {
          this.personalDetailsModule = new PersonalDetailsModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              PersonalDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new PersonalDetailsFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Unlike SearchCity and LeadHome, this fragment gets its LeadJourneyViewModel from its own
     * PersonalDetailsModule and seed fragment, not from the activity's module.
     */
    final class PersonalDetailsFragmentSubcomponentImpl
        implements PersonalDetailsFragmentProvider_ProvidePersonalDetailsFragmentFactory$app_liveRelease
                .PersonalDetailsFragmentSubcomponent {
      private PersonalDetailsModule personalDetailsModule;

      private PersonalDetailsFragment seedInstance;

      private PersonalDetailsFragmentSubcomponentImpl(
          PersonalDetailsFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PersonalDetailsFragmentSubcomponentBuilder builder) {
        this.personalDetailsModule = builder.personalDetailsModule;
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(PersonalDetailsFragment fragment) {
        injectPersonalDetailsFragment(fragment);
      }

      /**
       * The only injected member is the lead-journey view model, and it comes from one call of
       * getNamedLeadJourneyViewModel.
       */
      private PersonalDetailsFragment injectPersonalDetailsFragment(
          PersonalDetailsFragment instance) {
        PersonalDetailsFragment_MembersInjector.injectLeadJourneyViewModel(
            instance, getNamedLeadJourneyViewModel());
        return instance;
      }

      /**
       * Passes both the fragment's module and its seed fragment. The fragment therefore takes part
       * in producing the view model, which is not true of the activity-level provider call.
       */
      private LeadJourneyViewModel getNamedLeadJourneyViewModel() {
        return PersonalDetailsModule_ProvideLeadJourneyViewModelFactory
            .proxyProvideLeadJourneyViewModel(personalDetailsModule, seedInstance);
      }
    }

    /**
     * Holds only a seed. The subcomponent takes its view model from the enclosing activity's
     * module, so there is no fragment module to default.
     */
    final class SearchCityFragmentSubcomponentBuilder
        extends SearchCityFragmentProvider_ProvideRiderFragment$app_liveRelease
                .SearchCityFragmentSubcomponent.Builder {
      private SearchCityFragment seedInstance;

      private SearchCityFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(SearchCityFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public SearchCityFragmentProvider_ProvideRiderFragment$app_liveRelease
              .SearchCityFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SearchCityFragment.class.getCanonicalName() + " must be set");
        }
        return new SearchCityFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Stores nothing of its own. Everything it injects comes from the enclosing
     * LeadJourneyActivitySubcomponentImpl.
     */
    final class SearchCityFragmentSubcomponentImpl
        implements SearchCityFragmentProvider_ProvideRiderFragment$app_liveRelease
            .SearchCityFragmentSubcomponent {
      /**
       * The builder argument is ignored. It is accepted only so that build() can call the
       * constructor after its seed check.
       */
      private SearchCityFragmentSubcomponentImpl(SearchCityFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SearchCityFragment fragment) {
        injectSearchCityFragment(fragment);
      }

      private SearchCityFragment injectSearchCityFragment(SearchCityFragment instance) {
        // Uses the enclosing activity's module through the inner-class reference, so this
        // fragment's view model comes from the same module object as LeadJourneyActivity's.
        SearchCityFragment_MembersInjector.injectMLeadJourneyViewModel(
            instance,
            LeadJourneyActivityModule_ProvideLeadJourneyViewModelFactory
                .proxyProvideLeadJourneyViewModel(leadJourneyActivityModule));
        return instance;
      }
    }

    /**
     * Supplies a default CalculatePremiumModule. The seed is checked but never passed to the Impl,
     * because the view model does not need it.
     */
    final class CalculatePremiumFragmentSubcomponentBuilder
        extends CalculatePremiumFragmentProvider_ProvideRiderFragment$app_liveRelease
                .CalculatePremiumFragmentSubcomponent.Builder {
      private CalculatePremiumModule calculatePremiumModule;

      private CalculatePremiumFragment seedInstance;

      private CalculatePremiumFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(CalculatePremiumFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public CalculatePremiumFragmentProvider_ProvideRiderFragment$app_liveRelease
              .CalculatePremiumFragmentSubcomponent
          build() {
        if (calculatePremiumModule == null) {
          this.calculatePremiumModule = new CalculatePremiumModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              CalculatePremiumFragment.class.getCanonicalName() + " must be set");
        }
        return new CalculatePremiumFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Holds only the module. The calculate-premium view model is requested from it on each
     * injection.
     */
    final class CalculatePremiumFragmentSubcomponentImpl
        implements CalculatePremiumFragmentProvider_ProvideRiderFragment$app_liveRelease
            .CalculatePremiumFragmentSubcomponent {
      private CalculatePremiumModule calculatePremiumModule;

      private CalculatePremiumFragmentSubcomponentImpl(
          CalculatePremiumFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CalculatePremiumFragmentSubcomponentBuilder builder) {
        this.calculatePremiumModule = builder.calculatePremiumModule;
      }

      @Override
      public void inject(CalculatePremiumFragment fragment) {
        injectCalculatePremiumFragment(fragment);
      }

      /**
       * One module call per injection. A second injection of the same fragment asks the module
       * again rather than reusing the earlier result.
       */
      private CalculatePremiumFragment injectCalculatePremiumFragment(
          CalculatePremiumFragment instance) {
        CalculatePremiumFragment_MembersInjector.injectMCalculatePremiumViewModel(
            instance,
            CalculatePremiumModule_ProvideCalculatePremiumViewModelFactory
                .proxyProvideCalculatePremiumViewModel(calculatePremiumModule));
        return instance;
      }
    }

    /**
     * Supplies a default PlanOptionFragmentModule and requires the seed, which the premium helper
     * is built from.
     */
    final class PlansOptionFragmentSubcomponentBuilder
        extends PlanOptionFragmentProvider_ProvidePlanOptionsFragmentFactory
                .PlansOptionFragmentSubcomponent.Builder {
      private PlanOptionFragmentModule planOptionFragmentModule;

      private PlansOptionFragment seedInstance;

      private PlansOptionFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(PlansOptionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PlanOptionFragmentProvider_ProvidePlanOptionsFragmentFactory.PlansOptionFragmentSubcomponent
          build() {
        if (planOptionFragmentModule == null) {
          this.planOptionFragmentModule = new PlanOptionFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              PlansOptionFragment.class.getCanonicalName() + " must be set");
        }
        return new PlansOptionFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Follows the same chain as the quote fragment (seed, then premium helper, then
     * QuoteViewModel, then factory), with every step going through PlanOptionFragmentModule.
     */
    final class PlansOptionFragmentSubcomponentImpl
        implements PlanOptionFragmentProvider_ProvidePlanOptionsFragmentFactory
            .PlansOptionFragmentSubcomponent {
      private PlanOptionFragmentModule planOptionFragmentModule;

      private PlansOptionFragment seedInstance;

      private PlansOptionFragmentSubcomponentImpl(PlansOptionFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PlansOptionFragmentSubcomponentBuilder builder) {
        this.planOptionFragmentModule = builder.planOptionFragmentModule;
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(PlansOptionFragment fragment) {
        injectPlansOptionFragment(fragment);
      }

      /**
       * As in the quote fragment, getQuoteViewModel runs twice, once for the field and once inside
       * getNamedFactory. Each run builds its own helper.
       */
      private PlansOptionFragment injectPlansOptionFragment(PlansOptionFragment instance) {
        PlansOptionFragment_MembersInjector.injectMQuoteViewModel(instance, getQuoteViewModel());
        PlansOptionFragment_MembersInjector.injectMViewModelFactory(instance, getNamedFactory());
        return instance;
      }

      /**
       * Wraps a QuoteViewModel from a new call into a ViewModelProvider.Factory through the
       * module.
       */
      private ViewModelProvider.Factory getNamedFactory() {
        return PlanOptionFragmentModule_ProvideQuoteViewModelProviderFactory
            .proxyProvideQuoteViewModelProvider(planOptionFragmentModule, getQuoteViewModel());
      }

      /**
       * The seed fragment is what ties the helper to this PlansOptionFragment.
       */
      private C2p3dPremiumHelper getC2p3dPremiumHelper() {
        return PlanOptionFragmentModule_ProvideC2p3dPremiumHelperFactory
            .proxyProvideC2p3dPremiumHelper(planOptionFragmentModule, seedInstance);
      }

      /**
       * Needs the helper first. Any change to helper construction therefore also changes the view
       * model and the factory built on it.
       */
      private QuoteViewModel getQuoteViewModel() {
        return PlanOptionFragmentModule_ProvideQuoteViewModelFactory
            .proxyProvideQuoteViewModel(planOptionFragmentModule, getC2p3dPremiumHelper());
      }
    }

    /**
     * Supplies a default QuoteSummaryModule. The seed is checked but not kept, because the summary
     * view model needs only the module.
     */
    final class QuoteSummaryFragmentSubcomponentBuilder
        extends QuoteSummaryFragmentProvider_ProvideQuoteSummaryFragment$app_liveRelease
                .QuoteSummaryFragmentSubcomponent.Builder {
      private QuoteSummaryModule quoteSummaryModule;

      private QuoteSummaryFragment seedInstance;

      private QuoteSummaryFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(QuoteSummaryFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public QuoteSummaryFragmentProvider_ProvideQuoteSummaryFragment$app_liveRelease
              .QuoteSummaryFragmentSubcomponent
          build() {
        if (quoteSummaryModule == null) {
          this.quoteSummaryModule = new QuoteSummaryModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              QuoteSummaryFragment.class.getCanonicalName() + " must be set");
        }
        return new QuoteSummaryFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Holds only the module. Each injection requests the summary view model from it once.
     */
    final class QuoteSummaryFragmentSubcomponentImpl
        implements QuoteSummaryFragmentProvider_ProvideQuoteSummaryFragment$app_liveRelease
            .QuoteSummaryFragmentSubcomponent {
      private QuoteSummaryModule quoteSummaryModule;

      private QuoteSummaryFragmentSubcomponentImpl(
          QuoteSummaryFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final QuoteSummaryFragmentSubcomponentBuilder builder) {
        this.quoteSummaryModule = builder.quoteSummaryModule;
      }

      @Override
      public void inject(QuoteSummaryFragment fragment) {
        injectQuoteSummaryFragment(fragment);
      }

      /**
       * A single provider call. Nothing else on the fragment is set here.
       */
      private QuoteSummaryFragment injectQuoteSummaryFragment(QuoteSummaryFragment instance) {
        QuoteSummaryFragment_MembersInjector.injectMQuoteSummaryViewModel(
            instance,
            QuoteSummaryModule_ProvideQuoteSummaryViewModelFactory
                .proxyProvideQuoteSummaryViewModel(quoteSummaryModule));
        return instance;
      }
    }

    /**
     * Supplies a default AadhaarFragmentModule. The seed is required by the check, but the Impl
     * does not keep it.
     */
    final class AadhaarFragmentSubcomponentBuilder
        extends AadhaarFragmentProvider_ProvideAadhaarFragmentFactory.AadhaarFragmentSubcomponent
                .Builder {
      private AadhaarFragmentModule aadhaarFragmentModule;

      private AadhaarFragment seedInstance;

      private AadhaarFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(AadhaarFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AadhaarFragmentProvider_ProvideAadhaarFragmentFactory.AadhaarFragmentSubcomponent
          build() {
        if (aadhaarFragmentModule == null) {
          this.aadhaarFragmentModule = new AadhaarFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              AadhaarFragment.class.getCanonicalName() + " must be set");
        }
        return new AadhaarFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Injects only a ViewModelProvider.Factory. The Aadhaar view model is made inside
     * getNamedFactory and never set on the fragment directly.
     */
    final class AadhaarFragmentSubcomponentImpl
        implements AadhaarFragmentProvider_ProvideAadhaarFragmentFactory.AadhaarFragmentSubcomponent {
      private AadhaarFragmentModule aadhaarFragmentModule;

      private AadhaarFragmentSubcomponentImpl(AadhaarFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AadhaarFragmentSubcomponentBuilder builder) {
        this.aadhaarFragmentModule = builder.aadhaarFragmentModule;
      }

      @Override
      public void inject(AadhaarFragment fragment) {
        injectAadhaarFragment(fragment);
      }

      /**
       * The fragment receives the factory, not a view model. Whatever view model it needs must
       * come through that factory.
       */
      private AadhaarFragment injectAadhaarFragment(AadhaarFragment instance) {
        AadhaarFragment_MembersInjector.injectMViewModelFactory(instance, getNamedFactory());
        return instance;
      }

      /**
       * Two module calls in order: proxyAadhaarViewModel produces the view model, and
       * proxyProvideAadhaarViewModel wraps it into the factory. Both use the same module instance.
       */
      private ViewModelProvider.Factory getNamedFactory() {
        return AadhaarFragmentModule_ProvideAadhaarViewModelFactory
            .proxyProvideAadhaarViewModel(
                aadhaarFragmentModule,
                AadhaarFragmentModule_AadhaarViewModelFactory.proxyAadhaarViewModel(
                    aadhaarFragmentModule));
      }
    }

    /**
     * Holds only a seed. LeadHomeFragment takes its view model from the enclosing activity's
     * module, so there is no fragment module.
     */
    final class LeadHomeFragmentSubcomponentBuilder
        extends LeadHomeFragmentProvider_ProvideLeadHomeFragment.LeadHomeFragmentSubcomponent
                .Builder {
      private LeadHomeFragment seedInstance;

      private LeadHomeFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(LeadHomeFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public LeadHomeFragmentProvider_ProvideLeadHomeFragment.LeadHomeFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              LeadHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new LeadHomeFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Has no state. It reads leadJourneyActivityModule from the enclosing activity subcomponent.
     */
    final class LeadHomeFragmentSubcomponentImpl
        implements LeadHomeFragmentProvider_ProvideLeadHomeFragment.LeadHomeFragmentSubcomponent {
      /**
       * The builder is accepted only to fit build(), and nothing is copied from it.
       */
      private LeadHomeFragmentSubcomponentImpl(LeadHomeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LeadHomeFragment fragment) {
        injectLeadHomeFragment(fragment);
      }

      /**
       * Makes the same provider call as injectLeadJourneyActivity and SearchCityFragment, with the
       * same module object.
       */
      private LeadHomeFragment injectLeadHomeFragment(LeadHomeFragment instance) {
        LeadHomeFragment_MembersInjector.injectMViewModel(
            instance,
            LeadJourneyActivityModule_ProvideLeadJourneyViewModelFactory
                .proxyProvideLeadJourneyViewModel(leadJourneyActivityModule));
        return instance;
      }
    }

    /**
     * Supplies a default BrochureFragmentModule and requires the seed, which the layout manager
     * uses.
     */
    final class BrochureFragmentSubcomponentBuilder
        extends BrochureFragmentProvider_ProvideBrochureFragmentFactory.BrochureFragmentSubcomponent
                .Builder {
      private BrochureFragmentModule brochureFragmentModule;

      private BrochureFragment seedInstance;

      private BrochureFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(BrochureFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public BrochureFragmentProvider_ProvideBrochureFragmentFactory.BrochureFragmentSubcomponent
          build() {
        if (brochureFragmentModule == null) {
          this.brochureFragmentModule = new BrochureFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              BrochureFragment.class.getCanonicalName() + " must be set");
        }
        return new BrochureFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Injects three members: a view-model factory, a layout manager built from the seed fragment,
     * and an adapter built from the module alone.
     */
    final class BrochureFragmentSubcomponentImpl
        implements BrochureFragmentProvider_ProvideBrochureFragmentFactory.BrochureFragmentSubcomponent {
      private BrochureFragmentModule brochureFragmentModule;

      private BrochureFragment seedInstance;

      private BrochureFragmentSubcomponentImpl(BrochureFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final BrochureFragmentSubcomponentBuilder builder) {
        this.brochureFragmentModule = builder.brochureFragmentModule;
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(BrochureFragment fragment) {
        injectBrochureFragment(fragment);
      }

      /**
       * Order is factory, layout manager, then adapter. Each is a separate module call, and none
       * depends on another already set on the fragment.
       */
      private BrochureFragment injectBrochureFragment(BrochureFragment instance) {
        BrochureFragment_MembersInjector.injectMViewModelFactory(instance, getNamedFactory());
        BrochureFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
        BrochureFragment_MembersInjector.injectMAdapter(
            instance,
            BrochureFragmentModule_ProvideBrochureAdapterFactory.proxyProvideBrochureAdapter(
                brochureFragmentModule));
        return instance;
      }

      /**
       * Builds the brochure view model with proxyBrochureViewModel, then wraps it into a factory
       * through the same module.
       */
      private ViewModelProvider.Factory getNamedFactory() {
        return BrochureFragmentModule_ProvideBrochureViewModelFactory.proxyProvideBrochureViewModel(
            brochureFragmentModule,
            BrochureFragmentModule_BrochureViewModelFactory.proxyBrochureViewModel(
                brochureFragmentModule));
      }

      /**
       * The seed fragment is passed to the module, so the layout manager is made for this
       * BrochureFragment.
       */
      private LinearLayoutManager getLinearLayoutManager() {
        return BrochureFragmentModule_ProvideLinearLayoutManagerFactory
            .proxyProvideLinearLayoutManager(brochureFragmentModule, seedInstance);
      }
    }

    /**
     * Supplies a default CancerFragmentModule. The seed is checked, but the Impl does not keep it.
     */
    final class CancerFragmentSubcomponentBuilder
        extends CancerFragmentProvider_ProvideCancerFragmentFactory.CancerFragmentSubcomponent
                .Builder {
      private CancerFragmentModule cancerFragmentModule;

      private CancerFragment seedInstance;

      private CancerFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(CancerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public CancerFragmentProvider_ProvideCancerFragmentFactory.CancerFragmentSubcomponent
          build() {
        if (cancerFragmentModule == null) {
          this.cancerFragmentModule = new CancerFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              CancerFragment.class.getCanonicalName() + " must be set");
        }
        return new CancerFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Injects only a factory, built from a cancer view model that the module makes first.
     */
    final class CancerFragmentSubcomponentImpl
        implements CancerFragmentProvider_ProvideCancerFragmentFactory.CancerFragmentSubcomponent {
      private CancerFragmentModule cancerFragmentModule;

      private CancerFragmentSubcomponentImpl(CancerFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CancerFragmentSubcomponentBuilder builder) {
        this.cancerFragmentModule = builder.cancerFragmentModule;
      }

      @Override
      public void inject(CancerFragment fragment) {
        injectCancerFragment(fragment);
      }

      private CancerFragment injectCancerFragment(CancerFragment instance) {
        CancerFragment_MembersInjector.injectMViewModelFactory(instance, getNamedFactory());
        return instance;
      }

      /**
       * Two calls on one module: proxyCancerViewModel makes the view model, and
       * proxyProvideCancerViewModel wraps it.
       */
      private ViewModelProvider.Factory getNamedFactory() {
        return CancerFragmentModule_ProvideCancerViewModelFactory.proxyProvideCancerViewModel(
            cancerFragmentModule,
            CancerFragmentModule_CancerViewModelFactory.proxyCancerViewModel(
                cancerFragmentModule));
      }
    }

    /**
     * Supplies a default RiderModule. The seed is checked but not kept, because the rider view
     * model needs only the module.
     */
    final class RiderFragmentSubcomponentBuilder
        extends RiderFragmentProvider_ProvideRiderFragment$app_liveRelease.RiderFragmentSubcomponent
                .Builder {
      private RiderModule riderModule;

      private RiderFragment seedInstance;

      private RiderFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(RiderFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public RiderFragmentProvider_ProvideRiderFragment$app_liveRelease.RiderFragmentSubcomponent
          build() {
        if (riderModule == null) {
          this.riderModule = new RiderModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              RiderFragment.class.getCanonicalName() + " must be set");
        }
        return new RiderFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Holds only the module. Each injection requests one rider view model from it.
     */
    final class RiderFragmentSubcomponentImpl
        implements RiderFragmentProvider_ProvideRiderFragment$app_liveRelease
            .RiderFragmentSubcomponent {
      private RiderModule riderModule;

      private RiderFragmentSubcomponentImpl(RiderFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RiderFragmentSubcomponentBuilder builder) {
        this.riderModule = builder.riderModule;
      }

      @Override
      public void inject(RiderFragment fragment) {
        injectRiderFragment(fragment);
      }

      /**
       * One module call per injection. The fragment gets whatever proxyProvideRiderViewModel
       * returns for this module.
       */
      private RiderFragment injectRiderFragment(RiderFragment instance) {
        RiderFragment_MembersInjector.injectMRiderViewModel(
            instance, RiderModule_ProvideRiderViewModelFactory.proxyProvideRiderViewModel(riderModule));
        return instance;
      }
    }

    /**
     * Supplies a default ComparePlanFragmentModule and requires the seed, from which the premium
     * helper is built.
     */
    final class ComparePlanFragmentSubcomponentBuilder
        extends CompareFragmentProvider_ProvideFragmentFactory.ComparePlanFragmentSubcomponent
                .Builder {
      private ComparePlanFragmentModule comparePlanFragmentModule;

      private ComparePlanFragment seedInstance;

      private ComparePlanFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(ComparePlanFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public CompareFragmentProvider_ProvideFragmentFactory.ComparePlanFragmentSubcomponent
          build() {
        if (comparePlanFragmentModule == null) {
          this.comparePlanFragmentModule = new ComparePlanFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              ComparePlanFragment.class.getCanonicalName() + " must be set");
        }
        return new ComparePlanFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Same chain as the quote and plan-option fragments, but the view-model step goes through
     * ComparePlanFragmentModule_ProvideViewModelFactory.
     */
    final class ComparePlanFragmentSubcomponentImpl
        implements CompareFragmentProvider_ProvideFragmentFactory.ComparePlanFragmentSubcomponent {
      private ComparePlanFragmentModule comparePlanFragmentModule;

      private ComparePlanFragment seedInstance;

      private ComparePlanFragmentSubcomponentImpl(ComparePlanFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ComparePlanFragmentSubcomponentBuilder builder) {
        this.comparePlanFragmentModule = builder.comparePlanFragmentModule;
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(ComparePlanFragment fragment) {
        injectComparePlanFragment(fragment);
      }

      /**
       * getQuoteViewModel runs twice here as well: once for mViewModel and once inside
       * getNamedFactory. Each run builds its own premium helper.
       */
      private ComparePlanFragment injectComparePlanFragment(ComparePlanFragment instance) {
        ComparePlanFragment_MembersInjector.injectMViewModel(instance, getQuoteViewModel());
        ComparePlanFragment_MembersInjector.injectMViewModelFactory(instance, getNamedFactory());
        return instance;
      }

      private ViewModelProvider.Factory getNamedFactory() {
        return ComparePlanFragmentModule_ProvideQuoteViewModelProviderFactory
            .proxyProvideQuoteViewModelProvider(comparePlanFragmentModule, getQuoteViewModel());
      }

      private C2p3dPremiumHelper getC2p3dPremiumHelper() {
        return ComparePlanFragmentModule_ProvideC2p3dPremiumHelperFactory
            .proxyProvideC2p3dPremiumHelper(comparePlanFragmentModule, seedInstance);
      }

      /**
       * Builds a new helper from the seed each time, then asks the module for the view model.
       */
      private QuoteViewModel getQuoteViewModel() {
        return ComparePlanFragmentModule_ProvideViewModelFactory
            .proxyProvideViewModel(comparePlanFragmentModule, getC2p3dPremiumHelper());
      }
    }
  }

  /**
   * Subcomponent for PlanDetailsActivity. It can inject one fragment type, PlanOptionFragment, so
   * its fragment map has a single entry.
   */
  final class PlanDetailsActivitySubcomponentImpl
      implements ActivityBuilder_BindPlanDetailsActivity.PlanDetailsActivitySubcomponent {
    private PlanDetailsActivityModule planDetailsActivityModule;

    /**
     * Like the other builder providers, each get returns a new builder, so each PlanOptionFragment
     * gets its own seed.
     */
    private Provider<PlanOptionProvider_ProvidePlanOptionFragmentFactory.PlanOptionFragmentSubcomponent
            .Builder>
        planOptionFragmentSubcomponentBuilderProvider;

    private PlanDetailsActivitySubcomponentImpl(PlanDetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Creates the fragment builder provider before copying the module. Since the provider only
     * makes builders later, when called, the order has no effect.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlanDetailsActivitySubcomponentBuilder builder) {
      this.planOptionFragmentSubcomponentBuilderProvider =
          new Provider<PlanOptionProvider_ProvidePlanOptionFragmentFactory.PlanOptionFragmentSubcomponent
              .Builder>() {
            @Override
            public PlanOptionProvider_ProvidePlanOptionFragmentFactory.PlanOptionFragmentSubcomponent
                        .Builder
                get() {
              return new PlanOptionFragmentSubcomponentBuilder();
            }
          };
      this.planDetailsActivityModule = builder.planDetailsActivityModule;
    }

    @Override
    public void inject(PlanDetailsActivity activity) {
      injectPlanDetailsActivity(activity);
    }

    /**
     * Installs the fragment dispatcher, then requests the plan-details view model from the module.
     * Both are produced again on every injection.
     */
    private PlanDetailsActivity injectPlanDetailsActivity(PlanDetailsActivity instance) {
      PlanDetailsActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      PlanDetailsActivity_MembersInjector.injectMPlanDetailsViewModel(
          instance,
          PlanDetailsActivityModule_ProvidePlanDetailsViewModelFactory
              .proxyProvidePlanDetailsViewModel(planDetailsActivityModule));
      return instance;
    }

    /**
     * A new dispatcher over a new single-entry map on each call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Collections.singletonMap fits the one fragment this activity injects. Registering a second
     * fragment would require switching to a map builder like the one in the lead-journey
     * subcomponent.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              singletonMap(
                  PlanOptionFragment.class,
                  (Provider) planOptionFragmentSubcomponentBuilderProvider);
    }

    /**
     * Supplies a default PlanOptionModule and requires the seed, which the view model provider
     * method receives.
     */
    final class PlanOptionFragmentSubcomponentBuilder
        extends PlanOptionProvider_ProvidePlanOptionFragmentFactory.PlanOptionFragmentSubcomponent
                .Builder {
      private PlanOptionModule planOptionModule;

      private PlanOptionFragment seedInstance;

      private PlanOptionFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(PlanOptionFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PlanOptionProvider_ProvidePlanOptionFragmentFactory.PlanOptionFragmentSubcomponent
          build() {
        if (planOptionModule == null) {
          this.planOptionModule = new PlanOptionModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              PlanOptionFragment.class.getCanonicalName() + " must be set");
        }
        return new PlanOptionFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Injects only a factory. Its view model is produced from the module and the seed fragment.
     */
    final class PlanOptionFragmentSubcomponentImpl
        implements PlanOptionProvider_ProvidePlanOptionFragmentFactory.PlanOptionFragmentSubcomponent {
      private PlanOptionModule planOptionModule;

      private PlanOptionFragment seedInstance;

      private PlanOptionFragmentSubcomponentImpl(PlanOptionFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PlanOptionFragmentSubcomponentBuilder builder) {
        this.planOptionModule = builder.planOptionModule;
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(PlanOptionFragment fragment) {
        injectPlanOptionFragment(fragment);
      }

      /**
       * The fragment gets the factory alone. The PlanOptionViewModel it wraps is never set as a
       * field.
       */
      private PlanOptionFragment injectPlanOptionFragment(PlanOptionFragment instance) {
        PlanOptionFragment_MembersInjector.injectMViewModelFactory(instance, getNamedFactory());
        return instance;
      }

      /**
       * A method named for a quote provider returns the factory built over a PlanOptionViewModel.
       * The names are kept as they stand.
       */
      private ViewModelProvider.Factory getNamedFactory() {
        return PlanOptionModule_ProvideQuoteViewModelProviderFactory.proxyProvideQuoteViewModelProvider(
            planOptionModule, getPlanOptionViewModel());
      }

      /**
       * Passes the seed fragment, so the view model is built for this PlanOptionFragment.
       */
      private PlanOptionViewModel getPlanOptionViewModel() {
        return PlanOptionModule_ProvideQuoteViewModelFactory.proxyProvideQuoteViewModel(
            planOptionModule, seedInstance);
      }
    }
  }

  /**
   * Subcomponent for DialogActivity. It has no module and no view model, and only builds a
   * fragment dispatcher that can inject FaqFragment.
   */
  final class DialogActivitySubcomponentImpl
      implements ActivityBuilder_BindFaqDialogActivity.DialogActivitySubcomponent {
    /**
     * The type comes from FaqFragmentProvider_ProvideFaqFragmentFactory, as in the lead journey.
     * Here it returns this subcomponent's own FaqFragmentSubcomponentBuilder.
     */
    private Provider<FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent.Builder>
        faqFragmentSubcomponentBuilderProvider;

    private DialogActivitySubcomponentImpl(DialogActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DialogActivitySubcomponentBuilder builder) {
      this.faqFragmentSubcomponentBuilderProvider =
          new Provider<FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent.Builder>() {
            @Override
            public FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent.Builder
                get() {
              return new FaqFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(DialogActivity activity) {
      injectDialogActivity(activity);
    }

    /**
     * The only member set is the fragment dispatcher. A fragment other than FaqFragment has no
     * entry in its map.
     */
    private DialogActivity injectDialogActivity(DialogActivity instance) {
      DialogActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A single entry, because FaqFragment is the only fragment this activity injects.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              singletonMap(
                  FaqFragment.class, (Provider) faqFragmentSubcomponentBuilderProvider);
    }

    /**
     * Has the same behaviour as the lead journey's FaqFragmentSubcomponentBuilder. It is a
     * separate inner class of this subcomponent, so changes to one are not applied to the other.
     */
    final class FaqFragmentSubcomponentBuilder
        extends FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent.Builder {
      private FaqFragmentModule faqFragmentModule;

      private FaqFragment seedInstance;

      private FaqFragmentSubcomponentBuilder() {}

      @Override
      public void seedInstance(FaqFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent build() {
        if (faqFragmentModule == null) {
          this.faqFragmentModule = new FaqFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(FaqFragment.class.getCanonicalName() + " must be set");
        }
        return new FaqFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Wiring matches the lead journey's FaqFragmentSubcomponentImpl: a layout manager from the
     * module and seed, and an adapter from the module alone.
     */
    final class FaqFragmentSubcomponentImpl
        implements FaqFragmentProvider_ProvideFaqFragmentFactory.FaqFragmentSubcomponent {
      private FaqFragmentModule faqFragmentModule;

      private FaqFragment seedInstance;

      private FaqFragmentSubcomponentImpl(FaqFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final FaqFragmentSubcomponentBuilder builder) {
        this.faqFragmentModule = builder.faqFragmentModule;
        this.seedInstance = builder.seedInstance;
      }

      @Override
      public void inject(FaqFragment fragment) {
        injectFaqFragment(fragment);
      }

      /**
       * Sets the layout manager before the adapter. Both come from new module calls on each
       * injection.
       */
      private FaqFragment injectFaqFragment(FaqFragment instance) {
        FaqFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
        FaqFragment_MembersInjector.injectMAdapter(
            instance,
            FaqFragmentModule_ProvideBrochureAdapterFactory.proxyProvideBrochureAdapter(
                faqFragmentModule));
        return instance;
      }

      private LinearLayoutManager getLinearLayoutManager() {
        return FaqFragmentModule_ProvideLinearLayoutManagerFactory
            .proxyProvideLinearLayoutManager(faqFragmentModule, seedInstance);
      }
    }
  }

  /**
   * Subcomponent for LandingScreenActivity. It keeps no state and builds its one view model from
   * the root component's application.
   */
  final class LandingScreenActivitySubcomponentImpl
      implements ActivityBuilder_BindLandingScreenActivity.LandingScreenActivitySubcomponent {
    /**
     * Ignores the builder, since the seed activity is not used for injection.
     */
    private LandingScreenActivitySubcomponentImpl(
        LandingScreenActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LandingScreenActivity activity) {
      injectLandingScreenActivity(activity);
    }

    /**
     * Sets only the landing view model, and a new one is made for each injection.
     */
    private LandingScreenActivity injectLandingScreenActivity(LandingScreenActivity instance) {
      LandingScreenActivity_MembersInjector.injectMLandingViewModel(instance, getLandingViewModel());
      return instance;
    }

    /**
     * Calls the LandingViewModel constructor directly rather than a module method.
     * DaggerAppComponent.this reaches the root component's application field, which build()
     * guarantees is non-null.
     */
    private LandingViewModel getLandingViewModel() {
      return new LandingViewModel(DaggerAppComponent.this.application);
    }
  }
}
