/*
 * Wraps an inflated upload_view tree and exposes its progress bar, file-name text and label text
 * as fields that other code updates directly. The three children are found by id through
 * sViewsWithIds, and the root is found by its tag. The layout declares no variables, so
 * executeBindings only clears the dirty bits and never writes to a view.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Binds upload_view, the progress sheet shown while a document uploads.
 */
public class UploadViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root LinearLayout, held in slot 0 of the mapped array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final SohoGothicTextView tvFilename;
    @NonNull
    public final SohoGothicTextView tvUploadingLabel;
    /**
     * One bit per variable and bit 0 (0x1) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 of the 4 given to mapBindings. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_uploading_label, 1);
        sViewsWithIds.put(R.id.tv_filename, 2);
        sViewsWithIds.put(R.id.pbProgress, 3);
    }

    public UploadViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below assume each slot holds the view type declared in the layout. A different
        // type under these ids throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear. The children are found by id and keep
        // their tags.
        this.mboundView0.setTag(null);
        this.pbProgress = (ProgressBar) bindings[3];
        this.tvFilename = (SohoGothicTextView) bindings[2];
        this.tvUploadingLabel = (SohoGothicTextView) bindings[1];
        // Lets DataBindingUtil return this binding for the root view.
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @NonNull
    public static UploadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot behave as they do for LayoutInflater.
        return (UploadViewBinding) DataBindingUtil.inflate(inflater, R.layout.upload_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UploadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root's tag is checked before
        // construction.
        return bind(inflater.inflate(R.layout.upload_view, null, false), bindingComponent);
    }

    @NonNull
    public static UploadViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from upload_view carries this tag; any other tag, null included, throws.
        if ("layout/upload_view_0".equals(view.getTag())) {
            return new UploadViewBinding(bindingComponent, view);
        }
        // Throws for a view with the wrong tag, and for a view with none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use. It is set here and cleared by executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first bind, and after each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * No observable fields are tracked, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is this bind's only effect, and it makes hasPendingBindings
            // return false afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
