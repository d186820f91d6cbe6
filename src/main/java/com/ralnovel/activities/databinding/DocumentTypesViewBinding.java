/*
 * Binds the document types screen layout, which has no variables. The constructor fills seven
 * slots with the root and six id-mapped views, including the RecyclerView rvDocumentTypes and the
 * btnUploadLater button, and exposes them as public fields. invalidateAll sets a single dirty bit
 * that executeBindings only clears, so a bind pass writes nothing to the views. The static inflate
 * and bind methods create instances, and bind throws when the view's tag does not name this
 * layout.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicButton;

public class DocumentTypesViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 through 6 of the bindings array; slot 0 is the root, which has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 is ever set, and only by invalidateAll; the start value of -1 is overwritten in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SohoGothicButton btnUploadLater;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final LinearLayout llEmailAndAddress;
    @NonNull
    public final RelativeLayout llList;
    @NonNull
    public final RelativeLayout rlInfo;
    @NonNull
    public final RecyclerView rvDocumentTypes;

    public DocumentTypesViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 is the root RelativeLayout and indexes 1 to 6 follow sViewsWithIds,
        // so each cast must agree with that table.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnUploadLater = (SohoGothicButton)bindings[6];
        this.ivInfo = (ImageView)bindings[3];
        this.llEmailAndAddress = (LinearLayout)bindings[5];
        this.llList = (RelativeLayout)bindings[1];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The root's tag is reset once it has been mapped into slot 0.
        this.mboundView0.setTag(null);
        this.rlInfo = (RelativeLayout)bindings[2];
        this.rvDocumentTypes = (RecyclerView)bindings[4];
        this.setRootTag(root);
        // Sets bit 1 so hasPendingBindings reports true until the first bind pass.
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
     * Returns true for every id and value and stores nothing, since this binding holds no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields are observed, because the super call passes zero, so every id falls through to
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and cleared under the lock that invalidateAll also takes; nothing
        // else in this method depends on them.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static DocumentTypesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentTypesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DocumentTypesViewBinding)DataBindingUtil.inflate(inflater, R.layout.document_types_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DocumentTypesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentTypesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.document_types_view, null, false), bindingComponent);
    }

    @NonNull
    public static DocumentTypesViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentTypesViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag throws, so a view from another layout is
        // never cast into these fields.
        if (!"layout/document_types_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DocumentTypesViewBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_list, 1);
        sViewsWithIds.put(R.id.rlInfo, 2);
        sViewsWithIds.put(R.id.ivInfo, 3);
        sViewsWithIds.put(R.id.rv_document_types, 4);
        sViewsWithIds.put(R.id.llEmailAndAddress, 5);
        sViewsWithIds.put(R.id.btn_upload_later, 6);
    }
}
