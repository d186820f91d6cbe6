/*
 * Feeds the transaction history list, choosing per position between a payment row and a fund row.
 * The choice depends on the transaction type. addItems syncs the shared list with new data using
 * per-item change notifications, while setAdapterList swaps the whole list. getDateTime reformats
 * server timestamps for both row kinds.
 */
package com.ralnovel.activities.fragments.transaction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.R;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryResponseModel;
import com.ralnovel.activities.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = TransactionHistoryAdapter.class.getSimpleName();
    /**
     * View type codes; fund_switch and premium_redirection map to FUND_TRANSACTION, every other
     * type to PAYMENT_TRANSACTION.
     */
    private final int PAYMENT_TRANSACTION = 0;
    private final int FUND_TRANSACTION = 1;
    private Context context;
    /**
     * The caller's list is held by reference, and addItems edits it in place.
     */
    private ArrayList<TransactionHistoryResponseModel.TransactionData> mAdapterList;


    public TransactionHistoryAdapter(Context context, ArrayList<TransactionHistoryResponseModel.TransactionData> adapterList) {
        this.mAdapterList = adapterList;
        this.context = context;
    }


    /**
     * Makes the list hold the same items as data in two passes. The first removes items absent
     * from data and the second appends new ones at the end. Existing items keep their relative
     * order rather than taking data's order. Membership uses contains, so matching follows
     * TransactionData's equals.
     */
    void addItems(ArrayList<TransactionHistoryResponseModel.TransactionData> data) {
        int index = 0;

        Iterator<TransactionHistoryResponseModel.TransactionData> iterator = mAdapterList.iterator();
        while (iterator.hasNext()) {
            TransactionHistoryResponseModel.TransactionData transaction = iterator.next();
            if (!data.contains(transaction)) {
                iterator.remove();
                // The removal is reported at the current index, which must reflect earlier
                // removals so RecyclerView animates the right row.
                notifyItemRemoved(index);
                // Offsets the increment below, so the next item, which has shifted into this slot,
                // gets the same index. For example, removing items at 1 and 2 of [a,b,c,d] reports
                // index 1 twice.
                index--;
            }
            index++;

        }


        // Each insertion is reported at the new last position right after it is added.
        for (TransactionHistoryResponseModel.TransactionData transaction : data) {

            if (!mAdapterList.contains(transaction)) {
                mAdapterList.add(transaction);
                notifyItemInserted(mAdapterList.size() - 1);
            }

        }
    }


    /**
     * Turns an ISO-like "yyyy-MM-ddTHH:mm:ss.fraction" string into "dd/MM/yyyy  hh:mm a", with two
     * spaces between date and time. The fraction after the first dot is dropped before parsing.
     * Null or empty input returns "0". Input without a "T", or a parse failure, returns an empty
     * string.
     */
    public String getDateTime(String dateInput) {
        if (dateInput == null || dateInput.isEmpty()) {
            return "0";
        } else {
            String dateOutput = "";
            String[] tokens = null;
                if (dateInput != null) {
                    tokens = dateInput.split("T");

                    if (tokens.length > 1) {
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a");
                        // Parsing and formatting both use the device's default time zone, so the
                        // clock time is shown unshifted.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date d = null;

                        String date = tokens[0];
                        String[] tokenTime = tokens[1].split("\\.");
                        if (tokenTime.length > 0) {
                            String time = tokenTime[0];
                            String dateTime = date + " " + time;

                            try {
                                d = format.parse(dateTime);
                                dateOutput = formatter.format(d) + "  " + timeFormatter.format(d);
                            } catch (ParseException e) {
                                // Parse failures are only logged; the empty dateOutput is
                                // returned.
                                Logger.e(TAG, e.getMessage());
                            }

                        }
                    }

                }
            return dateOutput;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mAdapterList == null ? 0 : mAdapterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder and the cast in onBindViewHolder, since the returned
        // type picks the holder class.
        if (mAdapterList.get(position).getTransactionType().equalsIgnoreCase("fund_switch") || mAdapterList.get(position).getTransactionType().equalsIgnoreCase("premium_redirection")) {
            return FUND_TRANSACTION;
        } else
            return PAYMENT_TRANSACTION;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, which follows the view type picked in
        // getItemViewType.
        if (holder instanceof TransactionHistoryRowHolder) {
            TransactionHistoryRowHolder transactionHolder = (TransactionHistoryRowHolder) holder;
            transactionHolder.setPaymentStatus(mAdapterList.get(position).getStatus());
            transactionHolder.setPremiumAmount(mAdapterList.get(position).getAmount());
            transactionHolder.setTransactionId(mAdapterList.get(position).getTransactionId());
            transactionHolder.setPaymentDate(getDateTime(mAdapterList.get(position).getDate()));
            transactionHolder.setPlanRelatedInfo(mAdapterList.get(position).getTransactionType(), mAdapterList.get(position));
        } else {
            FundTransactionRowHolder fundTransactionHolder = (FundTransactionRowHolder) holder;
            fundTransactionHolder.setTransactionId(mAdapterList.get(position).getTransactionId());
            fundTransactionHolder.setTransactionStatus(mAdapterList.get(position).getStatus());
            fundTransactionHolder.setTransactionType(mAdapterList.get(position).getTransactionType());
            fundTransactionHolder.setTransactionDate(getDateTime(mAdapterList.get(position).getDate()));
            // Fund rows draw product and policy data from getPolicy, not from the policies or
            // applications lists.
            fundTransactionHolder.setPolicyData(mAdapterList.get(position).getPolicy());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        switch (viewType) {
            case PAYMENT_TRANSACTION:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.transaction_history_row_layout, parent, false);
                // Payment rows also receive this adapter.
                return new TransactionHistoryRowHolder(v, this, context);

            case FUND_TRANSACTION:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fund_transaction_history_layout, parent, false);
                return new FundTransactionRowHolder(v, context);

            default:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.transaction_history_row_layout, parent, false);
                return new TransactionHistoryRowHolder(v, this, context);
        }

    }


    /**
     * Replaces the list reference and redraws everything; later addItems calls then edit this new
     * list.
     */
    void setAdapterList(ArrayList<TransactionHistoryResponseModel.TransactionData> adapterList) {
        this.mAdapterList = adapterList;
        this.notifyDataSetChanged();
    }


}
