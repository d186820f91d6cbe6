/*
 * Shows a plan's feature list as rows whose description expands and collapses under a rotating
 * arrow, with a header row for the C2I product. Each list entry is a String array: index 0 is the
 * title and index 1 is HTML description text. getItemViewType marks position 0 as type 1 only when
 * the product code is C2I. onCreateViewHolder maps type 1 to a header holder and every other type
 * to a row holder, and onBindViewHolder fills whichever holder it receives.
 */
package com.ralnovel.activities.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.List;

public class WhyThisPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private String productCode;
    /**
     * Entries are read at [0] and [1], so each array needs at least two elements. For C2I, the
     * entry at index 0 still counts toward the size, but it is shown as the header and its strings
     * are not read.
     */
    private List<String[]> strings;
    /**
     * Optional title for the C2I header; when it is null, the header falls back to the
     * c2i_features_title string.
     */
    private String headerText;
    private OnAdapterInteractionListener mListener;

    public WhyThisPlanAdapter(Context context, List<String[]> list, String productCode) {
        // Delegates with a null header text, so C2I lists get the default title.
        this(context, list, productCode, null);
    }

    public WhyThisPlanAdapter(Context context, List<String[]> list, String productCode, String headerText) {
        this.mContext = context;
        this.strings = list;
        this.productCode = productCode;
        this.headerText = headerText;
    }

    /**
     * Builds the rotation animation but does not start it. With isAnimated false the duration is
     * zero, so the view jumps straight to the end angle once started. For example, (fontIconView,
     * 0, 180, true) turns the arrow half a turn over 300 ms.
     */
    public ObjectAnimator createRotateAnimator(View target, float from, float to, boolean isAnimated) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(isAnimated ? 300 : 0);
        return animator;
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only C2I gets a header, and only at position 0; every other product and position is a
        // plain row.
        if (productCode.equalsIgnoreCase("C2I") && position == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderRow) {
            ViewHolderRow viewHolderRow = (ViewHolderRow) holder;
            viewHolderRow.title.setText(strings.get(position)[0]);
            viewHolderRow.desc.setText(Html.fromHtml(strings.get(position)[1]));
            // Each bind collapses the detail row and resets the arrow, because a recycled holder
            // may still be expanded from an earlier position.
            viewHolderRow.row.setVisibility(View.GONE);
            viewHolderRow.fontIconView.setRotation(0);
        }

        // The casts below rely on getItemViewType, which gives position 0 a header holder whenever
        // the code is C2I.
        if (position == 0) {
            if (productCode.equalsIgnoreCase("C2I")) {
                if (headerText != null)
                    ((ViewHolderHeader) holder).setHeaderTitle(headerText);
                else {
                    String string = mContext.getString(R.string.c2i_features_title);
                    ((ViewHolderHeader) holder).setHeaderTitle(string);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Type 0 is every row except the C2I header, which getItemViewType reports as type 1.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.whythisplan_row, parent, false);
            holder = new ViewHolderRow(view);


        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.whythisplan_header, parent, false);
            holder = new ViewHolderHeader(view);

        }
        return holder;
    }

    public interface OnAdapterInteractionListener {
        void listItemClicked(String id, Integer position);
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {

        @Bind(R.id.whythisplan_header)
        LinearLayout header;
        @Bind(R.id.header_title)
        TextView headerTitle;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Writes the text into the title view that ButterKnife bound in the constructor.
         */
        public void setHeaderTitle(String header) {
            headerTitle.setText(header);
        }
    }


    class ViewHolderRow extends RecyclerView.ViewHolder {

        @Bind(R.id.title_whythisplan)
        SohoGothicTextView title;
        @Bind(R.id.row_description)
        SohoGothicTextView desc;
        @Bind(R.id.whythisplan_detailRow)
        LinearLayout row;
        @Bind(R.id.arrow)
        FontIconView fontIconView;


        public ViewHolderRow(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.expandView)
        void itemClick() {
            // Toggles the detail row. A visible row is hidden and the arrow turns back from 180 to
            // 0 degrees; a hidden row is shown and the arrow turns from 0 to 180.
            if (row.getVisibility() == View.VISIBLE) {
                row.setVisibility(View.GONE);
                createRotateAnimator(fontIconView, 180, 0, true).start();

            } else {
                row.setVisibility(View.VISIBLE);
                createRotateAnimator(fontIconView, 0, 180, true).start();
            }
        }
    }

}
