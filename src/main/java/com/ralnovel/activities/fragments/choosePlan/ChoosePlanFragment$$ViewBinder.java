/*
 * Wires the plan-selection fragment to its layout. bind looks up each required view by id inside
 * source, casts it into the matching fragment field, and attaches touch or click listeners that
 * call the fragment's handler methods. Lookups run in a fixed order, and the first missing id or
 * wrong view type stops binding with an exception whose message carries the quoted description.
 * Several views share one handler: five buy buttons, five benefit links, five download links, and
 * the compare-toggle and cancel views, so each handler tells them apart by view id. unbind nulls
 * every field that bind set.
 */
package com.ralnovel.activities.fragments.choosePlan;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * T is bounded by ChoosePlanFragment so the anonymous listeners below can call its package-private
 * handlers through the captured target.
 */
public class ChoosePlanFragment$$ViewBinder<T extends ChoosePlanFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind, and finder resolves every id against it.
   * target is final because each anonymous listener captures it and calls back into it long after
   * bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to whatever view it
    // holds at that moment. A listener block must therefore stay directly after its own lookup and
    // before the next one.
    View view;
    // The description string only feeds the error message for a missing id. This one names both
    // the field and the touch handler because both hang on the same view.
    view = finder.findRequiredView(source, R.id.plan_type, "field 'premiumFrequencyEditText' and method 'onPremiumFrequencyOptionClick'");
    // castView checks the found view against the field's declared type, EditText here, and fails
    // with the field description if it differs.
    target.premiumFrequencyEditText = finder.castView(view, R.id.plan_type, "field 'premiumFrequencyEditText'");
    // The handler's return value goes straight back to the framework.
    // onPremiumFrequencyOptionClick returns false on every path, so the touch is not consumed and
    // the EditText still runs its own touch handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPremiumFrequencyOptionClick(p1);
      }
    });
    // The five card containers get no listener here. The fragment attaches its own click listener
    // to them when it enters compare mode.
    view = finder.findRequiredView(source, R.id.choose_plan_item_card_view_1, "field 'card1'");
    target.card1 = finder.castView(view, R.id.choose_plan_item_card_view_1, "field 'card1'");
    view = finder.findRequiredView(source, R.id.choose_plan_item_card_view_2, "field 'card2'");
    target.card2 = finder.castView(view, R.id.choose_plan_item_card_view_2, "field 'card2'");
    view = finder.findRequiredView(source, R.id.choose_plan_item_card_view_3, "field 'card3'");
    target.card3 = finder.castView(view, R.id.choose_plan_item_card_view_3, "field 'card3'");
    view = finder.findRequiredView(source, R.id.choose_plan_item_card_view_4, "field 'card4'");
    target.card4 = finder.castView(view, R.id.choose_plan_item_card_view_4, "field 'card4'");
    view = finder.findRequiredView(source, R.id.choose_plan_item_card_view_5, "field 'card5'");
    target.card5 = finder.castView(view, R.id.choose_plan_item_card_view_5, "field 'card5'");
    // The monthly disclaimer is only shown or hidden by the fragment, so it needs a field and no
    // listener.
    view = finder.findRequiredView(source, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    target.monthlyDisclaimer = finder.castView(view, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    view = finder.findRequiredView(source, R.id.plan_name_cv1, "field 'planNameCV1'");
    target.planNameCV1 = finder.castView(view, R.id.plan_name_cv1, "field 'planNameCV1'");
    view = finder.findRequiredView(source, R.id.plan_name_cv2, "field 'planNameCV2'");
    target.planNameCV2 = finder.castView(view, R.id.plan_name_cv2, "field 'planNameCV2'");
    view = finder.findRequiredView(source, R.id.plan_name_cv3, "field 'planNameCV3'");
    target.planNameCV3 = finder.castView(view, R.id.plan_name_cv3, "field 'planNameCV3'");
    view = finder.findRequiredView(source, R.id.plan_name_cv4, "field 'planNameCV4'");
    target.planNameCV4 = finder.castView(view, R.id.plan_name_cv4, "field 'planNameCV4'");
    view = finder.findRequiredView(source, R.id.plan_name_cv5, "field 'planNameCV5'");
    target.planNameCV5 = finder.castView(view, R.id.plan_name_cv5, "field 'planNameCV5'");
    view = finder.findRequiredView(source, R.id.plan_type_font_icon, "field 'planTypeFontIcon'");
    target.planTypeFontIcon = finder.castView(view, R.id.plan_type_font_icon, "field 'planTypeFontIcon'");
    view = finder.findRequiredView(source, R.id.plan_estimate_cv1, "field 'planEstimateCV1'");
    target.planEstimateCV1 = finder.castView(view, R.id.plan_estimate_cv1, "field 'planEstimateCV1'");
    view = finder.findRequiredView(source, R.id.plan_estimate_cv2, "field 'planEstimateCV2'");
    target.planEstimateCV2 = finder.castView(view, R.id.plan_estimate_cv2, "field 'planEstimateCV2'");
    view = finder.findRequiredView(source, R.id.plan_estimate_cv3, "field 'planEstimateCV3'");
    target.planEstimateCV3 = finder.castView(view, R.id.plan_estimate_cv3, "field 'planEstimateCV3'");
    view = finder.findRequiredView(source, R.id.plan_estimate_cv4, "field 'planEstimateCV4'");
    target.planEstimateCV4 = finder.castView(view, R.id.plan_estimate_cv4, "field 'planEstimateCV4'");
    view = finder.findRequiredView(source, R.id.plan_estimate_cv5, "field 'planEstimateCV5'");
    target.planEstimateCV5 = finder.castView(view, R.id.plan_estimate_cv5, "field 'planEstimateCV5'");
    // The check_cv views are the per-card check icons that compare mode shows and toggles.
    view = finder.findRequiredView(source, R.id.check_cv1, "field 'cardOneSelectedImage'");
    target.cardOneSelectedImage = finder.castView(view, R.id.check_cv1, "field 'cardOneSelectedImage'");
    view = finder.findRequiredView(source, R.id.check_cv2, "field 'cardTwoSelectedImage'");
    target.cardTwoSelectedImage = finder.castView(view, R.id.check_cv2, "field 'cardTwoSelectedImage'");
    view = finder.findRequiredView(source, R.id.check_cv3, "field 'cardThreeSelectedImage'");
    target.cardThreeSelectedImage = finder.castView(view, R.id.check_cv3, "field 'cardThreeSelectedImage'");
    view = finder.findRequiredView(source, R.id.check_cv4, "field 'cardFourSelectedImage'");
    target.cardFourSelectedImage = finder.castView(view, R.id.check_cv4, "field 'cardFourSelectedImage'");
    view = finder.findRequiredView(source, R.id.check_cv5, "field 'cardFiveSelectedImage'");
    target.cardFiveSelectedImage = finder.castView(view, R.id.check_cv5, "field 'cardFiveSelectedImage'");
    // The button container is only shown or hidden, in compare mode and regular mode respectively.
    view = finder.findRequiredView(source, R.id.button_container, "field 'buttonContainer'");
    target.buttonContainer = finder.castView(view, R.id.button_container, "field 'buttonContainer'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass. Its enabled flag is shared by all such listeners, so a near-simultaneous
    // tap on any other debounced view here is dropped too.
    view = finder.findRequiredView(source, R.id.recalculate_button, "field 'recalculateButton' and method 'setRecalculateButton'");
    target.recalculateButton = finder.castView(view, R.id.recalculate_button, "field 'recalculateButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setRecalculateButton();
        }
      });
    view = finder.findRequiredView(source, R.id.select_two_plan, "field 'SelectPlanHeading'");
    target.SelectPlanHeading = finder.castView(view, R.id.select_two_plan, "field 'SelectPlanHeading'");
    view = finder.findRequiredView(source, R.id.plan_summary_text, "field 'planSummaryTextView'");
    target.planSummaryTextView = finder.castView(view, R.id.plan_summary_text, "field 'planSummaryTextView'");
    // The compare-toggle button and the cancel view both call onPlanCompareClick. That method
    // switches on the id of p0, so the clicked view must be passed through.
    view = finder.findRequiredView(source, R.id.select_to_compare_button, "field 'selectToCompareButton' and method 'onPlanCompareClick'");
    target.selectToCompareButton = finder.castView(view, R.id.select_to_compare_button, "field 'selectToCompareButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPlanCompareClick(p0);
        }
      });
    // compare calls a handler that takes no view argument, because only one view triggers it.
    view = finder.findRequiredView(source, R.id.compare, "field 'compareButton' and method 'onCompareFragment'");
    target.compareButton = finder.castView(view, R.id.compare, "field 'compareButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCompareFragment();
        }
      });
    // All five buy buttons call onBuyPolicyClick with the tapped view. Its switch on the view id
    // decides which plan index, 0 to 4, is bought.
    view = finder.findRequiredView(source, R.id.buy_cv1, "field 'buyCV1' and method 'onBuyPolicyClick'");
    target.buyCV1 = finder.castView(view, R.id.buy_cv1, "field 'buyCV1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBuyPolicyClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buy_cv2, "field 'buyCV2' and method 'onBuyPolicyClick'");
    target.buyCV2 = finder.castView(view, R.id.buy_cv2, "field 'buyCV2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBuyPolicyClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buy_cv3, "field 'buyCV3' and method 'onBuyPolicyClick'");
    target.buyCV3 = finder.castView(view, R.id.buy_cv3, "field 'buyCV3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBuyPolicyClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buy_cv4, "field 'buyCV4' and method 'onBuyPolicyClick'");
    target.buyCV4 = finder.castView(view, R.id.buy_cv4, "field 'buyCV4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBuyPolicyClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buy_cv5, "field 'buyCV5' and method 'onBuyPolicyClick'");
    target.buyCV5 = finder.castView(view, R.id.buy_cv5, "field 'buyCV5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBuyPolicyClick(p0);
        }
      });
    // onBenefitClick walks up from the tapped view to its parent PercentRelativeLayout and takes
    // an icon from that parent's first child. These views must keep that place in the layout.
    view = finder.findRequiredView(source, R.id.benefits_cv1, "field 'cardOneBenefits' and method 'onBenefitClick'");
    target.cardOneBenefits = finder.castView(view, R.id.benefits_cv1, "field 'cardOneBenefits'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBenefitClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.benefits_cv2, "field 'cardTwoBenefits' and method 'onBenefitClick'");
    target.cardTwoBenefits = finder.castView(view, R.id.benefits_cv2, "field 'cardTwoBenefits'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBenefitClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.benefits_cv3, "field 'cardThreeBenefits' and method 'onBenefitClick'");
    target.cardThreeBenefits = finder.castView(view, R.id.benefits_cv3, "field 'cardThreeBenefits'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBenefitClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.benefits_cv4, "field 'cardFourBenefits' and method 'onBenefitClick'");
    target.cardFourBenefits = finder.castView(view, R.id.benefits_cv4, "field 'cardFourBenefits'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBenefitClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.benefits_cv5, "field 'cardFiveBenefits' and method 'onBenefitClick'");
    target.cardFiveBenefits = finder.castView(view, R.id.benefits_cv5, "field 'cardFiveBenefits'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBenefitClick(p0);
        }
      });
    // Separators have no listener. The fragment only flips their visibility between regular and
    // compare mode.
    view = finder.findRequiredView(source, R.id.separartor_cv1, "field 'separator1'");
    target.separator1 = finder.castView(view, R.id.separartor_cv1, "field 'separator1'");
    view = finder.findRequiredView(source, R.id.separartor_cv2, "field 'separator2'");
    target.separator2 = finder.castView(view, R.id.separartor_cv2, "field 'separator2'");
    view = finder.findRequiredView(source, R.id.separartor_cv3, "field 'separator3'");
    target.separator3 = finder.castView(view, R.id.separartor_cv3, "field 'separator3'");
    view = finder.findRequiredView(source, R.id.separartor_cv4, "field 'separator4'");
    target.separator4 = finder.castView(view, R.id.separartor_cv4, "field 'separator4'");
    view = finder.findRequiredView(source, R.id.separartor_cv5, "field 'separator5'");
    target.separator5 = finder.castView(view, R.id.separartor_cv5, "field 'separator5'");
    // onDownloadIllustrationClick maps these five ids to plan indexes 0 to 4 and ignores the click
    // while compare mode is on.
    view = finder.findRequiredView(source, R.id.download_illustration_cv1, "field 'cardOneDownload' and method 'onDownloadIllustrationClick'");
    target.cardOneDownload = finder.castView(view, R.id.download_illustration_cv1, "field 'cardOneDownload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDownloadIllustrationClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.download_illustration_cv2, "field 'cardTwoDownload' and method 'onDownloadIllustrationClick'");
    target.cardTwoDownload = finder.castView(view, R.id.download_illustration_cv2, "field 'cardTwoDownload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDownloadIllustrationClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.download_illustration_cv3, "field 'cardThreeDownload' and method 'onDownloadIllustrationClick'");
    target.cardThreeDownload = finder.castView(view, R.id.download_illustration_cv3, "field 'cardThreeDownload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDownloadIllustrationClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.download_illustration_cv4, "field 'cardFourDownload' and method 'onDownloadIllustrationClick'");
    target.cardFourDownload = finder.castView(view, R.id.download_illustration_cv4, "field 'cardFourDownload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDownloadIllustrationClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.download_illustration_cv5, "field 'cardFiveDownload' and method 'onDownloadIllustrationClick'");
    target.cardFiveDownload = finder.castView(view, R.id.download_illustration_cv5, "field 'cardFiveDownload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDownloadIllustrationClick(p0);
        }
      });
    // cancel has no field, only a listener. It shares onPlanCompareClick with the compare-toggle
    // button, where the cancel id leaves compare mode.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onPlanCompareClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPlanCompareClick(p0);
        }
      });
  }

  /**
   * Clears each field that bind assigned, in the same order, so the fragment no longer holds the
   * views. Listeners attached in bind are not removed and stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.premiumFrequencyEditText = null;
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.card4 = null;
    target.card5 = null;
    target.monthlyDisclaimer = null;
    target.planNameCV1 = null;
    target.planNameCV2 = null;
    target.planNameCV3 = null;
    target.planNameCV4 = null;
    target.planNameCV5 = null;
    target.planTypeFontIcon = null;
    target.planEstimateCV1 = null;
    target.planEstimateCV2 = null;
    target.planEstimateCV3 = null;
    target.planEstimateCV4 = null;
    target.planEstimateCV5 = null;
    target.cardOneSelectedImage = null;
    target.cardTwoSelectedImage = null;
    target.cardThreeSelectedImage = null;
    target.cardFourSelectedImage = null;
    target.cardFiveSelectedImage = null;
    target.buttonContainer = null;
    target.recalculateButton = null;
    target.SelectPlanHeading = null;
    target.planSummaryTextView = null;
    target.selectToCompareButton = null;
    target.compareButton = null;
    target.buyCV1 = null;
    target.buyCV2 = null;
    target.buyCV3 = null;
    target.buyCV4 = null;
    target.buyCV5 = null;
    target.cardOneBenefits = null;
    target.cardTwoBenefits = null;
    target.cardThreeBenefits = null;
    target.cardFourBenefits = null;
    target.cardFiveBenefits = null;
    target.separator1 = null;
    target.separator2 = null;
    target.separator3 = null;
    target.separator4 = null;
    target.separator5 = null;
    target.cardOneDownload = null;
    target.cardTwoDownload = null;
    target.cardThreeDownload = null;
    target.cardFourDownload = null;
    target.cardFiveDownload = null;
  }
}
