/*
 * Binds one document-subtype list row. The constructor maps three views, and the typed setters
 * store an action listener and a Document and mark dirty bits; executeBindings then writes the
 * document's name into the text view. One click listener, made in the constructor with source id
 * 1, is attached to the row root on the first bind after invalidateAll. A click goes through
 * _internalCallbackOnClick, which reads the listener and document held at that moment and forwards
 * the document to onSubTypeClick.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.models.Document;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class DocumentSubtypeItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id, at slot 2. Slot 0 (the row root) and slot 1 (the name text)
    // are found from binding tags, which the constructor then resets.
    sViewsWithIds.put(R.id.iv_document_icon, 2);
  }

  // views
  @NonNull
  public final LinearLayout llDocSubtype;
  @NonNull
  public final ImageView ivDocumentIcon;
  @NonNull
  public final SohoGothicTextView tvDocumentType;
  // variables
  @Nullable
  private DocumentSubTypeInterface mActionListener;
  @Nullable
  private Document mDocumentSubType;

  /**
   * Bit 0x1 marks the listener, 0x2 the document and 0x4 a full invalidate. All bits stay set
   * until invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private final View.OnClickListener mCallback;

  public DocumentSubtypeItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root at 0, the name text at 1 and the icon at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.ivDocumentIcon = (ImageView) bindings[2];
    this.llDocSubtype = (LinearLayout) bindings[0];
    this.llDocSubtype.setTag(null);
    this.tvDocumentType = (SohoGothicTextView) bindings[1];
    this.tvDocumentType.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @NonNull
  public static DocumentSubtypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentSubtypeItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Any other tag, null included, throws, so only a root inflated from this row layout is
    // accepted.
    if (!"layout/document_subtype_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DocumentSubtypeItemBinding(bindingComponent, view);
  }

  @NonNull
  public static DocumentSubtypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentSubtypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.document_subtype_item, null, false), bindingComponent);
  }

  @NonNull
  public static DocumentSubtypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentSubtypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DocumentSubtypeItemBinding>inflate(inflater, R.layout.document_subtype_item, root, attachToRoot, bindingComponent);
  }

  /**
   * The property id matches the id setVariable maps to this setter. No view reads the listener
   * during a bind; it is read at click time.
   */
  public void setActionListener(@Nullable DocumentSubTypeInterface ActionListener) {
    this.mActionListener = ActionListener;
    synchronized (this) {
      // Bit 0x1 is in neither mask that executeBindings tests (0x6 and 0x4), so this rebind
      // changes no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.actionListener);
    super.requestRebind();
  }

  @Nullable
  public DocumentSubTypeInterface getActionListener() {
    return mActionListener;
  }

  public void setDocumentSubType(@Nullable Document DocumentSubType) {
    this.mDocumentSubType = DocumentSubType;
    synchronized (this) {
      // Bit 0x2 falls inside mask 0x6, so the next bind refreshes the name text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.documentSubType);
    super.requestRebind();
  }

  @Nullable
  public Document getDocumentSubType() {
    return mDocumentSubType;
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
      // Assigning 0x4 drops any pending listener or document bits. It still matches both masks in
      // executeBindings, so the click listener and the text are both set.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case BR.actionListener :
        setActionListener((DocumentSubTypeInterface) variable);
        return true;
      case BR.documentSubType :
        setDocumentSubType((Document) variable);
        return true;
      default:
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    boolean actionListenerJavaLangObjectNull = false;
    DocumentSubTypeInterface actionListener = mActionListener;
    Document documentSubType = mDocumentSubType;

    // A null listener makes the click do nothing. The document is passed even when it is null,
    // with true as the second argument.
    actionListenerJavaLangObjectNull = (actionListener) != (null);
    if (actionListenerJavaLangObjectNull) {
      actionListener.onSubTypeClick(documentSubType, true);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    DocumentSubTypeInterface actionListener = mActionListener;
    Document documentSubType = mDocumentSubType;
    String documentSubTypeGetName = null;
    // Mask 0x6 matches after a document change (0x2) or a full invalidate (0x4). Example: flags of
    // 0x1 alone give 0x1 & 0x6 = 0, so the name is not read. A null document leaves the name null.
    if ((dirtyFlags & 0x6L) != 0) {
      if (documentSubType != null) {
        documentSubTypeGetName = documentSubType.getName();
      }
    }
    // Update view values through setters or binding adapter calls
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on a full invalidate (0x4), so the listener is attached once and not on every
      // document change.
      this.llDocSubtype.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null name is passed straight to the adapter as the text.
      TextViewBindingAdapter.setText(this.tvDocumentType, documentSubTypeGetName);
    }
  }
}
