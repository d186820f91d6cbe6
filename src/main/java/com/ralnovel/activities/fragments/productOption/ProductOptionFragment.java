/*
 * Shows a product's option list and, when a row is tapped, logs the tap to analytics and forwards
 * it to the host activity through OnFragmentInteractionListener. The product code comes from the
 * PRODUCT_CODE argument in onCreate; onCreateView then sets the toolbar title, renders a stored
 * disclaimer for CC, and builds the list. The click handler maps each pair of product code and row
 * position to a listener call. For the first row of C2PP, CC, C2I, EAHT or C2R it first inserts a
 * fresh details record marked not valid, and that record's id becomes applicationId. The listener
 * is taken from the host on attach and cleared on detach, so row actions need the fragment to be
 * attached.
 */
package com.ralnovel.activities.fragments.productOption;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.ProductOptionAdapter;
import com.ralnovel.activities.adapters.RecyclerItemClickListener;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.DisclaimerProduct;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.DisclaimerProductManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.views.HtmlRenderView;

/**
 * Implements ProductOptionView so that onCreateView can hand this fragment to
 * ProductOptionPresenterImpl.
 */
public class ProductOptionFragment extends Fragment implements ProductOptionView {
	public static final String TAG = ProductOptionFragment.class.getSimpleName();
	/**
	 * Host activity, cast in onAttachToContext; it is null before attach and after onDetach, and
	 * every row action calls it.
	 */
	private OnFragmentInteractionListener mListener;
	/**
	 * Id of the details record created by the latest Calculate Premium tap; it is passed to
	 * onSumAssuredFragmentCall and kept between taps.
	 */
	private Long applicationId;
	private ProductOptionPresenter presenter;
	/**
	 * Product code read from the arguments in onCreate and compared case-insensitively everywhere,
	 * so "c2pp" and "C2PP" behave the same; onCreateView dereferences it, so the argument must be
	 * supplied.
	 */
	private String mProductCode;
	/**
	 * Filled by the generated ViewBinder when ButterKnife.bind runs; it is package-private so that
	 * the binder can assign it.
	 */
	@Bind(R.id.product_option_recycler_view)
	RecyclerView productOptionRecyclerView;
	/**
	 * Built in initLayoutList for the current product code.
	 */
	ProductOptionAdapter mProductOptionAdapter;
	/**
	 * Only the CC branch of onCreateView fills this view.
	 */
	@Bind(R.id.disclaimer)
	HtmlRenderView disclaimerView;

	/**
	 * Public no-argument constructor so the framework can re-create the fragment; state arrives
	 * through the arguments bundle.
	 */
	public ProductOptionFragment() {
	}

	/**
	 * Must run after ButterKnife.bind, because it reads productOptionRecyclerView. Each call adds
	 * another touch listener, so calling it twice would dispatch every tap twice.
	 */
	public void initLayoutList() {
		mProductOptionAdapter = new ProductOptionAdapter(getActivity(), mProductCode);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
		productOptionRecyclerView.setLayoutManager(layoutManager);
		productOptionRecyclerView.setAdapter(mProductOptionAdapter);

		// A tap is resolved from the product code and the position index alone; nothing in the
		// clicked view or the adapter is read. A position that has no branch for the product has
		// no effect.
		productOptionRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// C2PP handles positions 0 to 7, and each branch logs to AnalyticManager and
				// AppsFlyer before calling the listener.
				if (mProductCode.equalsIgnoreCase("C2PP")) {
					if (position == 0) {
						AnalyticManager.trackEvent("Calculate Premium", "Clicks/opens");
						AppsFlyerEvents.productListView(getActivity(),
								"C2PP", getString(R.string.calculate_premium));
						// Position 0 starts a new application: a PersonalPolicyDetails row marked
						// invalid is saved, and the value insertOrReplace returns is used as the
						// row id to reload the entity and read its id. For example, if the insert
						// yields row 12, loadByRowId(12).getId() becomes applicationId.
						PersonalPolicyDetails personalPolicyDetails = new PersonalPolicyDetails(mProductCode);
						personalPolicyDetails.setProduct_type(mProductCode);
						personalPolicyDetails.setIsValid(false);
						applicationId = PersonalPolicyDetailsManager.loadByRowId(getActivity(), PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails)).getId();
						mListener.onSumAssuredFragmentCall(applicationId);

					} else if (position == 1) {
						AnalyticManager.trackEvent("Why buy term plan?", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"C2PP", getString(R.string.why_buy_a_term_plan));
						mListener.onShowWhyBuyTermPlan();
					} else if (position == 2) {
						AnalyticManager.trackEvent("How to choose a term plan?", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"C2PP", getString(R.string.how_to_choose_term_plan));
						mListener.onShowHowToChooseTermPlan();
					} else if (position == 3) {
						AnalyticManager.trackEvent("Recommended Plans", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"C2PP", getString(R.string.recommended_plans));
						mListener.onShowRecommendedPlan();
					} else if (position == 4) {
						AnalyticManager.trackEvent("Claims and Services", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"C2PP", getString(R.string.claims_and_servicing));
						mListener.onShowClaimsServicingFragmentCall();
					} else if (position == 5) {
						AnalyticManager.trackEvent("FAQ", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"C2PP", getString(R.string.faq_title));
						mListener.onShowFaqFragmentCall();
					} else if (position == 6) {
						AnalyticManager.trackEvent("Plan Brochure", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"C2PP", getString(R.string.brochure));
						mListener.onBrochureClicked();
					}
					else if (position == 7) {
						AnalyticManager.trackEvent("Get a call back", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"C2PP", getString(R.string.call_me_back));
						mListener.openCallMeNow("C2PP");
					}
				} else if (mProductCode.equalsIgnoreCase("CC")) {
					if (position == 0) {
						AnalyticManager.trackEvent("Calculate Premium", "Clicks/opens");
						AppsFlyerEvents.productListView(getActivity(),
								"CC", getString(R.string.calculate_premium));
						// The same create-then-reload step as in C2PP, using the cancer-care table
						// and no product code.
						CancerCarePolicyDetails cancerCarePolicyDetails = new CancerCarePolicyDetails();
						cancerCarePolicyDetails.setIsValid(false);
						applicationId = CancerCarePolicyDetailsManager.loadByRowId(getActivity(), CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails)).getId();
						mListener.onSumAssuredFragmentCall(applicationId);
					} else if (position == 1) {
						AnalyticManager.trackEvent("Features and Benefits", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"CC", getString(R.string.features_benefits));
						mListener.onShowWhyBuyTermPlan();
					} else if (position == 2) {
						AnalyticManager.trackEvent("Cancer in India", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"CC", getString(R.string.cancer_india));
						mListener.onShowHowToChooseTermPlan();
					} else if (position == 3) {
						AnalyticManager.trackEvent("Claims and Services", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"CC", getString(R.string.claims_and_servicing));
						mListener.onShowClaimsServicingFragmentCall();
					} else if (position == 4) {
						AnalyticManager.trackEvent("FAQ", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"CC", getString(R.string.faq_title));
						mListener.onShowFaqFragmentCall();
					} else if (position == 5) {
						AnalyticManager.trackEvent("Plan Brochure", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"CC", getString(R.string.brochure));
						mListener.onBrochureClicked();
					} else if (position == 6) {
						// Here the listener is called before the events are logged, the reverse of
						// the order used in the C2PP branch.
						mListener.openCallMeNow("CC");
						AnalyticManager.trackEvent("Get a call back", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"CC", getString(R.string.call_me_back));
					}
				} else if (mProductCode.equalsIgnoreCase("C2I")) {
					// C2I positions are dispatched by handleC2iOptions.
					handleC2iOptions(position);
				} else if (mProductCode.equalsIgnoreCase("EAHT")) {
					// EAHT handles only positions 0 to 4.
					if (position == 0) {
						AnalyticManager.trackEvent("Calculate Premium", "Clicks/opens");
						AppsFlyerEvents.productListView(getActivity(),
								"EAHT", getString(R.string.calculate_premium));
						// The EAHT record is an EHP_LifeAssuredDetail saved through
						// EHP_PlanDetailsManager.
						EHP_LifeAssuredDetail eapLifeAssuredDetail = new EHP_LifeAssuredDetail();
						eapLifeAssuredDetail.setIsValid(false);
						applicationId = EHP_PlanDetailsManager.loadByRowId(getActivity(),
								EHP_PlanDetailsManager.insertOrReplace(getActivity(), eapLifeAssuredDetail)).getId();
						mListener.onSumAssuredFragmentCall(applicationId);
					} else if (position == 1) {
						AnalyticManager.trackEvent("Why this plan?", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"EAHT", getString(R.string.why_this_plan_title));
						mListener.onShowWhyBuyTermPlan();
					} else if (position == 2) {
						AnalyticManager.trackEvent("Health Concerns", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"EAHT", getString(R.string.health_concern_text));
						mListener.onShowHowToChooseTermPlan();
					} else if (position == 3) {
						AnalyticManager.trackEvent("Claims and Servicing", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"EAHT", getString(R.string.claims_and_servicing));
						mListener.onShowClaimsServicingFragmentCall();
					} else if (position == 4) {
						AnalyticManager.trackEvent("FAQ", "Clicks and views");
						AppsFlyerEvents.productListView(getActivity(),
								"EAHT", getString(R.string.faq_title));
						mListener.onShowFaqFragmentCall();
					}
				} else {
					// Any other code, C2R included, lands here. This branch logs only to
					// AppsFlyer, and always under the label "C2R".
					if (position == 0) {
						AppsFlyerEvents.productListView(getActivity(),
								"C2R", getString(R.string.calculate_premium));
						// Only C2R creates a record here; for any other code, applicationId keeps
						// the value from an earlier tap.
						if (mProductCode.equalsIgnoreCase("C2R")) {
							C2R_PolicyPersonalDetails c2R_policyPersonalDetails = new C2R_PolicyPersonalDetails();
							c2R_policyPersonalDetails.setIsValid(false);
							applicationId = C2R_PolicyPersonalDetailsManager.loadByRowId(getActivity(),
									C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetails)).getId();
						}
						mListener.onSumAssuredFragmentCall(applicationId);
					} else if (position == 1) {
						AppsFlyerEvents.productListView(getActivity(),
								"C2R", getString(R.string.features_benefits));
						mListener.onShowWhyBuyTermPlan();
					} else if (position == 2) {
						AppsFlyerEvents.productListView(getActivity(),
								"C2R", getString(R.string.retirement_planner));
						// Position 2 opens no screen and only shows a short toast.
						Toast.makeText(getActivity(), getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
					} else if (position == 3) {
						AppsFlyerEvents.productListView(getActivity(),
								"C2R", getString(R.string.claims_and_servicing));
						mListener.onShowClaimsServicingFragmentCall();
					} else if (position == 4) {
						AppsFlyerEvents.productListView(getActivity(),
								"C2R", getString(R.string.faq_title));
						mListener.onShowFaqFragmentCall();
					} else if (position == 5) {
						AppsFlyerEvents.productListView(getActivity(),
								"C2R", getString(R.string.brochure));
						mListener.onBrochureClicked();
					} else if (position == 6) {
						// This branch passes the stored product code rather than a literal, so the
						// listener receives the code exactly as it was supplied.
						mListener.openCallMeNow(mProductCode);
						AppsFlyerEvents.productListView(getActivity(),
								"C2R", getString(R.string.call_me_back));
					}
				}
			}

		}));
	}

	/**
	 * Maps C2I row positions 0 to 6 to listener calls, and any other position does nothing. Case 0
	 * is braced so that its local record variable stays scoped to that case.
	 */
	private void handleC2iOptions(int position) {
		switch (position) {
			case 0: {
				AnalyticManager.trackEvent("Start Investing Calculate Premium", "Clicks and views");
				AppsFlyerEvents.productListView(getActivity(), "C2I", getString(R.string.start_investing));
				// Creates the C2I record in the same way as the other position-0 branches, and its
				// id opens the sum-assured step.
				C2I_PolicyPersonalDetails c2i_policyPersonalDetails = new C2I_PolicyPersonalDetails();
				c2i_policyPersonalDetails.setIsValid(false);
				applicationId = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(),
						C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2i_policyPersonalDetails)).getId();
				mListener.onSumAssuredFragmentCall(applicationId);
			}
			break;
			case 1:
				AnalyticManager.trackEvent("Why invest today?", "Clicks and views");
				AppsFlyerEvents.productListView(getActivity(), "C2I", getString(R.string.c2i_why_invest_today_title));
				mListener.onShowWhyBuyTermPlan();
				break;
			case 2:
				AnalyticManager.trackEvent("Why this plan?", "Clicks and views");
				AppsFlyerEvents.productListView(getActivity(), "C2I", getString(R.string.why_this_plan_title));
				mListener.onShowHowToChooseTermPlan();
				break;
			case 3:
				AnalyticManager.trackEvent("Fund Performance", "Clicks and views");
				AppsFlyerEvents.productListView(getActivity(), "C2I", getString(R.string.fund_performance_text));
				// Only the C2I list reaches onFundPerformanceClicked.
				mListener.onFundPerformanceClicked();
				break;
			case 4:
				AnalyticManager.trackEvent("Claims and Servicing", "Clicks and views");
				AppsFlyerEvents.productListView(getActivity(), "C2I", getString(R.string.claims_and_servicing));
				mListener.onShowClaimsServicingFragmentCall();
				break;
			case 5:
				AnalyticManager.trackEvent("FAQ", "Clicks and views");
				AppsFlyerEvents.productListView(getActivity(), "C2I", getString(R.string.faq_title));
				mListener.onShowFaqFragmentCall();
				break;
			case 6:
				AnalyticManager.trackEvent("Plan Brochure", "Clicks and views");
				AppsFlyerEvents.productListView(getActivity(), "C2I", getString(R.string.brochure));
				mListener.onBrochureClicked();
				break;
		}
	}

	/**
	 * Below API 23 this overload runs the listener setup; from API 23 on, the Context overload
	 * does it.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (Build.VERSION.SDK_INT < 23) {
			onAttachToContext(activity);
		}
	}

	/**
	 * Casts the host to the listener each time it is called.
	 */
	@TargetApi(23)
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		onAttachToContext(context);
	}

	/**
	 * Shared by both onAttach overloads. The Activity cast sits outside the try, so a context that
	 * is not an Activity throws a plain ClassCastException; only a host that lacks the listener
	 * interface gets the rethrown exception naming the host.
	 */
	protected void onAttachToContext(Context context) {
		Activity activity = (Activity) context;
		try {
			mListener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	/**
	 * Reads PRODUCT_CODE; without arguments, mProductCode stays null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mProductCode = getArguments().getString("PRODUCT_CODE");
		}
	}

	/**
	 * Inflates without attaching to the container, because the fragment manager adds the returned
	 * view. It then binds views, sets the toolbar title for the five known codes and builds the
	 * list; an unknown code leaves the toolbar title unchanged.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_product_option, container, false);
		ButterKnife.bind(this, view);
		if (mProductCode.equalsIgnoreCase("C2PP"))
			mListener.onToolbarText(getString(R.string.c2p_title));
		else if (mProductCode.equalsIgnoreCase("C2I"))
			mListener.onToolbarText(getString(R.string.c2i_title));
		else if (mProductCode.equalsIgnoreCase("CC")) {
			mListener.onToolbarText(getString(R.string.cc_title));
			// The disclaimer is looked up by product code and rendered as HTML only when a record
			// exists; otherwise the view keeps its layout default.
			DisclaimerProduct disclaimer = DisclaimerProductManager.loadByProductCode(getActivity(),mProductCode);
			if(disclaimer!=null) {
				disclaimerView.setHtmlData(disclaimer.getGeneric_message());
			}
		}
		else if (mProductCode.equalsIgnoreCase("EAHT"))
			mListener.onToolbarText(getString(R.string.easy_health_title));
		else if (mProductCode.equalsIgnoreCase("C2R"))
			mListener.onToolbarText(getString(R.string.c2r_title));
		// Must follow ButterKnife.bind, since it uses the bound RecyclerView.
		initLayoutList();

		// The presenter is created after the list is built and holds this fragment as its view.
		presenter = new ProductOptionPresenterImpl(this);
		return view;
	}

	/**
	 * Clearing the listener releases the host activity, and any row action after this point has no
	 * listener to call.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	/**
	 * Callbacks the host activity must implement. The fragment only reports which row was chosen;
	 * what is shown next is up to the host.
	 */
	public interface OnFragmentInteractionListener {
		void onSumAssuredFragmentCall(long applicationId);

		void onShowWhyBuyTermPlan();

		void onShowHowToChooseTermPlan();

		void onShowRecommendedPlan();

		void onShowClaimsServicingFragmentCall();

		void onShowFaqFragmentCall();

		void onToolbarText(String toolbarText);

		void openCallMeNow(String productCode);

		void onBrochureClicked();

		void onFundPerformanceClicked();
	}

}
