/*
 * Binds the document screen layout, which declares no variables. The constructor uses eight
 * binding slots to collect the root LinearLayout, backButton, toolbarText, four ImageViews and the
 * FrameLayout flContainer into public fields. A bind pass reads and clears one dirty bit and
 * updates no view, so callers drive these views directly. The static inflate overloads either go
 * through DataBindingUtil or inflate and then call bind, which accepts only a view tagged for this
 * layout.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class DocumentViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for slots 1 to 7; the root at slot 0 is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the only pending flag: invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivFourth;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final SohoGothicTextView toolbarText;

    public DocumentViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots; for example R.id.fl_container maps to slot 7, which is cast to FrameLayout,
        // so changing a view's type in the layout means changing its cast too.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backButton = (ImageView)bindings[1];
        this.flContainer = (FrameLayout)bindings[7];
        this.ivFirst = (ImageView)bindings[3];
        this.ivFourth = (ImageView)bindings[6];
        this.ivSecond = (ImageView)bindings[4];
        this.ivThird = (ImageView)bindings[5];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Only the root's tag is cleared here, because every other view is listed in the id table.
        this.mboundView0.setTag(null);
        this.toolbarText = (SohoGothicTextView)bindings[2];
        this.setRootTag(root);
        // Leaves bit 1 set so the binding reports pending work until its first pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any id and value and returns true without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The super call registers zero observed fields, so this always returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes a snapshot and clears the flags under the object lock; the snapshot is not used
        // afterwards.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DocumentViewBinding)DataBindingUtil.inflate(inflater, R.layout.document_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that uses the default component; the result is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.document_view, null, false), bindingComponent);
    }

    @NonNull
    public static DocumentViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check comes before construction, so a mismatched view throws a RuntimeException
        // that names the tag it found.
        if (!"layout/document_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DocumentViewBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order matches the constructor's casts; slot 1 is backButton and slot 7 is
        // flContainer.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.toolbarText, 2);
        sViewsWithIds.put(R.id.iv_first, 3);
        sViewsWithIds.put(R.id.iv_second, 4);
        sViewsWithIds.put(R.id.iv_third, 5);
        sViewsWithIds.put(R.id.iv_fourth, 6);
        sViewsWithIds.put(R.id.fl_container, 7);
    }
}
