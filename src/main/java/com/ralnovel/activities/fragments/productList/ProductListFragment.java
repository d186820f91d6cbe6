/*
 * Lists products from the local product database in a single-column RecyclerView and handles taps
 * on them. onCreate loads the list through ProductDetailsDBManager. onCreateView then calls
 * initLayoutList, which gives that list to ProductListAdapter and to the tap handler. A tap must
 * pass a 1.5 s debounce and may log an analytics event chosen by product code. It then opens the
 * product's offline link in a Chrome custom tab or asks the host, through
 * OnFragmentInteractionListener, for that product's menu. The host listener is set on attach, used
 * on resume and on taps, and cleared on detach.
 */
package com.ralnovel.activities.fragments.productList;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.ProductListAdapter;
import com.ralnovel.activities.adapters.RecyclerItemClickListener;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.chromeCustomTabHelper.CustomTabActivityHelper;

import java.util.List;

public class ProductListFragment extends Fragment {
    public static final String TAG = ProductListFragment.class.getSimpleName();
    @Bind(R.id.product_recycler_view)
    RecyclerView productListRecyclerView;

    /**
     * Set in onCreate; the tap handler uses RecyclerView positions as indexes into this list.
     */
    List<ProductDetailsDB> productList;
    ProductListAdapter mProductListAdapter;

    private OnFragmentInteractionListener mListener;
    /**
     * Elapsed-realtime milliseconds of the last accepted tap. Starting at 0 means the first tap is
     * accepted whenever the device has been up for at least 1.5 s.
     */
    private long lastClickTime = 0;

    public ProductListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check keeps this overload from running the shared attach logic on API 23 and up,
        // where the Context overload runs it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) onAttachToContext(activity);
    }

    @SuppressWarnings("deprecation")
    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Shared attach logic for both onAttach variants; the context is cast to an Activity.
     */
    protected void onAttachToContext(Context context) {
        // A context that is not an Activity fails on this cast. An Activity without the listener
        // has its ClassCastException rethrown with a message naming it.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loading here, before onCreateView, means initLayoutList finds productList already set.
        productList = ProductDetailsDBManager.loadAll(getActivity());
        Logger.d(TAG, "productList size: " + productList.size());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product, container, false);
        ButterKnife.bind(this, rootView);
        initLayoutList();
        return rootView;
    }

    public void initLayoutList() {
        // A span count of 1 makes the grid a single column.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        productListRecyclerView.setLayoutManager(mGridLayoutManager);

        mProductListAdapter = new ProductListAdapter(productList, getActivity());
        productListRecyclerView.setAdapter(mProductListAdapter);

        productListRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Ignore clicks within 1.5 s of the previous one
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
                            return;
                        }
                        // Only accepted taps update the time. Example: a tap at 10000 ms is
                        // accepted; one at 11200 ms gives 1200 < 1500 and is dropped; one at 11600
                        // ms gives 1600 and is accepted.
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Known product codes open the product, some after an analytics event; unknown codes are ignored
                        String tabString = "";
                        // The code is upper-cased before matching, so "eaht" selects the Easy
                        // Health branch just as "EAHT" does.
                        switch (productList.get(position).getProductCode().toUpperCase()) {
                            case "CC":
                                tabString = "Cancer Care Tab";
                                showProductTab(position, "Cancer Care", tabString);
                                break;
                            case "C2R":
                                tabString = "C2R Tab";
                                showProductTab(position, "C2R", tabString);
                                break;
                            case "C2I":
                                tabString = "C2I Tab";
                                showProductTab(position, "C2I", tabString);
                                break;
                            case "EAHT":
                                tabString = "Easy Health Tab";
                                showProductTab(position, "Easy Health", tabString);
                                break;
                            // These six codes log no analytics event but still reach
                            // onProductClick after the switch.
                            case "C2P3DP":
                            case "C2W":
                            case "EHU":
                            case "IAX":
                            case "SANPAR":
                            case "CDAC":
                                break;
                            default:
                                // Returning instead of breaking keeps codes outside every case
                                // from reaching onProductClick.
                                return;
                        }
                        onProductClick(position);
                    }

                    private void showProductTab(int position, String category, String tabString) {
                        // Logs under the category "Buy a policy", with the product category as the
                        // action and the tab label as the label.
                        AnalyticManager.trackEvent("Buy a policy",category,tabString);
                    }

                    private void onProductClick(int position) {
                        // A show_link_mobile of "Y", in any letter case, opens the offline link in
                        // a custom tab; any other value hands the product code to the host.
                        if (productList.get(position).getShow_link_mobile().equalsIgnoreCase("Y")) {
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            // The custom tab's toolbar is tinted with primary_blue and shows the
                            // page title.
                            builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.primary_blue))
                                    .setShowTitle(true);
                            // The offline link goes in both as a parsed Uri and as a plain string,
                            // together with the product's plan.
                            CustomTabActivityHelper.openCustomTab(
                                    getActivity(), builder.build(),
                                    Uri.parse(productList.get(position).getOffline_link()), productList.get(position).getOffline_link(), productList.get(position).getPlan());
                        } else {
                            // The host decides what to show for the given product code.
                            mListener.onProductMenuFragmentCall(productList.get(position).getProductCode());
                        }
                    }
                }));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sets the host toolbar title to the products string, including on return from
        // a custom tab or from another screen.
        mListener.onToolbarText(getString(R.string.products));
    }

    /**
     * Host activities implement this to receive product-menu requests and toolbar titles.
     */
    public interface OnFragmentInteractionListener {
        void onProductMenuFragmentCall(String productCode);

        void onToolbarText(String title);
    }
}
