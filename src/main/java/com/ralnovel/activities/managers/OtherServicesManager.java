/*
 * Stores other-product rows as a flat table of category, product name and link, and rebuilds from
 * them the grouped category-to-plans shape that the API delivers. insertFromApi flattens each
 * category's plan list into one row per plan. getOtherServicesList reads every row back, sorts by
 * category and folds consecutive rows into one MobileProductsList each. Every method reaches the
 * DAO through the application object's shared DAO session, so the Context passed in must belong to
 * this app.
 */
package com.ralnovel.activities.managers;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.OtherProducts;
import com.ralnovel.activities.daogen.OtherProductsDao;
import com.ralnovel.activities.models.productDetails.MobileProductsList;
import com.ralnovel.activities.models.productDetails.PlanDataList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OtherServicesManager {

	public static long count(Context context) {
		return getOtherProductsDao(context).count();
	}

	public static void deleteAll(Context context) {
		getOtherProductsDao(context).deleteAll();
	}

	public static OtherProductsDao getOtherProductsDao(Context context) {
		return ((HdfcApplication) context.getApplicationContext())
				.getDaoSession().getOtherProductsDao();
	}

	/**
	 * Groups the stored rows by category. For rows sorted as Cards, Loans, Loans the result is two
	 * entries: Cards with one plan and Loans with two. An empty table gives an empty list.
	 */
	public static List<MobileProductsList> getOtherServicesList(Context context) {

		List<MobileProductsList> mobileProductsLists = new ArrayList<MobileProductsList>();
		List<OtherProducts> otherList_unsorted = OtherServicesManager
				.loadAll(context);
		// Sorting
		Collections.sort(otherList_unsorted, new Comparator<OtherProducts>() {
			public int compare(OtherProducts o1, OtherProducts o2) {
				return o1.getCategory_name().compareTo(o2.getCategory_name());
			}
		});

		// Index of the last group added. It starts at -1 so that the first group added lands at
		// index 0.
		int counter = -1;
		for (int i = 0; i < otherList_unsorted.size(); i++) {
			PlanDataList planDataList = new PlanDataList();
			MobileProductsList mobileProductsList = null;
			// Each row is compared only with the row just before it, ignoring case, so a group
			// collects a run of adjacent rows. The sort above makes identical names adjacent.
			if (i != 0) {
				if (otherList_unsorted.get(i).getCategory_name()
						.equalsIgnoreCase(otherList_unsorted.get(i - 1).getCategory_name())) {
					mobileProductsList = mobileProductsLists.get(counter);
					planDataList.setPageLink(otherList_unsorted.get(i).getProduct_url());
					planDataList.setProductName(otherList_unsorted.get(i)
							.getProduct_name());
					mobileProductsList.getPlanDataList().add(planDataList);
				} else {
					mobileProductsList = new MobileProductsList();
					mobileProductsList.setCategoryName(otherList_unsorted.get(i)
							.getCategory_name());
					planDataList.setProductName(otherList_unsorted.get(i)
							.getProduct_name());
					planDataList.setPageLink(otherList_unsorted.get(i)
							.getProduct_url());
					List<PlanDataList> planDataLists = new ArrayList<PlanDataList>();
					planDataLists.add(planDataList);
					mobileProductsList.setPlanDataList(planDataLists);
					mobileProductsLists.add(mobileProductsList);
					counter++;
				}
			} else {
				// The first row always opens a new group, since there is no earlier row to compare
				// it with.
				mobileProductsList = new MobileProductsList();
				mobileProductsList.setCategoryName(otherList_unsorted.get(i)
						.getCategory_name());
				planDataList.setProductName(otherList_unsorted.get(i)
						.getProduct_name());
				planDataList.setPageLink(otherList_unsorted.get(i)
						.getProduct_url());
				List<PlanDataList> planDataLists = new ArrayList<PlanDataList>();
				planDataLists.add(planDataList);
				mobileProductsList.setPlanDataList(planDataLists);
				mobileProductsLists.add(mobileProductsList);
				counter++;
			}
		}
		return mobileProductsLists;
	}

	/**
	 * Writes one row per plan and copies the category name onto each row. A category whose plan
	 * list is null adds nothing.
	 */
	public static void insertFromApi(Context context,
			List<MobileProductsList> mobileProductsLists) {
		for (MobileProductsList mobileProductsList : mobileProductsLists) {
			if (mobileProductsList.getPlanDataList() != null) {
				for (int i = 0; i < mobileProductsList.getPlanDataList().size(); i++) {
					OtherProducts otherProducts = new OtherProducts();
					otherProducts.setCategory_name(mobileProductsList
							.getCategoryName());
					otherProducts.setProduct_name(mobileProductsList
							.getPlanDataList().get(i).getProductName());
					otherProducts.setProduct_url(mobileProductsList
							.getPlanDataList().get(i).getPageLink());
					insertOrReplace(context, otherProducts);
				}
			}
		}
	}

	public static void insertOrReplace(Context context,
			OtherProducts otherProducts) {
		getOtherProductsDao(context).insertOrReplace(otherProducts);
	}

	public static List<OtherProducts> loadAll(Context context) {
		return getOtherProductsDao(context).loadAll();
	}

}
