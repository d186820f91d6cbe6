/*
 * Wraps an inflated fragment_info tree, giving typed access to its close icon, title and
 * description, and holds one InfoViewModel variable named infoViewModel. inflate or bind produces
 * an instance, and the constructor resolves the three id'd views plus the root. Replacing the
 * variable sets a dirty bit and schedules a pass. executeBindings clears the bits and writes
 * nothing to the views.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.infoFragment.InfoViewModel;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Binds fragment_info: a title, a description and a close icon, filled by InfoFragment and InfoActivity.
 */
public class FragmentInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCrossIcon;
    /**
     * The root has no id, so it stays private and is reached through slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final SohoGothicTextView tvDescriptionText;
    @NonNull
    public final SohoGothicTextView tvTitle;
    /**
     * One bit per variable (in the order of their setters) and bit 1 (0x2) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private InfoViewModel mInfoViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three id'd views at slots 1 to 3; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.ivCrossIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescriptionText, 3);
    }

    public FragmentInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus three views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivCrossIcon = (ImageView) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // After this the root's tag no longer matches the layout marker, so bind on the same view
        // throws.
        this.mboundView0.setTag(null);
        this.tvDescriptionText = (SohoGothicTextView) bindings[3];
        this.tvTitle = (SohoGothicTextView) bindings[2];
        setRootTag(root);
        // Runs once all fields are set, so the first scheduled pass starts from a complete
        // binding.
        invalidateAll();
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The tree is inflated detached and then passed to bind, whose tag check succeeds because
        // the view came from fragment_info.
        return bind(inflater.inflate(R.layout.fragment_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_info carries this tag; any other tag, null included, throws.
        if ("layout/fragment_info_0".equals(view.getTag())) {
            return new FragmentInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh replaces the bit set: a pending 0x1 becomes 0x2.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // This binding accepts BR.infoViewModel rather than BR.viewModel; a caller that sets
            // BR.viewModel gets false and nothing is stored.
            case BR.infoViewModel:
                this.setInfoViewModel((InfoViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public InfoViewModel getInfoViewModel() {
        return this.mInfoViewModel;
    }

    public void setInfoViewModel(@Nullable InfoViewModel InfoViewModel) {
        this.mInfoViewModel = InfoViewModel;
        synchronized (this) {
            // Trace: the flags are 0x2 after construction and 0x3 after this, then drop to 0 in
            // executeBindings.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding under BR.infoViewModel, the id this
        // variable is registered with.
        this.notifyPropertyChanged(BR.infoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor passed zero observed fields to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Once this clears the word, hasPendingBindings returns false until a setter or
            // invalidateAll sets a bit again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
