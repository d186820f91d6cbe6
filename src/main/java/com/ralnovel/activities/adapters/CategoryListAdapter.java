/*
 * Feeds a RecyclerView of icon-and-name rows from one of two sources, and the constructor that
 * runs picks the source: a list of categories, or the plan entries of one products model. The
 * isProductLisitingFlow flag records the choice. The counting, id and binding methods all branch
 * on it, so one adapter never mixes the two sources. Every row is inflated from the same item
 * layout, and the name passes through Utilities.capitalizeFirstLetter before it is shown.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnovel.activities.R;

import com.ralnovel.activities.models.otherServices.CategoryListHelper;
import com.ralnovel.activities.models.otherServices.OtherProductsListHelperModel;
import com.ralnovel.activities.utils.Utilities;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    private List<CategoryListHelper> productCategoryList;
    private OtherProductsListHelperModel productList;
    private static final String TAG = "CategoryListAdapter";
    private Context mCtx;

    /**
     * False when the category-list constructor runs. Only the products-model constructor sets it
     * to true, and nothing here changes it afterwards.
     */
    private boolean isProductLisitingFlow= false;



    /**
     * Category mode: rows come straight from the given list, one row per element.
     */
    public CategoryListAdapter(List<CategoryListHelper> productCategoryList, Context mCtx) {
        this.productCategoryList= productCategoryList;
        this.mCtx= mCtx;
    }

    /**
     * Product-listing mode: rows come from productList.getPlanDataLists(), not from the model
     * itself.
     */
    public CategoryListAdapter(Context mCtx, OtherProductsListHelperModel productList) {
        this.productList= productList;
        this.mCtx= mCtx;
        isProductLisitingFlow= true;
    }

    /**
     * A null list counts as zero rows, so the view draws nothing instead of throwing. In product
     * mode a null model or a null plan list also counts as zero. An empty list gives zero as well.
     */
    @Override
    public int getItemCount() {
        if(!isProductLisitingFlow) {
            if(productCategoryList== null) {
                return 0;
            }

            return productCategoryList.size();
        } else {
            if(productList== null || productList.getPlanDataLists()== null) {
                return 0;
            }

            return productList.getPlanDataLists().size();
        }


    }

    @Override
    public long getItemId(int position) {
        // In product-listing mode the id is read with intValue() before being widened to the long
        // this method returns.
        return !isProductLisitingFlow ? productCategoryList.get(position).getId() : productList.getPlanDataLists().get(position).getId().intValue();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * In category mode each row takes its own name and its own drawable resource. In product mode
     * the name comes from the plan entry, but the icon is the model's single image resource, so
     * every row shows the same icon.
     */
    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
          if(!isProductLisitingFlow) {
              holder.categoryNameTextView.setText(Utilities.capitalizeFirstLetter(productCategoryList.get(position).getName()));
              holder.category_icon.setImageDrawable(ContextCompat.getDrawable(mCtx, productCategoryList.get(position).
                      getImageResource()));
          }else{
              holder.categoryNameTextView.setText(Utilities.capitalizeFirstLetter(productList.getPlanDataLists().get(position).getProductName()));
              holder.category_icon.setImageDrawable(ContextCompat.getDrawable(mCtx, productList.getImageResource()));

          }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view);
    }


    /**
     * Holds the row's icon, name text and icon container. They are looked up once per inflated
     * view, so rebinding a recycled row does not search the view tree again.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView category_icon;
        TextView categoryNameTextView;
        RelativeLayout imageIconLayout;

        public CategoryViewHolder(View view) {
            super(view);

            // Views are looked up through R.id constants.
            category_icon=(ImageView) view.findViewById(R.id.category_icon);
            categoryNameTextView= (TextView) view.findViewById(R.id.category_name_text_view);
            imageIconLayout= (RelativeLayout) view.findViewById(R.id.category_icon_lyt);

        }
    }

}
