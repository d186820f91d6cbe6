/*
 * Connects C2iFundDetailsFragment to its inflated layout. bind finds the recycler and four text
 * views by id, fails when one is missing, and casts each into the matching field; no click
 * listeners are set. unbind nulls the same five fields so the fragment keeps no views once its
 * layout is released.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class C2iFundDetailsFragment$$ViewBinder<T extends C2iFundDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.fundDetailRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.c2i_fund_detail_recycler, "field 'fundDetailRecyclerView'"), R.id.c2i_fund_detail_recycler, "field 'fundDetailRecyclerView'");
        target.inceptiondate = finder.castView((View) finder.findRequiredView(source, R.id.inception_date, "field 'inceptiondate'"), R.id.inception_date, "field 'inceptiondate'");
        target.sfinCode = finder.castView((View) finder.findRequiredView(source, R.id.sfin_code, "field 'sfinCode'"), R.id.sfin_code, "field 'sfinCode'");
        target.updatedOn = finder.castView((View) finder.findRequiredView(source, R.id.updated_on_tv, "field 'updatedOn'"), R.id.updated_on_tv, "field 'updatedOn'");
        target.benchmarkName = finder.castView((View) finder.findRequiredView(source, R.id.benchmark_name, "field 'benchmarkName'"), R.id.benchmark_name, "field 'benchmarkName'");
    }

    @Override
    public void unbind(T target) {
        target.fundDetailRecyclerView = null;
        target.inceptiondate = null;
        target.sfinCode = null;
        target.updatedOn = null;
        target.benchmarkName = null;
    }
}
