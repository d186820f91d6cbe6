/*
 * A thin store for the Policy table. insertFromListApi turns each list-response item into a Policy
 * and saves it, and the other methods count rows, load one by policy number or load all. Every
 * call reaches the DAO through the application's shared DAO session.
 */
package com.ralnovel.activities.managers;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.daogen.Policy;
import com.ralnovel.activities.daogen.PolicyDao;
import com.ralnovel.activities.models.myAccount.PolicyListModel;

import java.util.List;

public class PolicyManager{

	public static long count(Context context){
		return getPolicyDao(context).count();
	}
	public static Policy load(Context context,String policyNo){
		return getPolicyDao(context).load(policyNo);
	}
	
	public static List<Policy> loadAll(Context context){
		return getPolicyDao(context).loadAll();
	}

	
	/**
	 * Only inserts or replaces; stored policies missing from the incoming list stay in place. The
	 * constructor arguments are number, product description, status, premium amount and due date,
	 * in that order.
	 */
	public static void insertFromListApi(Context context,List<PolicyListModel.PolicyList> policies){
		for (PolicyListModel.PolicyList policy : policies) {
			insertOrReplace(context, new Policy(policy.getPolicyNo(), policy.getProductDesc(), policy.getPolicyStatus(), policy.getPremiumAmount(), policy.getPremiumDueDate()));
		}
	}
	
	public static void insertOrReplace(Context context,Policy policy){
		getPolicyDao(context).insertOrReplace(policy);
	}
	
	private static PolicyDao getPolicyDao(Context context){
		HdfcApplication hdfcApplication=(HdfcApplication)context.getApplicationContext();
		DaoSession daoSession=hdfcApplication.getDaoSession();
		return daoSession.getPolicyDao();
	}	

}
