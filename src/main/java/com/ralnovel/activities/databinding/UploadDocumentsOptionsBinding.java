/*
 * Wraps an inflated upload_documents_options tree, keeps each upload-source row as a field, and
 * sends row clicks to an UploadOptionInterface supplied through setActionListener or setVariable.
 * The constructor maps the views, creates six click callbacks numbered 1 to 6, and calls
 * invalidateAll, which sets the full-refresh bit and schedules a bind. executeBindings attaches
 * the callbacks to the rows only when that bit is set. Each callback reads mActionListener when
 * the click happens, so replacing the listener never needs the callbacks attached again.
 * mDirtyFlags is shared by the setters and executeBindings, and all reads and writes of it take
 * this object's lock.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.UploadOptionInterface;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Binds upload_documents_options, the sheet of upload sources. Each option calls its method on the actionListener variable.
 */
public class UploadDocumentsOptionsBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Used by mapBindings to find views by id. Here it lists only the title, because the root and
     * the six rows are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llCamera;
    @NonNull
    public final LinearLayout llDropbox;
    @NonNull
    public final LinearLayout llEvault;
    @NonNull
    public final LinearLayout llGallery;
    @NonNull
    public final LinearLayout llGoogleDrive;
    @NonNull
    public final LinearLayout llOneDrive;
    /**
     * The root LinearLayout, held in slot 0 of the mapped array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SohoGothicTextView tvUploadTitle;
    /**
     * One bit per variable (in the order of their setters) and bit 1 (0x2) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Read on every click, so a null value turns every row click into a no-op.
     */
    @Nullable
    private UploadOptionInterface mActionListener;
    /**
     * Each callback carries its source id, and a click on it reaches _internalCallbackOnClick with
     * that id.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is the last of the 8 slots given to mapBindings. Slot 0 is the root and slots 1
        // to 6 are the rows.
        sViewsWithIds.put(R.id.tv_upload_title, 7);
    }

    public UploadDocumentsOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and returns an 8-slot array. Views are placed by their binding tag
        // or by the ids in sViewsWithIds, so each slot's cast below must match the view type in
        // the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llCamera = (LinearLayout) bindings[1];
        // The row's binding tag is no longer needed once the row is mapped, so it is cleared.
        // tvUploadTitle is found by id and keeps whatever tag it has.
        this.llCamera.setTag(null);
        this.llDropbox = (LinearLayout) bindings[4];
        this.llDropbox.setTag(null);
        this.llEvault = (LinearLayout) bindings[3];
        this.llEvault.setTag(null);
        this.llGallery = (LinearLayout) bindings[2];
        this.llGallery.setTag(null);
        this.llGoogleDrive = (LinearLayout) bindings[5];
        this.llGoogleDrive.setTag(null);
        this.llOneDrive = (LinearLayout) bindings[6];
        this.llOneDrive.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUploadTitle = (SohoGothicTextView) bindings[7];
        // Stores this binding on the root, so DataBindingUtil can return it later for that view.
        setRootTag(root);
        // Source ids match the cases in _internalCallbackOnClick: 1 llCamera, 2 llGallery, 3
        // llEvault, 4 llDropbox, 5 llGoogleDrive, 6 llOneDrive.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Runs after the callbacks exist and schedules the first bind, which is the pass that
        // attaches them to the rows.
        invalidateAll();
    }

    @NonNull
    public static UploadDocumentsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadDocumentsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the layout's tag and returns this binding type. root and
        // attachToRoot behave as they do for LayoutInflater.
        return (UploadDocumentsOptionsBinding) DataBindingUtil.inflate(inflater, R.layout.upload_documents_options, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UploadDocumentsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadDocumentsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root's tag is checked before
        // construction.
        return bind(inflater.inflate(R.layout.upload_documents_options, null, false), bindingComponent);
    }

    @NonNull
    public static UploadDocumentsOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadDocumentsOptionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from upload_documents_options carries this tag; any other tag, null included, throws.
        if ("layout/upload_documents_options_0".equals(view.getTag())) {
            return new UploadDocumentsOptionsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending 0x1 is dropped. That loses nothing, because
            // 0x2 is the only bit executeBindings acts on.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 and a 0x1 that no step
            // consumes.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Any id other than BR.actionListener returns false, which tells the caller the
            // variable was not taken.
            case BR.actionListener:
                this.setActionListener((UploadOptionInterface) variable);
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public UploadOptionInterface getActionListener() {
        return this.mActionListener;
    }

    public void setActionListener(@Nullable UploadOptionInterface ActionListener) {
        this.mActionListener = ActionListener;
        synchronized (this) {
            // Records the change, but executeBindings has no step for 0x1. The new listener takes
            // effect because the callbacks read mActionListener on each click.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for the actionListener property.
        this.notifyPropertyChanged(BR.actionListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // bind marks a bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // True only after invalidateAll or at the first bind. For example, the initial -1 ANDed
        // with 0x2 gives 0x2, so the listeners are attached. A lone setActionListener gives 0x1 &
        // 0x2 = 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llCamera.setOnClickListener(mCallback1);
            this.llGallery.setOnClickListener(mCallback2);
            this.llEvault.setOnClickListener(mCallback3);
            this.llDropbox.setOnClickListener(mCallback4);
            this.llGoogleDrive.setOnClickListener(mCallback5);
            this.llOneDrive.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // An id outside 1 to 6 matches no case and is ignored.
        switch (sourceId) {
            case 1: {
                // Reads the field once, so the null check and the call see the same listener.
                UploadOptionInterface actionListener = mActionListener;
                if (actionListener != null) {
                    actionListener.onCameraClick();
                }
                break;
            }
            case 2: {
                UploadOptionInterface actionListener = mActionListener;
                if (actionListener != null) {
                    actionListener.onGalleryClick();
                }
                break;
            }
            case 3: {
                UploadOptionInterface actionListener = mActionListener;
                if (actionListener != null) {
                    actionListener.onEVaultClick();
                }
                break;
            }
            case 4: {
                UploadOptionInterface actionListener = mActionListener;
                if (actionListener != null) {
                    actionListener.onDropboxClick();
                }
                break;
            }
            case 5: {
                UploadOptionInterface actionListener = mActionListener;
                if (actionListener != null) {
                    actionListener.onGoogleDriveClick();
                }
                break;
            }
            case 6: {
                UploadOptionInterface actionListener = mActionListener;
                if (actionListener != null) {
                    actionListener.onOneDriveClick();
                }
                break;
            }
        }
    }
}
