/*
 * Binds the plan-details activity layout. The constructor pulls 26 views out of an inflated tree
 * into fields, and the static bind and inflate helpers create instances after the root tag check.
 * A single variable, the view model, is kept for callers through setViewModel and getViewModel,
 * but no view reads from it. invalidateAll, hasPendingBindings and executeBindings keep the dirty
 * flags of the data binding rebind cycle, and executeBindings does nothing but clear them.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customComponents.CustomWebView;
import com.ralnovel.activities.c2pp3d.ui.customComponents.wrappingViewPager.WrappingViewPager;
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsViewModel;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class ActivityPlanDetailsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array returned by mapBindings. For example,
    // R.id.btn_buy_now maps to 23, so the constructor reads btnBuyNow from bindings[23]. Slots 0,
    // 1 and 2 have no id here and are filled from the views' binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.mScrollView, 4);
    sViewsWithIds.put(R.id.planImage, 5);
    sViewsWithIds.put(R.id.nav_view, 24);
    sViewsWithIds.put(R.id.nav_container, 25);
    sViewsWithIds.put(R.id.btn_resume_application, 22);
    sViewsWithIds.put(R.id.btn_buy_now, 23);
    sViewsWithIds.put(R.id.tvRecentlyViewed, 6);
    sViewsWithIds.put(R.id.iv_favorite_icon, 7);
    sViewsWithIds.put(R.id.tv_plan_desc_text, 10);
    sViewsWithIds.put(R.id.tv_plan_name, 9);
    sViewsWithIds.put(R.id.rv_header, 11);
    sViewsWithIds.put(R.id.ratingBar, 8);
    sViewsWithIds.put(R.id.tabLayout, 12);
    sViewsWithIds.put(R.id.viewpager, 13);
    sViewsWithIds.put(R.id.tv_claims_honoured, 14);
    sViewsWithIds.put(R.id.tv_addon_benefit_title, 15);
    sViewsWithIds.put(R.id.rv_rider, 16);
    sViewsWithIds.put(R.id.tv_faq_title, 17);
    sViewsWithIds.put(R.id.web_view, 18);
    sViewsWithIds.put(R.id.tvDownloadBrochure, 19);
    sViewsWithIds.put(R.id.tvDisclaimer, 20);
    sViewsWithIds.put(R.id.ll_buttons, 21);
  }

  // views
  @NonNull
  public final SohoGothicButton btnBuyNow;
  @NonNull
  public final SohoGothicButton btnResumeApplication;
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  @NonNull
  private final AppBarLayout appBarLayout;
  @NonNull
  public final ImageView ivFavoriteIcon;
  @NonNull
  public final LinearLayout llButtons;
  @NonNull
  public final FrameLayout navContainer;
  @NonNull
  public final NavigationView navView;
  @Nullable
  public final View toolbar;
  @NonNull
  public final SohoGothicTextView tvAddonBenefitTitle;
  @NonNull
  public final SohoGothicTextView tvClaimsHonoured;
  @NonNull
  public final SohoGothicTextView tvDisclaimer;
  @NonNull
  public final SohoGothicTextView tvDownloadBrochure;
  @NonNull
  public final SohoGothicTextView tvFaqTitle;
  @NonNull
  public final RelativeLayout mScrollView;
  @NonNull
  public final ImageView planImage;
  @NonNull
  public final RatingBar ratingBar;
  @NonNull
  public final RecyclerView rvHeader;
  @NonNull
  public final RecyclerView rvRider;
  @NonNull
  public final SohoGothicTextView tvPlanDescText;
  @NonNull
  public final SohoGothicTextView tvPlanName;
  @NonNull
  public final SohoGothicTextView tvRecentlyViewed;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final WrappingViewPager viewpager;
  @NonNull
  public final CustomWebView webView;
  // variables
  @Nullable
  private PlanDetailsViewModel mViewModel;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2, which is the
   * only bit this class ever sets.
   */
  private long mDirtyFlags = -1L;

  public ActivityPlanDetailsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 0 tells the base class that this binding observes no fields, which is why onFieldChange
    // has no cases.
    super(bindingComponent, root, 0);
    // 26 is the slot count, one more than the highest index used in sViewsWithIds (25,
    // nav_container). A smaller count would leave the later slots out of the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
    this.btnBuyNow = (SohoGothicButton) bindings[23];
    this.btnResumeApplication = (SohoGothicButton) bindings[22];
    this.drawerLayout = (DrawerLayout) bindings[0];
    // The three containers were located through their tags, so those tags are reset to null once
    // the references are kept.
    this.drawerLayout.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[1];
    this.coordinatorLayout.setTag(null);
    this.appBarLayout = (AppBarLayout) bindings[2];
    this.appBarLayout.setTag(null);
    this.ivFavoriteIcon = (ImageView) bindings[7];
    this.llButtons = (LinearLayout) bindings[21];
    this.navContainer = (FrameLayout) bindings[25];
    this.navView = (NavigationView) bindings[24];
    this.planImage = (ImageView) bindings[5];
    this.ratingBar = (RatingBar) bindings[8];
    this.rvHeader = (RecyclerView) bindings[11];
    this.rvRider = (RecyclerView) bindings[16];
    this.tabLayout = (TabLayout) bindings[12];
    // Typed only as View and marked nullable, so callers must cast it and check it before use.
    this.toolbar = (View) bindings[3];
    this.tvAddonBenefitTitle = (SohoGothicTextView) bindings[15];
    this.tvClaimsHonoured = (SohoGothicTextView) bindings[14];
    this.tvDisclaimer = (SohoGothicTextView) bindings[20];
    this.tvDownloadBrochure = (SohoGothicTextView) bindings[19];
    this.tvFaqTitle = (SohoGothicTextView) bindings[17];
    mScrollView = (RelativeLayout) bindings[4];
    this.tvPlanDescText = (SohoGothicTextView) bindings[10];
    this.tvPlanName = (SohoGothicTextView) bindings[9];
    this.tvRecentlyViewed = (SohoGothicTextView) bindings[6];
    this.viewpager = (WrappingViewPager) bindings[13];
    this.webView = (CustomWebView) bindings[18];
    // Stores this binding on the root view so the library can find it again from the view.
    setRootTag(root);
    // Sets the pending flag, so hasPendingBindings reports true until the first executeBindings.
    invalidateAll();
  }

  @NonNull
  public static ActivityPlanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlanDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a root whose tag is exactly this layout marker is accepted. A null tag or another
    // layout's root raises RuntimeException instead of binding the wrong views.
    if (!"layout/activity_plan_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPlanDetailsBinding(bindingComponent, view);
  }

  @NonNull
  public static ActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout params;
    // bind then checks its tag.
    return bind(inflater.inflate(R.layout.activity_plan_details, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Hands inflation and binding creation to DataBindingUtil and passes the parent, so layout
    // params come from root even when attachToRoot is false.
    return DataBindingUtil.<ActivityPlanDetailsBinding>inflate(inflater, R.layout.activity_plan_details, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public PlanDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Stores the reference for getViewModel only; it sets no dirty bit and requests no rebind.
   */
  public void setViewModel(@Nullable PlanDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the 64-bit flags under the same lock that invalidateAll and executeBindings use, so a
    // concurrent clear is seen whole.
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
      mDirtyFlags = 0x2L;
    }
    // Called after the flag is set, so the scheduled executeBindings sees the 0x2 bit.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      // Any other id returns false, telling the caller this layout has no such variable.
      case BR.viewModel :
        setViewModel((PlanDetailsViewModel) variable);
        return true;
      default:
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to match and every change reports
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags in one locked step. No view update follows, so a rebind only
    // brings hasPendingBindings back to false.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
