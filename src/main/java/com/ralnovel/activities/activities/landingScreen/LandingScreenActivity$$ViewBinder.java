/*
 * Binds the landing activity's navigation drawer views onto the target after the base binder has
 * bound its own views, and clears them again on unbind.
 */
package com.ralnovel.activities.activities.landingScreen;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.HdfcBaseActivity$$ViewBinder;

public class LandingScreenActivity$$ViewBinder<T extends LandingScreenActivity> extends HdfcBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // findRequiredView throws when the id is missing, so the layout must contain nav_view and
    // drawer_layout. The quoted field name only labels that error.
    target.navigationView = (NavigationView) finder.castView((View) finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'"), R.id.nav_view, "field 'navigationView'");
    target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The fields are cleared after the base unbind, so the target stops holding these views once
    // it is unbound.
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
