/*
 * Shows one of several single-screen dialogs, chosen by the flow-type extra of the launching
 * intent, by placing the matching fragment in the container view. onCreate binds the layout to a
 * new DialogViewModel, records whether state is being restored, and then calls handleNavigation,
 * which dispatches to one open method. Each open method skips its fragment transaction on restore,
 * because the fragment manager has already put the fragment back. Fragment callbacks (proceed,
 * exit banner, country choice) set the activity result and finish, while the cross icon finishes
 * without setting a result.
 */
package com.ralnovel.activities.c2pp3d.ui.faqDialog

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.adapters.CountryListAdapter
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.c2pp3d.ui.faqDialog.disclaimerFragment.DisclaimerFragment
import com.ralnovel.activities.c2pp3d.ui.faqDialog.medicalQuestionsErrorFragment.MedicalQuestionsErrorFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragment
import com.ralnovel.activities.databinding.ActivityDialogBinding
import com.ralnovel.activities.fragments.CountriesDialogFragment
import com.ralnovel.activities.fragments.ExitBannerFragment
import com.ralnovel.activities.models.NriCountryResponse

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class DialogActivity : AppCompatActivity(), CountryListAdapter.OnCountrySelectionListener,
        MedicalQuestionsErrorFragment.MedicalQuestionErrorFragmentInteractionListener,
        FaqFragment.InteractionListener, ExitBannerFragment.IExitBannerClick, HasSupportFragmentInjector {

    /**
     * Created directly in onCreate rather than injected, and used only to fill the binding's
     * viewModel variable.
     */
    private lateinit var mFaqViewModel: DialogViewModel
    /**
     * Comes from DataBindingUtil.setContentView, so it exists only after onCreate has set the
     * content view.
     */
    private lateinit var mViewDataBinding: ActivityDialogBinding

    // True when the activity is recreated and the fragment manager has restored the shown fragment
    private var isRestored = false

    /**
     * Dagger fills this and supportFragmentInjector hands it to hosted fragments; being lateinit,
     * reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    // Binding variable id that receives the view model
    val bindingVariable: Int
        get() = BR.viewModel

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }


    /**
     * This method will handle which individual fragment should be shown.
     */
    private fun handleNavigation() {
        // A missing flow type, or a value matching no branch, leaves the container empty, and only
        // the cross icon can close the activity.
        val flowType = intent.getStringExtra(PARAM_FLOW_TYPE) ?: return
        when (flowType) {
            FLOW_MEDICAL_ERROR -> openMedicalErrorYesSelectedFragment()
            FLOW_DISCLAIMER -> openDisclaimerFragment()
            FLOW_FAQ -> openFaqFragment()
            EXIT_BANNER -> openExitBannerFragment()
            FLOW_COUNTRIES_PAGE -> openCountriesListFragment()
        }

    }

    @SuppressWarnings("unchecked")
    private fun openCountriesListFragment() {
        // This key is a literal, not a companion constant, so the launching code must use exactly
        // "ARG_COUNTRIES_LIST".
        val list = intent.getParcelableArrayListExtra<NriCountryResponse>("ARG_COUNTRIES_LIST")
        //check whether list is empty
        if (list == null || list.size <= 0) {
            return
        }
        // set the params
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        (findViewById<View>(R.id.container) as FrameLayout).layoutParams = lp
        if (isRestored) return
        // Create a fragment
        val countriesListFragment = CountriesDialogFragment.newInstance(list)
        // Every open method adds exactly one back-stack entry, which is what onBackPressed counts
        // on.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, countriesListFragment)
                .addToBackStack(null)
                .commit()
    }

    private fun openDisclaimerFragment() {
        if (isRestored) return
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, DisclaimerFragment.newInstance(intent.getStringExtra(PARAM_TEXT)))
                .addToBackStack(null)
                .commit()
    }

    private fun openExitBannerFragment() {
        // Hidden before the restore check, because the recreated layout shows the cross again; the
        // banner is then dismissed only through its own callbacks.
        val imageView = findViewById<View>(R.id.ivCross) as ImageView
        imageView.visibility = View.INVISIBLE
        if (isRestored) {
            // The restored banner does not keep its listener, so it is set again.
            (supportFragmentManager.findFragmentById(R.id.container) as? ExitBannerFragment)?.listener = this
            return
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, ExitBannerFragment.newInstance(intent.getStringExtra(PARAM_TEXT), this))
                .addToBackStack(null)
                .commit()
        // Reached only on the first show, so a configuration change does not log a second
        // "Appear".
        AnalyticManager.trackPopup(intent.getStringExtra(BANNER_NAME), "Appear")
    }

    private fun openFaqFragment() {
        if (isRestored) return
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, FaqFragment.newInstance())
                .addToBackStack(null)
                .commit()
    }

    private fun openMedicalErrorYesSelectedFragment() {
        if (isRestored) return
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, MedicalQuestionsErrorFragment.newInstance(intent.getStringExtra(PARAM_TEXT)))
                .addToBackStack(null)
                .commit()
    }


    fun getLayoutId(): Int {
        return R.layout.activity_dialog
    }


    /**
     * Sets RESULT_OK with no data, so the caller learns only that proceed was chosen.
     */
    override fun proceedClicked() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun openPersonalDetailFragment() {

    }

    /**
     * With one fragment on the stack, for example count 1, popping would leave an empty container,
     * so the activity finishes instead; at count 2 the top entry is popped.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFaqViewModel = DialogViewModel()
        // Must come before handleNavigation, because the open methods look up R.id.container and
        // ivCross in this layout.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mViewDataBinding.setVariable(bindingVariable, mFaqViewModel)
        mViewDataBinding.executePendingBindings()

        // Must be set before handleNavigation, which reads it to avoid adding a second copy of the
        // restored fragment.
        isRestored = savedInstanceState != null
        handleNavigation()

        // Registered on every creation, including restore, because listeners on views are not kept
        // across recreation.
        val imageView = findViewById<View>(R.id.ivCross) as ImageView
        imageView.setOnClickListener { finish() }
    }

    override fun onExitBannerClick() {
        AnalyticManager.trackPopupClick(intent.getStringExtra(BANNER_NAME))
        // This local intent shadows the activity's intent, so the launching extras are read
        // through getIntent().
        val intent = Intent()
        intent.putExtra("IsExitBannerClicked", true)
        intent.putExtra(REDIRECT_URL, getIntent().getStringExtra(REDIRECT_URL))
        intent.putExtra(LEAD_SLUG, getIntent().getStringExtra(LEAD_SLUG))
        intent.putExtra(BANNER_TEXT, getIntent().getStringExtra(BANNER_TEXT))
        // Result code 123 lets the caller tell a banner click apart from RESULT_OK and find the
        // redirect, slug and text extras.
        setResult(123, intent)
        finish()
    }

    override fun onBannerCloseClick() {
        AnalyticManager.trackPopup(intent.getStringExtra(BANNER_NAME), "Close")
        finish()
    }

    override fun onCountryItemSelected(country: NriCountryResponse) {
        // Writes into the launching intent and returns it as result data, so the caller also gets
        // the original extras, such as the country list.
        intent.putExtra(COUNTRY, country.description)
        intent.putExtra(COUNTRY_CODE, country.code)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCriticalRiderDefinitionClicked() {
        // Opens a second DialogActivity on top in the disclaimer flow; this one stays open
        // underneath.
        val intent = Intent(this, DialogActivity::class.java)
        intent.putExtra(PARAM_FLOW_TYPE, FLOW_DISCLAIMER)
        intent.putExtra(PARAM_TEXT, getString(R.string.critical_rider_definition))
        startActivity(intent)
    }

    /**
     * Extra keys and flow-type values; the launching code must use the same flow values that
     * handleNavigation matches.
     */
    companion object {
        const val PARAM_FLOW_TYPE = "_flow_type"
        const val PARAM_TEXT = "_param_text"
        const val FLOW_MEDICAL_ERROR = "_flow_medical_error"
        const val FLOW_DISCLAIMER = "_flow_disclaimer"
        const val FLOW_FAQ = "_flow_faq"
        const val EXIT_BANNER = "exit_banner"
        const val BANNER_NAME = "banner_name"
        const val BANNER_TEXT = "banner_text"
        const val REDIRECT_URL = "_web_url"
        const val LEAD_SLUG = "lead_slug"
        const val FLOW_COUNTRIES_PAGE = "countries_list"
        const val COUNTRY = "COUNTRY"
        const val COUNTRY_CODE = "COUNTRY_CODE"
    }
}
