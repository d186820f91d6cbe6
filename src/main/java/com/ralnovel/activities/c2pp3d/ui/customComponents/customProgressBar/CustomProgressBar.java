/*
 * Builds a two-row view in code. init adds an empty horizontal label row and a determinate
 * horizontal ProgressBar. addProgressForms fills the row with one weighted label per group and
 * sets the bar's maximum to the total page count. changeFormProgress moves the bar and restyles
 * the labels. Both methods walk progressModels with the same page-count rule, and labelViews holds
 * each label at its model's index, so the two lists are always rebuilt together.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnovel.activities.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress indicator of the proposal form: a row of group labels (one per form classification,
 * each as wide as the pages it spans) over a bar that fills page by page. Tapping a label reports
 * the group to the listener.
 */
public class CustomProgressBar extends LinearLayout {

    /**
     * Told when the user taps a group label: the group's index, its label and the index of its
     * first page.
     */
    public interface OnProgressLabelInteractionListener {
        void onProgressLabelClick(int position, String labelName, int positionPage);
    }

    private LinearLayout labelContainer;
    private ProgressBar progressBar;
    private final List<CustomProgressModel> progressModels = new ArrayList<>();
    private final List<TextView> labelViews = new ArrayList<>();
    private OnProgressLabelInteractionListener mListener;
    /**
     * Sum of all group page counts after addProgressForms; also the bar's maximum unless it is
     * zero.
     */
    private int totalSteps = 0;
    private int currentStep = 0;

    public CustomProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        labelContainer = new LinearLayout(context);
        labelContainer.setOrientation(HORIZONTAL);
        addView(labelContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The horizontal style is what makes the bar draw a fill for setProgress; the default
        // ProgressBar style is a spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(false);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the groups shown. The bar starts on the first page.
     */
    public void addProgressForms(OnProgressLabelInteractionListener listener, List<CustomProgressModel> models) {
        mListener = listener;
        progressModels.clear();
        labelViews.clear();
        labelContainer.removeAllViews();
        // Reset before the loop because it also serves as the running first-page index of each
        // group.
        totalSteps = 0;
        if (models != null) {
            progressModels.addAll(models);
        }
        for (int i = 0; i < progressModels.size(); i++) {
            final CustomProgressModel model = progressModels.get(i);
            final int groupIndex = i;
            final int firstPage = totalSteps;
            // A null or non-positive count is treated as one page, so every group gets a label
            // with nonzero weight. Example: counts 3, null, 2 give first pages 0, 3, 4 and a total
            // of 6.
            int count = model.getCount() == null || model.getCount() < 1 ? 1 : model.getCount();
            totalSteps += count;

            TextView label = new TextView(getContext());
            label.setText(model.getLabel());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The index and first page were captured when the label was built. The
                        // name is read from the model at click time, so a later setLabel on that
                        // model changes the reported name.
                        mListener.onProgressLabelClick(groupIndex, model.getLabel(), firstPage);
                    }
                }
            });
            // Zero width plus weight equal to the page count splits the row in proportion to
            // pages. With counts 3, 1, 2, the labels take a half, a sixth and a third of the
            // width.
            labelContainer.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, count));
            labelViews.add(label);
        }
        // Kept at least 1 so an empty list still gives a valid maximum; the bar then shows full
        // after changeFormProgress(0).
        progressBar.setMax(Math.max(totalSteps, 1));
        changeFormProgress(0);
    }

    /**
     * Moves the bar to the given page (0-based): pages up to and including it count as done, and
     * the label of the group holding it is highlighted. Positions past the last page fill the bar.
     */
    public void changeFormProgress(int position) {
        currentStep = position < 0 ? 0 : position;
        // Progress is step plus one, so the current page counts as done. With a total of 6, page 0
        // shows 1 of 6, and page 5 or beyond shows 6 of 6. Negative positions clamp to page 0.
        progressBar.setProgress(Math.min(currentStep + 1, progressBar.getMax()));
        int groupStart = 0;
        for (int i = 0; i < progressModels.size(); i++) {
            Integer c = progressModels.get(i).getCount();
            int count = c == null || c < 1 ? 1 : c;
            TextView label = labelViews.get(i);
            // A group is current when the step lies in [groupStart, groupStart + count) and done
            // once the step is past its end. With counts 3, 1, 2 and step 3, the first label is
            // done, the second is bold and current, and the third is neither.
            boolean current = currentStep >= groupStart && currentStep < groupStart + count;
            boolean done = currentStep >= groupStart + count;
            label.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
            label.setTextColor(ContextCompat.getColor(getContext(),
                    current ? R.color.primary_blue : done ? R.color.hdfc_completed : R.color.label_grey));
            groupStart += count;
        }
    }

    public int getCurrentStep() {
        return currentStep;
    }
}
