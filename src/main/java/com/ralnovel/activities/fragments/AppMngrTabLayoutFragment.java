/*
 * Shows a toolbar above a three-tab TabLayout, each tab with an icon and a label, and pops a short
 * toast giving the position of a newly selected tab. onCreateView inflates the layout, binds the
 * annotated views into toolbar and tabLayout, adds the tabs, then registers the selection
 * listener. The bind call must come first because both setup methods use tabLayout.
 */
package com.ralnovel.activities.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class AppMngrTabLayoutFragment extends Fragment {

  @Bind(R.id.app_mngr_toolbar)
  Toolbar toolbar;

  @Bind(R.id.app_mngr_tab_layout)
  TabLayout tabLayout;

  /**
   * Icon resources in tab order; setupTabIcons reads indexes 0 to 2, one for each tab.
   */
  private int[] tabIcons = {
          R.drawable.ic_tab_one,
          R.drawable.ic_tab_two,
          R.drawable.ic_tab_three
  };



  View rootView;

  private  void setupOnclickTabListener() {
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {

        // Reads the layout's selected position rather than the tab argument; positions 0, 1 and 2
        // all show the same toast text, e.g. "Tab 1" for the second tab, and any other position
        // shows nothing.
        if(tabLayout.getSelectedTabPosition() == 0 )
        {

          Toast.makeText(getActivity(), "Tab " + tabLayout.getSelectedTabPosition() , Toast.LENGTH_SHORT).show();

        } else if (tabLayout.getSelectedTabPosition() == 1) {

          Toast.makeText(getActivity(), "Tab " + tabLayout.getSelectedTabPosition() , Toast.LENGTH_SHORT).show();
        } else if (tabLayout.getSelectedTabPosition() == 2 ) {

          Toast.makeText(getActivity(), "Tab " + tabLayout.getSelectedTabPosition() , Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  private void setupTabIcons() {
    tabLayout.addTab(tabLayout.newTab().setIcon(tabIcons[0]).setText("First"));
    tabLayout.addTab(tabLayout.newTab().setIcon(tabIcons[1]).setText("Second"));
    tabLayout.addTab(tabLayout.newTab().setIcon(tabIcons[2]).setText("Three"));

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_app_mngr_tab_layout,container,false);
    ButterKnife.bind(this, rootView);
    setupTabIcons();
    setupOnclickTabListener();
    return rootView;
  }
}
