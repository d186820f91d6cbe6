/*
 * Binds a WhyThisPlanAdapter.ViewHolderRow for ButterKnife. bind finds the title, description,
 * expandable row and arrow views by id, casts each one into the holder, and wires the expandView
 * click to the holder's itemClick method. unbind nulls the four view fields but leaves the click
 * listener on the view.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class WhyThisPlanAdapter$ViewHolderRow$$ViewBinder<T extends WhyThisPlanAdapter.ViewHolderRow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_whythisplan, "field 'title'");
    target.title = finder.castView(view, R.id.title_whythisplan, "field 'title'");
    view = finder.findRequiredView(source, R.id.row_description, "field 'desc'");
    target.desc = finder.castView(view, R.id.row_description, "field 'desc'");
    view = finder.findRequiredView(source, R.id.whythisplan_detailRow, "field 'row'");
    target.row = finder.castView(view, R.id.whythisplan_detailRow, "field 'row'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'fontIconView'");
    target.fontIconView = finder.castView(view, R.id.arrow, "field 'fontIconView'");
    // Looked up as required because the click target must exist to receive a listener, even though
    // no field keeps it.
    view = finder.findRequiredView(source, R.id.expandView, "method 'itemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.itemClick(
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.desc = null;
    target.row = null;
    target.fontIconView = null;
  }
}
