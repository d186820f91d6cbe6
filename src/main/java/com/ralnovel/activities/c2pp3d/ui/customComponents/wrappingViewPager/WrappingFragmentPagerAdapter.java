/*
 * Tells a WrappingViewPager which fragment view is now the primary page, so the pager can react to
 * page changes. Subclasses supply the pages through FragmentPagerAdapter's abstract methods.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents.wrappingViewPager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public abstract class WrappingFragmentPagerAdapter extends FragmentPagerAdapter {

  /**
   * Position last reported to the pager; -1 means none yet, so the first primary item is always
   * reported.
   */
  private int mCurrentPosition = -1;


  public WrappingFragmentPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);

    if (container instanceof WrappingViewPager) {
      if (position != mCurrentPosition) {
        Fragment fragment = (Fragment) object;
        WrappingViewPager pager = (WrappingViewPager) container;
        // The position is recorded only once the fragment has a view, so an early call is retried
        // on a later setPrimaryItem.
        if (fragment != null && fragment.getView() != null) {
          mCurrentPosition = position;
          pager.onPageChanged(fragment.getView());
        }
      }
    } else {
      // Any other container type fails here.
      throw new UnsupportedOperationException("ViewPager is not a WrappingViewPager");
    }
  }
}
