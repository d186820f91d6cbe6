/*
 * Shows a fund allocation editor as a list: a header with the policy details, one editable row per
 * fund, and a footer with old and new totals and back and next buttons. The mode string mCallFrom,
 * either "Fund Switch" or "Premium Redirection", chooses whether each fund's fs or pr percentage
 * is its current value. Each row's text watcher stores the typed integer in newPercentageArray at
 * that fund's index, recomputes totalNew and refreshes the footer. The next button passes the
 * array to the listener only when the new total is 100 and the allocation differs from the current
 * one.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.myaccounts.myFunds.PremiumRedirectionFundAlloaction;
import com.ralnovel.activities.models.FundDetailsModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PremiumRedirectionFundAllocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index i here is the same fund as newPercentageArray[i] and adapter position i + 1.
     */
    private ArrayList<FundDetailsModel.FundList> fundDetails = new ArrayList<>();
    private String fundSwitchDetails = "";
    /**
     * View type constants returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int HEADER = 1;
    private final int ROW = 2;
    private final int FOOTER = 3;
    private String dateText;
    private String policyNoText;
    private String policyNameText;
    private Context mContext;
    /**
     * totalOld is the sum of current percentages and is fixed once the constructor finishes.
     * totalNew is the sum of newPercentageArray and is rebuilt by recalculate.
     */
    private double totalOld = 0, totalNew = 0;
    /**
     * Holds one entry per fund. Entries start at 0, the Java default for an int array, until the
     * user types a value.
     */
    private int[] newPercentageArray;
    private OnAdapterInteractionListener mListener;
    private String mCallFrom;

    public interface OnAdapterInteractionListener {
        void onBackClick();

        void onNextClick(int[] newPercentageArray, String mCallFrom);

        void showAlertDialog(String message);
    }


    /**
     * Assigning listener to mListener compiles only if PremiumRedirectionFundAlloaction implements
     * OnAdapterInteractionListener. mCallFrom and mListener must be set before calculateOldValue,
     * which reads both.
     */
    public PremiumRedirectionFundAllocationAdapter(Context context, FundDetailsModel.Message message, String policyNo, PremiumRedirectionFundAlloaction listener, String callFrom) {

        fundDetails.addAll(message.getFundList());
        dateText = message.getFundPerformanceDate();
        policyNoText = policyNo;
        policyNameText = message.getPolicyName();
        mContext = context;
        mCallFrom = callFrom;
        mListener = listener;
        /*defining new value initially*/
        newPercentageArray = new int[message.getFundList().size()];
        // With every entry still 0 this makes totalNew 0, so the footer first shows "0%".
        recalculate();

        calculateOldValue(message);
    }

    /**
     * Sums the mode's current percentages. For example, 40 + 50 = 90 is below 100 and triggers the
     * alert through the listener, while exactly 100 does not. A mode matching neither string
     * leaves totalOld at 0, which also triggers the alert.
     */
    private void calculateOldValue(FundDetailsModel.Message message) {
        for (int i = 0; i < message.getFundList().size(); i++) {
            if (mCallFrom.equalsIgnoreCase("Fund Switch")) {
                totalOld += message.getFundList().get(i).getFsPercentage();
            } else if (mCallFrom.equalsIgnoreCase("Premium Redirection")) {
                totalOld += message.getFundList().get(i).getPrPercentage();
            }
        }
        if (totalOld < 100) {
            mListener.showAlertDialog(mContext.getString(R.string.fund_allocation_less_than_100_percent));
        }
    }


    /**
     * Returns false at the first fund whose new value differs from its current value. Current [60,
     * 40] with new [60, 40] returns true, while new [50, 50] returns false at index 0. Each
     * matching index reached also appends "name : value" and, except for the last, a comma to
     * fundSwitchDetails. In a mode matching neither string nothing is compared, so the result is
     * true.
     */
    private boolean isFundValuesNotChanged() {
        for (int i = 0; i < newPercentageArray.length; i++) {
            if (mCallFrom.equalsIgnoreCase("Fund Switch")) {
                if (newPercentageArray[i] != fundDetails.get(i).getFsPercentage())
                    return false;
            } else if (mCallFrom.equalsIgnoreCase("Premium Redirection")) {
                if (newPercentageArray[i] != fundDetails.get(i).getPrPercentage())
                    return false;

            }
            fundSwitchDetails += fundDetails.get(i).getFundName() + " : " + newPercentageArray[i];
            if (i != newPercentageArray.length - 1) {
                fundSwitchDetails += ",";
            }
        }
        return true;
    }

    /**
     * Resets the total before summing, so it must run after every change to newPercentageArray for
     * the footer total to stay correct.
     */
    private void recalculate() {
        totalNew = 0;
        for (int i = 0; i < newPercentageArray.length; i++) {
            totalNew += newPercentageArray[i];
        }
    }


    @Override
    public int getItemCount() {
        // Adds 2 for the header and footer, so an empty fund list still shows 2 items.
        return fundDetails.size() + 2;
    }




    @Override
    public int getItemViewType(int position) {
        // With 3 funds, position 0 is the header, positions 1 to 3 are rows, and position 4 is the
        // footer.
        if (position == 0)
            return HEADER;
        else if (position == fundDetails.size() + 1) {
            return FOOTER;
        } else {
            return ROW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            // "#.##" shows at most two decimals and drops trailing zeros, so 100.0 becomes "100"
            // and 99.5 stays "99.5".
            DecimalFormat format = new DecimalFormat("#.##");

            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.previousTotal.setText(format.format(totalOld) + "%");
            footerViewHolder.newTotal.setText(format.format(totalNew) + "%");
            // The disclaimer dialog text depends on the mode. A mode matching neither string
            // leaves the disclaimer without a listener from this method.
            if (mCallFrom.equalsIgnoreCase("Fund Switch")) {
                footerViewHolder.disclaimerText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Utilities.displayInfoDialogBox(mContext, mContext
                                        .getString(R.string.disclaimer_msg),
                                mContext.getString(R.string.fund_switch_allocation_disclaimer), mContext
                                        .getString(R.string.plan_icon), R.color.blue_icon_color);
                    }
                });
            } else if (mCallFrom.equalsIgnoreCase("Premium Redirection")) {
                footerViewHolder.disclaimerText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Utilities.displayInfoDialogBox(mContext, mContext
                                        .getString(R.string.disclaimer_msg),
                                mContext.getString(R.string.Premium_fund_allocation_disclaimer), mContext
                                        .getString(R.string.plan_icon), R.color.blue_icon_color);
                    }
                });
            }



        } else if (holder instanceof RowViewHolder) {
            RowViewHolder rowViewHolder = (RowViewHolder) holder;
            // position - 1 turns the adapter position into the fund index, because the header
            // takes position 0.
            rowViewHolder.fundName.setText(fundDetails.get(position - 1).getFundName());

            if (mCallFrom.equalsIgnoreCase("Fund Switch")) {
                rowViewHolder.previousPercentage.setText(fundDetails.get(position - 1).getFsPercentage() + "");
            } else if (mCallFrom.equalsIgnoreCase("Premium Redirection")) {
                rowViewHolder.previousPercentage.setText(fundDetails.get(position - 1).getPrPercentage() + "");
            }

            // A zero entry empties a field that a recycled holder filled for another fund (the
            // watcher then shows "0"); a field already empty keeps its hint. Setting the text fires
            // the row's watcher, which finds the value unchanged and does not refresh the footer.
            if(newPercentageArray!=null && newPercentageArray[position - 1]!=0)
            {
                rowViewHolder.newPercentage.setText(newPercentageArray[position -1 ] + "");
            } else {
                rowViewHolder.newPercentage.getText().clear();
            }
            // Only the last fund row, at position fundDetails.size(), gets the Done handler that
            // hides the keyboard.
            if (position == fundDetails.size()){
                rowViewHolder.newPercentage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            Utilities.hideKeyboard(mContext);
                            // Returning true consumes the Done action. Returning false lets other
                            // IME actions take their default handling.
                            return true;
                        }
                        return false;
                    }
                });
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.date.setText(Utilities.formatDateForFundSwitch(dateText));
            headerViewHolder.policyNo.setText(policyNoText);
            headerViewHolder.policyName.setText(policyNameText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any type other than the three constants falls back to a row layout.
        switch (viewType) {
            case HEADER:
                View headerView = inflater.inflate(R.layout.fund_allocation_adapter_header, parent, false);
                return new HeaderViewHolder(headerView);
            case ROW:
                View rowView = inflater.inflate(R.layout.fund_allocation_adapter_row, parent, false);
                return new RowViewHolder(rowView);
            case FOOTER:
                View footerView = inflater.inflate(R.layout.fund_allocation_adapter_footer, parent, false);
                return new FooterViewHolder(footerView);
            default:
                View view = inflater.inflate(R.layout.fund_allocation_adapter_row, parent, false);
                return new RowViewHolder(view);
        }
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.policy_no_display_text_view)
        SohoGothicTextView policyNo;
        @Bind(R.id.policy_name_text_view)
        SohoGothicTextView policyName;
        @Bind(R.id.fund_date_text_view)
        SohoGothicTextView date;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            policyNo = (SohoGothicTextView) itemView.findViewById(R.id.policy_no_display_text_view);
            policyName = (SohoGothicTextView) itemView.findViewById(R.id.policy_name_text_view);
            date = (SohoGothicTextView) itemView.findViewById(R.id.fund_date_text_view);
        }
    }

    class RowViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.old_value)
        SohoGothicTextView previousPercentage;
        @Bind(R.id.fund_name)
        SohoGothicTextView fundName;
        @Bind(R.id.new_value)
        SohoGothicEditText newPercentage;

        public RowViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The watcher is attached once per holder. Because it reads getAdapterPosition when
            // the text changes, it writes to whichever fund the holder is currently bound to.
            newPercentage.addTextChangedListener(new TextWatcher() {


                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Changing the Editable inside afterTextChanged runs the watcher again on the
                    // new text. An empty field becomes "0" and is processed in that nested call.
                    if (s.toString().isEmpty()) {
                        s.insert(0, "0");
                    } else if (s.toString().length() > 1 && s.charAt(0) == '0') {
                        int res = (int) Double.parseDouble(s.toString());
                        s.replace(0, s.length(), String.valueOf(res));
                    }

                    int percentage = 0;
                    try {

                        percentage = Integer.parseInt(s.toString());
                    } catch (NumberFormatException ex) {
                        // Text that is not a plain integer, such as "5.5", is replaced with "0".
                        // percentage stays 0 for this call.
                        s.replace(0, s.length(), String.valueOf(0));
                    }
                    // The array changes only when the value actually changes. This keeps the
                    // nested calls from repeated edits, and rebinds that set the same number, from
                    // refreshing the footer again.
                    if (newPercentageArray[getAdapterPosition() - 1] != percentage) {
                        newPercentageArray[getAdapterPosition() - 1] = percentage;
                        recalculate();
                        // Rebinding the footer at position fundDetails.size() + 1 makes it show
                        // the new totalNew.
                        notifyItemChanged(fundDetails.size() + 1);
                    }

                }
            });


        }

    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.next_button)
        SohoGothicButton submitbutton;
        @Bind(R.id.premium_fund_allocation_disclaimer)
        SohoGothicTextView disclaimerText;

        @Bind(R.id.old_total)
        SohoGothicTextView previousTotal;

        @Bind(R.id.new_total)
        SohoGothicTextView newTotal;


        @Bind(R.id.back_button)
        SohoGothicButton backButton;

        public FooterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.back_button)
        public void backClicked() {
            mListener.onBackClick();

        }

        @OnClick(R.id.next_button)
        public void submitClicked() {
            // totalNew is rounded to two decimals through the format and parsed back before being
            // compared with 100. [60, 40] passes, while [60, 30] gives 90 and shows the error
            // message.
            DecimalFormat form = new DecimalFormat("#.##");
            if (Double.valueOf(form.format(totalNew)) == 100) {
                // A null listener makes a valid submit do nothing silently.
                if (mListener == null){
                    return;
                }
                else if (!isFundValuesNotChanged() ) {
                    mListener.onNextClick(newPercentageArray, mCallFrom);
                }
                else{
                    DialogUtils.displayMessage(mContext,"New percentage and current percentage cannot be the same.");
                }
            } else {
                DialogUtils.displayMessage(mContext, mContext
                        .getString(R.string.fund_allocation_error_msg));
            }
        }
    }
}
