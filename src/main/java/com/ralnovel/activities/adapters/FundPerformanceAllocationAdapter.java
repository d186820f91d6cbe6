/*
 * Shows a policy's fund performance as a list with one header, one row per fund and one footer.
 * The constructor copies the fund list and precomputes the totals and display strings. Position 0
 * is the header and the slot just past the last fund is the footer; onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it, shifting row positions down by one to index
 * the fund list. The model's yyyy-MM-dd date is reformatted to dd-MMM-yy on each header or footer
 * bind.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;

import com.ralnovel.activities.models.FundDetailsModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FundPerformanceAllocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = FundPerformanceAllocationAdapter.class.getSimpleName();
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; both must
     * use the same values.
     */
    private final int HEADER = 1, ROW = 2, FOOTER = 3;
    private Context mContext;
    private ArrayList<FundDetailsModel.FundList> fundDetails = new ArrayList<>();
    private String dateText, policyNoText, policyNameText, totalValueToday;
    private double totalAmountInvested = 0;

    public FundPerformanceAllocationAdapter(Context context, FundDetailsModel.Message fundDetails, String policyNo) {
        this.fundDetails.addAll(fundDetails.getFundList());
        this.dateText = fundDetails.getFundPerformanceDate();
        this.policyNoText = policyNo;
        this.policyNameText = fundDetails.getPolicyName();
        // The double goes through String.valueOf, so its printed decimal text is what gets rounded
        // half up. For example, 1234.5 becomes "1234.50" and 10.005 becomes "10.01".
        this.totalValueToday = String.valueOf(new BigDecimal(String.valueOf(fundDetails.getTotalValueToday())).setScale(2, BigDecimal.ROUND_HALF_UP));
        this.mContext = context;
        for (int i = 0; i < this.fundDetails.size(); i++) {
            totalAmountInvested += this.fundDetails.get(i).getAmountInvested();
        }
        // Rounding through new BigDecimal(double) and back to double drops trailing zeros in the
        // footer. Amounts 1000.25 and 250.25 sum to 1250.5 and show as "1250.5", not "1250.50"; an
        // empty fund list shows "0.0".
        this.totalAmountInvested = new BigDecimal(totalAmountInvested).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public int getItemCount() {
        // Adds two slots for the header and footer, so three funds give five items at positions 0
        // to 4.
        return fundDetails.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With three funds the footer is at 4 and positions 1 to 3 are rows. An empty fund list
        // puts the header at 0 and the footer at 1, with no rows.
        if (position == 0) {
            return HEADER;
        } else if (position == fundDetails.size() + 1) {
            return FOOTER;
        } else {
            return ROW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            try {
                DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat format = new SimpleDateFormat("dd-MMM-yy");
                // The date is parsed first. If dateText does not match yyyy-MM-dd, the catch below
                // skips every footer text, totals included, though the disclaimer listener is
                // still attached after it.
                String strDate = format.format(utcFormat.parse(dateText));
                footerHolder.previousTotal.setText(String.valueOf(totalAmountInvested));

                footerHolder.newTotal.setText(totalValueToday);
                String footerTextVal = "Your total fund value as on " + strDate + " is Rs " + totalValueToday;
                String footerTextVal2 = "*Unit Price as on " + strDate;
                Spannable spannable = new SpannableString(footerTextVal);
                // Colours the trailing "Rs " plus amount. The span starts at the string length
                // minus the amount's length minus 3 for "Rs ", so an amount of "1234.50" colours
                // the last 10 characters.
                spannable.setSpan(new ForegroundColorSpan(Utilities.getColor(mContext, R.color.primary_blue)), footerTextVal.length() - totalValueToday.length() - 3, footerTextVal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                footerHolder.footerText.setText(spannable, TextView.BufferType.SPANNABLE);
                footerHolder.footerText2.setText(footerTextVal2);
            } catch (Exception e) {
                Logger.d(TAG, e.getMessage());
            }

            // Set on every bind, so a recycled footer's earlier listener is replaced; the dialog
            // uses the context given to the constructor.
            footerHolder.disclaimerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utilities.displayInfoDialogBox(mContext, mContext.getString(R.string.disclaimer_msg), mContext.getString(R.string.fund_performance_disclaimer_text), Utilities.getString(mContext, R.string.plan_icon), R.color.blue_icon_color); //For Disclaimer Dialog
                }
            });
        } else if (holder instanceof RowViewHolder) {
            RowViewHolder rowHolder = (RowViewHolder) holder;
            // For example, position 3 shows fund index 2, and the last row, at position size,
            // shows the last fund.
            rowHolder.fundName.setText(fundDetails.get(position - 1).getFundName());  // Removing offset from actual position
            // Keeps only the text before the first slash, so "ABC/123" shows "ABC"; a value with
            // no slash is shown whole.
            rowHolder.fundSfin.setText(fundDetails.get(position - 1).getSfinNumber().split("/")[0]);
            // These values use Java's default string conversion, without the two-decimal rounding
            // applied to the footer totals.
            rowHolder.amountInvested.setText("" + fundDetails.get(position - 1).getAmountInvested());
            rowHolder.newValue.setText("" + fundDetails.get(position - 1).getValueToday());
            rowHolder.unitPrice.setText("" + fundDetails.get(position - 1).getNav());
            rowHolder.unitbalance.setText("" + fundDetails.get(position - 1).getUnits());
        } else if (holder instanceof HeaderViewHolder) {

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat dtFormat = new SimpleDateFormat("dd-MMM-yy");

            try {
                // The policy number and name are set after the date parse, so a ParseException
                // leaves all three header texts unchanged.
                String strDate = dtFormat.format(utcFormat.parse(dateText));
                headerViewHolder.date.setText(strDate);
                headerViewHolder.policyNo.setText(policyNoText);
                headerViewHolder.policyName.setText(policyNameText);

            } catch (ParseException e) {
                Logger.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case HEADER:
                v = inflater.inflate(R.layout.fund_performance_allocation_header, parent, false);
                return new HeaderViewHolder(v);
            case ROW:
                v = inflater.inflate(R.layout.fund_performance_adapter_row, parent, false);
                return new RowViewHolder(v);
            case FOOTER:
                v = inflater.inflate(R.layout.fund_performance_allocation_footer, parent, false);
                return new FooterViewHolder(v);
            // An unknown view type falls back to a row layout and holder.
            default:
                v = inflater.inflate(R.layout.fund_performance_adapter_row, parent, false);
                return new RowViewHolder(v);
        }
    }

    class RowViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fund_name)
        SohoGothicTextView fundName;
        @Bind(R.id.fund_sfin)
        SohoGothicTextView fundSfin;
        @Bind(R.id.new_value)
        SohoGothicTextView newValue;
        @Bind(R.id.amt_invested)
        SohoGothicTextView amountInvested;
        @Bind(R.id.unit_price_tv)
        SohoGothicTextView unitPrice;
        @Bind(R.id.unit_balance_tv)
        SohoGothicTextView unitbalance;

        public RowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.old_total)
        SohoGothicTextView previousTotal;
        @Bind(R.id.new_total)
        SohoGothicTextView newTotal;
        @Bind(R.id.footer_text)
        SohoGothicTextView footerText;
        @Bind(R.id.footer_text_2)
        SohoGothicTextView footerText2;
        @Bind(R.id.disclaimer_textview)
        SohoGothicTextView disclaimerText;
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
