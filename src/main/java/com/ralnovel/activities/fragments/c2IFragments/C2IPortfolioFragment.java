/*
 * Shows a policy portfolio screen with three tabs. The first is a fund allocation bar chart whose
 * percentages come from a risk score table or from stored personal details. The second is a NAV
 * line chart for one chosen fund over a chosen date range. The third is a benefits table that
 * reads a quote response year by year through a seek bar. NAV data is requested through the API
 * client singleton and arrives asynchronously as EventBus events, which the onEvent methods handle
 * only while the fragment is registered between onResume and onStop. The allocation map, the date
 * range fields and the cached responses are shared by the click handlers, the dialogs and the
 * lifecycle methods. onCreate must load the personal details before onResume builds the screen
 * from them.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.c2iNavHistory.C2IGetNavHistoryRequest;
import com.ralnovel.activities.models.c2iNavHistory.C2IGetNavHistoryResponse;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteInputModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteResponse;
import com.ralnovel.activities.productUtils.productConstants.C2IConstants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.DocumentCreator;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.FontCache;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * Needs a host activity that implements OnFragmentInteractionListener and arguments set by
 * newInstance. onCreate loads c2I_policyPersonalDetails, and onResume, the greeting text and
 * proceedClick all dereference it.
 */
public class C2IPortfolioFragment extends Fragment {

    public static final String TAG = C2IPortfolioFragment.class.getName();
    /**
     * -1 means no score has been computed yet. onResume fills it from the personal details, and
     * the plus and minus handlers move it in 0.5 steps between 0 and 10.
     */
    private float riskTolerance = -1;
    /**
     * 0 makes setBenefitData show the lower interest value (getLowerInt) and 1 the higher one
     * (getHigherInt). With any other value the fund value stays -1 and no row is highlighted.
     */
    private int benefitTabSelected = 0;
    private C2IQuoteInputModel benefitRequestObject = null;
    /**
     * Quote response taken from the arguments. Its premium details list is indexed by policy year
     * minus one, and it also feeds the illustration download and the sum assured saved by
     * proceedClick.
     */
    private C2IQuoteResponse benefitResponseObject = null;
    /**
     * Cached NAV history. While it is non-null, selecting the performance tab shows the cached
     * data instead of fetching again, and modifyClick clears it so the next visit refetches.
     */
    private C2IGetNavHistoryResponse c2IGetNavHistoryResponse = null;
    /**
     * Selected NAV range, with months kept 1-based. A startYear of -1 means no range has been
     * chosen, which makes callC2IGetNav open the date dialog instead of fetching.
     */
    private int startYear = -1, startMonth = -1, startDay = -1;
    private int endYear = -1, endMonth = -1, endDay = -1;
    /**
     * Snapshot of the range taken each time openDateDialog runs, so that cancel or a declined
     * retry can put the previous range back.
     */
    private int oldstartYear = -1, oldstartMonth = -1, oldstartDay = -1;
    private int oldendYear = -1, oldendMonth = -1, oldendDay = -1;
    private MaterialDialog dateRangeDialog;
    private C2I_PolicyPersonalDetails c2I_policyPersonalDetails;
    /**
     * Lower end of the maturity seek bar, parsed from the product details in onCreate.
     */
    private int MIN_POLICY_TERM;
    private int MAX_POLICY_TERM;

    /**
     * Fund percentages under eight fixed keys such as "equity_fund" and "bond_fund". The chart,
     * the totals, the edit screen and proceedClick all read these same keys.
     */
    private HashMap<String, Integer> allocation = new HashMap<>();
    private Long mApplicationId;
    /**
     * Analytics payload reused across proceed clicks; each click overwrites the same keys.
     */
    private HashMap<String, Object> map = new HashMap<>();

    private OnFragmentInteractionListener mListener;
    /**
     * Fund whose NAV is fetched. It must be a key of the NAV product id table and is replaced by
     * the name picked in navFundTypeClick.
     */
    private String newNavFundTypeText = "Balanced Fund";

    /**
     * Single handler for every button in the date range dialog, wired up in openDateDialog after
     * the dialog is built.
     */
    View.OnClickListener dialogButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.show_date:
                    // openStartDatePicker paints the "from" header white and openEndDatePicker
                    // paints it grey. A non-white "from" header therefore means the end date is
                    // active, and tapping the date display reopens that picker.
                    SohoGothicTextView textView = (SohoGothicTextView) dateRangeDialog.findViewById(R.id.from_date_header);
                    if (textView.getCurrentTextColor() != Utilities.getColor(getActivity(), R.color.white))
                        openEndDatePicker();
                    else
                        openStartDatePicker();
                    break;
                case R.id.from_date_header:
                    openStartDatePicker();
                    break;
                case R.id.to_date_header:
                    openEndDatePicker();
                    break;
                case R.id.ok_button:
                    // The deprecated Date constructor takes the year minus 1900 and a 0-based
                    // month, so stored month 3 is passed as 2. Date.compareTo returns 1 only when
                    // endDate is strictly later, so equal dates also show the error message.
                    Date startDate = new Date(startYear - 1900, startMonth - 1, startDay);
                    Date endDate = new Date(endYear - 1900, endMonth - 1, endDay);
                    if (endDate.compareTo(startDate) == 1) {
                        dateRangeDialog.dismiss();
                        callC2IGetNav();
                    } else {
                        DialogUtils.displayMessage(getActivity(), "Start date should be less than End date");
                    }
                    break;
                case R.id.cancel_button:
                    // Restores the range saved when the dialog opened, discarding any picks made
                    // in the pickers.
                    startMonth = oldstartMonth;
                    startDay = oldstartDay;
                    startYear = oldstartYear;
                    endMonth = oldendMonth;
                    endYear = oldendYear;
                    endDay = oldendDay;
                    dateRangeDialog.dismiss();
                    // If no range had ever been confirmed there is nothing to chart, so the view
                    // falls back to the fund allocation tab.
                    if (startYear == -1)
                        tabLayout.getTabAt(0).select();
                    break;
            }
        }
    };
    private View mRootView;

    @Bind(R.id.switch_tab)
    RelativeLayout switchRel;

    @Bind(R.id.tab)
    TabLayout tabLayout;

    @Bind(R.id.interest_4)
    RelativeLayout interest4Rel;

    @Bind(R.id.interest_8)
    RelativeLayout interest8Rel;

    @Bind(R.id.download_link)
    SohoGothicTextView downloadIllustration;

    @Bind(R.id.balanced_value_text)
    SohoGothicTextView balancedFundTotal;

    @Bind(R.id.debt_value_text)
    SohoGothicTextView debtFundTotal;

    @Bind(R.id.equity_value_text)
    SohoGothicTextView equityFundTotal;

    @Bind(R.id.risk_tolerance_value)
    SohoGothicTextView riskToleranceTextView;

    @Bind(R.id.hi_text)
    SohoGothicTextView hiText;

    @Bind(R.id.edit_fund_allocation)
    SohoGothicTextView editFundAllocation;

    @Bind(R.id.fund_value_value)
    SohoGothicTextView fundValueValue;
    @Bind(R.id.sum_assured_value)
    SohoGothicTextView sumAssuredValue;
    @Bind(R.id.premium_value)
    SohoGothicTextView premiumValue;

    @Bind(R.id.horizontal_bar)
    HorizontalBarChart horizontalBarChart;

    @Bind(R.id.fund_value_left)
    View fundValueLeft;
    @Bind(R.id.fund_value_right)
    View fundValueRight;
    @Bind(R.id.fund_value_down)
    View fundValueDown;
    @Bind(R.id.fund_value_label_rel)
    PercentRelativeLayout fundValueLabelRel;
    @Bind(R.id.fund_value_amount_rel)
    RelativeLayout fundValueAmountRel;

    @Bind(R.id.sum_assured_left)
    View sumAssuredLeft;
    @Bind(R.id.sum_assured_right)
    View sumAssuredRight;
    @Bind(R.id.sum_assured_up)
    View sumAssuredUp;
    @Bind(R.id.sum_assured_down)
    View sumAssuredDown;
    @Bind(R.id.sum_assured_label_rel)
    PercentRelativeLayout sumAssuredLabelRel;
    @Bind(R.id.sum_assured_amount_rel)
    RelativeLayout sumAssuredAmountRel;

    @Bind(R.id.premium_value_left)
    View premiumValueLeft;
    @Bind(R.id.premium_value_right)
    View premiumValueRight;
    @Bind(R.id.premium_value_down)
    View premiumValueDown;
    @Bind(R.id.label_105_rel)
    PercentRelativeLayout premiumValueLabelRel;
    @Bind(R.id.premium_value_amount_rel)
    RelativeLayout premiumValueAmountRel;


    @Bind(R.id.c2i_portfolio_premium_text)
    SohoGothicTextView c2iPortfolioPremiumText;

    @Bind(R.id.benefitTitle)
    TextView benefitTitle;

    @Bind(R.id.seek_bar)
    SeekBar seekBar;

    @Bind(R.id.min_year)
    SohoGothicTextView minYear;
    @Bind(R.id.max_year)
    SohoGothicTextView maxYear;

    @Bind(R.id.years_text_view)
    SohoGothicEditText yearsText;

    @Bind(R.id.text_info)
    SohoGothicTextView benefitHeaderText;


    @Bind(R.id.header_inception_text)
    SohoGothicTextView fundPerformanceInceptionText;

    @Bind(R.id.line_chart)
    LineChart navLineChart;

    @Bind(R.id.return_3_year_row_text)
    SohoGothicTextView return3YearText;

    @Bind(R.id.return_5_year_row_text)
    SohoGothicTextView return5YearText;

    @Bind(R.id.return_inception_row_text)
    SohoGothicTextView returnInceptionText;

    @Bind(R.id.benchmark_3_year_row_text)
    SohoGothicTextView benchmark3YearText;

    @Bind(R.id.benchmark_5_year_row_text)
    SohoGothicTextView benchmark5YearText;

    @Bind(R.id.benchmark_inception_row_text)
    SohoGothicTextView benchmarkInceptionText;

    @Bind(R.id.nav_tab_header)
    SohoGothicTextView navTabHeader;

    @Bind(R.id.fund_performance_tab)
    View fundPerformanceTab;

    @Bind(R.id.maturity_term_error_text_view)
    TextView maturityTermErrorText;

    @Bind(R.id.benefits_tab)
    View benefitsTab;

    @Bind(R.id.fund_allocation_tab)
    View fundAllocationTab;

    @Bind(R.id.nav_layout)
    View navLayout;

    @Bind(R.id.funds_benchmark_layout)
    View fundsBenchmarkLayout;

    @Bind(R.id.funds_benchmark_header)
    SohoGothicTextView fundsBenchmarkHeader;

    @Bind(R.id.nav_fund_type)
    SohoGothicTextView navFundType;

    @Bind(R.id.nav_calendar_icon)
    FontIconView navCalendarIcon;

    /**
     * Set false whenever the years text changes and true again only when the text parses to a year
     * inside the allowed range.
     */
    boolean validMaturityYear = true;

    @Bind(R.id.tab_card)
    CardView tabCard;


    /**
     * Policy year whose benefits are shown. It runs from MIN_POLICY_TERM up to policyTermSelected
     * and picks the premium details entry at yearSelected - 1.
     */
    private int yearSelected = 0;

    /**
     * Investment term from the personal details. It is the seek bar maximum and the year at which
     * the title reads as maturity benefits.
     */
    private int policyTermSelected;

    public C2IPortfolioFragment() {
        // Required empty public constructor
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void askForPermission() {
        DialogUtils.infoDialogWithCallback(getActivity(), "Please grant HDFC Life Insurance permission to write data to your phone to download illustration", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Request code 111 must match the case in onRequestPermissionsResult, which
                // retries downloadImage after a grant.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            }
        }, true);
    }

    private void callC2IGetNav() {
        // With no range chosen yet, the dialog's OK button calls back into this method once a
        // valid range is confirmed.
        if (startYear == -1) {
            navCalendarClicked();
        } else {
            Date startDate = new Date(startYear - 1900, startMonth - 1, startDay);
            Date endDate = new Date(endYear - 1900, endMonth - 1, endDay);
            // Both dates go to the request in yyyy-MM-dd form and are also written to the debug
            // log.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Logger.d("DATEKATAG", simpleDateFormat.format(startDate));
            Logger.d("DATEKATAG", simpleDateFormat.format(endDate));


            // The chosen fund name in newNavFundTypeText must be a key of FUND_PRODUCT_ID_NAV_C2I. Its
            // value holds two comma-separated ids: the second is passed before the first.
            String productId = C2IConstants.FUND_PRODUCT_ID_NAV_C2I.get(newNavFundTypeText);
            String[] ids = productId.split(",");
            C2IGetNavHistoryRequest c2IGetNavHistoryRequest = new C2IGetNavHistoryRequest(simpleDateFormat.format(startDate), simpleDateFormat.format(endDate),ids[1], ids[0]);
            // The progress dialog is closed by whichever onEvent handler receives the outcome of
            // this request.
            DialogUtils.displayProgressDialog(getActivity(),"Please Wait",false);
            HdfcApiClient.getInstance(getActivity()).getC2iNavHistoryResponse(c2IGetNavHistoryRequest);
        }
    }

    private int convertAllDpToPixel(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 2 dp at density 2.625 gives
        // 5.25 + 0.5 = 5.75, which becomes 5 px.
        float px = dp * (getResources().getDisplayMetrics().density);
        return (int) (px + 0.5f);
    }

    /**
     * Rebuilds the allocation bar chart from the allocation map. It must be called after the map
     * holds all eight keys.
     */
    private void createGraphWithValues(boolean animate) {
        BarData data = new BarData(getXAxisValues(), getDataSet());
        horizontalBarChart.setData(data);

        // onResume and updateAllocations animate the chart, while the risk plus and minus buttons
        // redraw it without animation.
        if (animate)
            horizontalBarChart.animateXY(2000, 2000);
        YAxis leftAxis = horizontalBarChart.getAxis(YAxis.AxisDependency.LEFT);
        YAxis rightAxis = horizontalBarChart.getAxis(YAxis.AxisDependency.RIGHT);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);
        Legend legend = horizontalBarChart.getLegend();
        legend.setEnabled(false);
        horizontalBarChart.setDescription("");
        // Touch is off, so the chart is display only and cannot be highlighted or zoomed.
        horizontalBarChart.setTouchEnabled(false);
        horizontalBarChart.getXAxis().setDrawAxisLine(false);
        horizontalBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        horizontalBarChart.getXAxis().setDrawGridLines(false);
        horizontalBarChart.invalidate();
    }

    private List<IBarDataSet> getDataSet() {
        List<IBarDataSet> dataSets = null;

        // The second BarEntry argument is the x index into getXAxisValues, so index 0 lines up
        // with "Conservative Fund" and index 7 with "Equity Plus Fund".
        BarEntry v2e1 = new BarEntry(allocation.get("conservative_fund"), 0); // Conservative
        BarEntry v2e2 = new BarEntry(allocation.get("bond_fund"), 1); // Bond Fund
        BarEntry v2e3 = new BarEntry(allocation.get("income_fund"), 2); // Income Fund
        BarEntry v2e4 = new BarEntry(allocation.get("balanced_fund"), 3); // Balanced Fund
        BarEntry v2e5 = new BarEntry(allocation.get("opportunities_fund"), 4); // Opportunities Fund
        BarEntry v2e6 = new BarEntry(allocation.get("diversified_fund"), 5); // Diversified Fund
        BarEntry v2e7 = new BarEntry(allocation.get("blue_fund"), 6); // Blue Fund
        BarEntry v2e8 = new BarEntry(allocation.get("equity_fund"), 7); // Equity Plus Fund

        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        // Entries are added from index 7 down to 0. Their x indexes, not this list order, decide
        // which label each bar sits on.
        valueSet1.add(v2e8);
        valueSet1.add(v2e7);
        valueSet1.add(v2e6);
        valueSet1.add(v2e5);
        valueSet1.add(v2e4);
        valueSet1.add(v2e3);
        valueSet1.add(v2e2);
        valueSet1.add(v2e1);

        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "Funds");

        // Colors are applied in the order the entries were added. The four equity funds share one
        // green, the balanced fund gets red, and the income, bond and conservative funds share a
        // blue, matching the groups totalled in setRiskAndMajorAllocationText.
        barDataSet1.setColors(new int[]{Color.rgb(146, 200, 159), Color.rgb(146, 200, 159), Color.rgb(146, 200, 159), Color.rgb(146, 200, 159), Color.rgb(216, 52, 58), Color.rgb(46, 123, 175), Color.rgb(46, 123, 175), Color.rgb(46, 123, 175)});

        // Allocation values are whole percentages, so the value labels are drawn with a percent
        // sign.
        barDataSet1.setValueFormatter(new PercentFormatter());

        dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        return dataSets;
    }

    /**
     * The order of these labels fixes the x index used by each BarEntry in getDataSet.
     */
    private List<String> getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("Conservative Fund");
        xAxis.add("Bond Fund");
        xAxis.add("Income Fund");
        xAxis.add("Balanced Fund");
        xAxis.add("Opportunities Fund");
        xAxis.add("Diversified Equity Fund");
        xAxis.add("Blue Chip Fund");
        xAxis.add("Equity Plus Fund");
        return xAxis;
    }

    private void highlightFundValue() {

        // Gives the fund value row 2 dp blue side lines and a 2 dp blue divider below it, and
        // fills it light grey. The sum assured and premium rows get 1 px grey lines and white
        // fills.
        int value = convertAllDpToPixel(2);
        fundValueLeft.setLayoutParams(new LinearLayout.LayoutParams(value, LinearLayout.LayoutParams.MATCH_PARENT));
        fundValueRight.setLayoutParams(new LinearLayout.LayoutParams(value, LinearLayout.LayoutParams.MATCH_PARENT));

        PercentRelativeLayout.LayoutParams params = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, value);
        params.addRule(RelativeLayout.BELOW, R.id.table_fund_value_row);

        PercentRelativeLayout.LayoutParams params1 = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, value);
        params1.addRule(RelativeLayout.BELOW, R.id.table_sum_assured_row);

        fundValueDown.setLayoutParams(params);
        // The divider below the sum assured row is also widened and painted blue together with the
        // fund value lines.
        sumAssuredDown.setLayoutParams(params1);

        fundValueLeft.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        fundValueRight.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        fundValueDown.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        sumAssuredDown.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));

        fundValueLabelRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.hdfc_very_light_grey));
        fundValueAmountRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.hdfc_very_light_grey));

        sumAssuredLeft.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        sumAssuredRight.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));

        PercentRelativeLayout.LayoutParams lineParams = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.BELOW, R.id.table_header);
        sumAssuredUp.setLayoutParams(lineParams);

        sumAssuredLeft.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        sumAssuredRight.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        sumAssuredUp.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));

        sumAssuredLabelRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        sumAssuredAmountRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));

        premiumValueLeft.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        premiumValueRight.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));

        PercentRelativeLayout.LayoutParams lineParams2 = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lineParams2.addRule(RelativeLayout.BELOW, R.id.premium_row);
        premiumValueDown.setLayoutParams(lineParams2);

        premiumValueLeft.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        premiumValueRight.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        premiumValueDown.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));

        premiumValueLabelRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        premiumValueAmountRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));

    }

    private void highlightPremiumValue() {

        // Highlights the premium row in the same way highlightFundValue does, resetting the sum
        // assured and fund value rows to thin grey lines and white fills.
        int value = convertAllDpToPixel(2);
        premiumValueLeft.setLayoutParams(new LinearLayout.LayoutParams(value, LinearLayout.LayoutParams.MATCH_PARENT));
        premiumValueRight.setLayoutParams(new LinearLayout.LayoutParams(value, LinearLayout.LayoutParams.MATCH_PARENT));

        PercentRelativeLayout.LayoutParams params = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, value);
        params.addRule(RelativeLayout.BELOW, R.id.premium_row);

        PercentRelativeLayout.LayoutParams params1 = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, value);
        params1.addRule(RelativeLayout.BELOW, R.id.table_fund_value_row);

        // The divider below the fund value row is widened and painted blue along with the premium
        // row lines.
        fundValueDown.setLayoutParams(params1);
        premiumValueDown.setLayoutParams(params);

        premiumValueLeft.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        premiumValueRight.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        fundValueDown.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        premiumValueDown.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));

        premiumValueLabelRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.hdfc_very_light_grey));
        premiumValueAmountRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.hdfc_very_light_grey));

        sumAssuredLeft.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        sumAssuredRight.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));

        PercentRelativeLayout.LayoutParams lineParams = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.BELOW, R.id.table_header);
        sumAssuredUp.setLayoutParams(lineParams);

        PercentRelativeLayout.LayoutParams lineParams2 = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lineParams2.addRule(RelativeLayout.BELOW, R.id.table_sum_assured_row);
        sumAssuredDown.setLayoutParams(lineParams2);

        sumAssuredLeft.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        sumAssuredRight.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        sumAssuredUp.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        sumAssuredDown.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));

        sumAssuredLabelRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        sumAssuredAmountRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));

        fundValueLeft.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        fundValueRight.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));

        fundValueLeft.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        fundValueRight.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));

        fundValueLabelRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        fundValueAmountRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));

    }

    private void highlightSumAssured() {
        // Highlights the sum assured row with 2 dp blue lines on all four sides and resets the
        // fund value and premium rows to 1 px grey.
        int value = convertAllDpToPixel(2);
        sumAssuredLeft.setLayoutParams(new LinearLayout.LayoutParams(value, LinearLayout.LayoutParams.MATCH_PARENT));
        sumAssuredRight.setLayoutParams(new LinearLayout.LayoutParams(value, LinearLayout.LayoutParams.MATCH_PARENT));

        PercentRelativeLayout.LayoutParams params = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, value);
        params.addRule(RelativeLayout.BELOW, R.id.table_header);

        PercentRelativeLayout.LayoutParams params1 = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, value);
        params1.addRule(RelativeLayout.BELOW, R.id.table_sum_assured_row);

        sumAssuredUp.setLayoutParams(params);
        sumAssuredDown.setLayoutParams(params1);

        sumAssuredLeft.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        sumAssuredRight.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        sumAssuredDown.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        sumAssuredUp.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));

        sumAssuredLabelRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.hdfc_very_light_grey));
        sumAssuredAmountRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.hdfc_very_light_grey));

        fundValueLeft.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        fundValueRight.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));

        PercentRelativeLayout.LayoutParams lineParams = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.BELOW, R.id.table_fund_value_row);
        fundValueDown.setLayoutParams(lineParams);

        fundValueLeft.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        fundValueRight.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        fundValueDown.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));

        fundValueLabelRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        fundValueAmountRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));

        premiumValueLeft.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        premiumValueRight.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));

        PercentRelativeLayout.LayoutParams lineParams2 = new PercentRelativeLayout.LayoutParams(PercentRelativeLayout.LayoutParams.MATCH_PARENT, 1);
        lineParams2.addRule(RelativeLayout.BELOW, R.id.premium_row);
        premiumValueDown.setLayoutParams(lineParams2);

        premiumValueLeft.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        premiumValueRight.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));
        premiumValueDown.setBackgroundColor(Utilities.getColor(getActivity(), R.color.grey));

        premiumValueLabelRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        premiumValueAmountRel.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));

    }

    private void initSeekBarLayout() {
        // The maximum label shows the investment term rather than MAX_POLICY_TERM.
        minYear.setText(MIN_POLICY_TERM + " Yrs");
        maxYear.setText(policyTermSelected + " Yrs");
        // Progress is stored as an offset from MIN_POLICY_TERM. With a minimum of 5 and a term of
        // 15 the bar runs from 0 to 10, and progress 3 means year 8.
        seekBar.setMax(policyTermSelected - MIN_POLICY_TERM);
        seekBar.setProgress(policyTermSelected - MIN_POLICY_TERM);

        yearsText.setText(String.valueOf(policyTermSelected) + " Yrs");
        yearSelected = policyTermSelected;
        // Selects the higher interest option, which also fills the benefit rows before the
        // listeners below are attached.
        click_interest_8();
        setBenefitData();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The text is rewritten only for user drags. The TextWatcher below calls
                // setProgress, and rewriting the text on those calls would loop back into the
                // watcher.
                if (fromUser)
                    yearsText.setText(String.valueOf(progress + MIN_POLICY_TERM) + " Yrs");
                // Runs for both drags and programmatic setProgress calls, so typed years also
                // refresh the title and the benefit rows.
                yearSelected = progress + MIN_POLICY_TERM;
                if (yearSelected == policyTermSelected)
                    benefitTitle.setText(getString(R.string.maturity_benefits));
                else
                    benefitTitle.setText(getString(R.string.death_benefit));
                setBenefitData();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        yearsText.addTextChangedListener(new TextWatcher() {
            int enteredyear;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the typed year and the seek bar in step, clamping the bar to the nearest
                // end when the year is out of range and showing an error for empty, non-numeric or
                // out-of-range input.
                if (s != null) {
                    validMaturityYear = false;
                    if (s.toString().trim().isEmpty()) {
                        seekBar.setProgress(policyTermSelected - MIN_POLICY_TERM);
                        benefitTitle.setText(getString(R.string.maturity_benefits));
                        maturityTermErrorText.setVisibility(View.VISIBLE);
                        maturityTermErrorText.setText(getString(R.string.enter_maturity_year));
                    } else {
                        try {
                            // Only the first space-separated token is parsed, so "12 Yrs" and "12"
                            // both give 12.
                            enteredyear = Integer.parseInt(s.toString().trim().split(" ")[0]);
                        } catch (NumberFormatException e) {
                            maturityTermErrorText.setVisibility(View.VISIBLE);
                            maturityTermErrorText.setText(getString(R.string.enter_maturity_year));
                            return;
                        }
                        if (enteredyear < MIN_POLICY_TERM) {
                            // Progress 0 maps to MIN_POLICY_TERM, so a year below the minimum
                            // shows the benefits of the minimum year.
                            seekBar.setProgress(0);
                            benefitTitle.setText(getString(R.string.death_benefit));
                            maturityTermErrorText.setVisibility(View.VISIBLE);
                            maturityTermErrorText.setText("Maturity year should be between " + MIN_POLICY_TERM + " to " + policyTermSelected + " years");
                        } else if (enteredyear > policyTermSelected) {
                            benefitTitle.setText(getString(R.string.maturity_benefits));
                            // A year above the term is clamped to the full term, which is why the
                            // title switches to maturity benefits.
                            seekBar.setProgress(policyTermSelected - MIN_POLICY_TERM);
                            maturityTermErrorText.setVisibility(View.VISIBLE);
                            maturityTermErrorText.setText("Maturity year should be between " + MIN_POLICY_TERM + " to " + policyTermSelected + " years");
                        } else {
                            validMaturityYear = true;
                            maturityTermErrorText.setVisibility(View.GONE);
                            // Only this branch accepts the input, and the resulting progress
                            // change reaches onProgressChanged, which updates yearSelected.
                            seekBar.setProgress(enteredyear - MIN_POLICY_TERM);
                        }
                    }
                }
            }
        });
    }

    /**
     * The argument keys must match the ones onCreate reads back.
     */
    public static C2IPortfolioFragment newInstance(Long applicationId, C2IQuoteResponse c2IQuoteResponse) {
        C2IPortfolioFragment fragment = new C2IPortfolioFragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationId);
        args.putParcelable("c2i_response_key", c2IQuoteResponse);
        fragment.setArguments(args);
        return fragment;
    }

    private void openDateDialog() {
        // Saves the current range before any defaults or picks change it, so cancel can restore
        // it.
        oldendDay = endDay;
        oldendMonth = endMonth;
        oldendYear = endYear;
        oldstartDay = startDay;
        oldstartMonth = startMonth;
        oldstartYear = startYear;

        if (startYear == -1) {
            // First opening defaults the range to five months before today through today.
            Calendar fiveMonthsAgo = Calendar.getInstance();
            fiveMonthsAgo.add(Calendar.MONTH, -5);

            startYear = fiveMonthsAgo.get(Calendar.YEAR);
            startDay = fiveMonthsAgo.get(Calendar.DAY_OF_MONTH);
            // months are kept 1-based, like endMonth
            startMonth = fiveMonthsAgo.get(Calendar.MONTH) + 1;

            Calendar today = new GregorianCalendar();
            endYear = today.get(Calendar.YEAR);
            endMonth = today.get(Calendar.MONTH) + 1;
            endDay = today.get(Calendar.DAY_OF_MONTH);
        }

        // The dialog is rebuilt on every call, and the click wiring below has to happen after
        // build because the views come from the custom layout.
        dateRangeDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.date_range_dialog, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        // Not cancelable, so it can only be closed with OK or cancel, each of which settles the
        // range fields.
        dateRangeDialog.setCancelable(false);
        dateRangeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dateRangeDialog.findViewById(R.id.from_date_header).setOnClickListener(dialogButtonListener);
        dateRangeDialog.findViewById(R.id.to_date_header).setOnClickListener(dialogButtonListener);
        dateRangeDialog.findViewById(R.id.cancel_button).setOnClickListener(dialogButtonListener);
        dateRangeDialog.findViewById(R.id.ok_button).setOnClickListener(dialogButtonListener);
        dateRangeDialog.findViewById(R.id.show_date).setOnClickListener(dialogButtonListener);
        dateRangeDialog.show();

        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.from_date_header)).setText(startDay + "/" + startMonth + "/" + startYear);
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.to_date_header)).setText(endDay + "/" + endMonth + "/" + endYear);
        // Opens with the start date shown in the three-column day display.
        setStaticDateData(startYear, startMonth, startDay);
    }

    private void openEndDatePicker() {
        // Shows the current end date and highlights the "to" header, which the show_date branch of
        // dialogButtonListener reads back through the header colors.
        setStaticDateData(endYear, endMonth, endDay);
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.to_date_header)).setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.to_date_header)).setTextColor(Utilities.getColor(getActivity(), R.color.white));
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.from_date_header)).setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.from_date_header)).setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_grey));

        Calendar c = new GregorianCalendar();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker reports 0-based months, so one is added to keep the stored month
                // 1-based.
                endMonth = monthOfYear + 1;
                endYear = year;
                endDay = dayOfMonth;
                setStaticDateData(endYear, endMonth, endDay);
                ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.to_date_header)).setText(endDay + "/" + endMonth + "/" + endYear);
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy");
            }
        }, endYear + 1900, endMonth, endDay);

        // c holds the current time, and setting its year to its own value leaves it unchanged, so
        // the maximum date is now and future dates cannot be picked.
        c.set(Calendar.YEAR, c.get(Calendar.YEAR));
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        // updateDate sets the shown date from the stored year, day and month minus one, to match
        // the picker's 0-based months.
        datePickerDialog.getDatePicker().updateDate(endYear, endMonth - 1, endDay);
        datePickerDialog.show();
    }

    private void openStartDatePicker() {
        // Mirrors openEndDatePicker for the start date, highlighting the "from" header instead.
        setStaticDateData(startYear, startMonth, startDay);
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.from_date_header)).setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.from_date_header)).setTextColor(Utilities.getColor(getActivity(), R.color.white));
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.to_date_header)).setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.to_date_header)).setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_grey));

        Calendar c = new GregorianCalendar();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                startMonth = monthOfYear + 1;
                startYear = year;
                startDay = dayOfMonth;
                setStaticDateData(startYear, startMonth, startDay);
                ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.from_date_header)).setText(startDay + "/" + startMonth + "/" + startYear);
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy");
            }
        }, startYear + 1900, startMonth, startDay);

        c.set(Calendar.YEAR, c.get(Calendar.YEAR));
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.getDatePicker().updateDate(startYear, startMonth - 1, startDay);
        datePickerDialog.show();
    }

    /**
     * The risk score is autoboxed as the table key, so the table needs an entry for every
     * half-step score the plus and minus buttons can reach.
     */
    private void setAllocationBasedOnRisk() {
        allocation.put("equity_fund", C2IConstants.FUND_ALLOCATION_TABLE.get(riskTolerance).get("Equity Plus Fund"));
        allocation.put("blue_fund", C2IConstants.FUND_ALLOCATION_TABLE.get(riskTolerance).get("Blue Chip Fund"));
        allocation.put("diversified_fund", C2IConstants.FUND_ALLOCATION_TABLE.get(riskTolerance).get("Diversified Equity Fund"));
        allocation.put("opportunities_fund", C2IConstants.FUND_ALLOCATION_TABLE.get(riskTolerance).get("Opportunities Fund"));
        allocation.put("balanced_fund", C2IConstants.FUND_ALLOCATION_TABLE.get(riskTolerance).get("Balanced Fund"));
        allocation.put("bond_fund", C2IConstants.FUND_ALLOCATION_TABLE.get(riskTolerance).get("Bond Fund"));
        allocation.put("income_fund", C2IConstants.FUND_ALLOCATION_TABLE.get(riskTolerance).get("Income Fund"));
        allocation.put("conservative_fund", C2IConstants.FUND_ALLOCATION_TABLE.get(riskTolerance).get("Conservative Fund"));
    }

    /**
     * Fills the sum assured, premium and fund value rows for yearSelected and highlights one of
     * the rows. yearSelected must be at least 1, and the premium details list must hold that many
     * entries.
     */
    private void setBenefitData() {
        // SumAssured
        long sumAssured = new BigDecimal(benefitResponseObject.getResponse().getPremiumDetails().get(yearSelected - 1).getSumAssured()).longValue();
        // Extra Premium
        long extraPrem = new BigDecimal(benefitResponseObject.getResponse().getPremiumDetails().get(yearSelected - 1).getExtraPremium()).longValue();

        // -1 marks that no interest option was chosen, and in that case no row is highlighted
        // below.
        long fundValue = -1;
        if (benefitTabSelected == 0) {
            fundValue = Long.parseLong(benefitResponseObject.getResponse().getPremiumDetails().get(yearSelected - 1).getLowerInt());
            fundValueValue.setText("\u20b9 " + Utilities.INRFormat(String.valueOf(fundValue)));
        }
        if (benefitTabSelected == 1) {
            fundValue = Long.parseLong(benefitResponseObject.getResponse().getPremiumDetails().get(yearSelected - 1).getHigherInt());
            fundValueValue.setText("\u20b9 " + Utilities.INRFormat(String.valueOf(fundValue)));
        }

        sumAssuredValue.setText("\u20b9 " + Utilities.INRFormat(String.valueOf(sumAssured)));
        premiumValue.setText("\u20b9 " + Utilities.INRFormat(String.valueOf(extraPrem)));

        if (fundValue != -1) {
            // At the full term the fund value row is always highlighted. Earlier years highlight
            // the strictly largest of the three amounts.
            if (yearSelected == policyTermSelected) {
                c2iPortfolioPremiumText.setText(getString(R.string.fund_value_text));
                highlightFundValue();
            } else if (fundValue > sumAssured && fundValue > extraPrem) {
                c2iPortfolioPremiumText.setText(getString(R.string.c2i_portfolio_premium_105_info));
                highlightFundValue();
            } else if (sumAssured > fundValue && sumAssured > extraPrem) {
                c2iPortfolioPremiumText.setText(getString(R.string.c2i_portfolio_premium_105_info));
                highlightSumAssured();
            } else {
                c2iPortfolioPremiumText.setText(getString(R.string.c2i_portfolio_premium_105_info));
                highlightPremiumValue();
            }
        }

    }

    private void setFundPerformanceData() {
        // Plots the cached NAV history, using bid prices as y values and the item positions as x
        // indexes.
        navFundType.setText(newNavFundTypeText);
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dateFormat2 = new SimpleDateFormat("dd-MMM-yy");
        try {
            for (int i = 0; i < c2IGetNavHistoryResponse.getResponse().size(); i++) {
                // Each label takes the date part of navdate before the space, changing yyyy-MM-dd
                // into dd-MMM-yy. A parse failure silently ends the loop and keeps the points read
                // so far.
                entries.add(new Entry(Float.parseFloat(c2IGetNavHistoryResponse.getResponse().get(i).getBidprice()), i));
                labels.add(dateFormat2.format(dateFormat.parse(c2IGetNavHistoryResponse.getResponse().get(i).getNavdate().split(" ")[0])));
            }
        } catch (Exception pe) {
        }
        // The chart is rebuilt from scratch on each call, so switching funds or ranges replaces
        // the previous line.
        LineDataSet dataset = new LineDataSet(entries, "API DATA");
        dataset.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataset.setDrawFilled(true);
        ArrayList<ILineDataSet> finaldataset = new ArrayList<ILineDataSet>();
        finaldataset.add(dataset);
        LineData data = new LineData(labels, finaldataset);
        navLineChart.setData(data);
        navLineChart.invalidate();
        YAxis leftAxis = navLineChart.getAxis(YAxis.AxisDependency.LEFT);
        YAxis rightAxis = navLineChart.getAxis(YAxis.AxisDependency.RIGHT);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);
        Legend legend = navLineChart.getLegend();
        legend.setEnabled(false);
        navLineChart.setDescription("");
        navLineChart.getXAxis().setDrawAxisLine(false);
        navLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        navLineChart.getXAxis().setDrawGridLines(false);
        navLineChart.invalidate();
    }

    private void setRiskAndMajorAllocationText() {
        riskToleranceTextView.setText(String.valueOf(riskTolerance));
        // The four equity funds are summed into one total and the three debt funds into another.
        // For example, 20 + 20 + 10 + 10 gives "Equity Funds 60%".
        int equityFund = allocation.get("equity_fund") + allocation.get("blue_fund") + allocation.get("diversified_fund") + allocation.get("opportunities_fund");
        int debtFund = allocation.get("bond_fund") + allocation.get("conservative_fund") + allocation.get("income_fund");
        int balancedFund = allocation.get("balanced_fund");

        equityFundTotal.setText("Equity Funds\n" + equityFund + "%");
        balancedFundTotal.setText("Balanced Funds\n" + balancedFund + "%");
        debtFundTotal.setText("Debt Funds\n" + debtFund + "%");
        hiText.setText("Hi " + c2I_policyPersonalDetails.getFirstName() + " " + c2I_policyPersonalDetails.getLastName() + ",");
    }

    private void setStaticDateData(int year, int month, int date) {
        // Fills the dialog's three-column display with the day before, the given day and the day
        // after, each split into day, month abbreviation and year from a dd-MMM-yyyy string.
        Date d = new Date(year - 1900, month - 1, date);
        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d);
        // Calendar.add rolls across month and year boundaries, so day 1 of month 3 shows the last
        // day of month 2 on its left.
        cal2.add(Calendar.DATE, -1);
        d = new Date(cal2.getTimeInMillis());
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.day_before)).setText(df.format(d).split("-")[0]);
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.month_before)).setText(df.format(d).split("-")[1]);
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.year_before)).setText(df.format(d).split("-")[2]);

        // d is rebuilt from the arguments because it was overwritten with the previous day.
        d = new Date(year - 1900, month - 1, date);
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.day_current)).setText(df.format(d).split("-")[0]);
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.month_current)).setText(df.format(d).split("-")[1]);
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.year_current)).setText(df.format(d).split("-")[2]);

        cal2 = Calendar.getInstance();
        cal2.setTime(d);
        cal2.add(Calendar.DATE, 1);
        d = new Date(cal2.getTimeInMillis());

        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.day_after)).setText(df.format(d).split("-")[0]);
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.month_after)).setText(df.format(d).split("-")[1]);
        ((SohoGothicTextView) dateRangeDialog.findViewById(R.id.year_after)).setText(df.format(d).split("-")[2]);
    }

    @OnClick(R.id.text_info)
    public void benefitInfoClicked() {
        // The info text is chosen by comparing the current benefit title, which the seek bar and
        // the years text keep switched between maturity and death benefit.
        if (benefitTitle.getText().toString().equalsIgnoreCase(getString(R.string.maturity_benefits)))
            Utilities.displayInfoDialogBox(getActivity(), getString(R.string.maturity_benefit_label), getString(R.string.c2i_portfolio_fund_value_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
        else
            Utilities.displayInfoDialogBox(getActivity(), getString(R.string.death_benefit_label), getString(R.string.c2i_portfolio_sum_assured_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.highlight_5_1)
    public void click_interest_4() {
        // Marks the first rate option as selected and sets benefitTabSelected to 0, so the rows
        // show the lower interest fund value.
        interest4Rel.setBackgroundColor(getActivity().getResources().getColor(R.color.primary_blue));
        interest8Rel.setBackgroundColor(getActivity().getResources().getColor(R.color
                .hdfc_very_light_grey));
        ((SohoGothicTextView) interest4Rel.getChildAt(0)).setTextColor(getActivity().getResources().getColor(R.color.white));
        ((SohoGothicTextView) interest8Rel.getChildAt(0)).setTextColor(getActivity().getResources().getColor(R.color.black));
        benefitTabSelected = 0;
        setBenefitData();
    }

    @OnClick(R.id.highlight_8_1)
    public void click_interest_8() {
        // Marks the second rate option as selected and sets benefitTabSelected to 1 for the higher
        // interest fund value. initSeekBarLayout uses this as the default.
        interest4Rel.setBackgroundColor(getActivity().getResources().getColor(R.color.hdfc_very_light_grey));
        interest8Rel.setBackgroundColor(getActivity().getResources().getColor(R.color
                .primary_blue));
        ((SohoGothicTextView) interest4Rel.getChildAt(0)).setTextColor(getActivity().getResources().getColor(R.color.black));
        ((SohoGothicTextView) interest8Rel.getChildAt(0)).setTextColor(getActivity().getResources().getColor(R.color.white));
        benefitTabSelected = 1;
        setBenefitData();
    }

    @OnClick(R.id.download_link)
    public void downloadImage() {

        // Runtime permission is needed only from Marshmallow on. Without it the method asks and
        // returns, and onRequestPermissionsResult calls it again after a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                askForPermission();
                return;
            }
        }
        try {
            // Builds the illustration from the quote response and the application id. Any failure
            // is only logged.
            DocumentCreator mDocCreator = new DocumentCreator(getActivity(), "Hdfc", "C2I", benefitResponseObject, null, null, null, mApplicationId);
            mDocCreator.main();
        } catch (Exception pe) {
            Logger.e(TAG, pe.getMessage());
        }
    }

    @OnClick(R.id.funds_benchmark_header)
    public void fundsBenchmarkHeaderClick() {
        DialogUtils.displayMessage(getActivity(), getString(R.string.coming_soon));
    }

    @OnClick(R.id.minus_risk)
    public void minusRisk() {
        // Stops at 0, so pressing minus at 0.5 gives 0.0 and further presses do nothing.
        if (riskTolerance <= 0.0f)
            return;
        riskTolerance -= 0.5;
        setAllocationBasedOnRisk();
        setRiskAndMajorAllocationText();
        createGraphWithValues(false);
    }

    @OnClick(R.id.modify_click)
    public void modifyClick() {
        if (mListener != null) {
            // Dropping the cached NAV history makes the performance tab fetch again after the user
            // returns from modifying the quote.
            c2IGetNavHistoryResponse=null;
            mListener.modifyPress(mApplicationId);
        }
    }

    @OnClick(R.id.nav_calendar_icon)
    public void navCalendarClicked() {
        openDateDialog();
    }

    @OnClick(R.id.nav_fund_type)
    public void navFundTypeClick() {
        // These names are offered as choices, and each must also be a key of the NAV product id
        // table used by callC2IGetNav.
        String[] ids = {"Balanced Fund", "Blue Chip Fund", "Bond Fund", "Conservative Fund", "Diversified Equity Fund", "Equity Plus Fund", "Income Fund", "Opportunities Fund"};
        DialogUtils.listPopUp(getActivity(), ids, true, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                newNavFundTypeText = text.toString();
                callC2IGetNav();
            }
        });
    }

    @OnClick(R.id.nav_tab_header)
    public void navTabHeaderClick() {
        navTabHeader.setTextColor(Utilities.getColor(getActivity(), R.color.white));
        fundsBenchmarkHeader.setTextColor(Utilities.getColor(getActivity(), R.color.black));

        navTabHeader.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
        fundsBenchmarkHeader.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));

        navLayout.setVisibility(View.VISIBLE);
        fundsBenchmarkLayout.setVisibility(View.GONE);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On Marshmallow and later the Context overload below does the listener lookup, so this
        // overload does it only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            onAttachToContext(activity);
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        // The context must be an Activity that implements the listener. Otherwise attaching fails
        // with a ClassCastException naming the activity.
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
        // Arguments are expected to come from newInstance. Without them mApplicationId stays null
        // and the details lookup below gets a null id.
        if (getArguments() != null) {
            mApplicationId = getArguments().getLong("ApplicationId");
            benefitResponseObject = getArguments().getParcelable("c2i_response_key");
        }
        // Term limits are parsed from the product details stored under the product code "C2I".
        MIN_POLICY_TERM = Integer.parseInt(ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I").getPolicyTermMinAge());
        MAX_POLICY_TERM = Integer.parseInt(ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I").getPolicyTermMaxAge());
        // onResume, setRiskAndMajorAllocationText and proceedClick all read this record, so it
        // must load before the view is shown.
        c2I_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_c2i_portfolio, container, false);
        if (mListener != null)
            mListener.onToolbar("Your Portfolio");
        ButterKnife.bind(this, mRootView);
        // Tabs are added only when the bound layout holds none, so their number and order
        // (allocation, performance, benefits) match the positions tested in the listener below.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText("Fund\nAllocation"));
            tabLayout.addTab(tabLayout.newTab().setText("Fund\nPerformance"));
            tabLayout.addTab(tabLayout.newTab().setText("Benefits"));

            Typeface tf = FontCache.getTypeface(getActivity(), "SohoGothicPro-Regular.otf");
            // The tab strip is the layout's first child and each tab view is its child. Every
            // TextView inside gets the custom font, mixed case and the small text size.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            int tabsCount = vg.getChildCount();
            for (int j = 0; j < tabsCount; j++) {
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
                int tabChildsCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildsCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTypeface(tf);
                        ((TextView) tabViewChild).setAllCaps(false);
                        ((TextView) tabViewChild).setTextSize(getActivity().getResources().getDimension(R.dimen.textsize_small));
                    }
                }
            }
        }
        // Only the selected tab's content view is shown. The other two are hidden.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    fundAllocationTab.setVisibility(View.VISIBLE);
                    fundPerformanceTab.setVisibility(View.GONE);
                    benefitsTab.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    fundAllocationTab.setVisibility(View.GONE);
                    benefitsTab.setVisibility(View.GONE);
                    fundPerformanceTab.setVisibility(View.VISIBLE);
                    // The first visit to the performance tab starts a fetch, or opens the date
                    // dialog if no range is set. Later visits reuse the cached response.
                    if (c2IGetNavHistoryResponse == null) {
                        callC2IGetNav();
                    } else
                        fundPerformanceTab.setVisibility(View.VISIBLE);
                } else {
                    fundAllocationTab.setVisibility(View.GONE);
                    fundPerformanceTab.setVisibility(View.GONE);
                    // The benefits view stays hidden when no quote response is present.
                    if (benefitResponseObject != null)
                        benefitsTab.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that handlers check for a null listener after the host is gone.
        mListener = null;
    }

    /**
     * Receives a successful NAV history from the EventBus, caches it for later tab switches and
     * draws the chart.
     */
    public void onEvent(C2IGetNavHistoryResponse c2IGetNavHistoryResponse) {
        DialogUtils.cancelProgressDialog();
        this.c2IGetNavHistoryResponse = c2IGetNavHistoryResponse;
        fundPerformanceTab.setVisibility(View.VISIBLE);
        setFundPerformanceData();
    }

    /**
     * Receives an API error for the NAV request. Yes retries with the same range, and No restores
     * the previous range and returns to the allocation tab.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.alertDialogWithButtons(getActivity(), "Error", errorModel.getDetail() + "\nRetry?", "Yes", "No", false, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                callC2IGetNav();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                startMonth = oldstartMonth;
                startDay = oldstartDay;
                startYear = oldstartYear;
                endMonth = oldendMonth;
                endYear = oldendYear;
                endDay = oldendDay;
                dialog.dismiss();
                tabLayout.getTabAt(0).select();
            }
        });
    }

    /**
     * Receives plain string error events. Strings starting with "C2INAV" are treated as a failed
     * NAV fetch and offer a retry.
     */
    public void onEvent(String perror) {
        DialogUtils.cancelProgressDialog();
        if (perror.startsWith("C2INAV")) {
            DialogUtils.alertDialogWithButtons(getActivity(), "Error", "An error occurred. Retry?", "Yes", "No", false, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    callC2IGetNav();
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    tabLayout.getTabAt(0).select();
                    startMonth = oldstartMonth;
                    startDay = oldstartDay;
                    startYear = oldstartYear;
                    endMonth = oldendMonth;
                    endYear = oldendYear;
                    endDay = oldendDay;
                }
            });
        } else {
            // Any other string clears the range back to unset, so the next visit to the
            // performance tab opens the date dialog again.
            tabLayout.getTabAt(0).select();
            startDay = -1; startYear = -1; startMonth = -1;
            endDay = -1; endYear = -1; endMonth = -1;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Matches the request code used in askForPermission.
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    downloadImage();
                else
                    Toast.makeText(getActivity(), "Cannot download illustration: Permission Denied.", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is checked first because onResume can run again without an onStop in
        // between, and registering twice with the EventBus fails.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With the shared-preference fund allocation flag unset, the percentages come from the
        // risk table for the score computed from the personal details.
        if (!SharedPreferenceUtils.getInstance(getActivity()).getFundAllocationFlag()) {
            riskTolerance = c2I_policyPersonalDetails.calculateRiskScore();
            // The score is compared with the number shown on screen, such as "6.5", so the chart
            // is redrawn only when the recomputed score differs.
            if (riskTolerance != Float.parseFloat(riskToleranceTextView.getText().toString())) {
                setAllocationBasedOnRisk();
                createGraphWithValues(true);
                setRiskAndMajorAllocationText();
            }
        } else {
            // With the flag set, the stored per-fund percentages replace the table values. The
            // score is computed only if it has not been set yet.
            if (riskTolerance == -1)
                riskTolerance = c2I_policyPersonalDetails.calculateRiskScore();

            if (allocation != null) {
                // All eight keys are reloaded from the stored strings, and each must parse as an
                // integer.
                allocation.clear();
                allocation.put("equity_fund", Integer.parseInt(c2I_policyPersonalDetails.getEquityFundAllocation()));
                allocation.put("blue_fund", Integer.parseInt(c2I_policyPersonalDetails.getBlueChipFundAllocation()));
                allocation.put("diversified_fund", Integer.parseInt(c2I_policyPersonalDetails.getDiversifiedFundAllocation()));
                allocation.put("opportunities_fund", Integer.parseInt(c2I_policyPersonalDetails.getOpportunitiesFundAllocation()));
                allocation.put("balanced_fund", Integer.parseInt(c2I_policyPersonalDetails.getBalancedFundAllocation()));
                allocation.put("bond_fund", Integer.parseInt(c2I_policyPersonalDetails.getBondFundAllocation()));
                allocation.put("income_fund", Integer.parseInt(c2I_policyPersonalDetails.getIncomeFundAllocation()));
                allocation.put("conservative_fund", Integer.parseInt(c2I_policyPersonalDetails.getConservativeFundAllocation()));
            }
            createGraphWithValues(true);
            setRiskAndMajorAllocationText();
        }
        // The term must be set before initSeekBarLayout, which uses it for the bar range and the
        // default year.
        policyTermSelected = c2I_policyPersonalDetails.getInvestmentTerm();
        benefitTitle.setText(getString(R.string.maturity_benefits));
        initSeekBarLayout();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means NAV results that arrive while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.edit_fund_allocation)
    public void openFundFragment() {
        if (mListener != null) {
            // Hands the live allocation map to the host. Edited values come back through
            // updateAllocations.
            AnalyticManager.trackEvent("Edit fund allocation", "Selection");
            mListener.editFundAllocation(mApplicationId, allocation);
        }

    }

    @OnClick(R.id.plus_risk)
    public void plusRisk() {
        // Stops at 10, mirroring the lower bound of minusRisk.
        if (riskTolerance >= 10.0f)
            return;
        riskTolerance += 0.5;
        setAllocationBasedOnRisk();
        setRiskAndMajorAllocationText();
        createGraphWithValues(false);
    }

    @OnClick(R.id.proceed_click)
    public void proceedClick() {
        if (mListener != null) {
            // The tracked risk tolerance is the text on screen, which every path that changes the
            // score keeps up to date.
            map.put("Your risk tolerance", riskToleranceTextView.getText().toString());
            map.put("Equity Plus Fund", String.valueOf(allocation.get("equity_fund")));
            map.put("Blue Chip Fund", String.valueOf(allocation.get("blue_fund")));
            map.put("Diversified Fund", String.valueOf(allocation.get("diversified_fund")));
            map.put("Oppurtunities Fund", String.valueOf(allocation.get("opportunities_fund")));
            map.put("Balanced Fund", String.valueOf(allocation.get("balanced_fund")));
            map.put("Bond Fund", String.valueOf(allocation.get("bond_fund")));
            map.put("Income Fund", String.valueOf(allocation.get("income_fund")));
            map.put("Conservative Fund", String.valueOf(allocation.get("conservative_fund")));
            AnalyticManager.trackEvent("Personal Portfolio Your Portfolio", map);

            c2I_policyPersonalDetails.setIsValid(true);
            // Falls back to "0" when the illustration data has no sum assured.
            // benefitResponseObject must be non-null here.
            if(benefitResponseObject.getResponse().getIllustrationData().getSumAssured()!=null)
                c2I_policyPersonalDetails.setSumAssured(benefitResponseObject.getResponse().getIllustrationData().getSumAssured());
            else
                c2I_policyPersonalDetails.setSumAssured("0");

            c2I_policyPersonalDetails.setEquityFundAllocation(String.valueOf(allocation.get("equity_fund")));
            c2I_policyPersonalDetails.setBlueChipFundAllocation(String.valueOf(allocation.get("blue_fund")));
            c2I_policyPersonalDetails.setDiversifiedFundAllocation(String.valueOf(allocation.get("diversified_fund")));
            c2I_policyPersonalDetails.setOpportunitiesFundAllocation(String.valueOf(allocation.get("opportunities_fund")));
            c2I_policyPersonalDetails.setBalancedFundAllocation(String.valueOf(allocation.get("balanced_fund")));
            c2I_policyPersonalDetails.setBondFundAllocation(String.valueOf(allocation.get("bond_fund")));
            c2I_policyPersonalDetails.setIncomeFundAllocation(String.valueOf(allocation.get("income_fund")));
            c2I_policyPersonalDetails.setConservativeFundAllocation(String.valueOf(allocation.get("conservative_fund")));
            // The allocation is saved before moving on, so the next screen and later onResume
            // calls can read it back from the stored details.
            C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2I_policyPersonalDetails);
            mListener.moveToFinalFragment(mApplicationId);
        }
    }

    public void updateAllocations(HashMap<String, Integer> newAllocations) {
        // Merges the given entries into the map. Keys missing from newAllocations keep their
        // current values.
        allocation.putAll(newAllocations);
        createGraphWithValues(true);
        setRiskAndMajorAllocationText();
    }

    public void updateBenefitsTabData(C2IQuoteResponse pbenefitResponseObject) {
        // Only stores the response. The benefit rows change at the next setBenefitData call, such
        // as a seek bar move or onResume.
        benefitResponseObject = pbenefitResponseObject;
    }

    /**
     * Callbacks to the host: set the toolbar title, open the allocation editor, go back to modify
     * the quote, and move on after saving.
     */
    public interface OnFragmentInteractionListener {
        void onToolbar(String title);

        void editFundAllocation(Long applicationId, HashMap allocation);

        void modifyPress(Long applicationId);

        void moveToFinalFragment(Long applicationId);
    }

}
