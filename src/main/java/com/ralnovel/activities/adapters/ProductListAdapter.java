/*
 * Feeds a RecyclerView with one row per ProductDetailsDB entry, turning each entry's product code
 * into a localized title, a description and an icon. onCreateViewHolder inflates
 * product_list_item, and ProductViewHolder looks up its three views once. onBindViewHolder then
 * fills those views for the entry at the given position. The list and context passed to the
 * constructor are kept as given and read on every bind, so the list's current size drives
 * getItemCount.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnovel.activities.R;

import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.utils.Utilities;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    /**
     * Held by reference, not copied, so changes made to this list show only after the adapter is
     * notified of them.
     */
    List<ProductDetailsDB> productList;
    /**
     * Used during binding to resolve strings through Utilities.getString and drawables through
     * ContextCompat.
     */
    private Context mCtx;

    public ProductListAdapter(List<ProductDetailsDB> productList, Context mCtx) {
        this.productList = productList;
        this.mCtx = mCtx;
    }

    @Override
    public int getItemCount() {
        // Size is read live from the shared list, so every position from 0 to size-1 must stay
        // valid when onBindViewHolder asks for it.
        return productList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        // Fetches the backing entry for this row; a position outside the list makes the list
        // throw.
        ProductDetailsDB product = productList.get(position);
        String productCode = product.getProductCode();

        // The code is upper-cased before matching, so "c2i" and "C2I" take the same branch, and a
        // null code throws here. A code that matches none of the cases sets nothing, so a recycled
        // holder keeps the title, description and icon it last displayed.
        switch (productCode.toUpperCase()) {
            case "CC":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.cc_title_new));
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.cc_product_description));
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.cc_icon));
                break;
            case "C2I":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.c2i_title_new));
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.c2i_product_description));
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.c2i_icon));
                break;
            case "C2R":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.c2r_title_new));
                // Unlike the other branches, this description is read from a detailed_description
                // resource rather than a product_description one.
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.c2r_detailed_description));
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.c2r_icon));
                break;

            case "EAHT":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.easy_health_title_new));
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.easy_health_product_description));
                // Reuses the cc_icon drawable from the CC branch; only the two texts differ.
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.cc_icon));
                break;

            case "CDAC":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.cdac_title));
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.cdac_product_description));
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.cc_icon));
                break;

            case "C2PP":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.c2p_title_new));
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.c2pp_product_description));
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.c2pplus_icon));
                break;

            case "C2P3DP":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.c2p3d_title_new));
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.c2pp3d_product_description));
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.c2pplus_icon));
                break;

            case "C2W":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.c2w_title_new));
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.c2w_product_description));
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.c2i_icon));
                break;

            case "IAX":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.pgp_title_new));
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.pgp_product_description));
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.c2r_icon));
                break;

            case "EHU":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.sp_title_new));
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.sp_product_description));
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.c2i_icon));
                break;

            case "SANPAR":
                holder.productNameTextView.setText(Utilities.getString(mCtx, R.string.spa_title));
                holder.productDescriptionTextView.setText(Utilities.getString(mCtx, R.string.spa_product_description));
                holder.productIcon.setImageDrawable(ContextCompat.getDrawable(mCtx, R.drawable.c2i_icon));
                break;
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params are applied, while RecyclerView
        // itself attaches the row later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false);
        ProductViewHolder holder = new ProductViewHolder(view);

        return holder;
    }

    /**
     * Caches the row's title, description and icon views so that each bind avoids repeated
     * findViewById lookups.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView productNameTextView;
        TextView productDescriptionTextView;
        ImageView productIcon;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in product_list_item, or the field stays null and binding fails
            // on it.
            productNameTextView = (TextView) itemView.findViewById(R.id.product_name_text_view);
            productDescriptionTextView = (TextView) itemView.findViewById(R.id.product_detail_text_view);
            productIcon = (ImageView) itemView.findViewById(R.id.product_list_font_icon_view);

        }
    }

}
