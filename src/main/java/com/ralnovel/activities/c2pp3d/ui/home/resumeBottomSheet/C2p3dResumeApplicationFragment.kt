/*
 * Shows the locally saved, unfinished applications for one product code in a RecyclerView and lets
 * the user resume, delete or re-sync them. Lifecycle callbacks read the arguments, register on
 * EventBus and build the adapter, and each onResume reloads the list through
 * updateRecyclerviewData. Deleting goes from a row's dialog to deleteApiCall, which either deletes
 * locally at once or calls the server and waits for a DeleteIncompleteApplicationResponse event
 * before deleting locally. A sync starts IncompleteApplicationSyncService, and later events
 * refresh the list or restore the refresh button. The quote-id map from Utilities, keyed by
 * applicationId followed by the product code, decides which path a delete takes and which quote id
 * a payment gets.
 */
package com.ralnovel.activities.c2pp3d.ui.home.resumeBottomSheet

import android.annotation.TargetApi
import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.ralnovel.activities.R
import com.ralnovel.activities.activities.FormGenerationActivity
import com.ralnovel.activities.activities.PaymentActivity
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.models.ApplicationListRefreshEventModel
import com.ralnovel.activities.models.FormFetchedEventModel
import com.ralnovel.activities.models.SyncingServiceStopped
import com.ralnovel.activities.models.errormodel.ErrorModel
import com.ralnovel.activities.models.incompleteFormData.DeleteIncompleteApplicationResponse
import com.ralnovel.activities.models.resumeapplication.PendingApplicationsFactory
import com.ralnovel.activities.models.resumeapplication.ResumeFormModel
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.services.IncompleteApplicationSyncService
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import com.ralnovel.activities.utils.views.SohoGothicTextView

import de.greenrobot.event.EventBus

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

class C2p3dResumeApplicationFragment : Fragment() {

    private val TAG = C2p3dResumeApplicationFragment::class.java.simpleName

    private var mContext: Context? = null
    /**
     * The host activity must implement OnFragmentInteractionListener, or the cast in
     * onAttachToContext throws ClassCastException; it is told when the last application has been
     * deleted.
     */
    private lateinit var listener: OnFragmentInteractionListener
    /**
     * Set from the arguments; while true, a non-empty reload opens the form for application id 1;
     * onPause clears it.
     */
    private var fromDeepLink: Boolean = false

    private var quoteId: String = ""
    private var fromResumeSection = false
    private var resumeFormModels: ArrayList<ResumeFormModel> = ArrayList<ResumeFormModel>()
    /**
     * Used as the sync service's intent action, the key for the last-sync date, the filter for
     * FormFetchedEventModel and the quote-id map suffix in startPaymentActivity.
     */
    private val mProductCode = "C2P3DP"
    private var quoteIdList: ArrayList<String> = ArrayList()
    /**
     * Created in onViewCreated and again after each local delete; getItemCount before
     * onViewCreated throws, because the property is lateinit.
     */
    private lateinit var adapter: ResumeApplicationAdapter

    private fun fetchPendingApplications() {
        updateRecyclerviewData()
    }

    /**
     * On M and later the framework's onAttach(Context) also calls this overload, so the SDK check
     * keeps onAttachToContext from running twice; before M only this overload is called.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        onAttachToContext(context)
    }

    fun onAttachToContext(context: Context) {
        mContext = context
        listener = context as OnFragmentInteractionListener
    }

    /**
     * A missing key leaves the default, an empty quoteId and fromDeepLink false; the keys must
     * match those written by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            if (args.containsKey("quoteId")) {
                quoteId = args.getString("quoteId")
            }
            if (args.containsKey("from_deep_link")) {
                fromDeepLink = args.getBoolean("from_deep_link")
            }
        }
    }

    /**
     * Registering here and unregistering in onDestroyView means the onEvent handlers, which all
     * touch view, only run while the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_c2p3d_resume_application, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Removes the record, reloads with formKey to check for emptiness and tells the host to hide
     * the sheet when none remain, then installs a fresh empty adapter that updateRecyclerviewData
     * refills on the UI thread using mProductCode.
     */
    private fun removePolicyFromDbAndReset(applicationId: Long, formKey: String, quoteId: String) {
        Utilities.removePolicyFromDb(activity, applicationId, formKey)
        Toast.makeText(activity, getString(R.string.delete_application_successful), Toast.LENGTH_SHORT).show()
        resumeFormModels = PendingApplicationsFactory.getPendingApplications(activity, formKey)
        val sharedPrefs = SharedPreferenceUtils.getInstance(activity)
        sharedPrefs.isIncompleteFormUpdated
        if (resumeFormModels.isEmpty()) {
            listener.deleteClicked(true)
        }
        adapter = ResumeApplicationAdapter()
        view.findViewById<RecyclerView>(R.id.rv_resume_application).adapter = adapter
        updateRecyclerviewData()
    }

    /**
     * Type of the adapter's mListener; row clicks call the fragment's startFormGenerationActivity
     * directly instead.
     */
    interface OnResumeApplicationInteractionListener {
        fun startFormGenerationActivity(applicationId: Long?, productCode: String?)
    }

    /**
     * Inner class so rows can use the fragment's activity, getString and delete and start methods.
     */
    inner class ResumeApplicationAdapter : RecyclerView.Adapter<ResumeApplicationAdapter.ResumeApplicationViewHolder>() {

        /**
         * Holds a copy of the list passed to setData; it is replaced whole, never edited item by
         * item.
         */
        val mList: ArrayList<ResumeFormModel> = ArrayList()

        lateinit var mListener: OnResumeApplicationInteractionListener

        fun setListener(listener: OnResumeApplicationInteractionListener) {
            mListener = listener
        }

        inner class ResumeApplicationViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

            val mTvPlanName: TextView = itemView!!.findViewById(R.id.tv_plan_name)
            val mTvPremiumFrequency: TextView = itemView!!.findViewById(R.id.tvPremiumFrequency)
            val mTvAnnualPremium: TextView = itemView!!.findViewById(R.id.tv_annual_premium)
            val mIvPlanImage: ImageView = itemView!!.findViewById(R.id.iv_plan_image)
            val ivDelete: ImageView = itemView!!.findViewById(R.id.ivDelete)
            val tvModifiedAt: TextView = itemView!!.findViewById(R.id.tvModifiedAt)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResumeApplicationViewHolder {
            val view = LayoutInflater.from(parent.context!!).inflate(R.layout.layout_resume_application_row, parent, false)
            return ResumeApplicationViewHolder(view)
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        /**
         * Each bind loads the lead user model for the row's applicationId, so displayed values
         * come from that stored model, not from ResumeFormModel.
         */
        override fun onBindViewHolder(holder: ResumeApplicationViewHolder, position: Int) {
            // Captures the bind-time position; the delete handler below instead reads
            // adapterPosition at click time.
            holder.itemView.setOnClickListener {
                startFormGenerationActivity(mList[position].applicationId, mList[position].productCode)
            }
            val user = C2p3dLeadUserModelManager.load(holder.itemView.context, mList[position].applicationId)

            holder.mTvPlanName.text = user.planOption
            holder.mTvPremiumFrequency.text = holder.itemView.context.getString(R.string.premium_frequency_value, user.premiumfrequency)
            // When combo is selected the two amounts are added as longs before formatting, e.g.
            // "12000" and "3000" give "15000"; a null flag counts as not selected and shows the
            // plain amount.
            holder.mTvAnnualPremium.text = Utilities.INRFormat(holder.itemView.context!!,
                    if (user.isComboSelected != null && user.isComboSelected) user.totalAmountPaybleExcludingCC.toLong()
                            .plus(user.comboTotalPremium.toLong()).toString() else user.totalAmountPaybleExcludingCC)
            // Every planOption must have an entry in PLAN_IMAGE_ICON_MAPPING, or the non-null
            // assertion throws.
            holder.mIvPlanImage.setImageDrawable(Utilities.getDrawable(holder.itemView.context, C2pp3dConstants.PLAN_IMAGE_ICON_MAPPING[user.planOption]!!))

            // A stored timestamp is parsed with the form builder's sdf and reformatted; an empty
            // one shows the current time instead.
            holder.tvModifiedAt.text = if (!TextUtils.isEmpty(user.modified_at)) {
                val date = com.ralnovel.activities.formbuilder.Utilities.sdf.parse(user.modified_at)
                getString(R.string.last_modified_at, Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(date))
            } else {
                getString(R.string.last_modified_at, Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().time))
            }
            holder.ivDelete.setOnClickListener {
                // The confirmation's retry button is the delete action; cancel does nothing.
                DialogUtils.dialogBoxWithButtonEWithIcon(activity, getString(R.string.Are_you_sure_you_want_delete_this_application), true,
                        activity.getString(R.string.cancel), activity.getString(R.string.delete), true,
                        object : ProceedToRetry {
                            override fun onCancel() {
                            }

                            override fun onRetry() {
                                deleteApplicationForm(holder.adapterPosition)
                            }

                        }, activity.getString(R.string.error_icon), Utilities.getColor(activity, R.color.red_icon_color))
            }
        }

        /**
         * Drops any queued sync job for the application before deleting, and passes an empty
         * string when the row has no quoteId; applicationId must be non-null.
         */
        private fun deleteApplicationForm(adapterPosition: Int) {
            val resumeFormModel = mList[adapterPosition]
            val applicationId = resumeFormModel.applicationId
            Utilities.removeIncompleteFormDataJobFromQueue(activity, applicationId!!, resumeFormModel.productCode)
            if (resumeFormModel.quoteId != null) {
                deleteApiCall(applicationId, resumeFormModel.productCode, resumeFormModel.quoteId)
            } else {
                deleteApiCall(applicationId, resumeFormModel.productCode, "")
            }
        }

        fun setData(resumeFormModels: ArrayList<ResumeFormModel>) {
            mList.clear()
            mList.addAll(resumeFormModels)
            notifyDataSetChanged()
        }
    }

    /**
     * The map key is the id followed by formKey, e.g. 42 and "C2P3DP" give "42C2P3DP". With a
     * stored quote id the server delete is sent with a "yyyy-MM-dd HH:mm:ss" timestamp; offline,
     * only a toast appears and nothing is removed; without one the record is removed locally at
     * once.
     */
    fun deleteApiCall(applicationId: Long, formKey: String, quoteId: String) {
        val quoteIdMapStored = Utilities.getQuoteIdMap()
        if (quoteIdMapStored.backwardContains(applicationId.toString() + formKey)) {
            if (Utilities.isNetworkAvailable(activity)) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                DialogUtils.displayProgressDialog(activity, getString(R.string.please_wait), false)
                // The deletion is finished by onEvent(DeleteIncompleteApplicationResponse) when
                // that event is posted.
                HdfcApiClient.getInstance(activity).deleteIncompleteApplication(SharedPreferenceUtils.getInstance(activity).accessToken, quoteIdMapStored.getBackward(applicationId.toString() + formKey) as String,
                        sdf.format(Calendar.getInstance().time), applicationId, formKey)
            } else {
                Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            }
        } else {
            removePolicyFromDbAndReset(applicationId, formKey, quoteId)
        }
    }

    /**
     * The adapter gets no data here; onResume fills it through fetchPendingApplications.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ResumeApplicationAdapter()
        this.view.findViewById<RecyclerView>(R.id.rv_resume_application).adapter = adapter
        this.view.findViewById<RecyclerView>(R.id.rv_resume_application).layoutManager = LinearLayoutManager(activity)
        val dividerItemDecoration = DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.separator))
        this.view.findViewById<RecyclerView>(R.id.rv_resume_application).addItemDecoration(dividerItemDecoration)

        // The sync row only appears for a logged-in user, shown by a non-empty access token.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getInstance(activity).accessToken))
            this.view.findViewById<RelativeLayout>(R.id.rlRefresh).visibility = View.GONE
        else {
            this.view.findViewById<RelativeLayout>(R.id.rlRefresh).visibility = View.VISIBLE
            this.view.findViewById<SohoGothicTextView>(R.id.tvLastSyncedDate).text = Html.fromHtml(getString(R.string.last_synced_at, SharedPreferenceUtils.getInstance(activity).getLastSyncDate(mProductCode)))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.view.findViewById<ProgressBar>(R.id.pb_loader).progressTintList = ColorStateList.valueOf(Color.WHITE)
        }

        // Dims the refresh control while a sync is already running; a click still reaches
        // syncApplications, which refuses to start a second one.
        if (Utilities.isMyServiceRunning(IncompleteApplicationSyncService::class.java, activity))
            this.view.findViewById<LinearLayout>(R.id.llRefresh).alpha = 0.4f
        this.view.findViewById<LinearLayout>(R.id.llRefresh).setOnClickListener {
            syncApplications()
        }
    }

    /**
     * Handed to the offline retry dialog so its retry button tries the sync again.
     */
    internal var callback: ProceedToRetry = object : ProceedToRetry {
        override fun onCancel() {

        }

        override fun onRetry() {
            syncApplications()
        }
    }

    /**
     * If the service is running this only toasts. Otherwise, when online, it dims the button,
     * starts the service with mProductCode as its action and reloads from the local store straight
     * away; FormFetchedEventModel reloads again later. Offline, it shows the retry dialog instead.
     */
    private fun syncApplications() {
        if (Utilities.isMyServiceRunning(IncompleteApplicationSyncService::class.java, activity)) {
            Toast.makeText(activity, getString(R.string.fetching_in_progress), Toast.LENGTH_LONG).show()
            return
        }
        if (Utilities.isNetworkAvailable(activity)) {
            view.findViewById<LinearLayout>(R.id.llRefresh).alpha = 0.4f
            val intent = Intent(activity, IncompleteApplicationSyncService::class.java)
            intent.action = mProductCode
            activity.startService(intent)
            updateRecyclerviewData()
        } else {
            DialogUtils.retryDialogBox(activity, getString(R.string.no_internet_for_fetching_application_form), callback, false)
        }
    }

    /**
     * Posted to the UI thread because EventBus onEvent handlers run on the posting thread; with no
     * activity nothing runs.
     */
    private fun updateRecyclerviewData() {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                view.findViewById<SohoGothicTextView>(R.id.tvLastSyncedDate).text = Html.fromHtml(getString(R.string.last_synced_at, SharedPreferenceUtils.getInstance(activity).getLastSyncDate(mProductCode)))
                resumeFormModels = PendingApplicationsFactory.getPendingApplications(activity, mProductCode)
                // With a token, an empty list shows the no_local_pending_application text; without
                // one, the message view keeps its layout text.
                if (resumeFormModels.isEmpty()) {
                    //hide resume application list as the list is empty now
                    if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(activity).accessToken)) {
                        Logger.d(TAG, "Condition 1 ${SharedPreferenceUtils.getInstance(activity).isIncompleteFormUpdated}")
                        view.findViewById<RecyclerView>(R.id.rv_resume_application).visibility = View.GONE
                        view.findViewById<SohoGothicTextView>(R.id.tv_no_application_message).visibility = View.VISIBLE
                        view.findViewById<SohoGothicTextView>(R.id.tv_no_application_message).text = getString(R.string.no_local_pending_application)
                        view.findViewById<ProgressBar>(R.id.pb_loader).visibility = View.GONE
                    } else {
                        view.findViewById<SohoGothicTextView>(R.id.tv_no_application_message).visibility = View.VISIBLE
                        view.findViewById<ProgressBar>(R.id.pb_loader).visibility = View.GONE
                        view.findViewById<RecyclerView>(R.id.rv_resume_application).visibility = View.GONE
                    }
                } else {
                    Logger.d(TAG, "Condition 3")
                    view.findViewById<SohoGothicTextView>(R.id.tv_no_application_message).visibility = View.GONE
                    view.findViewById<ProgressBar>(R.id.pb_loader).visibility = View.GONE
                    view.findViewById<RecyclerView>(R.id.rv_resume_application).visibility = View.VISIBLE
                    adapter.setData(resumeFormModels)

                    // Auto-opens only when the list is non-empty and the fragment was created from
                    // a deep link and has not been paused since.
                    if (fromDeepLink)
                        startFormGenerationActivity(1, mProductCode)
                }
            }
        })

    }

    /**
     * Lets the host read the row count; throws before onViewCreated has created the adapter.
     */
    fun getItemCount(): Int {
        return adapter.itemCount
    }

    fun onEvent(errorModel: ErrorModel) {
        Toast.makeText(activity, errorModel.detail, Toast.LENGTH_SHORT).show()
    }

    /**
     * Looks up the quote id by the same key deleteApiCall checked, removes that entry and saves
     * the map before the local delete, so a later delete of the same id takes the local path.
     */
    fun onEvent(deleteIncompleteApplicationResponse: DeleteIncompleteApplicationResponse) {
        Toast.makeText(activity, getString(R.string.application_deleted_successfully), Toast.LENGTH_SHORT).show()
        val quoteIdMapStored = Utilities.getQuoteIdMap()
        val quoteId = quoteIdMapStored.getBackward(deleteIncompleteApplicationResponse.applicationId.toString() + deleteIncompleteApplicationResponse.productCode) as String
        quoteIdMapStored.removeBackward(deleteIncompleteApplicationResponse.applicationId.toString() + deleteIncompleteApplicationResponse.productCode)
        Utilities.setQuoteIdMap(quoteIdMapStored)
        removePolicyFromDbAndReset(deleteIncompleteApplicationResponse.applicationId, deleteIncompleteApplicationResponse.productCode, quoteId)
    }

    fun onEvent(formFetchedEvent: FormFetchedEventModel) {
        Logger.d(TAG, "FormFetched EventModel")
        // Ignores forms fetched for other products; the compare is case-insensitive.
        if (mProductCode.equals(formFetchedEvent.productCode, true))
            updateRecyclerviewData()
    }

    fun onEvent(refreshEventModel: ApplicationListRefreshEventModel) {
        updateRecyclerviewData()
    }

    /**
     * Runs on the main thread, so the view and dialogs can be changed directly; it clears any
     * progress dialog and restores full opacity on the refresh control.
     */
    fun onEventMainThread(syncModel: SyncingServiceStopped) {
        DialogUtils.cancelProgressDialog()
        Logger.d(TAG, "SyncingServiceStopped")
        view.findViewById<LinearLayout>(R.id.llRefresh).alpha = 1f
        val message = if (syncModel.isStatus) "Applications fetched successfully !!" else getString(R.string.application_fetching_failed)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Repeats the header setup from onViewCreated and reloads the list on every resume, so
     * returning from a form or payment screen shows current data.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(SharedPreferenceUtils.getInstance(activity).accessToken))
            view.findViewById<RelativeLayout>(R.id.rlRefresh).visibility = View.GONE
        else {
            view.findViewById<RelativeLayout>(R.id.rlRefresh).visibility = View.VISIBLE
            view.findViewById<SohoGothicTextView>(R.id.tvLastSyncedDate).text = Html.fromHtml(getString(R.string.last_synced_at, SharedPreferenceUtils.getInstance(activity).getLastSyncDate(mProductCode)))
        }
        fetchPendingApplications()

    }

    /**
     * Clearing the flag limits the deep-link auto-open to the first resume after creation.
     */
    override fun onPause() {
        super.onPause()
        //reset values
        fromDeepLink = false
    }

    companion object {

        /**
         * Defaults give no quote id and no deep link; the keys match those read in onCreate.
         */
        @JvmStatic
        fun newInstance(quoteId: String = "", fromDeepLink: Boolean = false): C2p3dResumeApplicationFragment {

            val fragment = C2p3dResumeApplicationFragment()
            val args = Bundle()
            args.putString("quoteId", quoteId)
            args.putBoolean("from_deep_link", fromDeepLink)

            fragment.arguments = args
            return fragment
        }
    }


    // Opens the payment screen for a short journey, otherwise resumes the application form
    fun startFormGenerationActivity(applicationid: Long?, productCode: String?) {
        // A short-journey flag of "Y", in any case, skips the form and goes straight to payment;
        // applicationid must be non-null then.
        if (SharedPreferenceUtils.getInstance(activity!!).isShortJourney.equals("Y", true)) {
            startPaymentActivity(applicationid!!, productCode)
            return
        }
        val intent = Intent(activity, FormGenerationActivity::class.java)
        // The boxed Long is passed as Serializable, so null is allowed in this path.
        intent.putExtra("ApplicationId", applicationid as Serializable?)
        intent.putExtra("FORM_TYPE", productCode)
        intent.putExtra("is_resume_flow", true)
        startActivity(intent)
    }

    /**
     * The quote-id lookup key uses mProductCode, not the productCode argument. isComboSelected
     * must be non-null; it picks the combo or plain premium frequency.
     */
    private fun startPaymentActivity(applicationId: Long, productCode: String?) {
        val model = C2p3dLeadUserModelManager.load(activity, applicationId)
        val quoteIdMapStored = Utilities.getQuoteIdMap()
        val paymentIntent = Intent(activity, PaymentActivity::class.java)
        paymentIntent.putExtra("ApplicationId", applicationId)
        paymentIntent.putExtra("FORM_TYPE", productCode)
        if (quoteIdMapStored.backwardContains(applicationId.toString() + mProductCode)) {
            paymentIntent.putExtra("quoteId", quoteIdMapStored.getBackward(applicationId.toString() + mProductCode) as String)
        }
        paymentIntent.putExtra("ApplicationId", applicationId)
        paymentIntent.putExtra("is_combo", model.isComboSelected)
        paymentIntent.putExtra("PRODUCT_PAYMENT_NAME", model.firstName + " " + model.lastName)
        paymentIntent.putExtra("PRODUCT_PAYMENT_DOB", model.dateOfBirth)
        paymentIntent.putExtra("PRODUCT_PAYMENT_PHONE", model.mobileNumber)
        paymentIntent.putExtra("PRODUCT_PAYMENT_EMAIL", model.email)
        paymentIntent.putExtra("PREMIUM_FREQUENCY", if (model.isComboSelected!!) model.comboPremiumFrequency else model.premiumfrequency)
        paymentIntent.putExtra("PRODUCT_PAYMENT_AMOUNT", model.totalAmountPayable)
        startActivity(paymentIntent)
    }

    interface OnFragmentInteractionListener {
        fun deleteClicked(shouldHideBottomSheet: Boolean)
    }

}
