/*
 * Supplies one `ViewPager` page per `ReviewClassification`, titled with the group's name, each
 * page being a scroll view that lists the group's containers as flat cards with icon and title. A
 * tap on a card passes that container's position to the fragment through `cardViewClicked`. The
 * fragment builds a new adapter on each resume, so this adapter does not track later changes to
 * the list.
 */
package com.ralnovel.activities.fragments.reviewform;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;

public class ReviewViewPagerAdapter extends PagerAdapter {

    /**
     * Taken from the fragment's activity at construction, so the adapter must be created while the
     * fragment is attached.
     */
    private Context context;
    private ArrayList<ReviewClassification> reviewClassifications;
    private ReviewViewPagerAdapter.OnFragmentInteractionListener listener;


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the scroll view that `instantiateItem` returned for this page.
        container.removeView((View) object);

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return reviewClassifications.get(position).getClassificationName();
    }

    @Override
    public int getCount() {
        return reviewClassifications.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its own root view, so the match is by identity.
        return view == ((View)object);
    }

    public ReviewViewPagerAdapter(ArrayList<ReviewClassification> reviewClassifications,ReviewClassificationFragment reviewClassificationFragment) {
        this.context = reviewClassificationFragment.getActivity();
        this.reviewClassifications = reviewClassifications;
        this.listener = reviewClassificationFragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without attaching, then added to the pager once its rows are filled in.
        ScrollView scrollView = (ScrollView) layoutInflater.inflate(R.layout.vertical_linear, container, false);
        LinearLayout linearLayout = scrollView.findViewById(R.id.linearLayout);
        // `category` is final so the click listener below can capture it.
        for(final ClassificationContainer category : reviewClassifications.get(position).getClassificationContainers()){
            CardView proposalFormItem = (CardView) layoutInflater.inflate(R.layout.proposal_form_item_c2p3d, linearLayout, false);

            // Zero radius and elevation draw the cards as flat rows.
            proposalFormItem.setRadius(0.0f);
            proposalFormItem.setCardElevation(0.0f);
            ((TextView) proposalFormItem.findViewById(R.id.tvProposalTitle)).setText(category.getContainerName());
            ((TextView) proposalFormItem.findViewById(R.id.tvProposalDescriptionText)).setVisibility(View.GONE);
            ((ImageView) proposalFormItem.findViewById(R.id.ivProposalIcon)).setImageDrawable(Utilities.getDrawable(context, category.getCategoryFontIcon()));

            proposalFormItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the section's index in the form's container list, which the fragment
                    // forwards unchanged to its host.
                    listener.cardViewClicked(category.getContainerPosition());
                }
            });

            linearLayout.addView(proposalFormItem);
        }
        ((ViewPager) container).addView(scrollView);
        return scrollView;
    }

    /**
     * Implemented by `ReviewClassificationFragment`, which the constructor stores as the listener.
     */
    public interface OnFragmentInteractionListener {
        void cardViewClicked(int position);
    }
}
