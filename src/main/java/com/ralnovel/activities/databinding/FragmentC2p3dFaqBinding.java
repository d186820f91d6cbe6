/*
 * Binds the FAQ layout, a NestedScrollView root holding a label, a spinner, a CustomWebView, a
 * button and a disclaimer text. It keeps a reference to a FaqViewModel set through setVariable or
 * setViewModel. No view in this layout is driven by that view model, so the dirty-flag cycle is
 * only set in invalidateAll and cleared in executeBindings. The static inflate and bind methods
 * build the binding, and bind accepts only a root view tagged for this layout.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customComponents.CustomWebView;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqViewModel;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class FragmentC2p3dFaqBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the five view ids to slots 1 to 5 of the bindings array. Slot 0 is the root, which is
     * located by its tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final SohoGothicButton btBackToCalcPremium;
    /**
     * Starts at -1, so every bit is set, until invalidateAll in the constructor replaces it with
     * 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final NestedScrollView mboundView0;
    public final Spinner spinnerSelectSelection;
    public final SohoGothicTextView textSelectSelectionLabel;
    public final SohoGothicTextView tvDisclaimer;
    @Nullable
    private FaqViewModel viewModel;
    /**
     * Taken from slot 3. The binding only exposes the view and loads nothing into it.
     */
    public final CustomWebView webView;

    static {
        viewsWithIds.put(R.id.text_select_selection_label, 1);
        viewsWithIds.put(R.id.spinner_select_selection, 2);
        viewsWithIds.put(R.id.webView, 3);
        viewsWithIds.put(R.id.bt_back_to_calc_premium, 4);
        viewsWithIds.put(R.id.tv_disclaimer, 5);
    }

    public FragmentC2p3dFaqBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since no list or observable field is registered.
        super(bindingComponent, root, 0);
        // Six slots, the root plus five id-mapped views. This count must match the highest slot
        // used in viewsWithIds plus one.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.btBackToCalcPremium = (SohoGothicButton) bindings[4];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Drops the tag the lookup matched on, now that the root is held in mboundView0.
        this.mboundView0.setTag(null);
        this.spinnerSelectSelection = (Spinner) bindings[2];
        this.textSelectSelectionLabel = (SohoGothicTextView) bindings[1];
        this.tvDisclaimer = (SohoGothicTextView) bindings[5];
        this.webView = (CustomWebView) bindings[3];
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
            // Bit 2 is the only bit this binding uses, and it keeps hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is ever registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id BR.viewModel is accepted. The value is cast to FaqViewModel, so another
        // type throws ClassCastException, and null is allowed.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((FaqViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under the lock, and nothing else happens in this pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentC2p3dFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentC2p3dFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the inflated view to root when
        // attachToRoot is true.
        return (FragmentC2p3dFaqBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_c2p3d_faq, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentC2p3dFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentC2p3dFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_c2p3d_faq, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentC2p3dFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentC2p3dFaqBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including a view with no tag, by
        // throwing a RuntimeException.
        if ("layout/fragment_c2p3d_faq_0".equals(view.getTag())) {
            return new FragmentC2p3dFaqBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Nullable
    public FaqViewModel getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(@Nullable FaqViewModel viewModel) {
        // Only stores the reference for getViewModel. The dirty flags and views are left as they
        // are.
        this.viewModel = viewModel;
    }
}
