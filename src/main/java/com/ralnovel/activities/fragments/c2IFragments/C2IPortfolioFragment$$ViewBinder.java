/*
 * Connects a C2I portfolio fragment instance to the views of its inflated layout and later
 * detaches them, following the Butter Knife view-binder contract. bind looks up each view by
 * resource id through the supplied Finder. It casts the view to the type of the matching target
 * field and stores it. For some ids it also attaches a debounced click listener that calls a
 * no-argument method on the target. unbind sets each stored field back to null, so the fragment
 * stops holding views from a layout it no longer uses. bind must run before the fragment reads any
 * of these fields, and after unbind they stay null until bind runs again.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.view.View;

import com.ralnovel.activities.R;

// Generated code from Butter Knife. Do not modify!
public class C2IPortfolioFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.c2IFragments.C2IPortfolioFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are resolved against source, which is the object the views are
   * searched in. target must be final because the anonymous click listeners below capture it and
   * call its methods whenever a click arrives, which can be long after bind has returned.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Reused scratch reference for each view that gets both a field and a listener, so the
    // listener attaches to the same instance that was just stored. Each later lookup overwrites
    // it, which is why the listener is set before the next findRequiredView call.
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // cannot be cast to the field type. The quoted description only feeds those error messages, so
    // a mismatched layout fails fast here instead of leaving a null field for the fragment to trip
    // over later.
    target.horizontalBarChart = finder.castView((View) finder.findRequiredView(source, R.id.horizontal_bar, "field 'horizontalBarChart'"), R.id.horizontal_bar, "field 'horizontalBarChart'");
    target.navLineChart = finder.castView((View) finder.findRequiredView(source, R.id.line_chart, "field 'navLineChart'"), R.id.line_chart, "field 'navLineChart'");
    // The description names both the field and the method because one lookup serves both bindings;
    // if the lookup fails, neither the field nor the listener is set.
    view = finder.findRequiredView(source, R.id.nav_tab_header, "field 'navTabHeader' and method 'navTabHeaderClick'");
    target.navTabHeader = finder.castView(view, R.id.nav_tab_header, "field 'navTabHeader'");
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches navTabHeaderClick once rather than twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        // The clicked view argument is ignored; the target method takes no parameters, so each
        // handler is told apart only by which method is invoked.
        target.navTabHeaderClick();
      }
    });
    // Same pattern as the nav tab header: store the header view, then route its clicks to
    // fundsBenchmarkHeaderClick.
    view = finder.findRequiredView(source, R.id.funds_benchmark_header, "field 'fundsBenchmarkHeader' and method 'fundsBenchmarkHeaderClick'");
    target.fundsBenchmarkHeader = finder.castView(view, R.id.funds_benchmark_header, "field 'fundsBenchmarkHeader'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.fundsBenchmarkHeaderClick();
      }
    });
    // These two containers are stored as plain View with no castView call, so nothing
    // type-specific is checked and their fields must accept a View.
    view = finder.findRequiredView(source, R.id.nav_layout, "field 'navLayout'");
    target.navLayout = view;
    view = finder.findRequiredView(source, R.id.funds_benchmark_layout, "field 'fundsBenchmarkLayout'");
    target.fundsBenchmarkLayout = view;
    view = finder.findRequiredView(source, R.id.nav_fund_type, "field 'navFundType' and method 'navFundTypeClick'");
    target.navFundType = finder.castView(view, R.id.nav_fund_type, "field 'navFundType'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.navFundTypeClick();
      }
    });
    // The calendar icon, download link and edit allocation views below each get a field plus their
    // own debounced handler. The field assignment comes before setOnClickListener, so a failed
    // cast throws before any listener is attached to that view.
    view = finder.findRequiredView(source, R.id.nav_calendar_icon, "field 'navCalendarIcon' and method 'navCalendarClicked'");
    target.navCalendarIcon = finder.castView(view, R.id.nav_calendar_icon, "field 'navCalendarIcon'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.navCalendarClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.download_link, "field 'downloadIllustration' and method 'downloadImage'");
    target.downloadIllustration = finder.castView(view, R.id.download_link, "field 'downloadIllustration'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.downloadImage();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_fund_allocation, "field 'editFundAllocation' and method 'openFundFragment'");
    target.editFundAllocation = finder.castView(view, R.id.edit_fund_allocation, "field 'editFundAllocation'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.openFundFragment();
      }
    });
    // From here down to the seek bar, views are only stored for the fragment to update; none of
    // them receives a listener in this binder.
    target.tabCard = finder.castView((View) finder.findRequiredView(source, R.id.tab_card, "field 'tabCard'"), R.id.tab_card, "field 'tabCard'");
    target.maxYear = finder.castView((View) finder.findRequiredView(source, R.id.max_year, "field 'maxYear'"), R.id.max_year, "field 'maxYear'");
    target.minYear = finder.castView((View) finder.findRequiredView(source, R.id.min_year, "field 'minYear'"), R.id.min_year, "field 'minYear'");
    target.switchRel = finder.castView((View) finder.findRequiredView(source, R.id.switch_tab, "field 'switchRel'"), R.id.switch_tab, "field 'switchRel'");
    target.equityFundTotal = finder.castView((View) finder.findRequiredView(source, R.id.equity_value_text, "field 'equityFundTotal'"), R.id.equity_value_text, "field 'equityFundTotal'");
    target.balancedFundTotal = finder.castView((View) finder.findRequiredView(source, R.id.balanced_value_text, "field 'balancedFundTotal'"), R.id.balanced_value_text, "field 'balancedFundTotal'");
    target.debtFundTotal = finder.castView((View) finder.findRequiredView(source, R.id.debt_value_text, "field 'debtFundTotal'"), R.id.debt_value_text, "field 'debtFundTotal'");
    target.hiText = finder.castView((View) finder.findRequiredView(source, R.id.hi_text, "field 'hiText'"), R.id.hi_text, "field 'hiText'");
    target.riskToleranceTextView = finder.castView((View) finder.findRequiredView(source, R.id.risk_tolerance_value, "field 'riskToleranceTextView'"), R.id.risk_tolerance_value, "field 'riskToleranceTextView'");
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tabLayout'"), R.id.tab, "field 'tabLayout'");
    // The two tab containers are bound as raw View objects like the layouts above, skipping the
    // cast check.
    target.fundAllocationTab = finder.findRequiredView(source, R.id.fund_allocation_tab, "field 'fundAllocationTab'");
    target.fundPerformanceTab = finder.findRequiredView(source, R.id.fund_performance_tab, "field 'fundPerformanceTab'");
    target.fundPerformanceInceptionText = finder.castView((View) finder.findRequiredView(source, R.id.header_inception_text, "field 'fundPerformanceInceptionText'"), R.id.header_inception_text, "field 'fundPerformanceInceptionText'");
    target.returnInceptionText = finder.castView((View) finder.findRequiredView(source, R.id.return_inception_row_text, "field 'returnInceptionText'"), R.id.return_inception_row_text, "field 'returnInceptionText'");
    target.benchmarkInceptionText = finder.castView((View) finder.findRequiredView(source, R.id.benchmark_inception_row_text, "field 'benchmarkInceptionText'"), R.id.benchmark_inception_row_text, "field 'benchmarkInceptionText'");
    target.return5YearText = finder.castView((View) finder.findRequiredView(source, R.id.return_5_year_row_text, "field 'return5YearText'"), R.id.return_5_year_row_text, "field 'return5YearText'");
    target.benchmark5YearText = finder.castView((View) finder.findRequiredView(source, R.id.benchmark_5_year_row_text, "field 'benchmark5YearText'"), R.id.benchmark_5_year_row_text, "field 'benchmark5YearText'");
    target.return3YearText = finder.castView((View) finder.findRequiredView(source, R.id.return_3_year_row_text, "field 'return3YearText'"), R.id.return_3_year_row_text, "field 'return3YearText'");
    target.benchmark3YearText = finder.castView((View) finder.findRequiredView(source, R.id.benchmark_3_year_row_text, "field 'benchmark3YearText'"), R.id.benchmark_3_year_row_text, "field 'benchmark3YearText'");
    // The benefits tab is likewise stored as a plain View without a cast.
    target.benefitsTab = finder.findRequiredView(source, R.id.benefits_tab, "field 'benefitsTab'");
    target.seekBar = finder.castView((View) finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'"), R.id.seek_bar, "field 'seekBar'");
    // Two interest options each keep a field and a handler, click_interest_4 and click_interest_8;
    // the handler names must match the fragment's method names exactly, because the generated
    // calls are resolved at compile time.
    view = finder.findRequiredView(source, R.id.interest_4, "field 'interest4Rel' and method 'click_interest_4'");
    target.interest4Rel = finder.castView(view, R.id.interest_4, "field 'interest4Rel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.click_interest_4();
      }
    });
    view = finder.findRequiredView(source, R.id.interest_8, "field 'interest8Rel' and method 'click_interest_8'");
    target.interest8Rel = finder.castView(view, R.id.interest_8, "field 'interest8Rel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.click_interest_8();
      }
    });
    // Text and value views for the benefit section, including the maturity term error text; they
    // are stored only, so every change to their content happens in the fragment.
    target.yearsText = finder.castView((View) finder.findRequiredView(source, R.id.years_text_view, "field 'yearsText'"), R.id.years_text_view, "field 'yearsText'");
    target.benefitHeaderText = finder.castView((View) finder.findRequiredView(source, R.id.text_info, "field 'benefitHeaderText'"), R.id.text_info, "field 'benefitHeaderText'");
    target.sumAssuredValue = finder.castView((View) finder.findRequiredView(source, R.id.sum_assured_value, "field 'sumAssuredValue'"), R.id.sum_assured_value, "field 'sumAssuredValue'");
    target.fundValueValue = finder.castView((View) finder.findRequiredView(source, R.id.fund_value_value, "field 'fundValueValue'"), R.id.fund_value_value, "field 'fundValueValue'");
    target.premiumValue = finder.castView((View) finder.findRequiredView(source, R.id.premium_value, "field 'premiumValue'"), R.id.premium_value, "field 'premiumValue'");
    target.benefitTitle = finder.castView((View) finder.findRequiredView(source, R.id.benefitTitle, "field 'benefitTitle'"), R.id.benefitTitle, "field 'benefitTitle'");
    target.c2iPortfolioPremiumText = finder.castView((View) finder.findRequiredView(source, R.id.c2i_portfolio_premium_text, "field 'c2iPortfolioPremiumText'"), R.id.c2i_portfolio_premium_text, "field 'c2iPortfolioPremiumText'");
    target.maturityTermErrorText = finder.castView((View) finder.findRequiredView(source, R.id.maturity_term_error_text_view, "field 'maturityTermErrorText'"), R.id.maturity_term_error_text_view, "field 'maturityTermErrorText'");
    // The left, right, up and down views are stored as plain View without casting. There are down
    // views for sum assured, fund value and premium, but only sum assured has an up view in this
    // binder.
    target.sumAssuredLeft = finder.findRequiredView(source, R.id.sum_assured_left, "field 'sumAssuredLeft'");
    target.sumAssuredRight = finder.findRequiredView(source, R.id.sum_assured_right, "field 'sumAssuredRight'");
    target.fundValueLeft = finder.findRequiredView(source, R.id.fund_value_left, "field 'fundValueLeft'");
    target.fundValueRight = finder.findRequiredView(source, R.id.fund_value_right, "field 'fundValueRight'");
    target.premiumValueLeft = finder.findRequiredView(source, R.id.premium_value_left, "field 'premiumValueLeft'");
    target.premiumValueRight = finder.findRequiredView(source, R.id.premium_value_right, "field 'premiumValueRight'");
    target.sumAssuredUp = finder.findRequiredView(source, R.id.sum_assured_up, "field 'sumAssuredUp'");
    target.sumAssuredDown = finder.findRequiredView(source, R.id.sum_assured_down, "field 'sumAssuredDown'");
    target.fundValueDown = finder.findRequiredView(source, R.id.fund_value_down, "field 'fundValueDown'");
    target.premiumValueDown = finder.findRequiredView(source, R.id.premium_value_down, "field 'premiumValueDown'");
    // Label and amount containers for the three values. The premium label is found by id
    // label_105_rel; binding depends only on the id, so the field name and the layout id can
    // differ as they do here.
    target.sumAssuredLabelRel = finder.castView((View) finder.findRequiredView(source, R.id.sum_assured_label_rel, "field 'sumAssuredLabelRel'"), R.id.sum_assured_label_rel, "field 'sumAssuredLabelRel'");
    target.sumAssuredAmountRel = finder.castView((View) finder.findRequiredView(source, R.id.sum_assured_amount_rel, "field 'sumAssuredAmountRel'"), R.id.sum_assured_amount_rel, "field 'sumAssuredAmountRel'");
    target.fundValueLabelRel = finder.castView((View) finder.findRequiredView(source, R.id.fund_value_label_rel, "field 'fundValueLabelRel'"), R.id.fund_value_label_rel, "field 'fundValueLabelRel'");
    target.fundValueAmountRel = finder.castView((View) finder.findRequiredView(source, R.id.fund_value_amount_rel, "field 'fundValueAmountRel'"), R.id.fund_value_amount_rel, "field 'fundValueAmountRel'");
    target.premiumValueLabelRel = finder.castView((View) finder.findRequiredView(source, R.id.label_105_rel, "field 'premiumValueLabelRel'"), R.id.label_105_rel, "field 'premiumValueLabelRel'");
    target.premiumValueAmountRel = finder.castView((View) finder.findRequiredView(source, R.id.premium_value_amount_rel, "field 'premiumValueAmountRel'"), R.id.premium_value_amount_rel, "field 'premiumValueAmountRel'");
    // From here on the lookups carry only a method description: these five views get click
    // handlers but no field. The fragment never holds them, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.c2i_benefit_info, "method 'benefitInfoClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.benefitInfoClicked();
      }
    });
    // The risk tolerance controls are wired only to handlers here; the value they affect is
    // displayed through riskToleranceTextView, which was bound earlier.
    view = finder.findRequiredView(source, R.id.plus_risk_tolerance, "method 'plusRisk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.plusRisk();
      }
    });
    view = finder.findRequiredView(source, R.id.minus_risk_tolerance, "method 'minusRisk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.minusRisk();
      }
    });
    // modifyClick and proceedClick are the last bindings. Because lookups run in order and any
    // missing id throws, a layout lacking proceed_button fails only after every earlier field and
    // listener has already been assigned.
    view = finder.findRequiredView(source, R.id.modify_view, "method 'modifyClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.modifyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.proceed_button, "method 'proceedClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.proceedClick();
      }
    });
  }

  /**
   * Clears the fields that bind assigned, in the same order, so the fragment drops its references
   * to the old view tree. It touches only fields; the click listeners stay set on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    // Once this runs, any fragment code that reads these fields before the next bind sees null and
    // must not dereference them.
    target.horizontalBarChart = null;
    target.navLineChart = null;
    target.navTabHeader = null;
    target.fundsBenchmarkHeader = null;
    target.navLayout = null;
    target.fundsBenchmarkLayout = null;
    target.navFundType = null;
    target.navCalendarIcon = null;
    target.downloadIllustration = null;
    target.editFundAllocation = null;
    target.tabCard = null;
    target.maxYear = null;
    target.minYear = null;
    target.switchRel = null;
    target.equityFundTotal = null;
    target.balancedFundTotal = null;
    target.debtFundTotal = null;
    target.hiText = null;
    target.riskToleranceTextView = null;
    target.tabLayout = null;
    target.fundAllocationTab = null;
    target.fundPerformanceTab = null;
    target.fundPerformanceInceptionText = null;
    target.returnInceptionText = null;
    target.benchmarkInceptionText = null;
    target.return5YearText = null;
    target.benchmark5YearText = null;
    target.return3YearText = null;
    target.benchmark3YearText = null;
    target.benefitsTab = null;
    target.seekBar = null;
    target.interest4Rel = null;
    target.interest8Rel = null;
    target.yearsText = null;
    target.benefitHeaderText = null;
    target.sumAssuredValue = null;
    target.fundValueValue = null;
    target.premiumValue = null;
    target.benefitTitle = null;
    target.c2iPortfolioPremiumText = null;
    target.maturityTermErrorText = null;
    target.sumAssuredLeft = null;
    target.sumAssuredRight = null;
    target.fundValueLeft = null;
    target.fundValueRight = null;
    target.premiumValueLeft = null;
    target.premiumValueRight = null;
    target.sumAssuredUp = null;
    target.sumAssuredDown = null;
    target.fundValueDown = null;
    target.premiumValueDown = null;
    target.sumAssuredLabelRel = null;
    target.sumAssuredAmountRel = null;
    target.fundValueLabelRel = null;
    target.fundValueAmountRel = null;
    target.premiumValueLabelRel = null;
    // Last field cleared; a field added to bind needs a matching null assignment in this list, or
    // the fragment keeps that view after unbinding.
    target.premiumValueAmountRel = null;
  }
}
