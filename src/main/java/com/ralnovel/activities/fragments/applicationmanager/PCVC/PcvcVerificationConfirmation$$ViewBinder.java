/*
 * Attaches a debounced listener on close_button that calls the target's onClosedClicked. No view
 * fields are bound, so unbind has nothing to clear.
 */
package com.ralnovel.activities.fragments.applicationmanager.PCVC;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PcvcVerificationConfirmation$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.PCVC.PcvcVerificationConfirmation>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.close_button, "method 'onClosedClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClosedClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
	}
}
