/*
 * Looks up each view the premium-plan fragment needs in the given source through the ButterKnife
 * finder, casts it into the matching field of the target, and attaches debounced click listeners
 * that forward to the fragment's handlers. bind has to run after the layout is inflated and before
 * any bound field is read; unbind afterwards clears the stored view fields. The three
 * download-illustration views and the cancel view are only wired to handlers and never stored, so
 * unbind has nothing to clear for them.
 */
package com.ralnovel.activities.fragments.ccFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * Generic over subclasses of the fragment, so the same binder fills the fields and handlers of any
 * subclass instance passed as target.
 */
public class PremiumCalculationFragment$$ViewBinder<T extends PremiumCalculationFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing one of these ids stops binding; the
   * quoted description names the field or method that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to whatever view the
    // preceding lookup returned.
    View view;
    view = finder.findRequiredView(source, R.id.premium_frequency_edit_text, "field 'premiumFrequencyEditText'");
    target.premiumFrequencyEditText = finder.castView(view, R.id.premium_frequency_edit_text, "field 'premiumFrequencyEditText'");
    view = finder.findRequiredView(source, R.id.silver_premium_textview, "field 'silverPremiumTextview'");
    target.silverPremiumTextview = finder.castView(view, R.id.silver_premium_textview, "field 'silverPremiumTextview'");
    view = finder.findRequiredView(source, R.id.gold_premium_textview, "field 'goldPremiumTextview'");
    target.goldPremiumTextview = finder.castView(view, R.id.gold_premium_textview, "field 'goldPremiumTextview'");
    view = finder.findRequiredView(source, R.id.platinum_premium_textview, "field 'platinumPremiumTextview'");
    target.platinumPremiumTextview = finder.castView(view, R.id.platinum_premium_textview, "field 'platinumPremiumTextview'");
    // This view is both stored in a field and given a click handler, which is why the description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.buy_silver, "field 'silverBuyButton' and method 'onBuyClicked'");
    target.silverBuyButton = finder.castView(view, R.id.buy_silver, "field 'silverBuyButton'");
    // The debouncing listener drops a repeat click that arrives before the current one has
    // finished on the main thread, so a double tap cannot start two purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three buy buttons share this handler; it passes the clicked view so the fragment can
        // tell the plans apart by view id.
        target.onBuyClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_gold, "field 'goldBuyButton' and method 'onBuyClicked'");
    target.goldBuyButton = finder.castView(view, R.id.buy_gold, "field 'goldBuyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBuyClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_platinum, "field 'platinumBuyButton' and method 'onBuyClicked'");
    target.platinumBuyButton = finder.castView(view, R.id.buy_platinum, "field 'platinumBuyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBuyClicked(p0);
      }
    });
    // The benefit labels also share one handler, which picks the plan from the view id, so the
    // order in which they are bound does not matter.
    view = finder.findRequiredView(source, R.id.benefits_silver, "field 'silverBenefits' and method 'onBenefitClick'");
    target.silverBenefits = finder.castView(view, R.id.benefits_silver, "field 'silverBenefits'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBenefitClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.benefits_platinum, "field 'platinumBenefits' and method 'onBenefitClick'");
    target.platinumBenefits = finder.castView(view, R.id.benefits_platinum, "field 'platinumBenefits'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBenefitClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.benefits_gold, "field 'goldBenefits' and method 'onBenefitClick'");
    target.goldBenefits = finder.castView(view, R.id.benefits_gold, "field 'goldBenefits'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBenefitClick(p0);
      }
    });
    // The compare container only switches the fragment into compare mode; its handler takes no
    // view argument.
    view = finder.findRequiredView(source, R.id.compare_container, "field 'compare_container' and method 'compareButtonClick'");
    target.compare_container = finder.castView(view, R.id.compare_container, "field 'compare_container'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.compareButtonClick();
      }
    });
    // The three plan cards get no listener here; the fragment attaches its own card listener when
    // compare mode starts.
    view = finder.findRequiredView(source, R.id.silver_container, "field 'silverCard'");
    target.silverCard = finder.castView(view, R.id.silver_container, "field 'silverCard'");
    view = finder.findRequiredView(source, R.id.gold_container, "field 'goldCard'");
    target.goldCard = finder.castView(view, R.id.gold_container, "field 'goldCard'");
    view = finder.findRequiredView(source, R.id.platinum_container, "field 'platinumCard'");
    target.platinumCard = finder.castView(view, R.id.platinum_container, "field 'platinumCard'");
    // This label opens the recalculation dialog in the fragment.
    view = finder.findRequiredView(source, R.id.premium_recalculate_button, "field 'recalculateButton' and method 'showRecalculatePopup'");
    target.recalculateButton = finder.castView(view, R.id.premium_recalculate_button, "field 'recalculateButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showRecalculatePopup();
      }
    });
    view = finder.findRequiredView(source, R.id.silver_font_icon, "field 'silverFontIconView'");
    target.silverFontIconView = finder.castView(view, R.id.silver_font_icon, "field 'silverFontIconView'");
    view = finder.findRequiredView(source, R.id.gold_font_icon, "field 'goldFontIconView'");
    target.goldFontIconView = finder.castView(view, R.id.gold_font_icon, "field 'goldFontIconView'");
    view = finder.findRequiredView(source, R.id.platinum_font_icon, "field 'platinumFontIconView'");
    target.platinumFontIconView = finder.castView(view, R.id.platinum_font_icon, "field 'platinumFontIconView'");
    view = finder.findRequiredView(source, R.id.text_premium, "field 'textPremium'");
    target.textPremium = finder.castView(view, R.id.text_premium, "field 'textPremium'");
    view = finder.findRequiredView(source, R.id.button_container, "field 'button_container'");
    target.button_container = finder.castView(view, R.id.button_container, "field 'button_container'");
    view = finder.findRequiredView(source, R.id.premium_plan_linear, "field 'premium_plan_linear'");
    target.premium_plan_linear = finder.castView(view, R.id.premium_plan_linear, "field 'premium_plan_linear'");
    view = finder.findRequiredView(source, R.id.select_two_plan, "field 'select_two_plan'");
    target.select_two_plan = finder.castView(view, R.id.select_two_plan, "field 'select_two_plan'");
    view = finder.findRequiredView(source, R.id.recalculate_premiumn, "field 'recalculatePremiumLayout'");
    target.recalculatePremiumLayout = finder.castView(view, R.id.recalculate_premiumn, "field 'recalculatePremiumLayout'");
    // The compare button's handler rechecks that exactly two plans are selected before it moves
    // on.
    view = finder.findRequiredView(source, R.id.compare, "field 'btnCompare' and method 'clickCompare'");
    target.btnCompare = finder.castView(view, R.id.compare, "field 'btnCompare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCompare();
      }
    });
    // The checkbox is only stored here; the fragment reads its state when a buy button is pressed
    // and when it pauses.
    view = finder.findRequiredView(source, R.id.illustrationCb, "field 'mIllustrationCb'");
    target.mIllustrationCb = finder.castView(view, R.id.illustrationCb, "field 'mIllustrationCb'");
    // The download views get only a click handler and no field, so they are reachable only through
    // the view passed to onClickDownloadIllustrationBtn.
    view = finder.findRequiredView(source, R.id.silver_download_illustration_iv, "method 'onClickDownloadIllustrationBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDownloadIllustrationBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gold_download_illustration_iv, "method 'onClickDownloadIllustrationBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDownloadIllustrationBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.platinum_download_illustration_iv, "method 'onClickDownloadIllustrationBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDownloadIllustrationBtn(p0);
      }
    });
    // The cancel view leaves compare mode through cancelCompare.
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancelCompare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelCompare();
      }
    });
  }

  /**
   * Clears every field that bind set. Listeners attached in bind stay on the views; only the
   * fragment's own references are released.
   */
  @Override public void unbind(T target) {
    target.premiumFrequencyEditText = null;
    target.silverPremiumTextview = null;
    target.goldPremiumTextview = null;
    target.platinumPremiumTextview = null;
    target.silverBuyButton = null;
    target.goldBuyButton = null;
    target.platinumBuyButton = null;
    target.silverBenefits = null;
    target.platinumBenefits = null;
    target.goldBenefits = null;
    target.compare_container = null;
    target.silverCard = null;
    target.goldCard = null;
    target.platinumCard = null;
    target.recalculateButton = null;
    target.silverFontIconView = null;
    target.goldFontIconView = null;
    target.platinumFontIconView = null;
    target.textPremium = null;
    target.button_container = null;
    target.premium_plan_linear = null;
    target.select_two_plan = null;
    target.recalculatePremiumLayout = null;
    target.btnCompare = null;
    target.mIllustrationCb = null;
  }
}
