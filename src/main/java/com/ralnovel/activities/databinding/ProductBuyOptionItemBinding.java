/*
 * Binds a product purchase option card to three plain variables: a click listener, an image URL
 * and a title. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then applies only the values whose bits are set. The listener goes on the card,
 * the URL to HdfcExtensionKt.loadImage for the icon, and the title to the text view. None of the
 * variables is observable, so only a setter call or invalidateAll causes an update.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.utils.HdfcExtensionKt;
import com.payu.payuui.R;

public class ProductBuyOptionItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id view has no binding expression and is located by id into slot 3 of the
        // mapped views array.
        sViewsWithIds.put(R.id.view, 3);
    }
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CardView productOptionCardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View view;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private String mImageUrl;
    @Nullable
    private String mTitle;

    public ProductBuyOptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.productOptionCardView = (CardView) bindings[0];
        this.productOptionCardView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.view = (View) bindings[3];
        setRootTag(root);
        // Queues an initial full bind so the card gets its listener, icon and title once values
        // are set.
        invalidateAll();
    }

    @NonNull
    public static ProductBuyOptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductBuyOptionItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from product_buy_option_item carries this tag; any other view
        // throws here.
        if (!"layout/product_buy_option_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductBuyOptionItemBinding(bindingComponent, view);
    }

    @NonNull
    public static ProductBuyOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductBuyOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnovel.activities.R.layout.product_buy_option_item, null, false),
                bindingComponent);
    }

    @NonNull
    public static ProductBuyOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductBuyOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProductBuyOptionItemBinding) DataBindingUtil.inflate(inflater,
                com.ralnovel.activities.R.layout.product_buy_option_item, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in all three masks used by executeBindings, so every view is
                // refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        // These ids must match the notifyPropertyChanged ids in the setters; other ids return
        // false.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Each setter owns one bit (listener 0x1, URL 0x2, title 0x4), and executeBindings
            // applies only the matching view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a setter called while binding
            // sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        String imageUrl = mImageUrl;
        String title = mTitle;

        // 0xa is the URL bit plus full invalidation; for example setTitle sets only 0x4, and 0x4 &
        // 0xa is zero, so the image is not reloaded.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null URL is still passed through when its bit is set.
            HdfcExtensionKt.loadImage(this.iconView, imageUrl);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null listener, if set, is passed to the card on the next bind just like any other
            // value.
            this.productOptionCardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is the title bit plus full invalidation, so the text updates after setTitle or
            // invalidateAll.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
