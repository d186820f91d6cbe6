/*
 * Runs the first-launch walkthrough: a pager of screens with a dot indicator, a startup sound, and
 * buttons to skip ahead or step through. onCreate starts the sound, fills the pager from
 * WalkthroughPagerAdapter and links the indicator to it; a page listener swaps the bottom layers
 * so the get-started layer shows only on the last page. Skip, get started, and next on the last
 * page all open LoginRegisterActivity and finish this activity. The player created in onCreate is
 * released in onDestroy, and onPause and onResume pause and resume Adobe lifecycle collection.
 */
package com.ralnovel.activities.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adobe.mobile.Config;
import com.appsflyer.AppsFlyerLib;
import com.ralnovel.activities.CirclePageIndicator.CirclePageIndicator;
import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.WalkthroughPagerAdapter;

public class WalkthroughActivity extends AppCompatActivity {

    public static final String TAG = WalkthroughActivity.class.getSimpleName();
    @Bind(R.id.pager)
    ViewPager mViewPager;

    @Bind(R.id.circlepageIndicator)
    CirclePageIndicator mIndicator;

    @Bind(R.id.get_started_rl_next)
    ConstraintLayout startLayer;

    @Bind(R.id.get_started_rl_pre)
    ConstraintLayout preLayer;

    private boolean mDoneClicked = false;
    private MediaPlayer mStartupMedia = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        setContentView(R.layout.activity_walkthrough);
        ButterKnife.bind(this);
        mStartupMedia = MediaPlayer.create(this, R.raw.hdfc_life_startup_music);
        mStartupMedia.start();
        // Only API level 19 exactly gets a translucent status bar.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        WalkthroughPagerAdapter adapter = new WalkthroughPagerAdapter(this);
        mViewPager.setAdapter(adapter);
        // Swallow touches so the indicator cannot be used to change pages
        mIndicator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages, selecting position 2 shows the get-started layer and hides the
                // other; positions 0 and 1 show the reverse. The listener fires only on changes,
                // so the layers on the first page come from the layout.
                if (position == mViewPager.getAdapter().getCount() - 1){
                    preLayer.setVisibility(View.GONE);
                    startLayer.setVisibility(View.VISIBLE);
                } else {
                    preLayer.setVisibility(View.VISIBLE);
                    startLayer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources; clearing the field stops the released player
        // from being used again.
        mStartupMedia.release();
        mStartupMedia = null;
    }

    @OnClick({R.id.sohoGothicTextSkip, R.id.get_started_rl_next})
    void onGetStartedClick() {
        Intent loginIntent = new Intent(WalkthroughActivity.this, LoginRegisterActivity.class);
        startActivity(loginIntent);
        // Finishing means back from the login screen does not return to the walkthrough.
        finish();
    }

    @OnClick(R.id.sohoGothicTextNext)
    void onNextButton() {
        // Does nothing until the pager has an adapter.
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            // With three pages, next on page 0 or 1 moves one page on, while on page 2 it ends the
            // walkthrough the same way as skip.
            if (mViewPager.getCurrentItem() < mViewPager.getAdapter().getCount() - 1)
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            else {
                mDoneClicked = true;
                onGetStartedClick();
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData(this);
    }
}
