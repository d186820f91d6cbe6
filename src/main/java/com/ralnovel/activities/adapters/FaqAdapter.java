/*
 * Shows expandable question-and-answer rows in one of two modes, chosen by isHelpSection. In the
 * default mode the description is rendered as HTML, and one exact description becomes a clickable
 * span that calls the listener with an empty string. In help mode the description comes from a
 * string resource, and its "click here" text calls the listener with a link chosen by that
 * resource id. Only one row stays expanded at a time. mTitle holds the open row's title, and every
 * getView expands or collapses its row by comparing against it. Clicks and the hideItem callback
 * change mTitle and then refresh all rows.
 */
package com.ralnovel.activities.adapters;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.R;
import com.ralnovel.activities.models.faq.FaqModel;
import com.ralnovel.activities.utils.AnimationUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.ExpandableLayoutItem;

import java.util.List;

public class FaqAdapter extends ArrayAdapter<FaqModel> implements ExpandableLayoutItem.HideItemListener
{
    Context context;
    private int layoutResourceId;
    private List<FaqModel> faqModelsList;
    private boolean isHelpSection;
    /**
     * Title of the single expanded row, compared case-insensitively; hideItem resets it so no row
     * matches.
     */
    private String mTitle = "";
    private IFaqClickHere listener;

    public FaqAdapter(Context context, int resourceId, List<FaqModel> faqModels,
                      boolean isHelpSection,
                      IFaqClickHere listener)
    {
        super(context, resourceId, faqModels);
        this.layoutResourceId = resourceId;
        this.context = context;
        this.faqModelsList = faqModels;
        this.isHelpSection = isHelpSection;
        this.listener = listener;
    }


    /**
     * Reuses a recycled row when one is given, and keeps its looked-up child views in a holder
     * stored as the view tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        FaqHolder holder = null;

        if(convertView == null)
        {
            // Casts the context to an Activity to get its inflater, so the adapter must be built
            // with an Activity context.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);

            holder = new FaqHolder();
            holder.imgIcon = (FontIconView) convertView.findViewById(R.id.button);
            holder.txtDesc = (TextView) convertView.findViewById(com.ralnovel.activities.R.id.faq_desc);
            holder.row = (ExpandableLayoutItem) convertView.findViewById(com.ralnovel.activities.R.id.row);
            holder.mArrow = convertView.findViewById(com.ralnovel.activities.R.id.view_arrow);
            holder.mRelative = (RelativeLayout) convertView.findViewById(com.ralnovel.activities.R.id.expand_container);
            holder.txtTitle = (TextView) convertView.findViewById(com.ralnovel.activities.R.id.header_text);

            convertView.setTag(holder);
        }
        else
        {
            holder = (FaqHolder)convertView.getTag();
        }

        final FaqModel faqModel = faqModelsList.get(position);
        if(!isHelpSection) {
            holder.txtDesc.setText(Html.fromHtml(faqModel.getDescription()));
            holder.txtTitle.setText(faqModel.getTitle());
            // Only an exact, case-insensitive match of this sentence, with a listener set,
            // replaces the HTML text with a clickable span.
            if ("To check fund performance CLICK HERE".equalsIgnoreCase(faqModel.getDescription())&&listener!=null){
                SpannableString spannableString = new SpannableString(faqModel.getDescription());
                ClickableSpan span1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onClickHereClick("");
                    }
                };
                // Make "CLICK HERE" clickable
                spannableString.setSpan(span1, 26, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.txtDesc.setText(spannableString);
                holder.txtDesc.setMovementMethod(new LinkMovementMethod());
            }
        }else{

            holder.txtTitle.setText(faqModel.getTitle());
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String url="";
                    // Picks one of three links by the description's string resource id; any other
                    // id sends an empty string.
                    int descriptionStringId = faqModel.getDescriptionStringId();
                    if (descriptionStringId == com.ralnovel.activities.R.string.mode_of_premium_payment_content) {
                        url="https://www.insurer.example/customer-service/pay-premium";
                    } else if (descriptionStringId == com.ralnovel.activities.R.string.grivenance_redressal_content) {
                        url="https://www.insurer.example/customer-service/grievance-redressal";
                    } else if (descriptionStringId == com.ralnovel.activities.R.string.max_turn_around_time_content) {
                        url="https://www.insurer.example/documents/health/irda-tat-poster-2014-1520170221-110719.pdf\n";
                    }
                    listener.onClickHereClick(url);

                }
            };

            String str = context.getString(faqModel.getDescriptionStringId());
            SpannableString spStr = new SpannableString(str);

            // The match is case-sensitive, so "Click here" gets no span. The span covers the
            // length of "click here" starting at the first "click" in the string.
            if (str.contains("click here")) {
                spStr.setSpan(span1, str.indexOf("click"), str.indexOf("click") + "click here".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.txtDesc.setMovementMethod(LinkMovementMethod.getInstance());

            holder.txtDesc.setLinkTextColor(Color.parseColor("#2E7BAF"));
            holder.txtDesc.setText(spStr);
        }
        final ExpandableLayoutItem row = holder.row;
        final FontIconView imgIcon = holder.imgIcon;

        // Rebinding applies the shared state: the row matching mTitle opens with its icon turned
        // to 180 degrees, and every other row closes with its icon turned back to 0.
        if (mTitle.equalsIgnoreCase(faqModel.getTitle())) {
            row.showNow();
            AnimationUtils.createRotateAnimator(holder.imgIcon, 0f, 180f, true)
                    .start();
            holder.row.setEnabled(true);
        } else {
            row.hideNow();
            AnimationUtils.createRotateAnimator(holder.imgIcon, 180f, 0f, false)
                    .start();
        }

        holder.row.setOnClickListener(view -> {


            // Clicking the already selected row toggles it in place and leaves mTitle unchanged.
            // Clicking any other row makes it the selected one and refreshes all rows, which
            // closes the previously open row.
            if (mTitle.equalsIgnoreCase(faqModel.getTitle())) {
                ObjectAnimator animator = null;
                if (row.isOpened()) {
                    row.hideNow();
                    animator = AnimationUtils.createRotateAnimator(imgIcon, 180f, 0f, false);
                } else {
                    row.showNow();
                    animator = AnimationUtils.createRotateAnimator(imgIcon, 0f, 180f, true);
                }
                animator.start();
            } else {
                mTitle = faqModel.getTitle();
                notifyDataSetChanged();
            }
        });
        // Registers this adapter so the row can call hideItem.
        holder.row.setClickListener(this);
        return convertView;
    }

    /**
     * Clears the selection so that, after the refresh, every row renders collapsed.
     */
    @Override
    public void hideItem() {
        mTitle = "";
        notifyDataSetChanged();

    }

    /**
     * Receives either a link chosen from the help text or an empty string from the default-mode
     * span.
     */
    public interface IFaqClickHere{
        void onClickHereClick(String url);
    }
    static class FaqHolder
    {
        FontIconView imgIcon;
        TextView txtDesc;
        TextView txtTitle;
        ExpandableLayoutItem row;
        RelativeLayout mRelative;
        View mArrow;
    }
}
