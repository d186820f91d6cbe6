/*
 * RecyclerView adapter for medical centre holders that reports zero items. With a count of zero,
 * RecyclerView has no position to create or bind.
 */
package com.ralnovel.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class MedicalCenterRecylerAdapter extends RecyclerView.Adapter<MedicalCenterRecylerAdapter.MedicalCenterHolder> {

    @Override
    public MedicalCenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MedicalCenterHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    public class MedicalCenterHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind runs on the holder even though it declares no bound fields.
         */
        public MedicalCenterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
