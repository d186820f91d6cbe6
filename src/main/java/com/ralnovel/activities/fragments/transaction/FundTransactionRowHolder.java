/*
 * Shows one fund-switch or premium-redirection transaction in a list row: product, policy number,
 * status, type, id and date. Below them is a nested list of per-fund percentages. The outer
 * adapter calls the setters on each bind. setPolicyData swaps in a FundDetailsAdapter, which lays
 * out one header row, one row per fund detail and one footer row.
 */
package com.ralnovel.activities.fragments.transaction;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryResponseModel;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.List;

public class FundTransactionRowHolder extends RecyclerView.ViewHolder {
    /**
     * Used for string lookups, colours and the nested list's layout manager.
     */
    Context context;

    @Bind(R.id.product_name)
    SohoGothicTextView productNameTv;
    @Bind(R.id.transacion_status)
    SohoGothicTextView transactionStatusTv;
    @Bind(R.id.transaction_type)
    SohoGothicTextView transactionTypeTv;
    @Bind(R.id.transaction_id)
    SohoGothicTextView transactionIdTv;
    @Bind(R.id.policy_number)
    SohoGothicTextView policyNumberTv;
    @Bind(R.id.transaction_date)
    SohoGothicTextView transactionDateTv;
    @Bind(R.id.recycler_view)
    RecyclerView fundDetailsRecyclerView;
    /**
     * Holds the current policy's fund details, replaced on each setPolicyData call.
     */
    List<TransactionHistoryResponseModel.FundDetail> fundDetailsList;

    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * The views are bound in the constructor, so every setter can assume its text fields are
     * non-null.
     */
    public FundTransactionRowHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each call builds a fresh adapter and layout manager, so a recycled row never keeps the
     * previous transaction's fund list.
     */
    public void setPolicyData(TransactionHistoryResponseModel.FundPolicy policy) {
        productNameTv.setText(policy.getName());
        policyNumberTv.setText(policy.getNumber());
        fundDetailsList = policy.getFundDetails();
        // An empty list clears the adapter instead of showing a lone header and footer.
        if (!fundDetailsList.isEmpty()) {
            adapter = new FundDetailsAdapter(fundDetailsList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // Fixed size tells RecyclerView that content changes will not resize the nested list
            // itself.
            fundDetailsRecyclerView.setHasFixedSize(true);
            fundDetailsRecyclerView.setLayoutManager(layoutManager);
            fundDetailsRecyclerView.setAdapter(adapter);
        } else {
            adapter = null;
            fundDetailsRecyclerView.setAdapter(null);
        }
    }

    public void setTransactionDate(String date) {
        transactionDateTv.setText(date);
    }

    public void setTransactionId(String transactionId) {
        transactionIdTv.setText(transactionId);
    }

    public void setTransactionStatus(String status) {
        // Only the cancelled and failed strings, matched case-insensitively against the resources,
        // turn red; every other status is shown in green.
        if (status.equalsIgnoreCase(context.getString(R.string.cancelled)) || status.equalsIgnoreCase(context.getString(R.string.failed)))
            transactionStatusTv.setTextColor(Utilities.getColor(context, R.color.red_icon_color));
        else
            transactionStatusTv.setTextColor(Utilities.getColor(context, R.color.green_icon_color));
        transactionStatusTv.setText(status);
    }

    public void setTransactionType(String transactionType) {
        // Only these two raw type codes are mapped to display strings; any other value leaves the
        // view's current text in place.
        if (transactionType.equalsIgnoreCase("fund_switch")) {
            transactionTypeTv.setText(context.getString(R.string.fund_switch));
        } else if (transactionType.equalsIgnoreCase("premium_redirection")) {
            transactionTypeTv.setText(context.getString(R.string.premium_redirection));
        }
    }

    /**
     * Item positions are the header at 0, funds at 1 through size, and the footer at size + 1. For
     * example, 3 funds give 5 items: 0 header, 1–3 funds, 4 footer.
     */
    public class FundDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private final int HEADER = 0;
        private final int ROW = 1;
        private final int FOOTER = 2;
        private List<TransactionHistoryResponseModel.FundDetail> mFundDetail;

        public FundDetailsAdapter(List<TransactionHistoryResponseModel.FundDetail> fundDetails) {

            this.mFundDetail = fundDetails;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v;
            switch (viewType) {
                case HEADER:
                    v = inflater.inflate(R.layout.fund_transaction_adapter_header, parent, false);
                    return new HeaderViewHolder(v);

                case ROW:
                    v = inflater.inflate(R.layout.fund_transaction_adapter_row, parent, false);
                    return new RowViewHolder(v);

                case FOOTER:
                    v = inflater.inflate(R.layout.fund_transaction_adapter_footer, parent, false);
                    return new FooterViewHolder(v);

                // Unknown types fall back to a fund row.
                default:
                    v = inflater.inflate(R.layout.fund_transaction_adapter_row, parent, false);
                    return new RowViewHolder(v);

            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            // Header and footer layouts carry no per-item data, so only fund rows are filled.
            if (holder instanceof RowViewHolder) {
                RowViewHolder rowHolder = (RowViewHolder) holder;
                // position 0 is the header row
                rowHolder.fundName.setText(mFundDetail.get(position - 1).getFundName());
                // Subtracting 1 skips the header, so position 1 shows the first fund detail.
                rowHolder.previousPercentage.setText(mFundDetail.get(position - 1).getPrPercentage().toString());
                rowHolder.newPercentage.setText(mFundDetail.get(position - 1).getNewPercentage().toString());

            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0)
                return HEADER;
            else if (position == mFundDetail.size() + 1)
                return FOOTER;
            else
                return ROW;
        }

        @Override
        public int getItemCount() {
            // Two extra items account for the header and the footer.
            return mFundDetail.size() + 2;
        }


        class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        class RowViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.old_value)
            SohoGothicTextView previousPercentage;
            @Bind(R.id.fund_name)
            SohoGothicTextView fundName;
            @Bind(R.id.new_value)
            SohoGothicTextView newPercentage;


            public RowViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }

        class FooterViewHolder extends RecyclerView.ViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }


    }
}
