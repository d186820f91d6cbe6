/*
 * Keeps the locally stored account policies in step with several API responses and serves filtered
 * views of them. The list sync methods first hard-delete stored policies that are absent from a
 * non-empty incoming list. They then build each incoming policy with createDBModel, which starts
 * from the stored row under the same key when one exists, and save it. The per-policy detail
 * methods load an existing policy and attach life-assured, nominee, rider or customer rows to it.
 * deletePolicyFromDB only flags rows as deleted, and the loaders by type and fund flag skip such
 * rows.
 */
package com.ralnovel.activities.managers;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.AccountPolicy;
import com.ralnovel.activities.daogen.AccountPolicyDao;
import com.ralnovel.activities.daogen.AppointeeDetails;
import com.ralnovel.activities.daogen.CustomerDetails;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.daogen.LifeAssuredDetails;
import com.ralnovel.activities.daogen.LifeAssuredDetailsDao;
import com.ralnovel.activities.daogen.NomineeDetails;
import com.ralnovel.activities.daogen.NomineeDetailsDao;
import com.ralnovel.activities.daogen.RiderDetails;
import com.ralnovel.activities.daogen.RiderDetailsDao;
import com.ralnovel.activities.models.FundDetailsModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.HdfcPolicyResponsModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.LifeAssuredDetail;
import com.ralnovel.activities.models.accounts.accountpolicylist.NomineeDetail;
import com.ralnovel.activities.models.accounts.accountpolicylist.PolicyDetails;
import com.ralnovel.activities.models.accounts.accountpolicylist.RiderDetail;
import com.ralnovel.activities.models.myAccount.MyAccountPolicyListResponse;
import com.ralnovel.activities.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PolicyListManager {

	private static final String TAG = PolicyListManager.class.getSimpleName();

	public static long count(Context context) {
		return getAccountPolicyDao(context).count();
	}

	/**
	 * Merges a custom or cp list item into the stored policy found under its policy number. Fields
	 * this method leaves alone, such as the risk commencement date or the linked customer details,
	 * keep their stored values. When the item has no policy number, its id becomes the stored
	 * policy number.
	 */
	public static AccountPolicy createDBModel(
			com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicy apiPolicy, Context mContext) {

		AccountPolicy accountPolicy;

		if (loadByPolicyNo(mContext, apiPolicy.getPolicyNo()) != null) {
			accountPolicy = loadByPolicyNo(mContext, apiPolicy.getPolicyNo());
		} else {
			accountPolicy = new AccountPolicy();
		}

		accountPolicy.setId(apiPolicy.getId().toString());
		accountPolicy.setClient_name(apiPolicy.getClientName());
		accountPolicy.setCustomer_id(apiPolicy.getCustomerId());
		accountPolicy.setDob(apiPolicy.getDob());
		accountPolicy.setPolicy_no(apiPolicy.getPolicyNo() == null ? apiPolicy
				.getId().toString() : apiPolicy.getPolicyNo());

		// Type "cp" takes the policy name and the total premium payable. Every other type takes
		// the plan name and the premium amount. The type must be non-null here.
		if (apiPolicy.getType().equalsIgnoreCase("cp")) {
			accountPolicy.setTotal_premium_payable(apiPolicy.getTotalPremiumPayable());
			// For type CP the plan name falls back to "HDFC Policy"
			accountPolicy
					.setPlan_name(apiPolicy.getPolicyName() != null ? apiPolicy
							.getPolicyName() : "HDFC Policy");
		} else {
			accountPolicy.setPlan_name(apiPolicy.getPlanName());
			accountPolicy.setTotal_premium_payable(apiPolicy.getPremiumAmount());
		}

		// Insurer, nominee and premium mode are overwritten only when the item carries a value, so
		// a null keeps what is stored.
		if (apiPolicy.getInsurer() != null)
			accountPolicy.setInsurer(apiPolicy.getInsurer());

		if (apiPolicy.getNominee() != null)
			accountPolicy.setNominee(apiPolicy.getNominee());

		// The last payment date comes from a different field for each type. For types other than
		// "custom" and "cp" it is left as stored.
		if (apiPolicy.getType().equalsIgnoreCase("custom"))
			accountPolicy.setLast_payment_date(apiPolicy.getLastPaymentDate());

		if (apiPolicy.getType().equalsIgnoreCase("cp"))
			accountPolicy.setLast_payment_date(apiPolicy.getPremiumPaidUpto());

		accountPolicy.setPolicy_maturity_date(apiPolicy
				.getPolicyMaturityDate());
		accountPolicy.setSum_assured(apiPolicy.getSumAssured());

		if (apiPolicy.getPremiumMode() != null)
			accountPolicy.setPremium_mode(apiPolicy.getPremiumMode());

		accountPolicy.setPremium_due_date(apiPolicy.getPremiumDueDate());
		accountPolicy.setComments(apiPolicy.getComments());

		accountPolicy.setType(apiPolicy.getType());
		accountPolicy.setIs_deleted(apiPolicy.getIsDeleted());

		accountPolicy.setIsFund(apiPolicy.getFund());
		accountPolicy.setIsFundSwitch(apiPolicy.getFundSwitch());
		accountPolicy.setIsPremiumRedirection(apiPolicy.getPremiumRedirection());

		return accountPolicy;
	}

	/**
	 * Builds the model from the account list response, which carries fewer fields. The client id
	 * fills both the client name and the customer id. The row is forced to type "cp" and marked
	 * not deleted, which revives a row that deletePolicyFromDB had flagged. Other stored fields
	 * survive because the stored row is reused.
	 */
	public static AccountPolicy createDBModel(
			MyAccountPolicyListResponse.Response apiPolicy, Context mContext) {
		AccountPolicy accountPolicy;

		if (loadByPolicyNo(mContext, apiPolicy.getPolicyNumber()) != null) {
			accountPolicy = loadByPolicyNo(mContext,
					apiPolicy.getPolicyNumber());
		} else {
			accountPolicy = new AccountPolicy();
		}
		accountPolicy.setId(apiPolicy.getPolicyNumber().toString());
		accountPolicy.setClient_name(apiPolicy.getClientId());
		accountPolicy.setCustomer_id(apiPolicy.getClientId());
		accountPolicy.setDob(apiPolicy.getBirthDate());
		accountPolicy.setPolicy_no(apiPolicy.getPolicyNumber());
		accountPolicy.setPlan_name(apiPolicy.getProductName());
		accountPolicy.setIs_deleted(false);
		accountPolicy.setType("cp");
		return accountPolicy;
	}

	public static void deleteAll(Context context) {
		AccountPolicyDao accountPolicyDao = getAccountPolicyDao(context);
		accountPolicyDao.deleteAll();
	}

	/**
	 * Removes the row whose key equals the given policy number, unlike deletePolicyFromDB, which
	 * keeps the row.
	 */
	public static void deletePolicy(Context context, String policyNumber) {
		getAccountPolicyDao(context).deleteByKey(policyNumber);
	}

	/**
	 * Each stored policy whose number matches, ignoring case, gets is_deleted set and is saved
	 * back. The row stays in the table but drops out of the type and fund loaders. Rows with no
	 * policy number are skipped.
	 */
	public static void deletePolicyFromDB(Context context, String policyNumber) {
		List<AccountPolicy> accountPolicies = loadAll(context);
		for (AccountPolicy executiveTeam : accountPolicies) {
			if (executiveTeam.getPolicy_no() != null
					&& executiveTeam.getPolicy_no().equalsIgnoreCase(
							policyNumber)) {
				Logger.i(TAG, policyNumber + " is deleted successfully");
				executiveTeam.setIs_deleted(true);
				insertOrReplace(context, executiveTeam);
			}
		}
	}

	/**
	 * Every call casts the application context and fetches the shared session; no DAO is cached in
	 * this class.
	 */
	private static AccountPolicyDao getAccountPolicyDao(Context context) {
		HdfcApplication hdfcApplication = (HdfcApplication) context
				.getApplicationContext();
		DaoSession daoSession = hdfcApplication.getDaoSession();
		return daoSession.getAccountPolicyDao();
	}

	/**
	 * Unlike createDBModel, this starts from a new object rather than the stored row, so
	 * insertOrReplace overwrites the whole stored row. Fund switch, premium redirection and risk
	 * commencement date are not set here, so the saved row holds whatever a new AccountPolicy has
	 * for them.
	 */
	public static AccountPolicy insertFromCustomApiIntoPolicy(Context context,
			com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicy apiPolicy) {
		AccountPolicy accountPolicy = new AccountPolicy();

		accountPolicy.setId(apiPolicy.getId().toString());
		accountPolicy.setClient_name(apiPolicy.getClientName());
		accountPolicy.setCustomer_id(apiPolicy.getCustomerId());
		accountPolicy.setPolicy_no(apiPolicy.getPolicyNo() == null ? apiPolicy
				.getId().toString() : apiPolicy.getPolicyNo());
		accountPolicy.setPlan_name(apiPolicy.getPlanName());
		accountPolicy.setInsurer(apiPolicy.getInsurer());
		accountPolicy.setSum_assured(apiPolicy.getSumAssured());
		accountPolicy.setPremium_mode(apiPolicy.getPremiumMode());
		accountPolicy.setTotal_premium_payable(apiPolicy.getPremiumAmount());

		accountPolicy.setPremium_due_date(apiPolicy.getPremiumDueDate());
		accountPolicy.setLast_payment_date(apiPolicy.getLastPaymentDate());
		accountPolicy.setPolicy_maturity_date(apiPolicy
				.getPolicyMaturityDate());

		accountPolicy.setNominee(apiPolicy.getNominee());
		accountPolicy.setComments(apiPolicy.getComments());
		accountPolicy.setType(apiPolicy.getType());
		accountPolicy.setDob(apiPolicy.getDob());
		accountPolicy.setIs_deleted(apiPolicy.getIsDeleted());

		accountPolicy.setIsFund(apiPolicy.getFund());
		insertOrReplace(context, accountPolicy);
		return accountPolicy;
	}

	public static void insertFromCustomListApi(Context context,
			List<com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicy> accountPolicies) {

		// A stored policy is deleted only when no incoming item has the same number, ignoring
		// case. An empty incoming list deletes nothing, because the flag never turns true. For
		// stored P1 and P2 with incoming P2 and P3: P1 is deleted, P2 is merged and P3 is added.
		List<AccountPolicy> policies = loadAll(context);
		for (AccountPolicy policy : policies) {
			boolean isDeleteRequired = false;
			for (com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicy accountPolicy : accountPolicies) {
				String policyNo = accountPolicy.getPolicyNo() == null ? accountPolicy
						.getId().toString() : accountPolicy.getPolicyNo();
				// The flag is reset and the scan stops at the first match, so a later mismatch
				// cannot mark a matched policy for deletion.
				if (!policyNo.equalsIgnoreCase(
						policy.getPolicy_no())) {
					isDeleteRequired = true;
				} else {
					isDeleteRequired = false;
					break;
				}
			}
			if (isDeleteRequired) {
				deletePolicy(context, policy.getPolicy_no());
			}
		}
		// Runs after the deletions. createDBModel merges each item with its stored row.
		for (com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicy apiPolicy : accountPolicies) {
			insertOrReplace(context, createDBModel(apiPolicy, context));
		}
	}

	/**
	 * Fills a policy that must already be stored under policyId with the detail response and its
	 * child rows. The life-assured, nominee and rider lists must be non-null, though they may be
	 * empty. Each child row is saved with the policy's number as its policyId and is also added to
	 * the policy's cached relation list.
	 */
	public static AccountPolicy insertFromHdfcApiIntoPolicy(Context context,
			HdfcPolicyResponsModel.HdfcPolicyDetails dataList, String policyId) {
		AccountPolicy accountPolicy = loadByPolicyNo(context, policyId);

		if (dataList.getPolicyDetails() != null) {
			PolicyDetails policyDetails = dataList.getPolicyDetails();

			if (policyDetails.getName() != null)
				accountPolicy.setPlan_name(policyDetails.getName());

			// Sum assured and total premium are stored as strings and must be present in the
			// response.
			accountPolicy.setSum_assured(policyDetails.getSumAssured()
					.toString());
			accountPolicy.setPremium_due_date(policyDetails
					.getPremiumDueDate());
			accountPolicy.setRisk_commencement_date(policyDetails
					.getCommencementDate());
			// The policy number is taken from the response, and the child rows below store this
			// value as their policyId.
			accountPolicy.setPolicy_no(policyDetails.getPolicyNo());
			accountPolicy.setTotal_premium_payable(policyDetails
					.getTotalPremium().toString());
			accountPolicy.setPolicy_maturity_date(policyDetails
					.getPolicymaturityDate());
			accountPolicy.setLast_payment_date(policyDetails
					.getPremiumPaidUpto());
			accountPolicy.setPremium_mode(policyDetails.getPremiumMode());

			insertOrReplace(context, accountPolicy);
		}

		// loads the relation before new entries are added to it
		accountPolicy.getLifeAssured();
		if (dataList.getLifeAssuredDetails().size() != 0) {
			for (LifeAssuredDetail lifeAssuredDetail : dataList
					.getLifeAssuredDetails()) {
				LifeAssuredDetails lifeAssuredDetails = new LifeAssuredDetails();
				lifeAssuredDetails.setName(lifeAssuredDetail.getFirstName());
				lifeAssuredDetails.setDob(lifeAssuredDetail.getDob());
				lifeAssuredDetails.setEmail(lifeAssuredDetail.getEmail());
				lifeAssuredDetails.setMobileNumber(lifeAssuredDetail
						.getMobile());
				lifeAssuredDetails.setPolicyId(accountPolicy.getPolicy_no());
				HdfcApplication hdfcApplication = (HdfcApplication) context
						.getApplicationContext();
				DaoSession daoSession = hdfcApplication.getDaoSession();
				LifeAssuredDetailsDao lifeAssuredDetailsDao = daoSession
						.getLifeAssuredDetailsDao();
				lifeAssuredDetailsDao.insertOrReplace(lifeAssuredDetails);

				accountPolicy.addLifeAssured(lifeAssuredDetails);
			}

			// The insurer shown for the policy is the first life-assured person's first name.
			accountPolicy.setInsurer(dataList.getLifeAssuredDetails().get(0)
					.getFirstName());
		}

		// Loaded before the loop for the same reason as the life-assured list.
		accountPolicy.getNomineeDetails();
		if (dataList.getNomineeDetails().size() != 0) {
			for (NomineeDetail nomineeDetail : dataList.getNomineeDetails()) {
				NomineeDetails nomineeDetails = new NomineeDetails();
				nomineeDetails.setName(nomineeDetail.getFirstName());
				nomineeDetails.setDob(nomineeDetail.getDob());
				nomineeDetails.setPercentage(nomineeDetail.getPercentage());
				nomineeDetails.setRelationship(nomineeDetail.getRelationship());
				nomineeDetails.setPolicyId(accountPolicy.getPolicy_no());
				if (nomineeDetail.getAppointeeDetails() != null) {
					// Saved first, so the nominee row below stores the appointee's new id.
					AppointeeDetails appointeeDetails = new AppointeeDetails(
							nomineeDetail.getAppointeeDetails().getFirstName(),
							nomineeDetail.getAppointeeDetails().getDob(),
							nomineeDetail.getAppointeeDetails().getRelationship(),
							nomineeDetail.getAppointeeDetails().getPercentage());
					((HdfcApplication) context.getApplicationContext()).getDaoSession()
							.getAppointeeDetailsDao().insert(appointeeDetails);
					nomineeDetails.setAppointee(appointeeDetails);

				}
				HdfcApplication hdfcApplication = (HdfcApplication) context
						.getApplicationContext();
				DaoSession daoSession = hdfcApplication.getDaoSession();
				NomineeDetailsDao nomineeDetailsDao = daoSession
						.getNomineeDetailsDao();
				nomineeDetailsDao.insertOrReplace(nomineeDetails);
				accountPolicy.addNomineeDetails(nomineeDetails);

			}

			// Joins the nominee first names with ", " and trims the trailing separator. Names A
			// and B give "A, B, " and then "A, B". The list is known to be non-empty here, so
			// there are always two characters to remove.
			StringBuilder nomineeProcessString = new StringBuilder();
			for (NomineeDetail nomineeDetail : dataList.getNomineeDetails()) {
				nomineeProcessString.append(nomineeDetail.getFirstName());
				nomineeProcessString.append(", ");
			}
			nomineeProcessString.delete(nomineeProcessString.length() - 2,
					nomineeProcessString.length());

			accountPolicy.setNominee(nomineeProcessString.toString());
		}

		// Riders get no summary field on the policy; they exist only as rider rows and in the
		// relation list.
		accountPolicy.getRider();
		if (dataList.getRiderDetails().size() != 0) {
			for (RiderDetail riderDetail : dataList.getRiderDetails()) {
				RiderDetails riderDetails = new RiderDetails();
				riderDetails.setName(riderDetail.getFirstName());
				riderDetails.setSumAssured(riderDetail.getSumAssured());
				riderDetails.setRiders(riderDetail.getRiders());
				riderDetails.setPolicyId(accountPolicy.getPolicy_no());
				HdfcApplication hdfcApplication = (HdfcApplication) context
						.getApplicationContext();
				DaoSession daoSession = hdfcApplication.getDaoSession();
				RiderDetailsDao riderDetailsDao = daoSession
						.getRiderDetailsDao();
				riderDetailsDao.insertOrReplace(riderDetails);
				accountPolicy.addRider(riderDetails);
			}
		}
		// Saves the policy again so that the insurer and nominee summaries set above are stored.
		// The earlier save ran only when policy details were present.
		insertOrReplace(context, accountPolicy);
		return accountPolicy;

	}

	/**
	 * Attaches contact details to a policy that must already be stored under policyNumber. The
	 * customer row is saved before it is linked, and then the policy is saved with the link.
	 */
	public static void insertFromHdfcApiIntoPolicy(Context context,
			String policyNumber,
			FundDetailsModel.CustomerDetail customer) {

		AccountPolicy accountPolicy = loadByPolicyNo(context, policyNumber);

		CustomerDetails customer_details = new CustomerDetails();
		customer_details.setCity(customer.getCity());
		customer_details.setEmail(customer.getEmail());
		customer_details.setOffice_telephone(customer.getOfficeTelephone());
		customer_details.setResidence_telephone(customer
				.getResidenceTelephone());
		customer_details.setMobile(customer.getMobile());
		CustomerDetailsManager.insertOrReplace(context, customer_details);
		accountPolicy.setCustomerDetailId(customer_details);
		insertOrReplace(context, accountPolicy);
	}

	public static void insertFromListApi(Context context,
			List<MyAccountPolicyListResponse.Response> policies) {
		// Uses the same reconciliation as insertFromCustomListApi, matching on the list response's
		// policy number. That number must be non-null for each item.
		List<AccountPolicy> policies2 = loadAll(context);
		for (AccountPolicy policy : policies2) {
			boolean isDeleteRequired = false;
			for (MyAccountPolicyListResponse.Response policy2 : policies) {
				if (!policy2.getPolicyNumber().equalsIgnoreCase(
						policy.getPolicy_no())) {
					isDeleteRequired = true;
				} else {
					isDeleteRequired = false;
					break;
				}
			}
			if (isDeleteRequired) {
				deletePolicy(context, policy.getPolicy_no());
			}
		}
		for (MyAccountPolicyListResponse.Response policy : policies) {
			insertOrReplace(context, createDBModel(policy, context));
		}
	}

	/**
	 * Writes the row, replacing any stored row with the same key.
	 */
	public static void insertOrReplace(Context context, AccountPolicy policy) {
		AccountPolicyDao accountPolicyDao = getAccountPolicyDao(context);
		accountPolicyDao.insertOrReplace(policy);
	}

	public static List<AccountPolicy> loadAll(Context context) {
		AccountPolicyDao accountPolicyDao = getAccountPolicyDao(context);
		return accountPolicyDao.loadAll();
	}

	/**
	 * The database query orders the rows by the policy number column. Deleted rows are included.
	 */
	public static List<AccountPolicy> loadAllInAscOrder(Context context) {
		AccountPolicyDao accountPolicyDao = getAccountPolicyDao(context);
		List<AccountPolicy> policyList = accountPolicyDao
				.queryBuilder()
				.orderAsc(AccountPolicyDao.Properties.Policy_no)
				.list();

		return policyList;
	}

	/**
	 * Looks up the row by primary key and returns null when no row has that key. createDBModel
	 * relies on this null to choose between merging and creating a new row.
	 */
	public static AccountPolicy loadByPolicyNo(Context context, String id) {
		AccountPolicyDao accountPolicyDao = getAccountPolicyDao(context);
		return accountPolicyDao.load(id);
	}

	/**
	 * Returns non-deleted policies of the given type, matched ignoring case and sorted by policy
	 * number. A null context gives an empty list. The sort compares strings, so P10 comes before
	 * P9.
	 */
	public static List<AccountPolicy> loadByPolicyType(Context context,
			String type) {
		List<AccountPolicy> policies = new ArrayList<AccountPolicy>();

		if (context == null)
			return policies;

		for (AccountPolicy accountPolicy : loadAll(context)) {
			if (accountPolicy.getType() != null
					&& accountPolicy.getType().equalsIgnoreCase(type)
					&& !accountPolicy.getIs_deleted())
				policies.add(accountPolicy);
		}

		// sorting by policy number
		Collections.sort(policies, new Comparator<AccountPolicy>() {
			public int compare(AccountPolicy o1, AccountPolicy o2) {
				return o1.getPolicy_no().compareTo(o2.getPolicy_no());
			}
		});

		return policies;
	}

	/**
	 * Returns non-deleted cp policies with the fund flag set; a null flag counts as not set. The
	 * results keep loadAll order and are not sorted.
	 */
	public static List<AccountPolicy> loadFundPolicyList(Context context) {
		List<AccountPolicy> policies = new ArrayList<>();

		if (context == null)
			return policies;

		for (AccountPolicy accountPolicy : loadAll(context)) {
			if (accountPolicy.getType() != null
					&& accountPolicy.getType().equalsIgnoreCase("cp")
					&& !accountPolicy.getIs_deleted()
					&& accountPolicy.getIsFund() != null
					&& accountPolicy.getIsFund())
				policies.add(accountPolicy);
		}

		return policies;
	}

	/**
	 * Applies the same filter as loadFundPolicyList, but on the fund switch flag.
	 */
	public static List<AccountPolicy> loadPolicyListForFundSwitch(Context context) {
		List<AccountPolicy> policies = new ArrayList<>();

		if (context == null)
			return policies;

		for (AccountPolicy accountPolicy : loadAll(context)) {
			if (accountPolicy.getType() != null
					&& accountPolicy.getType().equalsIgnoreCase("cp")
					&& !accountPolicy.getIs_deleted()
					&& accountPolicy.getIsFundSwitch() != null
					&& accountPolicy.getIsFundSwitch())
				policies.add(accountPolicy);
		}

		return policies;
	}

	/**
	 * Applies the same filter, but on the premium redirection flag.
	 */
	public static List<AccountPolicy> loadPolicyListForPremiumRedirection(Context context) {
		List<AccountPolicy> policies = new ArrayList<>();

		if (context == null)
			return policies;

		for (AccountPolicy accountPolicy : loadAll(context)) {
			if (accountPolicy.getType() != null
					&& accountPolicy.getType().equalsIgnoreCase("cp")
					&& !accountPolicy.getIs_deleted()
					&& accountPolicy.getIsPremiumRedirection() != null
					&& accountPolicy.getIsPremiumRedirection())
				policies.add(accountPolicy);
		}

		return policies;
	}

}
