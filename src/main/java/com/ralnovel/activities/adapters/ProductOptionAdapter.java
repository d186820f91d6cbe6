/*
 * Lists the option rows for one product in a RecyclerView, with each row showing a title, an
 * icon-font glyph and that glyph's colour. The constructor picks three parallel resource arrays by
 * product code, matching C2I, CC, EAHT or C2R regardless of case. Binding reads the same index
 * from each of the three arrays. There is a single view type, so onCreateViewHolder always
 * inflates product_option_item into a ProductOptionViewHolder.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnovel.activities.R;

import com.ralnovel.activities.utils.FontIconView;

public class ProductOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type: getItemViewType returns it for every position, so the check in
     * onBindViewHolder always passes.
     */
    private final int ROW_TYPE = 0;
    Context mContext;
    /**
     * iconList, iconColorList and titleList are parallel, with index i of each describing row i.
     * Because titleList sets the row count, the other two arrays must be at least as long as it.
     */
    private String[] iconList;
    private int[] iconColorList;
    private String[] titleList;
    private String mProductCode;


    public ProductOptionAdapter(Context context, String productCode) {
        mContext = context;
        mProductCode = productCode;
        // A code other than the four listed leaves all three arrays null.
        if (mProductCode.equalsIgnoreCase("C2I")) {
            titleList = context.getResources().getStringArray(R.array.product_options_c2i);
            iconList = context.getResources().getStringArray(R.array.product_option_c2i_icons_array);
            iconColorList = context.getResources().getIntArray(R.array.product_option_c2i_icon_colors_array);
        } else if (mProductCode.equalsIgnoreCase("CC")) {
            titleList = context.getResources().getStringArray(R.array.product_options_cc);
            iconList = context.getResources().getStringArray(R.array.product_opion_cc_icons_array);
            iconColorList = context.getResources().getIntArray(R.array.product_option_cc_icon_colors_array);
        } else if (mProductCode.equalsIgnoreCase("EAHT")) {
            titleList = context.getResources().getStringArray(R.array.product_options_ehp);
            iconList = context.getResources().getStringArray(R.array.product_option_ehp_icons_array);
            iconColorList = context.getResources().getIntArray(R.array.product_option_ehp_icon_colors_array);
        } else if (mProductCode.equalsIgnoreCase("C2R")) {
            titleList = context.getResources().getStringArray(R.array.product_options_c2r);
            iconList = context.getResources().getStringArray(R.array.product_option_icons_array);
            iconColorList = context.getResources().getIntArray(R.array.product_option_icon_colors_array);

        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from titleList alone.
        return titleList.length;
    }

    @Override
    public int getItemViewType(int position) {
        return ROW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == ROW_TYPE) {
            // The cast holds because onCreateViewHolder only ever returns ProductOptionViewHolder.
            ProductOptionViewHolder optionViewHolder = (ProductOptionViewHolder) holder;
            optionViewHolder.productOptionTextView.setText(titleList[position]);
            // The icon is a glyph string drawn by FontIconView, and its colour is applied exactly
            // as read from the integer array.
            optionViewHolder.optionsIcon.setText(iconList[position]);
            optionViewHolder.optionsIcon.setTextColor(iconColorList[position]);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_option_item, parent, false);
        ProductOptionViewHolder holder = new ProductOptionViewHolder(view);
        return holder;
    }

    public class ProductOptionViewHolder extends RecyclerView.ViewHolder {

        public TextView productOptionTextView;
        public FontIconView optionsIconShadow, optionsIcon;
        public CardView container;


        public ProductOptionViewHolder(View itemView) {
            super(itemView);
            productOptionTextView = (TextView) itemView.findViewById(R.id.product_option_text_view);
            optionsIcon = (FontIconView) itemView.findViewById(R.id.option_icon);
            container = (CardView) itemView.findViewById(R.id.product_option_card_view);
        }
    }
}
