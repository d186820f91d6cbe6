/*
 * Looks up the risk-preference screen's views by resource id, stores three card layouts in the
 * fragment's fields, and adds click listeners that pass seven different taps to the fragment's
 * handler methods. Every lookup is a required one, so bind must run on an already inflated layout.
 * unbind later drops the stored layouts. The fragment depends on this order: it restores a saved
 * choice only after bind has filled the layout fields it recolors.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.view.View;

import com.ralnovel.activities.R;

public class RiskTolerance1Fragment$$ViewBinder<T extends com.ralnovel.activities.fragments.c2IFragments.RiskTolerance1Fragment>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the source, and the quoted text names the
        // field in that failure. castView then converts the found view to the field's declared
        // layout type, so each pair of lines fills one field.
        view = finder.findRequiredView(source, R.id.maximising_gains_card_layout, "field 'mMaximisingGainsCardLayout'");
        target.mMaximisingGainsCardLayout = finder.castView(view, R.id.maximising_gains_card_layout, "field 'mMaximisingGainsCardLayout'");
        view = finder.findRequiredView(source, R.id.minimising_loses_card_layout, "field 'mMinimisingLossesCardLayout'");
        target.mMinimisingLossesCardLayout = finder.castView(view, R.id.minimising_loses_card_layout, "field 'mMinimisingLossesCardLayout'");
        view = finder.findRequiredView(source, R.id.both_equally_card_layout, "field 'mBothEquallyCardLayout'");
        target.mBothEquallyCardLayout = finder.castView(view, R.id.both_equally_card_layout, "field 'mBothEquallyCardLayout'");
        // The info icon only gets a listener and is not stored, so the fragment keeps no reference
        // to it. The remaining views below follow the same pattern.
        view = finder.findRequiredView(source, R.id.image_risk_tolerance_interface, "method 'infoClicked'");
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so a quick double tap calls infoClicked once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.infoClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.risk_tolerance_next_btn, "method 'onNextClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onNextClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.risk_tolerance_back_btn, "method 'onBackPressed'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onBackPressed();
                    }
                });
        view = finder.findRequiredView(source, R.id.modify_card_view, "method 'onModifyClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onModifyClick();
                    }
                });
        // The listener sits on the card view id, while the highlight goes on the separately bound
        // card layout id. Tapping a card therefore recolors the layout stored in the fields above.
        view = finder.findRequiredView(source, R.id.maximising_gains_card_view, "method 'onMaximisingGainsCardClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onMaximisingGainsCardClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.minimising_loses_card_view, "method 'onMinimisingLossesCardClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onMinimisingLossesCardClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.both_equally_card_view, "method 'onBothEquallyCardClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onBothEquallyCardClick();
                    }
                });
    }

    /**
     * Only the three stored layouts are cleared and the click listeners stay on their views. The
     * card handlers recolor these fields, so they must not run after unbind.
     */
    @Override
    public void unbind(T target) {
        target.mMaximisingGainsCardLayout = null;
        target.mMinimisingLossesCardLayout = null;
        target.mBothEquallyCardLayout = null;
    }
}
