/*
 * Holds typed references to the views of the bulletin news layout: a RecyclerView, a button and a
 * disclaimer text view inside a NestedScrollView root. It binds no variables and observes nothing,
 * so the dirty-flag cycle only sets a single bit in invalidateAll and clears it in
 * executeBindings. The static inflate and bind methods create the binding, and bind accepts only a
 * root view tagged for this layout.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class FragmentBulletinNewsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final SohoGothicButton btBackToCalcPremium;
    /**
     * Starts at -1, so every bit is set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final NestedScrollView mboundView0;
    public final RecyclerView rvBulletinData;
    public final SohoGothicTextView tvDisclaimer;

    static {
        viewsWithIds.put(R.id.rv_bulletin_data, 1);
        viewsWithIds.put(R.id.bt_back_to_calc_premium, 2);
        viewsWithIds.put(R.id.tv_disclaimer, 3);
    }

    public FragmentBulletinNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because no field in this layout is observed.
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids in viewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.btBackToCalcPremium = (SohoGothicButton) bindings[2];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The root was found by its tag, and the tag is cleared here once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.rvBulletinData = (RecyclerView) bindings[1];
        this.tvDisclaimer = (SohoGothicTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since executeBindings has no bound expressions to choose
            // between.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered for observation here, so no change can need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work this pass does. After it, hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBulletinNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes through the DataBindingUtil overload, which can attach the new view to root when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBulletinNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBulletinNewsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bulletin_news, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBulletinNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBulletinNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root through bind.
        return bind(inflater.inflate(R.layout.fragment_bulletin_news, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBulletinNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBulletinNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag comparison rejects views from other layouts. A view without a tag also fails and
        // throws.
        if ("layout/fragment_bulletin_news_0".equals(view.getTag())) {
            return new FragmentBulletinNewsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
