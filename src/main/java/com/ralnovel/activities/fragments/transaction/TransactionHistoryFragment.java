/*
 * Shows a date-bounded list of transactions with a filter dialog. onViewCreated sets a default
 * range that ends today and starts 180 days earlier, fills the request model, asks the API client
 * for data and registers with EventBus. The onEvent handlers then take a response, which is
 * merged, sorted newest first and handed to the adapter, or an error, which opens a retry dialog
 * that reuses the same request model. Both date containers open one DatePickerDialog; its shared
 * listener uses fromDatePicker to pick which end it changes, checks the span and fetches again.
 * The filter dialog builds its choices from the response's filter data, keeps pending picks in
 * selectedFilterOptionHashMap and copies them to appliedFilterOptionHashMap only on Apply.
 */
package com.ralnovel.activities.fragments.transaction;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.TransactionHistoryErrorDataModel;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryRequestModel;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryResponseModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TransactionHistoryFragment extends Fragment {
    /**
     * TAG labels log lines, and TRANSACTION_PAGE_TAG goes with every history request made by
     * fetchTransactionListApi.
     */
    public static final String TAG = TransactionHistoryFragment.class.getSimpleName();
    public static final String TRANSACTION_PAGE_TAG = "TransactionHistoryPage";
    /*
     * Maximum number of days allowed between the from date and the to date.
     * */
    public static final int DAYS_DIFFERENCE_BETWEEN_TO_AND_FROM_DATE = 180;

    /**
     * The five view fields are set by the ButterKnife bind call in onCreateView and nulled again
     * in onDestroyView, so they are usable only between those two callbacks.
     */
    @Bind(R.id.transaction_history_recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.from_date)
    TextView fromDateTv;

    @Bind(R.id.to_date)
    TextView toDateTv;

    @Bind(R.id.message_box)
    CardView messageBox;

    @Bind(R.id.filter)
    FontIconView filter;

    /**
     * Both lists stay null until a successful response arrives; transactionList then holds the
     * payment entries with any fund entries appended.
     */
    private ArrayList<TransactionHistoryResponseModel.FilterData> filterDataList;
    private ArrayList<TransactionHistoryResponseModel.TransactionData> transactionList;
    /**
     * Taken from the host activity in onAttachToContext; it is used to leave the screen when a
     * retry is cancelled and to set the toolbar title in onResume.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * One request object is created in onViewCreated and reused: each date pick rewrites its two
     * dates, and a retry resends it as it stands.
     */
    private TransactionHistoryRequestModel mTransactionHistoryRequestModel;
    //Date structure to compare because TextView data is String
    final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Reset to now in onViewCreated before the default range is computed; the parse fallback in
     * validateTransactionTime also moves it back.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Both dates are kept at midnight through getDateWithoutTime, so comparing them ignores the
     * time of day.
     */
    private Date fromDate, toDate;
    /**
     * True when the picker was opened from the from-date container; the shared myDateListener
     * reads it to decide which end of the range it sets.
     */
    private boolean fromDatePicker;
    private TransactionHistoryAdapter mAdapter;
    /**
     * Pending picks in the open filter dialog, keyed by filter type; a new map is made each time
     * the dialog opens.
     */
    private HashMap<String, List<String>> selectedFilterOptionHashMap;
    /**
     * Filters chosen at the last Apply; new response data clears it, and each new dialog starts by
     * re-marking the options it holds.
     */
    private HashMap<String, List<String>> appliedFilterOptionHashMap = new HashMap<>();
    //Callback to retry the transaction history api
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onCancel() {
            // Leaves the screen through the host when the user declines to retry.
            mListener.onBackPressed();
        }

        @Override
        public void onRetry() {
            // Resends the last request model, so a retry uses the same date range as the attempt
            // that failed.
            fetchTransactionListApi(mTransactionHistoryRequestModel);
        }
    };

    public static TransactionHistoryFragment newInstance() {
        return new TransactionHistoryFragment();
    }

    private void initRecyclerView () {
        // The adapter starts empty and gets its rows through setAdapterList once data arrives;
        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter's
        // contents.
        mAdapter = new TransactionHistoryAdapter(getActivity(),
                new ArrayList<TransactionHistoryResponseModel.TransactionData>());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    /*
    * Fetches the transaction history, or offers a retry when there is no network
    * */
    private void fetchTransactionListApi(TransactionHistoryRequestModel transactionHistoryRequestModel) {
        // Without a network no request is sent, and the retry dialog calls this method again
        // through proceedToRetryCallback. With a network, a progress dialog opens and stays until
        // an onEvent handler cancels it.
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(),
                    getString(R.string.fetching_transaction_history),
                    false);
            // The access token is read fresh from shared preferences for every request.
            String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
            HdfcApiClient.getInstance(getActivity())
                    .getTransactionHistory(accessToken, "application/json",
                    transactionHistoryRequestModel, TRANSACTION_PAGE_TAG);
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
        }
    }

    /**
     * The dialog reads the loaded transactions and filter data, so when the list is null or empty
     * only a toast is shown.
     */
    @OnClick(R.id.filter)
    void filterButtonClicked () {
        if(transactionList != null && transactionList.size() > 0){
            filterDialogue();
        }
        else{
            Toast.makeText(getActivity(),"No Transaction present to apply filter on !!",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach (Activity activity) {
        super.onAttach(activity);
        // From M onward the Context overload below assigns the listener, so this older callback
        // does it only on earlier versions.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)

    @Override
    public void onAttach (Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Takes the host activity as the interaction listener
     */
    protected void onAttachToContext (Context context) {
        // A host that does not implement OnFragmentInteractionListener fails here at attach time,
        // with a message naming the activity, rather than later when mListener is first used.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and binding fills the
        // @Bind view fields from it before the view is returned.
        View mView = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops EventBus from delivering events
        // into a fragment whose views are gone; the isRegistered check lets this run even when
        // registration never happened.
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEvent (ErrorModel errorModel) {
        // Both error events close the progress dialog and offer a retry that shows the detail
        // text; choosing retry resends the same request.
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(),
                proceedToRetryCallback, false);
    }

    public void onEvent (TransactionHistoryErrorDataModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(),
                proceedToRetryCallback, false);
    }

    public void onEvent (TransactionHistoryResponseModel responseModel) {
        // Success path: closes the progress dialog, merges the fund entries onto the payment list,
        // then shows either the sorted list or the message box.
        DialogUtils.cancelProgressDialog();
        filterDataList = responseModel.getResponse().getFilterData();
        // transactionList is the payment list object taken from the response itself, so the fund
        // entries below are added to that same list.
        transactionList = responseModel.getResponse().getPaymentTransactionData();
        if(responseModel.getResponse().getFundTransactionData() != null &&
                !responseModel.getResponse().getFundTransactionData().isEmpty())
            transactionList.addAll(responseModel.getResponse().getFundTransactionData());
        // The choice between the list and the message box depends only on the count of payment
        // entries.
        if(responseModel.getResponse().getPaymentTransactionData().size() > 0){
            mRecyclerView.setVisibility(View.VISIBLE);
            messageBox.setVisibility(View.GONE);
            // The adapter is created on the first data, or again when the RecyclerView holds a
            // different adapter.
            if(mAdapter == null || mRecyclerView.getAdapter() != mAdapter)
                initRecyclerView();
            /**Sorting the List to give Time based Order of Transaction**/
            Collections.sort(transactionList, transactionListComparator);
            // Fresh data clears the applied filters, so the full sorted list is shown and the next
            // dialog opens with nothing ticked.
            mAdapter.setAdapterList(transactionList);
            appliedFilterOptionHashMap.clear();
        }
        else{
            mRecyclerView.setVisibility(View.GONE);
            messageBox.setVisibility(View.VISIBLE);
        }
    }

    public void onEvent (String errorMessage) {
        // Plain string events are wrapped in a TransactionHistoryErrorDataModel and take the same
        // close-and-retry path.
        onEvent(new TransactionHistoryErrorDataModel(errorMessage));
    }

    private void setUnderLine (String dateString, TextView dateTextView, boolean isHint) {
        // The underline spans the whole string. In hint mode the text is cleared so the underlined
        // hint shows in light grey, and that empty text is what validateTransactionTime treats as
        // a missing date; otherwise the string is set as black text.
        SpannableString string = new SpannableString(dateString);
        string.setSpan(new UnderlineSpan(), 0, dateString.length(), 0);
        if(isHint){
            dateTextView.setText("");
            dateTextView.setHint(string);
            dateTextView.setHintTextColor(Utilities.getColor(getActivity(), R.color.hdfc_very_light_grey));
        }
        else{
            dateTextView.setText(string);
            dateTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
        }
    }

    /*
    * method to open date picker dialog
    * fromDate holds the initially shown date, today when null
    * minDate holds the earliest date that can be selected
    * */
    void openDatePickerDialog (@Nullable Long fromDate, @Nullable Long minDate) {
        // A null start date falls back to now, in milliseconds.
        Long value = fromDate;
        if (fromDate == null)
            value = Calendar.getInstance().getTime().getTime();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(value);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), myDateListener,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        // The earliest pickable date is set only when one is given; the latest is always now, so
        // the dialog cannot offer future days.
        if(minDate != null)
            dialog.getDatePicker().setMinDate(minDate);
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
        dialog.show();
    }

    /*
    * It handles selection of date in Date picker dialog
    * It validates date and navigate accordingly
    * It validates time difference and Navigate accordingly and finds exact error
    * */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet (DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // myCalendar keeps the current time of day, which is stripped to midnight later;
            // selectedDate is built at midnight from the same year, month and day and is used only
            // for validation.
            Calendar myCalendar = Calendar.getInstance();
            myCalendar.set(year, monthOfYear, dayOfMonth);
            Date selectedDate = new Date(year - 1900, monthOfYear, dayOfMonth);
            // From-date branch: no lower bound applies, only the check that the date is not in the
            // future.
            if (fromDatePicker) { // if control comes from fromDate View
                if (!validateDate(selectedDate, null)){
                    return;
                }
                fromDate = getDateWithoutTime(myCalendar.getTime());
                setUnderLine(sdf.format(fromDate), fromDateTv, false);
                // When the span check passes, both dates are copied from the text views into the
                // request and a new fetch starts. When it fails, the to-date is blanked to a hint,
                // so later checks fail on it until a to-date is picked again.
                if(validateTransactionTime()){
                    mTransactionHistoryRequestModel.setFromDate(fromDateTv.getText().toString());
                    mTransactionHistoryRequestModel.setToDate(toDateTv.getText().toString());
                    fetchTransactionListApi(mTransactionHistoryRequestModel);
                }
                else{
                    setUnderLine("DD-MM-YYYY", toDateTv, true);
                }
            }
            else {
                // To-date branch: the date must not be in the future or before fromDate.
                if(!validateDate(selectedDate, fromDate)){
                    return;
                }
                toDate = getDateWithoutTime(myCalendar.getTime());
                setUnderLine(sdf.format(toDate), toDateTv, false);
                // Mirrors the branch above, except that a failing span blanks the from-date
                // instead.
                if(validateTransactionTime()){
                    mTransactionHistoryRequestModel.setFromDate(fromDateTv.getText().toString());
                    mTransactionHistoryRequestModel.setToDate(toDateTv.getText().toString());
                    fetchTransactionListApi(mTransactionHistoryRequestModel);
                }
                else{
                    setUnderLine("DD-MM-YYYY", fromDateTv, true);
                }
            }
        }
    };
    /*
    * It validates current date, to give proper toast message
    * It validates comparison with the minimum date, to give proper toast message
    * */
    private boolean validateDate(Date date, Date minDate) {
        // Returns false with a toast for a date after now or, when minDate is given, a date before
        // minDate. A date equal to minDate passes, because before is strict.
        if(date.after(Calendar.getInstance().getTime())){
            Toast.makeText(getActivity(), "You can not select future date", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(minDate != null && date.before(minDate)){
            Toast.makeText(getActivity(), "You can not select date before From Date", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private Date getDateWithoutTime(Date date) {
        try {
            // Formatting with the day-month-year pattern and parsing back drops the time, leaving
            // midnight of the same day in the default time zone. If parsing fails, the input is
            // returned with its time intact.
            return sdf.parse(sdf.format(date));
        } catch (ParseException ex) {
            Logger.e(TAG, ex.getMessage());
        }
        return date;
    }

    @OnClick (R.id.from_date_container)
    void onFromDateClicked () {
        // The flag is set before the dialog opens so myDateListener treats the pick as a
        // from-date. The dialog opens on the current fromDate, or on today, with no lower limit.
        fromDatePicker = true;
        if(fromDate != null)
            openDatePickerDialog(fromDate.getTime(), null);
        else
            openDatePickerDialog(null, null);
    }

    @OnClick (R.id.to_date_container)
    void onToDateClicked () {
        // To-date picks open on the current toDate, or on today, and use fromDate as the earliest
        // choice whenever it is set.
        fromDatePicker = false;
        if(toDate != null){
            if(fromDate != null)
                openDatePickerDialog(toDate.getTime(), fromDate.getTime());
            else
                openDatePickerDialog(toDate.getTime(), null);
        }
        else{
            if(fromDate != null){
                openDatePickerDialog(null, fromDate.getTime());
            }
            else{
                openDatePickerDialog(null, null);
            }
        }
    }

    @Override
    public void onViewCreated (View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Default range: toDate is today at midnight and fromDate is 180 days earlier, the widest
        // span validateTransactionTime accepts. Both are shown and copied into the request before
        // the first fetch.
        mTransactionHistoryRequestModel = new TransactionHistoryRequestModel();
        calendar = Calendar.getInstance();
        toDate = getDateWithoutTime(calendar.getTime());
        String toDateString = sdf.format(toDate);
        calendar.add(Calendar.DATE, -DAYS_DIFFERENCE_BETWEEN_TO_AND_FROM_DATE);
        fromDate = getDateWithoutTime((calendar.getTime()));
        String fromDateString = sdf.format(fromDate);
        setUnderLine(fromDateString, fromDateTv, false);
        setUnderLine(toDateString, toDateTv, false);
        mTransactionHistoryRequestModel.setFromDate(fromDateString);
        mTransactionHistoryRequestModel.setToDate(toDateString);
        fetchTransactionListApi(mTransactionHistoryRequestModel);
        // EventBus delivers events to the onEvent methods only while this fragment is registered;
        // onDestroyView undoes the registration.
        EventBus.getDefault().register(this);
    }

    /**Method to validate the TimeSpan between fromDate and toDate
     * Time difference and Invalid Date handles
     */
    public boolean validateTransactionTime () {
        Toast mToast;
        // Missing dates are detected through the text views, since a blanked end has empty text
        // even while its Date field still holds a value.
        if(fromDateTv == null || fromDateTv.getText().toString().trim().isEmpty()){
            mToast = Toast.makeText(getActivity(), getString(R.string.please_select_from_date), Toast.LENGTH_LONG);
            mToast.show();
            return false;
        }
        if(toDateTv == null || toDateTv.getText().toString().trim().isEmpty()){
            mToast = Toast.makeText(getActivity(), getString(R.string.please_select_to_date), Toast.LENGTH_LONG);
            mToast.show();
            return false;
        }
        // The order check uses the Date fields, while the span below is measured from the parsed
        // text.
        if(fromDate.after(toDate)){
            mToast = Toast.makeText(getActivity(), getString(R.string.from_date_cannt_be_after_to_date), Toast.LENGTH_SHORT);
            mToast.show();
            return false;
        }
        Date fDate, tDate;
        try {
            fDate = sdf.parse(fromDateTv.getText().toString());
            tDate = sdf.parse(toDateTv.getText().toString());
        } catch (ParseException e) {
            // If the text cannot be parsed, the span is measured from now back to 180 days before
            // the shared calendar's current value.
            tDate = Calendar.getInstance().getTime();
            calendar.add(Calendar.DATE, -DAYS_DIFFERENCE_BETWEEN_TO_AND_FROM_DATE);
            fDate = calendar.getTime();
        }
        // The day count comes from Utilities.calculateAgeInDays. The bound is inclusive, so a
        // result of 180 passes and 181 fails.
        Long ageInDays = Utilities.calculateAgeInDays(fDate, tDate);
        /**
         * DAYS_DIFFERENCE_BETWEEN_TO_AND_FROM_DATE holds the longest allowed span in days
         */
        if (ageInDays <= DAYS_DIFFERENCE_BETWEEN_TO_AND_FROM_DATE) {
            return true;
        }else{
            mToast = Toast.makeText(getActivity(), getString(R.string.transaction_time_difference_error), Toast.LENGTH_LONG);
            mToast.show();
            return false;
        }
    }

    @Override
    public void onResume () {
        super.onResume();
        // The host's toolbar title is set on every resume.
        mListener.onToolbarText(getString(R.string.my_transaction));
    }

    // Orders transactions from newest to oldest
    Comparator<TransactionHistoryResponseModel.TransactionData> transactionListComparator = new Comparator<TransactionHistoryResponseModel.TransactionData>() {
        @Override
        public int compare (TransactionHistoryResponseModel.TransactionData lhs, TransactionHistoryResponseModel.TransactionData rhs) {
            // A new formatter is made for each call; each raw date first goes through the
            // adapter's getDateTime, whose result is parsed as day/month/year with 12-hour time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            int compareDate;
            try {
                Date lhsDate = dateFormat.parse(mAdapter.getDateTime(lhs.getDate()));
                Date rhsDate = dateFormat.parse(mAdapter.getDateTime(rhs.getDate()));
                compareDate = lhsDate.compareTo(rhsDate);
            } catch (ParseException e) {
                Logger.e(TAG, e.getMessage());
                // A parse failure is logged and returns -1, which places lhs before rhs.
                return -1;
            }
            // The sign is inverted so the newest comes first: an earlier lhs gives compareDate
            // below zero and returns 1, which puts lhs after rhs. Equal times return 0.
            if (compareDate < 0) {
                return 1;
            }
            if (compareDate == 0) {
                return 0;
            }
            return -1;
        }
    };

    /**
     * Host contract: onToolbarText sets the title, and onBackPressed runs when the user cancels a
     * retry.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText (String text);
        void onBackPressed ();
    }


    /*open Expandable Filter View to choose Specific Option of certain Filter
    *    that contains list of Option Values on which Filter apply's
    */
    class ExpandableClickListener implements View.OnClickListener{
        /**
         * Each header gets its own listener that holds its option list and icon. isExpanded starts
         * true to match the visible list and the drop-up icon set when the header is built.
         */
        LinearLayout filterOptionLayout;
        FontIconView expandableIcon;
        boolean isExpanded;

        ExpandableClickListener(LinearLayout filterOptionLayout, FontIconView dropDownIcon) {
            this.filterOptionLayout = filterOptionLayout;
            this.expandableIcon = dropDownIcon;
            isExpanded = true;
        }

        @Override
        public void onClick(View view) {
            // Collapsing hides the options and shows the drop-down icon; expanding does the
            // reverse.
            if(isExpanded){
                filterOptionLayout.setVisibility(View.GONE);
                expandableIcon.setText(getString(R.string.drop_down_icon));
            }
            else{
                filterOptionLayout.setVisibility(View.VISIBLE);
                expandableIcon.setText(getString(R.string.drop_up_icon));
            }
            isExpanded = !isExpanded;
        }
    }

    /*
    *Sequentially add the layout of Filter Options on their respective layout
    *if any Filter Option is selected then Flag Set to true or false
    *According to flag filter option will be selected or not
    */
    class SelectableClickListener implements View.OnClickListener{
        /**
         * One listener per option row; isSelected mirrors whether the row's text is in
         * selectedFilterOptionHashMap under filterType.
         */
        boolean isSelected;
        TextView filterOptionName;
        FontIconView selectableFontIcon;
        String filterType; //what type of filter is selected
        public SelectableClickListener(TextView filterOptionName, FontIconView selectableIcon, String filterType) {
            this.filterOptionName = filterOptionName;
            this.selectableFontIcon = selectableIcon;
            this.filterType = filterType;
            // Runs last because initSelectedFlag reads the three fields set above.
            initSelectedFlag();
        }

        void initSelectedFlag(){
            // A row starts ticked when the last Apply chose its value for the same type. It then
            // records that state, so the pending map opens equal to the applied one, and Cancel
            // leaves the applied filters as they were.
            if(appliedFilterOptionHashMap.containsKey(this.filterType) &&
                    (appliedFilterOptionHashMap.get(this.filterType)).contains(filterOptionName.getText().toString())){
                isSelected = true;
                filterOptionName.setTextColor(Utilities.getColor(getActivity(),R.color.primary_blue));
                selectableFontIcon.setVisibility(View.VISIBLE);
            }
            else{
                isSelected = false;
                filterOptionName.setTextColor(Utilities.getColor(getActivity(),R.color.hdfc_black));
                selectableFontIcon.setVisibility(View.GONE);
            }
            setSelectedFilterOption();
        }

        @Override
        public void onClick(View view) {
            // A tap switches the colour, the tick and the flag together, then updates the pending
            // map.
            if(!isSelected){
                filterOptionName.setTextColor(Utilities.getColor(getActivity(),R.color.primary_blue));
                selectableFontIcon.setVisibility(View.VISIBLE);
            }
            else{
               filterOptionName.setTextColor(Utilities.getColor(getActivity(),R.color.hdfc_black));
               selectableFontIcon.setVisibility(View.GONE);
            }
            isSelected = !isSelected; //toggle the selection flag
            setSelectedFilterOption();
        }

        /*
        *Set Selected Filter Option to respective HashMap according to it's type Key
        */
        void setSelectedFilterOption(){
            // Gets or creates the list for filterType, adds or removes this row's text, and stores
            // the list back. Removing an absent value changes nothing, so a row that is unticked
            // on open leaves an empty list under its type.
            List<String> mList;
            if(selectedFilterOptionHashMap.containsKey(this.filterType)){
                mList = selectedFilterOptionHashMap.get(this.filterType);
            }
            else{
                mList = new ArrayList<>();
            }
            if(isSelected){
                mList.add(this.filterOptionName.getText().toString());
            }
            else{
                mList.remove(this.filterOptionName.getText().toString());
            }
            selectedFilterOptionHashMap.put(this.filterType, mList);
        }
    }

    /*
    *Builds the filter dialog; the filter is applied only on the Apply button
    *A filter type with no selected value is skipped, so it keeps the whole list
    */
    private void filterDialogue(){
        // Builds the dialog from filter_layout without a scroll wrapper, then looks up its
        // container and its two buttons.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.filter_layout, false);
        final MaterialDialog dialog = builder.build();
        // A new pending map for each opening; the row listeners created below fill it.
        selectedFilterOptionHashMap = new HashMap<>();
        LinearLayout filterLinearLayout = (LinearLayout)dialog.findViewById(R.id.linear_layout);
        TextView cancelButton = (TextView)dialog.findViewById(R.id.cancel_button);
        TextView applyButton = (TextView)dialog.findViewById(R.id.apply_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses; appliedFilterOptionHashMap and the shown list stay
                // unchanged.
                Toast.makeText(getActivity(), "Current Filter not applied !!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Filter Applied !!", Toast.LENGTH_SHORT).show();
                /*Apply Filter on selecting Apply Button only*/
                appliedFilterOptionHashMap = selectedFilterOptionHashMap;
                // Applied now refers to the pending map object, and the next opening makes a new
                // pending map. Filtering starts from a copy of the full list: within one type the
                // matches for each value are joined, and across types each step filters the
                // previous result. Example: status Success and Failed plus product_name X keeps
                // the Success or Failed entries whose product is X. A type with an empty list is
                // skipped.
                ArrayList<TransactionHistoryResponseModel.TransactionData> filteredListOnType;
                ArrayList<TransactionHistoryResponseModel.TransactionData> filteredList= new ArrayList<TransactionHistoryResponseModel.TransactionData>();
                filteredList.addAll(transactionList);
                for(String key : appliedFilterOptionHashMap.keySet()){
                    filteredListOnType = new ArrayList<>();
                    if(appliedFilterOptionHashMap.get(key).size() != 0){
                        // Only the keys status and product_name are matched, ignoring case; a
                        // non-empty list under any other key replaces the result with an empty
                        // list.
                        if(key.equalsIgnoreCase("status")){
                            for(String value : appliedFilterOptionHashMap.get(key)){
                                filteredListOnType.addAll(FilterClass.filterByPaymentStatus(filteredList, value));
                            }
                        }
                        if(key.equalsIgnoreCase("product_name")){
                            for(String value : appliedFilterOptionHashMap.get(key)){
                                filteredListOnType.addAll(FilterClass.filterByProductName(filteredList, value));
                            }
                        }
                        filteredList = filteredListOnType;
                    }
                }
                // A non-empty result is sorted newest first and shown; an empty one shows the
                // message box instead.
                if(filteredList.size() > 0){
                    /*
                    *Sorting the filter List on Date TIme basis
                    */
                    Collections.sort(filteredList, transactionListComparator);
                    //Result Found
                    mRecyclerView.setVisibility(View.VISIBLE);
                    messageBox.setVisibility(View.GONE);
                    mAdapter.setAdapterList(filteredList);
                }
                else{
                    mRecyclerView.setVisibility(View.GONE);
                    messageBox.setVisibility(View.VISIBLE);
                }
            }
        });
        /*
        *Initialization of Filter Option View Component to their respective layout
        *with dynamic addition of TextView With Filter Option Name
        *On selecting particular type then it's Option list is shown!!
        */
        for(int i=0; i<filterDataList.size(); ++i){
            // Each filter type adds a white header built from filter_header_view, followed by a
            // vertical layout that holds one row per value.
            View headerView = getActivity().getLayoutInflater().inflate(R.layout.filter_header_view,
                    filterLinearLayout, false);
            TextView headerTextView = (TextView)headerView.findViewById(R.id.status_title);
            FontIconView dropDownIcon = (FontIconView)headerView.findViewById(R.id.status_selection);
            View separator = headerView.findViewById(R.id.separator);
            headerTextView.setText(Utilities.capitalizeString(filterDataList.get(i).getType()));
            headerTextView.setTextColor(Utilities.getColor(getActivity(), R.color.white));
            dropDownIcon.setText(getString(R.string.drop_up_icon));// drop down icon initial
            dropDownIcon.setTextColor(Utilities.getColor(getActivity(), R.color.white));
            dropDownIcon.setVisibility(View.VISIBLE);
            separator.setBackgroundColor(Utilities.getColor(getActivity(),R.color.white));

            LinearLayout filterOptionLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams filterOptionLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            filterOptionLayout.setLayoutParams(filterOptionLayoutParam);
            filterOptionLayout.setOrientation(LinearLayout.VERTICAL);

            // Option rows reuse the header layout on a white background; the tick icon text is set
            // here, and SelectableClickListener decides whether it shows.
            for(String values : filterDataList.get(i).getValues()){
                View filterOptionView = getActivity().getLayoutInflater().inflate(R.layout.filter_header_view,
                        filterLinearLayout, false);
                LinearLayout.LayoutParams filterOptionViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                filterOptionView.setLayoutParams(filterOptionViewParam);
                TextView filterOptionTextView = (TextView) filterOptionView.findViewById(R.id.status_title);
                FontIconView selectableFontIcon = (FontIconView) filterOptionView.findViewById(R.id.status_selection);
                filterOptionView.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
                filterOptionTextView.setText(values);
                selectableFontIcon.setText(getString(R.string.tick_icon_view));
                // The type string passed here is the key used in both filter maps and compared in
                // the Apply handler.
                filterOptionView.setOnClickListener(new SelectableClickListener(filterOptionTextView, selectableFontIcon, filterDataList.get(i).getType()));
                filterOptionLayout.addView(filterOptionView);
            }
            // The header is added before its options, so each option list sits directly under the
            // header that toggles it.
            filterLinearLayout.addView(headerView);
            filterLinearLayout.addView(filterOptionLayout);
            headerView.setOnClickListener(new ExpandableClickListener(filterOptionLayout, dropDownIcon));
        }
        dialog.show();
    }
}
