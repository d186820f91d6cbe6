/*
 * Binds the document-subtypes panel layout. The constructor maps ten views into fields, and the
 * static bind and inflate helpers build instances after the layout tag check. setDocumentType
 * stores a DocumentsDataModel, marks dirty bit 0x1 and requests a rebind; executeBindings then
 * copies the model's name into the header text view. The other views, such as the upload and OK
 * buttons, the checkbox and the subtype option view, are exposed as fields and no binding here
 * touches them.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel;
import com.ralnovel.activities.formbuilder.controller.MultiTypeOptionView;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicCheckBox;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class DocumentSubtypesViewBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 2 to 9 are found by id. The root layout (slot 0) and the name text (slot 1) come from
    // binding tags, and they are the only views whose tags the constructor resets.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_sublist, 2);
    sViewsWithIds.put(R.id.mto_document_sub_type, 3);
    sViewsWithIds.put(R.id.ll_actions, 4);
    sViewsWithIds.put(R.id.btn_upload, 5);
    sViewsWithIds.put(R.id.llEmail, 6);
    sViewsWithIds.put(R.id.cb_send_document, 7);
    sViewsWithIds.put(R.id.llEmailAndAddress, 8);
    sViewsWithIds.put(R.id.btnOk, 9);
  }

  // views
  @NonNull
  public final SohoGothicButton btnOk;
  @NonNull
  public final SohoGothicButton btnUpload;
  @NonNull
  public final SohoGothicCheckBox cbSendDocument;
  @NonNull
  public final LinearLayout llActions;
  @NonNull
  public final LinearLayout llEmail;
  @NonNull
  public final LinearLayout llEmailAndAddress;
  @NonNull
  public final LinearLayout llSublist;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final SohoGothicTextView tvDocumentName;
  @NonNull
  public final MultiTypeOptionView mtoDocumentSubType;
  // variables
  @Nullable
  private DocumentsDataModel mDocumentType;

  /**
   * Bit 0x1 marks a new document type and 0x2 a full invalidate. All bits stay set until the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public DocumentSubtypesViewBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ten slots, 0 through 9, matching the highest index, 9, given to btnOk.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.btnOk = (SohoGothicButton) bindings[9];
    this.btnUpload = (SohoGothicButton) bindings[5];
    this.cbSendDocument = (SohoGothicCheckBox) bindings[7];
    this.llActions = (LinearLayout) bindings[4];
    this.llEmail = (LinearLayout) bindings[6];
    this.llEmailAndAddress = (LinearLayout) bindings[8];
    this.llSublist = (LinearLayout) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mtoDocumentSubType = (MultiTypeOptionView) bindings[3];
    this.tvDocumentName = (SohoGothicTextView) bindings[1];
    this.tvDocumentName.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x2 set, so the first bind writes the name, which stays null until a
    // document type is set.
    invalidateAll();
  }

  @NonNull
  public static DocumentSubtypesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentSubtypesViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/document_subtypes_view_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DocumentSubtypesViewBinding(bindingComponent, view);
  }

  @NonNull
  public static DocumentSubtypesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentSubtypesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.document_subtypes_view, null, false), bindingComponent);
  }

  @NonNull
  public static DocumentSubtypesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentSubtypesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DocumentSubtypesViewBinding>inflate(inflater, R.layout.document_subtypes_view, root, attachToRoot, bindingComponent);
  }

  /**
   * The property id matches the id setVariable maps to this setter.
   */
  public void setDocumentType(@Nullable DocumentsDataModel DocumentType) {
    this.mDocumentType = DocumentType;
    synchronized (this) {
      // Bit 0x1 lies inside mask 0x3, so the next bind rewrites the name text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.documentType);
    super.requestRebind();
  }

  @Nullable
  public DocumentsDataModel getDocumentType() {
    return mDocumentType;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The assignment drops a pending 0x1 bit, but 0x2 also matches mask 0x3, so the name still
      // updates.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      // Only this id is accepted. Other ids return false.
      case BR.documentType :
        setDocumentType((DocumentsDataModel) variable);
        return true;
      default:
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the 0 passed to super), so every change reports false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are read and zeroed together under the lock, so a setter that runs during this
    // bind sets its bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    DocumentsDataModel documentType = mDocumentType;
    String documentTypeGetName = null;
    // Either bit passes. Example: after setDocumentType(model) the flags are 0x1, 0x1 & 0x3 is 1,
    // and getName() is called; a null model leaves the name null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (documentType != null) {
        documentTypeGetName = documentType.getName();
      }
    }
    // Update view values through setters or binding adapter calls
    if ((dirtyFlags & 0x3L) != 0) {
      // A null name is passed straight to the text adapter as the text.
      TextViewBindingAdapter.setText(this.tvDocumentName, documentTypeGetName);
    }
  }
}
