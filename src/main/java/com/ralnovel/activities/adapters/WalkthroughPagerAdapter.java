/*
 * Supplies the pages of a walkthrough ViewPager, with each page pairing a background image with a
 * heading and a description from string arrays. instantiateItem inflates walkthrough_pager_item,
 * fills it for the position, adds it to the container and returns the view itself as the page key.
 * That is why isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.ralnovel.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnovel.activities.R;

import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class WalkthroughPagerAdapter extends PagerAdapter {

    private String[] descriptionList, headingList;
    /**
     * Three fixed backgrounds, indexed by page position alongside the two string arrays.
     */
    private int[] backgroundImageList = {R.drawable.walkthrough_1, R.drawable.walkthrough_2, R.drawable.walkthrough_3};
    Activity context;

    public WalkthroughPagerAdapter(Activity context) {
        this.context = context;
        descriptionList = context.getResources().getStringArray(R.array.walkthrough_descriptions);
        headingList = context.getResources().getStringArray(R.array.walkthrough_headings);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the headings array, and each position from 0 to count-1 is also
        // used to index descriptionList and backgroundImageList.
        return headingList.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the page is attached to the container explicitly with
        // addView below.
        View view = inflater.inflate(R.layout.walkthrough_pager_item, null);
        ImageView background = (ImageView) view.findViewById(R.id.image);
        SohoGothicTextView heading = (SohoGothicTextView) view.findViewById(R.id.heading);
        SohoGothicTextView description = (SohoGothicTextView) view.findViewById(R.id.description);
        background.setImageResource(backgroundImageList[position]);
        heading.setText(headingList[position]);
        description.setText(descriptionList[position]);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
