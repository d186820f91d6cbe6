/*
 * Gives a WrappingViewPager the view of each newly primary page, on top of
 * FragmentStatePagerAdapter. setPrimaryItem compares the position with the last one reported and
 * calls onPageChanged only when it differs and the fragment's view exists.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents.wrappingViewPager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public abstract class WrappingFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Starts at -1 so that position 0 counts as a change on the first call.
   */
  private int mCurrentPosition = -1;


  public WrappingFragmentStatePagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);

    if (container instanceof WrappingViewPager) {
      if (position != mCurrentPosition) {
        Fragment fragment = (Fragment) object;
        WrappingViewPager pager = (WrappingViewPager) container;
        // If the view is still null, mCurrentPosition keeps its old value, so a later call for the
        // same position still reports it.
        if (fragment != null && fragment.getView() != null) {
          mCurrentPosition = position;
          pager.onPageChanged(fragment.getView());
        }
      }
    } else {
      // The adapter cannot work without a WrappingViewPager.
      throw new UnsupportedOperationException("ViewPager is not a WrappingViewPager");
    }
  }
}
