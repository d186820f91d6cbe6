/*
 * Assigns ProductListFragment's RecyclerView field from the view with id product_recycler_view in
 * bind, failing if that id is absent, and sets the field back to null in unbind.
 */
package com.ralnovel.activities.fragments.productList;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class ProductListFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.productList.ProductListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.productListRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.product_recycler_view, "field 'productListRecyclerView'"), R.id.product_recycler_view, "field 'productListRecyclerView'");
    }

    @Override
    public void unbind(T target) {

        target.productListRecyclerView = null;
    }
}
