/*
 * Inflates or wraps the activity_landing_screen layout and exposes eleven of its views as typed
 * fields, among them a drawer, navigation views, content frames, a toolbar title and icons. The
 * constructor finds the views listed in sViewsWithIds with mapBindings, casts them out of the
 * array that results, attaches the binding to the root and marks it dirty. The dirty-flag cycle
 * runs as in the other bindings: invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings clears the flags while holding the binding's lock.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;

/**
 * Binds activity_landing_screen, the shell of HdfcBaseActivity. No expression touches its views; the activity reaches them through ButterKnife.
 */
public class ActivityLandingScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final ImageView chatOptionIv;
    @NonNull
    public final LinearLayout chatOptionsLl;
    /**
     * Typed as the app's own FontIconView, so the layout must use that class for
     * download_font_icon, or the cast in the constructor throws.
     */
    @NonNull
    public final FontIconView downloadFontIcon;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final FrameLayout navContainer;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final FrameLayout productMainFrame;
    @NonNull
    public final TextView toolbarTv;
    @NonNull
    public final ImageView upButtonIv;
    /**
     * One bit per variable and bit 0 (0x1) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view resource id to a slot 0 to 10 in the array that mapBindings returns; the
        // constructor's casts depend on these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 0);
        sViewsWithIds.put(R.id.toolbar_tv, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.download_font_icon, 3);
        sViewsWithIds.put(R.id.product_main_frame, 4);
        sViewsWithIds.put(R.id.chat_options_ll, 5);
        sViewsWithIds.put(R.id.up_button_iv, 6);
        sViewsWithIds.put(R.id.chat_option_iv, 7);
        sViewsWithIds.put(R.id.bottom_navigation, 8);
        sViewsWithIds.put(R.id.nav_view, 9);
        sViewsWithIds.put(R.id.nav_container, 10);
    }

    public ActivityLandingScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the array size, one more than the highest slot, 10; adding a view means raising it
        // and adding a put above.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout; a mismatch throws
        // ClassCastException while the binding is being built.
        this.bottomNavigation = (BottomNavigationView) bindings[8];
        this.chatOptionIv = (ImageView) bindings[7];
        this.chatOptionsLl = (LinearLayout) bindings[5];
        this.downloadFontIcon = (FontIconView) bindings[3];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the tag the layout gave the drawer, leaving the root tag to setRootTag.
        this.drawerLayout.setTag(null);
        this.ivBack = (ImageView) bindings[2];
        this.navContainer = (FrameLayout) bindings[10];
        this.navView = (NavigationView) bindings[9];
        this.productMainFrame = (FrameLayout) bindings[4];
        this.toolbarTv = (TextView) bindings[1];
        this.upButtonIv = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil applies root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLandingScreenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_landing_screen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, and then validates the
        // tag through bind.
        return bind(inflater.inflate(R.layout.activity_landing_screen, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLandingScreenBinding bind(@NonNull View view) {
        // Delegates with the default component; the tag check happens in the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLandingScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_landing_screen carries this tag; any other tag, null included, throws.
        if ("layout/activity_landing_screen_0".equals(view.getTag())) {
            return new ActivityLandingScreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set; requestRebind then schedules a pass.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from construction or the latest invalidateAll until
            // executeBindings runs.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means an invalidate that comes in during a pass is
        // kept for the next pass; with no expressions in the layout, nothing is applied.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
