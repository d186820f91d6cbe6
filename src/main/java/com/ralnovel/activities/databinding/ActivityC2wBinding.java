/*
 * Binds the activity_c2w layout to a C2wViewModel: the constructor fills twenty-one view slots,
 * keeps them as fields and creates six click callbacks, each with a source id from 1 to 6. After
 * an invalidation, executeBindings attaches those callbacks to six views. On a click,
 * _internalCallbackOnClick uses the source id to choose which view-model method to call. The view
 * model is read when the click happens, so it can be set or replaced after the listeners are
 * attached without attaching them again.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.c2w.C2wViewModel;
import com.ralnovel.activities.utils.views.HtmlRenderView;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class ActivityC2wBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final SohoGothicButton btnDownload;
    @NonNull
    public final SohoGothicButton btnGetQuote;
    @NonNull
    public final CardView cvPlanDetail;
    @NonNull
    public final HtmlRenderView disclaimerView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView ivFavoriteIcon;
    @NonNull
    public final ImageView ivPlanImage;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    private final AppBarLayout mboundView1;
    /**
     * The six callbacks have these source ids: mCallback7 is 1, mCallback8 is 2, mCallback9 is 3,
     * mCallback10 is 4, mCallback11 is 5 and mCallback12 is 6; the id, not the field, decides the
     * action.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Bit 1 marks a changed view model and bit 2 a full invalidation; the value -1 keeps every bit
     * set until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout navContainer;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RecyclerView rvPlanCard;
    @NonNull
    public final View separator;
    @NonNull
    public final SohoGothicTextView termsContent;
    @Nullable
    public final View toolbar;
    @NonNull
    public final SohoGothicTextView tvPlanDescText;
    @NonNull
    public final SohoGothicTextView tvPlanName;
    @NonNull
    public final SohoGothicTextView tvTagText;
    @Nullable
    private C2wViewModel mViewModel;

    public ActivityC2wBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 7 hold views not listed in sViewsWithIds, from the drawer at 0 to ivVideo at
        // 7; slots 8 to 20 are found by id through that table.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.barrier = (Barrier)bindings[13];
        this.btnDownload = (SohoGothicButton)bindings[5];
        // Views in slots 0 to 7 have their tag cleared once found; views in slots 8 to 20 keep
        // theirs.
        this.btnDownload.setTag(null);
        this.btnGetQuote = (SohoGothicButton)bindings[6];
        this.btnGetQuote.setTag(null);
        this.cvPlanDetail = (CardView)bindings[2];
        this.cvPlanDetail.setTag(null);
        this.disclaimerView = (HtmlRenderView)bindings[18];
        this.drawerLayout = (DrawerLayout)bindings[0];
        this.drawerLayout.setTag(null);
        this.ivFavoriteIcon = (ImageView)bindings[4];
        this.ivFavoriteIcon.setTag(null);
        this.ivPlanImage = (ImageView)bindings[3];
        this.ivPlanImage.setTag(null);
        this.ivVideo = (ImageView)bindings[7];
        this.ivVideo.setTag(null);
        this.linearLayout = (LinearLayout)bindings[16];
        this.mboundView1 = (AppBarLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.navContainer = (FrameLayout)bindings[20];
        this.navView = (NavigationView)bindings[19];
        this.ratingBar = (RatingBar)bindings[10];
        this.rvPlanCard = (RecyclerView)bindings[15];
        this.separator = (View)bindings[14];
        this.termsContent = (SohoGothicTextView)bindings[17];
        this.toolbar = (View)bindings[8];
        this.tvPlanDescText = (SohoGothicTextView)bindings[11];
        this.tvPlanName = (SohoGothicTextView)bindings[9];
        this.tvTagText = (SohoGothicTextView)bindings[12];
        this.setRootTag(root);
        // Each callback reports back to this object with its source id; they are created before
        // invalidateAll requests the first rebind, so they exist when executeBindings attaches
        // them.
        this.mCallback9 = new OnClickListener(this, 3);
        this.mCallback8 = new OnClickListener(this, 2);
        this.mCallback7 = new OnClickListener(this, 1);
        this.mCallback11 = new OnClickListener(this, 5);
        this.mCallback12 = new OnClickListener(this, 6);
        this.mCallback10 = new OnClickListener(this, 4);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2, the bit that executeBindings tests before it attaches the click
            // listeners.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns true only for BR.viewModel and routes it through setViewModel, so the dirty bit,
     * change notice and rebind follow; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case BR.viewModel:
                this.setViewModel((C2wViewModel)variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks bit 1, announces the change and schedules a rebind. Because executeBindings acts only
     * on bit 2, a new view model does not cause the listeners to be attached again, and they do
     * not need to be, since the callbacks read the field at click time.
     */
    public void setViewModel(@Nullable C2wViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // The same variable id as handled in setVariable.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public C2wViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Copies and resets the flags under the lock, so a change made while binding runs marks
        // the binding dirty again instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        C2wViewModel viewModel = this.mViewModel;
        // For example, the constructor leaves the flags at 2, so 2 & 2 is nonzero and the six
        // listeners are attached; a later setViewModel leaves the flags at 1, so 1 & 2 is 0 and
        // this block is skipped.
        if ((dirtyFlags & 2L) != 0L) {
            this.btnDownload.setOnClickListener(this.mCallback10);
            this.btnGetQuote.setOnClickListener(this.mCallback11);
            this.cvPlanDetail.setOnClickListener(this.mCallback7);
            this.ivFavoriteIcon.setOnClickListener(this.mCallback9);
            this.ivPlanImage.setOnClickListener(this.mCallback8);
            this.ivVideo.setOnClickListener(this.mCallback12);
        }

    }

    @NonNull
    public static ActivityC2wBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityC2wBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id and builds this binding for it.
        return (ActivityC2wBinding)DataBindingUtil.inflate(inflater, R.layout.activity_c2w, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityC2wBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityC2wBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(R.layout.activity_c2w, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityC2wBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityC2wBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout is rejected instead of having its children
        // cast to the wrong types.
        if (!"layout/activity_c2w_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityC2wBinding(bindingComponent, view);
        }
    }

    /**
     * Dispatches by source id: 3, from ivFavoriteIcon, calls updateFavouriteStatus, while 1, 2, 4,
     * 5 and 6, from cvPlanDetail, ivPlanImage, btnDownload, btnGetQuote and ivVideo, pass the
     * clicked view to handleClickListener, so the view model receives the view that was clicked.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        C2wViewModel viewModel;
        switch(sourceId) {
            case 1:
                viewModel = this.mViewModel;
                // The field is read at click time, so a click before any view model is set, or
                // after it is set to null, does nothing.
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleClickListener(callbackArg_0);
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull1 = viewModel != null;
                if (viewModelJavaLangObjectNull1) {
                    viewModel.handleClickListener(callbackArg_0);
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull2 = viewModel != null;
                if (viewModelJavaLangObjectNull2) {
                    viewModel.updateFavouriteStatus();
                }
                break;
            case 4:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull3 = viewModel != null;
                if (viewModelJavaLangObjectNull3) {
                    viewModel.handleClickListener(callbackArg_0);
                }
                break;
            case 5:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull4 = viewModel != null;
                if (viewModelJavaLangObjectNull4) {
                    viewModel.handleClickListener(callbackArg_0);
                }
                break;
            case 6:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull5 = viewModel != null;
                if (viewModelJavaLangObjectNull5) {
                    viewModel.handleClickListener(callbackArg_0);
                }
        }

    }

    static {
        // The ids in this table become slots 8 to 20 and match the indices the constructor reads,
        // for example toolbar at 8 and nav_container at 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tvPlanName, 9);
        sViewsWithIds.put(R.id.ratingBar, 10);
        sViewsWithIds.put(R.id.tvPlanDescText, 11);
        sViewsWithIds.put(R.id.tvTagText, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.separator, 14);
        sViewsWithIds.put(R.id.rvPlanCard, 15);
        sViewsWithIds.put(R.id.linearLayout, 16);
        sViewsWithIds.put(R.id.terms_content, 17);
        sViewsWithIds.put(R.id.disclaimer_view, 18);
        sViewsWithIds.put(R.id.nav_view, 19);
        sViewsWithIds.put(R.id.nav_container, 20);
    }
}
