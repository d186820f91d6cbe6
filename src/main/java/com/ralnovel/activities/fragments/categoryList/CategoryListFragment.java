/*
 * Shows a list in one of two modes, chosen by the category_id argument: with no id it lists every
 * product category, and with one it lists the plans of the category whose name matches
 * category_name. onCreateView binds the views and starts a background task that fetches the
 * product lists from OtherServicesManager. That task fills either mCategoryList or mProductlist,
 * then hides the loader and calls initLayoutList to set the adapter and tap handling. The host
 * activity must implement OnFragmentInteractionListener, which receives category taps, product web
 * view requests and toolbar titles.
 */
package com.ralnovel.activities.fragments.categoryList;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.CategoryListAdapter;
import com.ralnovel.activities.adapters.RecyclerItemClickListener;
import com.ralnovel.activities.managers.OtherServicesManager;
import com.ralnovel.activities.models.otherServices.CategoryListHelper;
import com.ralnovel.activities.models.otherServices.OtherProductsListHelperModel;
import com.ralnovel.activities.models.productDetails.MobileProductsList;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that container this fragment must implement the
 * {@link CategoryListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class CategoryListFragment extends Fragment {

    public static final String TAG;
    @Bind(R.id.category_recycler_view)
    RecyclerView categoryRecyclerView;
    CategoryListAdapter mCategoryListAdapter;
    private OnFragmentInteractionListener mListener;

    /**
     * -1 means no category argument was given and selects category-list mode wherever this value
     * is checked; any other value only switches modes, because matching is done by categoryName.
     */
    private int categoryId = -1;
    private String categoryName;
    private List<CategoryListHelper> mCategoryList;
    /**
     * Filled by the background task in product mode only, with the image and plan list of the
     * matched category.
     */
    private OtherProductsListHelperModel mProductlist;

    static {
        TAG = "CategoryListFragment";
    }

    /**
     * Opens the product page through the host only when a network is available. Otherwise it shows
     * a retry dialog whose retry calls this method again, so the check repeats until the network
     * returns or the user cancels, which does nothing.
     */
    private void openProductWebView(final String productName, final String productUrl) {
        if (Utilities.isNetworkAvailable(getActivity()))
            mListener.openWebView(productName, productUrl);
        else
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onRetry() {
                    openProductWebView(productName, productUrl);
                }

                @Override
                public void onCancel() {

                }
            }, false);

    }

    public void hideLoader() {
        DialogUtils.cancelProgressDialog();
    }

    /**
     * Must run after the background task has filled the list fields; it builds a one-column grid,
     * then picks the adapter and tap handler by mode.
     */
    public void initLayoutList() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        categoryRecyclerView.setLayoutManager(manager);

        //no category selected
        if (categoryId == -1) {
            mCategoryListAdapter = new CategoryListAdapter(mCategoryList, getActivity());
            categoryRecyclerView.setAdapter(mCategoryListAdapter);
            categoryRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mCategoryList != null) {
                        // Sends the tapped category's stored id, which is its index in the fetched
                        // list, and its name to the host.
                        mListener.onProductListFragmentCall(mCategoryList.get(position).getId(), mCategoryList.get(position).getName());
                    }

                }
            }));
        } else {
            if (mProductlist == null) {
                Toast.makeText(getActivity(), getString(R.string.no_products_presently), Toast.LENGTH_SHORT).show();
                return;
            }
            mCategoryListAdapter = new CategoryListAdapter(getActivity(), mProductlist);
            categoryRecyclerView.setAdapter(mCategoryListAdapter);
            //open webview
            categoryRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes straight into the plan list the adapter was built from,
                    // so the tapped row's name and page link reach openProductWebView.
                    String productName = mProductlist.getPlanDataLists().get(position).getProductName();
                    String productUrl = mProductlist.getPlanDataLists().get(position).getPageLink();
                    openProductWebView(productName, productUrl);
                }
            }));
        }

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 the Context overload also runs and handles the attach, so this check keeps
        // onAttachToContext from running twice.
        if (Build.VERSION.SDK_INT < 23)
            onAttachToContext(activity);
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    protected void onAttachToContext(Context context) {
        // Casts the host to the listener interface and rethrows a ClassCastException naming the
        // activity if it does not implement it, so a wrong host fails at attach time.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each argument is read only if present, so a missing category_id leaves -1 and a missing
        // name leaves categoryName null.
        if (getArguments() != null) {
            if (getArguments().containsKey("category_id")) {
                categoryId = getArguments().getInt("category_id");
            }

            if (getArguments().containsKey("category_name")) {
                categoryName = getArguments().getString("category_name");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, v);
        // The list is created before the task starts because doInBackground appends to it; each
        // new view starts an empty list and a new fetch.
        mCategoryList = new ArrayList<>();
        new OtherServiceAsyncTask().execute();
        return v;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Category-list mode titles the toolbar with the products string, and product mode uses
        // the category name from the arguments.
        if (categoryId == -1) {
            mListener.onToolbarText(getString(R.string.products));
        } else {
            mListener.onToolbarText(categoryName);
        }
    }

    public void showLoader() {
        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
    }

    /**
     * Runs the fetch off the main thread between a progress dialog shown in onPreExecute and
     * hidden in onPostExecute. It returns no result and fills the fragment's list fields instead.
     */
    class OtherServiceAsyncTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoader();
        }

        @Override
        protected Object doInBackground(Object[] params) {

            List<MobileProductsList> mobileProductsLists = OtherServicesManager.getOtherServicesList(getActivity());
            if (categoryId != -1) {
                // In product mode a fresh model is made, and the loop stops at the first category
                // whose name matches categoryName ignoring case, so later duplicates are skipped.
                // If none match, neither setter is called on the model.
                mProductlist = new OtherProductsListHelperModel();
                for (MobileProductsList mobileProductsList : mobileProductsLists) {
                    if (mobileProductsList.getCategoryName().equalsIgnoreCase(categoryName)) {

                        // Icon choice: Children's Plans gets young_star, Retirement Plans gets
                        // c2r_icon, and Investment, Savings Plans and any other name get c2i_icon.
                        if (categoryName.equalsIgnoreCase("Investment")) {
                            mProductlist.setImageResource(R.drawable.c2i_icon);
                        } else if (categoryName.equalsIgnoreCase("Children's Plans")) {
                            mProductlist.setImageResource(R.drawable.young_star);
                        } else if (categoryName.equalsIgnoreCase("Retirement Plans")) {
                            mProductlist.setImageResource(R.drawable.c2r_icon);
                        } else if (categoryName.equalsIgnoreCase("Savings Plans")) {
                            mProductlist.setImageResource(R.drawable.c2i_icon);
                        } else {
                            mProductlist.setImageResource(R.drawable.c2i_icon);
                        }
                        mProductlist.setPlanDataLists(mobileProductsList.getPlanDataList());
                        break;
                    }
                }
            } else {
                // creating new list of product for adapter
                for (int i = 0; i < mobileProductsLists.size(); i++) {
                    // Category mode adds one entry per fetched category, in order, with its index
                    // as id, so the third category gets id 2. Icons follow the same name mapping
                    // as in product mode.
                    if (mobileProductsLists.get(i).getCategoryName().equalsIgnoreCase("Investment")) {
                        mCategoryList.add(new CategoryListHelper(i, R.drawable.c2i_icon, mobileProductsLists.get(i).getCategoryName(), mobileProductsLists.get(i).getPlanDataList()));
                    } else if (mobileProductsLists.get(i).getCategoryName().equalsIgnoreCase("Children's Plans")) {
                        mCategoryList.add(new CategoryListHelper(i, R.drawable.young_star, mobileProductsLists.get(i).getCategoryName(), mobileProductsLists.get(i).getPlanDataList()));
                    } else if (mobileProductsLists.get(i).getCategoryName().equalsIgnoreCase("Retirement Plans")) {
                        mCategoryList.add(new CategoryListHelper(i, R.drawable.c2r_icon, mobileProductsLists.get(i).getCategoryName(), mobileProductsLists.get(i).getPlanDataList()));
                    } else if (mobileProductsLists.get(i).getCategoryName().equalsIgnoreCase("Savings Plans")) {
                        mCategoryList.add(new CategoryListHelper(i, R.drawable.c2i_icon, mobileProductsLists.get(i).getCategoryName(), mobileProductsLists.get(i).getPlanDataList()));
                    } else {
                        mCategoryList.add(new CategoryListHelper(i, R.drawable.c2i_icon, mobileProductsLists.get(i).getCategoryName(),
                                mobileProductsLists.get(i).getPlanDataList()));
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            hideLoader();
            // Runs on the main thread after the fetch, so the views are set up only once the
            // fields are filled.
            initLayoutList();
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Receives the index-based id and the name of a tapped category.
         */
        void onProductListFragmentCall(int id, String name);

        void onToolbarText(String text);

        void openWebView(String productName, String info);
    }

}
