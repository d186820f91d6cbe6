/*
 * Binds one document type row layout. The constructor pulls its thirteen views out of the inflated
 * tree into public fields, and the only data it shows is the document type's name in
 * tvDocumentType. Setting the document type sets dirty bit 2 and schedules a rebind, while
 * invalidateAll sets bit 4. executeBindings later takes and clears those bits under the object
 * lock and rewrites the text when either bit is present. The action listener is only held and
 * handed back. The static inflate and bind methods are the entry points, and bind rejects any view
 * whose tag does not name this layout.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class DocumentTypeItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are absent,
     * and the constructor clears the tags of those two views instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Barrier barrier4;
    @NonNull
    public final CardView cvDocumentType;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivDocumentIcon;
    @NonNull
    public final LinearLayout llContainerForDocNames;
    /**
     * Pending-change bits: 2 marks a new document type and 4 a full invalidate. The start value is
     * replaced by 4 when the constructor calls invalidateAll, and zero means nothing is waiting.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private DocumentTypeInterface mActionListener;
    @Nullable
    private DocumentsDataModel mDocumentType;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ConstraintLayout lytButton;
    @NonNull
    public final LinearLayout lytDocument;
    @NonNull
    public final ConstraintLayout relativeLayout2;
    @NonNull
    public final SohoGothicTextView tvDocumentState;
    @NonNull
    public final SohoGothicTextView tvDocumentType;
    @NonNull
    public final SohoGothicTextView tvDocumentUploaded;
    @NonNull
    public final SohoGothicTextView tvOr;

    public DocumentTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 13-slot array is indexed by the numbers in sViewsWithIds, so each cast below must
        // match the view type at that slot; for example slot 10 is R.id.ivDelete and is cast to
        // ImageView.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.barrier4 = (Barrier)bindings[12];
        this.cvDocumentType = (CardView)bindings[3];
        this.ivDelete = (ImageView)bindings[10];
        this.ivDocumentIcon = (ImageView)bindings[5];
        this.llContainerForDocNames = (LinearLayout)bindings[11];
        this.lytButton = (ConstraintLayout)bindings[8];
        this.lytDocument = (LinearLayout)bindings[6];
        // The root and tvDocumentType hold slots 0 and 1, which have no id entry, and their tags
        // are reset to null once they are mapped.
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.relativeLayout2 = (ConstraintLayout)bindings[4];
        this.tvDocumentState = (SohoGothicTextView)bindings[9];
        this.tvDocumentType = (SohoGothicTextView)bindings[1];
        this.tvDocumentType.setTag(null);
        this.tvDocumentUploaded = (SohoGothicTextView)bindings[7];
        this.tvOr = (SohoGothicTextView)bindings[2];
        // Links the root view to this binding. invalidateAll then sets bit 4, so the first
        // executeBindings writes the tvDocumentType text even if no setter is called; the text is
        // null until a document type is set.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Stores the listener only: no dirty bit is set and no rebind is requested, since
     * executeBindings never reads it.
     */
    public void setActionListener(@Nullable DocumentTypeInterface actionListener) {
        this.mActionListener = actionListener;
    }

    public void setDocumentType(@Nullable DocumentsDataModel documentType) {
        this.mDocumentType = documentType;
        // The flags are changed under the same lock executeBindings uses to read and clear them,
        // so a set made during a pending bind is not lost.
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // The property id is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(BR.documentType);
        super.requestRebind();
    }

    @Nullable
    public DocumentTypeInterface getActionListener() {
        return this.mActionListener;
    }

    @Nullable
    public DocumentsDataModel getDocumentType() {
        return this.mDocumentType;
    }

    /**
     * Always returns false, because the super call registers zero observed fields and so there is
     * no local field id to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Replaces every pending bit with 4 rather than adding to them. Because 4 lies inside the mask
     * 6 that executeBindings tests, the name is still rebound.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setDocumentType
     * or invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only ids BR.actionListener and BR.documentType are accepted and any other id returns false.
     * A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.actionListener == variableId) {
            this.setActionListener((DocumentTypeInterface)variable);
        } else if (BR.documentType == variableId) {
            this.setDocumentType((DocumentsDataModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes a snapshot of the bits and clears them in one locked step, so a setter running
        // during the rest of this method leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DocumentsDataModel documentType = this.mDocumentType;
        // Mask 6 covers bit 2 (setDocumentType) and bit 4 (invalidateAll). For example, flags 2
        // give 2 & 6 = 2 and flags 4 give 4, both non-zero, while flags 0 skip the text update.
        long documentTypeDirty = dirtyFlags & 6L;
        String documentTypeName;
        if (documentTypeDirty != 0L) {
            // A null document type yields a null name, which is passed on to the text adapter
            // unchanged.
            documentTypeName = documentType != null ? documentType.getName() : null;
        } else {
            documentTypeName = null;
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDocumentType, documentTypeName);
        }

    }

    /**
     * Uses the default DataBindingComponent; the four-argument overload takes one explicitly.
     */
    @NonNull
    public static DocumentTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DocumentTypeItemBinding)DataBindingUtil.inflate(inflater, R.layout.document_type_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DocumentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.document_type_item, null, false), bindingComponent);
    }

    @NonNull
    public static DocumentTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DocumentTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root carries this layout's tag. Any other view, including a row from a
        // different layout, throws here before any of its children are cast.
        if (!"layout/document_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DocumentTypeItemBinding(bindingComponent, view);
        }
    }

    static {
        // Slot numbers here must stay in step with the constructor's casts and with the count of
        // 13 passed to mapBindings; the highest slot, 12, is barrier4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_or, 2);
        sViewsWithIds.put(R.id.cv_document_type, 3);
        sViewsWithIds.put(R.id.relativeLayout2, 4);
        sViewsWithIds.put(R.id.iv_document_icon, 5);
        sViewsWithIds.put(R.id.lytDocument, 6);
        sViewsWithIds.put(R.id.tv_document_Uploaded, 7);
        sViewsWithIds.put(R.id.lytButton, 8);
        sViewsWithIds.put(R.id.tv_document_state, 9);
        sViewsWithIds.put(R.id.ivDelete, 10);
        sViewsWithIds.put(R.id.llContainerForDocNames, 11);
        sViewsWithIds.put(R.id.barrier4, 12);
    }
}
