/*
 * Lists branch addresses, each row with a details section that an arrow icon opens and closes. An
 * int array parallel to the branch list records, per position, whether the details are open (1) or
 * closed (0). onBindViewHolder restores visibility from it so recycled rows show the right state,
 * and the click listener updates it. addItems appends branches and grows the array, claerList
 * empties the list, and showAddress joins the first branch's fields into one line.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.Branch;
import com.ralnovel.activities.utils.FontIconView;

import java.util.Arrays;
import java.util.List;

public class LocationListAdaptor extends RecyclerView.Adapter<LocationListAdaptor.LocationListViewHolder> {

    private List<Branch> mAddressItem;
    private Context context;
    /**
     * 0 means collapsed and 1 expanded. The array is at least as long as the list after the
     * constructor and after each addItems.
     */
    private int[] mArray;


    public LocationListAdaptor(List<Branch> mAddressModelItem, Context con) {
        // Every branch starts collapsed, and an empty list gives an empty array.
        mArray = new int[mAddressModelItem.size()];
        for (int i = 0; i < mArray.length; i++) {
            mArray[i] = 0;
        }
        // Keeps the caller's list itself rather than a copy, so addItems and claerList change that
        // list too, and it must support add and clear.
        mAddressItem = mAddressModelItem;
        context = con;
    }

    @Override
    public LocationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_list_item, parent, false);
        return new LocationListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final LocationListViewHolder holder, final int position) {
        holder.mBranchName.setText(mAddressItem.get(position).getBranchadd1());
        holder.mBranchAddress.setText(mAddressItem.get(position).getBranchadd2());
        holder.mPincode.setText(mAddressItem.get(position).getPincode());
        holder.mCity.setText(mAddressItem.get(position).getCity());
        holder.mState.setText(mAddressItem.get(position).getStateName());
        holder.mLandlineno.setText(mAddressItem.get(position).getLandlineno1());
        holder.mWeekdays.setText(mAddressItem.get(position).getWeekdays());
        holder.mSaturday.setText(mAddressItem.get(position).getSaturday());
        // Visibility comes from the flag rather than from the view, because a recycled view may
        // still show another row's expanded state.
        holder.details_lyt.setVisibility(mArray[position] == 0 ? View.GONE : View.VISIBLE);
        holder.down_up_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the current visibility, writes 1 or 0 into the flag for the position
                // captured when this row was bound, and swaps the arrow icon to match.
                if (holder.details_lyt.getVisibility() == View.GONE) {
                    holder.down_up_arrow.setText(context.getString(R.string.drop_up_icon));
                    holder.details_lyt.setVisibility(View.VISIBLE);
                    mArray[position] = 1;
                } else {
                    holder.down_up_arrow.setText(context.getString(R.string.drop_down_icon));
                    holder.details_lyt.setVisibility(View.GONE);
                    mArray[position] = 0;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mAddressItem.size();
    }

    public class LocationListViewHolder extends RecyclerView.ViewHolder {
        TextView mBranchName;
        TextView mBranchAddress;
        TextView mPincode;
        TextView mCity;
        TextView mState;
        TextView mLandlineno;
        TextView mWeekdays;
        TextView mSaturday;
        FontIconView down_up_arrow;
        RelativeLayout details_lyt;

        public LocationListViewHolder(View itemView) {
            super(itemView);

            mBranchName = (TextView) itemView.findViewById(R.id.branch_name_text_view);
            mBranchAddress = (TextView) itemView.findViewById(R.id.branch_address_text_view);
            mPincode = (TextView) itemView.findViewById(R.id.pin_text_view);
            mCity = (TextView) itemView.findViewById(R.id.city_text_view);
            mState = (TextView) itemView.findViewById(R.id.state_text_view);
            mLandlineno = (TextView) itemView.findViewById(R.id.phone_display_text_view);
            mWeekdays = (TextView) itemView.findViewById(R.id.monday_display_text_view);
            mSaturday = (TextView) itemView.findViewById(R.id.saturday_display_text_view);
            down_up_arrow = (FontIconView) itemView.findViewById(R.id.down_up_arrow);
            details_lyt = (RelativeLayout) itemView.findViewById(R.id.details_lyt);
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void addItems(List<Branch> list){
        // keep one expanded/collapsed flag per item
        if (mArray.length < mAddressItem.size() + list.size()) {
            // Arrays.copyOf pads new slots with 0, so added branches start collapsed. With 3
            // flags, 3 branches and 4 added, the array grows to 7, and indexes 3 to 6 are 0.
            mArray = Arrays.copyOf(mArray, mAddressItem.size() + list.size());
        }
        for(Branch f : list){
            mAddressItem.add(f);
            // Notifies once per appended branch, at its new last position.
            notifyItemInserted(mAddressItem.size()-1);
        }
    }
    public void claerList(){
        // notifyDataSetChanged redraws the whole list, because every position has been removed.
        mAddressItem.clear();
        notifyDataSetChanged();
    }
    public String showAddress(){
        String txt;
            // Reads only the first branch, so an empty list throws IndexOutOfBoundsException.
            // Fields are joined with single spaces in the order address lines, city, state,
            // pincode, phone, weekdays and Saturday.
            txt = mAddressItem.get(0).getBranchadd1() + " " +
                    mAddressItem.get(0).getBranchadd2() + " " +
                    mAddressItem.get(0).getCity() + " " +
                    mAddressItem.get(0).getStateName() + " " +
                    mAddressItem.get(0).getPincode() +" "+ mAddressItem.get(0).getLandlineno1()+ " " +mAddressItem.get(0).getWeekdays()+ " "+
                    mAddressItem.get(0).getSaturday();

        return txt;
    }

}
