/*
 * Static helpers for the app's insurance product screens. They cover age and date arithmetic on
 * dd-MMM-yyyy text, discount and tax totals read from the Reservoir cache, Indian-style amount
 * formatting and number-to-words, form field validators, and MaterialDialog info and summary
 * popups. Most TextInputLayout validators share one pattern: on failure they reveal the layout's
 * error child through showErrorMsg, set a message, request focus and return false, and on success
 * removeErrorMsg hides the child again. The tax helpers call initCache before reading
 * "TAXES"+code, while the discount helpers read "DISCOUNTS"+code and expect the cache to be ready
 * already. clearUserData wipes Reservoir but writes back the forms, discounts and taxes of six
 * product codes. Shared state is a cached device id, a suffix table for format(long) and two
 * shared date formatters.
 */
package com.ralnovel.activities.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.TagConstraint;
import com.dalbetix.htmltest.CustomTextViewLinkMovementMethod;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.asynctask.C2P3DDbCopyAsyncTask;
import com.ralnovel.activities.activities.asynctask.C2PPQuoteDbCopyAsyncTask;
import com.ralnovel.activities.activities.asynctask.CancerCareQuoteDbCopyAsyncTask;
import com.ralnovel.activities.activities.asynctask.CriticalPremiumQuoteDbCopyAsyncTask;
import com.ralnovel.activities.activities.asynctask.DisabilityPremiumQuoteDbCopyAsyncTask;
import com.ralnovel.activities.activities.asynctask.EasyHealthQuoteDbCopyAsyncTask;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants;
import com.ralnovel.activities.productUtils.productConstants.EAHT_Constants;
import com.scottyab.rootbeer.RootBeer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Utilities
{

    public static final String TAG = Utilities.class.getSimpleName();

    /**
     * Shared formatter for "dd-MMM-yyyy HH:mm" text in the default locale. SimpleDateFormat keeps
     * parse and format state inside the instance, so two threads must not use this one at the same
     * time.
     */
    public static final SimpleDateFormat DISPLAY_DATE_FORMAT_WITH_TIME = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
    /**
     * Thresholds for format(long), keyed by the power of 1000 at which each suffix starts.
     * floorEntry later picks the largest threshold that is not above the value.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();
    /**
     * Filled on the first call to getDeviceId and then reused for the life of the process.
     */
    private static String deviceId;
    /**
     * Shared, reassignable "dd-MMM-yyyy" formatter, with the same one-thread-at-a-time rule as the
     * formatter above.
     */
    public static SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("dd-MMM-yyyy");
    public static boolean isSafetyMessageEmpty = false;

    /**
     * Fills the suffix table once at class load, before any call to format can read it.
     */
    static
    {
        suffixes.put(1_000L, " K");
        suffixes.put(1_000_000L, " M");
        suffixes.put(1_000_000_000L, " G");
        suffixes.put(1_000_000_000_000L, " T");
        suffixes.put(1_000_000_000_000_000L, " P");
        suffixes.put(1_000_000_000_000_000_000L, " E");
    }

    /*
    * Calculate age in years from a date of birth
    * */

    public static int calculateAge(String userDob)
    {

        // Parses with the default locale, so month names must be in the device language. Text that
        // does not parse falls back to today, which makes the age 0.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date userDobDate = null;
        try
        {
            userDobDate = dateFormat.parse(String.valueOf(userDob));
        } catch (ParseException e)
        {
            userDobDate = Calendar.getInstance().getTime();
        }

        // Today is passed as the later date, so the result counts completed birthdays. Example: a
        // birth date whose anniversary falls tomorrow, 30 years back, gives 29.
        int age = calculateAge(Calendar.getInstance().getTime(), userDobDate);

        Logger.i("Date", "userDob is " + userDobDate + " Age calculated is :" + age);

        return age;
    }

    /**
     * Reads a stored "dd-MMM-yyyy" birth date. One from the server or a link has English month
     * names, one picked on this device the device's own, so both are tried. Text that neither
     * reads falls back to today, so the age is computed against today itself.
     */
    public static Date parseDateOfBirth(String dateOfBirth) {
        // Each locale gets a fresh formatter and the first one that parses wins, so a month name
        // valid in both locales is read as English.
        for (Locale locale : new Locale[]{Locale.ENGLISH, Locale.getDefault()}) {
            try {
                return new SimpleDateFormat("dd-MMM-yyyy", locale).parse(dateOfBirth);
            } catch (ParseException parseException) {
                // The next locale is tried.
            }
        }
        return Calendar.getInstance().getTime();
    }

    /**
     * Counts whole years between two dates given in either order. The dates are first put in
     * order, and the year difference is then reduced by one when the later date's month and day
     * fall before the earlier date's. Example: if the later date is five days before the
     * anniversary in the same month, diffMonth is 0 and diffDay is -5, so the age is diffYear - 1.
     */
    public static int calculateAge(Date currentDate, Date userDob)
    {
        Date earlier = userDob;
        Date later = currentDate;

        // Swapping makes the result independent of argument order, so a date of birth in the
        // future also yields a positive count.
        if (later.compareTo(earlier) < 0)
        {
            Date temp = earlier;
            earlier = later;
            later = temp;
        }

        // Both calendars use the US locale, which gives the Gregorian calendar while keeping the
        // default time zone.
        final Calendar calendarEarlier = getCalendar(earlier);
        final Calendar calendarLater = getCalendar(later);

        final int diffYear = calendarLater.get(Calendar.YEAR) - calendarEarlier.get(Calendar.YEAR);
        final int diffMonth = calendarLater.get(Calendar.MONTH) - calendarEarlier.get(Calendar.MONTH);
        final int diffDay = calendarLater.get(Calendar.DATE) - calendarEarlier.get(Calendar.DATE);

// If birthday has not occurred yet for this year.
        int age;
        // The month is compared first and the day only matters within the same month. An equal day
        // counts as a completed year.
        if (diffMonth > 0 || diffMonth == 0 && diffDay >= 0)
        {
            age = diffYear;
        } else
        {
            age = diffYear - 1;
        }
        return Math.abs(age);
    }

    /*
    * Calculate difference of two dates in days
    * */

    public static long calculateAgeInDays(String userDob)
    {
        // Same parsing and fallback as calculateAge(String). Text that does not parse becomes
        // today and gives 0 days.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date userDobDate = null;
        try
        {
            userDobDate = dateFormat.parse(String.valueOf(userDob));
        } catch (ParseException e)
        {
            userDobDate = Calendar.getInstance().getTime();
        }

        long age = calculateAgeInDays(Calendar.getInstance().getTime(), userDobDate);

        Logger.i("Date", "userDob is " + userDobDate + " Age calculated is :" + age);

        return age;
    }

    /**
     * Returns the whole number of days between two dates given in either order. TimeUnit.convert
     * truncates, so 47 hours give 1 day.
     */
    public static long calculateAgeInDays(Date currentDate, Date userDob)
    {
        Date earlier = userDob;
        Date later = currentDate;

        if (later.compareTo(earlier) < 0)
        {
            Date temp = earlier;
            earlier = later;
            later = temp;
        }

        final Calendar calendarEarlier = getCalendar(earlier);
        final Calendar calendarLater = getCalendar(later);

        // The calendars only round-trip the dates, so this is the plain millisecond difference
        // between the two instants.
        long diff = ((calendarLater.getTime().getTime() - calendarEarlier.getTime().getTime()));
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Wraps a date in a US-locale calendar in the default time zone so callers can read its
     * fields.
     */
    public static Calendar getCalendar(final Date date)
    {
        final Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * Sums numeric values from the cached "DISCOUNTS"+code JSON object. For C2PP and C2P3DP only
     * one key counts, chosen by policyType: "online" for CI_RIDER or an empty type, "ib_rider" for
     * IB_RIDER, and nothing for a null or any other type. Every other code sums all numeric
     * values. Example: {"online":5,"ib_rider":2} with C2PP and IB_RIDER gives 2.0.
     */
    public static Double calculateTotalDiscounts(Context context, String code,String policyType)
    {

        Double total = 0.0;
        try
        {
            // Reservoir is read as a plain Object and re-serialised with Gson so that org.json can
            // walk its keys. A failed read lands in the outer catch and returns 0.0.
            Object cacheData = Reservoir.get("DISCOUNTS" + code, Object.class);
            String cacheDataJson = new Gson().toJson(cacheData);
            JSONObject discountObject = new JSONObject(cacheDataJson);

            Iterator<String> nameItr = discountObject.keys();


            while (nameItr.hasNext())
            {
                // Keys are compared to the discount names below without regard to case. A value is
                // added when it parses as a number.
                String value = nameItr.next();

                // Product codes are compared without case, so "c2pp" also selects this branch.
                if (code.equalsIgnoreCase("C2PP") || code.equalsIgnoreCase("C2P3DP"))
                {
                        if (policyType != null && policyType.equalsIgnoreCase("CI_RIDER") && value.equalsIgnoreCase("online"))
                        {
                            try
                            {
                                total = total + Double.parseDouble(discountObject.get(value).toString());
                            }
                            catch (Exception e)
                            {
                                // A value that is not a number is skipped, and the loop goes on
                                // with the next key.
                                continue;
                            }
                        }

                        else if (policyType != null && policyType.equalsIgnoreCase("IB_RIDER") && value.equalsIgnoreCase("ib_rider"))
                        {
                            try
                            {
                                total = total + Double.parseDouble(discountObject.get(value).toString());
                            }
                            catch (Exception e)
                            {
                                continue;
                            }
                        }

                        else if (policyType != null && policyType.isEmpty() && value.equalsIgnoreCase("online"))
                        {
                            try
                            {
                                total = total + Double.parseDouble(discountObject.get(value).toString());
                            }
                            catch (Exception e)
                            {
                                continue;
                            }
                        }
                    }
                else
                    {
                    // Codes other than C2PP and C2P3DP add every numeric entry, whatever
                    // policyType holds.
                    try
                    {
                        total = total + Double.parseDouble(discountObject.get(value).toString());
                    } catch (Exception e)
                    {
                        continue;
                    }
                }
            }
        } catch (Exception e)
        {
            // A failure while reading the cache, or a null code reaching the loop, ends here with
            // whatever total had been reached.
            Logger.e(TAG, e);
        }
        return total;
    }

    /**
     * Sums every numeric value of the cached "DISCOUNTS"+code object and skips values that are not
     * numbers. Example: {"online":5,"loyalty":"n/a"} gives 5.0. A failed read is logged and
     * returns 0.0.
     */
    public static Double calculateTotalDiscounts(String code)
    {

        Double total = 0.0;
        try
        {
            Object cacheData = Reservoir.get("DISCOUNTS" + code, Object.class);
            String cacheDataJson = new Gson().toJson(cacheData);
            JSONObject discountObject = new JSONObject(cacheDataJson);

            Iterator<String> nameItr = discountObject.keys();


            while (nameItr.hasNext())
            {
                String value = nameItr.next();

                    {
                    try
                    {
                        total = total + Double.parseDouble(discountObject.get(value).toString());
                    } catch (Exception e)
                    {
                        continue;
                    }
                }
            }
        } catch (Exception e)
        {
            Logger.e(TAG, e);
        }
        return total;
    }

    /**
     * Works like the single-argument overload, except that for EAHT only one key counts: "online"
     * for an Annual policyType, "single_payment" for SINGLE, and none for any other type. Example:
     * {"online":5,"single_payment":10} gives 10.0 for EAHT with SINGLE and 15.0 for any other
     * code.
     */
    public static Double calculateTotalDiscounts(String code,String policyType)
    {

        Double total = 0.0;
        try
        {
            Object cacheData = Reservoir.get("DISCOUNTS" + code, Object.class);
            String cacheDataJson = new Gson().toJson(cacheData);
            JSONObject discountObject = new JSONObject(cacheDataJson);

            Iterator<String> nameItr = discountObject.keys();


            while (nameItr.hasNext())
            {
                String value = nameItr.next();

                if(code.equalsIgnoreCase("EAHT")){
                    // policyType is only read for EAHT. A null there throws on the first key, and
                    // the outer catch then returns 0.0.
                    if (policyType.equalsIgnoreCase("Annual"))
                    {
                        if(value.equalsIgnoreCase("online")){
                            try
                            {
                                total = total + Double.parseDouble(discountObject.get(value).toString());
                            } catch (Exception e)
                            {
                                continue;
                            }
                        }
                    }
                    else if (policyType.equalsIgnoreCase("SINGLE"))
                    {
                        if(value.equalsIgnoreCase("single_payment")){
                            try
                            {
                                total = total + Double.parseDouble(discountObject.get(value).toString());
                            } catch (Exception e)
                            {
                                continue;
                            }
                        }
                    }
                }else{
                    // Codes other than EAHT ignore policyType and add all numeric entries.
                    try
                    {
                        total = total + Double.parseDouble(discountObject.get(value).toString());
                    } catch (Exception e)
                    {
                        continue;
                    }
                }
            }
        } catch (Exception e)
        {
            Logger.e(TAG, e);
        }
        return total;
    }

    /**
     * Sums the cached "TAXES"+code object. Plain numeric entries are added directly, and the
     * nested "gst" object adds only the rate for the buyer's region. An NRI buyer takes "nri";
     * anyone else takes "jammu_and_kashmir" when the state code is "JAK" and "rest_of_india"
     * otherwise. Example: {"cess":1,"gst":{"rest_of_india":18,"jammu_and_kashmir":12,"nri":0}} for
     * a non-NRI buyer outside JAK gives 19.0.
     */
    public static Double calculateTotalTaxes(Context context, String code, String state, boolean isNri)
    {

        Double total = 0.0;
        try
        {
            // The cache is initialised here, unlike in the discount helpers, so taxes can be read
            // in a fresh process before anything else has set Reservoir up.
            initCache(context);

            // A missing tax entry for this code gives a total of 0.0, not an error.
            if (!Reservoir.contains("TAXES" + code))
                return total;

            Object cacheData = Reservoir.get("TAXES" + code, Object.class);
            String cacheDataJson = new Gson().toJson(cacheData);
            JSONObject taxObject = new JSONObject(cacheDataJson);

            // The state name is turned into the code that is compared with "JAK" below.
            String stateCode = StateCityDetailsManager.getStateCode(context, state);

            Iterator<String> nameItr = taxObject.keys();
            while (nameItr.hasNext())
            {
                String value = nameItr.next();

                // Parsing comes first so numeric entries are added at once. The catch is the path
                // for entries whose value is an object, such as "gst".
                try
                {
                    total = total + Double.parseDouble(taxObject.get(value).toString());
                } catch (Exception e)
                {
                    // Other keys whose values are not numbers are ignored.
                    if (value.equalsIgnoreCase("gst"))
                    {
                        JSONObject gstObject = taxObject.getJSONObject(value);
                        Iterator<String> jkItr = gstObject.keys();
                        while (jkItr.hasNext())
                        {
                            String JK = jkItr.next();
                            try
                            {

                                // The three conditions cannot hold together for one state and NRI
                                // flag, so at most one region rate is added.
                                if ((JK.equalsIgnoreCase("jammu_and_kashmir") && stateCode.equalsIgnoreCase("JAK") && !isNri) || (JK.equalsIgnoreCase("rest_of_india") && !stateCode.equalsIgnoreCase("JAK") && !isNri) || (JK.equalsIgnoreCase("nri") && isNri))
                                {
                                    total = total + Double.parseDouble(gstObject.get(JK).toString());
                                }
                            } catch (Exception ne)
                            {
                                Logger.e(TAG, ne);
                            }
                        }
                    }
                }
            }

        } catch (Exception e)
        {
            Logger.e(TAG, e);
        }
        return total;
    }

    /**
     * Returns the summed tax rate of a C2P3DP plan for the given state, NRI status and range value
     */
    public static Double getTaxRate(Context context, String code, String state, boolean isNri, String planName, int rangeValue)
    {
        // Returns 0.0 on any setup failure: a missing cache entry, a code other than C2P3DP, or a
        // missing "plan_tax" object all return before the lookup starts.
        Double total = 0.0;
        JSONObject taxObject;
        String stateCode;
        JSONObject planTaxObject;
        try
        {
            initCache(context);

            if (!Reservoir.contains("TAXES" + code))
                return total;

            Object cacheData = Reservoir.get("TAXES" + code, Object.class);
            String cacheDataJson = new Gson().toJson(cacheData);
            taxObject = new JSONObject(cacheDataJson);

            stateCode = StateCityDetailsManager.getStateCode(context, state);

            planTaxObject = null;
            // A C2P3DP entry must carry a "plan_tax" object. Without it getJSONObject throws and
            // 0.0 is returned.
            if (code.equalsIgnoreCase("C2P3DP"))
            {
                planTaxObject = taxObject.getJSONObject("plan_tax");
            }
            // Other codes are rejected by throwing into the catch just below, which logs and
            // returns 0.0.
            if (!code.equalsIgnoreCase("C2P3DP"))
            {
                throw new RuntimeException("Only C2P3D is currently supported. " + code + " code not supported yet.");
            }
        } catch (Exception e)
        {
            Logger.e(TAG, e);
            return total;
        }

        // Errors during the lookup, such as a range key without a dash, are swallowed by the empty
        // catch below. The method then returns the sum reached so far.
        try
        {
            // A plan name that has a code in PLAN_NAME_CODE uses the per-plan table. Any other
            // name falls back to the shared "gst" table, which has the same region-then-range
            // shape.
            if (C2pp3dConstants.Companion.getPLAN_NAME_CODE().get(planName) != null)
            {
                JSONObject planObject = planTaxObject.getJSONObject(C2pp3dConstants.Companion.getPLAN_NAME_CODE().get(planName));
                Iterator<String> regionItr = planObject.keys();
                while (regionItr.hasNext())
                {
                    String region = regionItr.next();
                    if ((region.equalsIgnoreCase("jammu_and_kashmir") && stateCode.equalsIgnoreCase("JAK") && !isNri) || (region.equalsIgnoreCase("rest_of_india") && !stateCode.equalsIgnoreCase("JAK") && !isNri) || (region.equalsIgnoreCase("nri") && isNri))
                    {
                        JSONObject rangeObject = planObject.getJSONObject(region);
                        Iterator<String> rangeItr = rangeObject.keys();
                        while (rangeItr.hasNext())
                        {
                            String range = rangeItr.next();
                            // Range keys have the form "low-high" and include both ends. Example:
                            // the key "18-40" matches rangeValue 18, 35 and 40. Overlapping ranges
                            // each add their rate.
                            String[] bounds = range.split("-");
                            if (rangeValue >= Integer.parseInt(bounds[0]) && rangeValue <= Integer.parseInt(bounds[1]))
                            {
                                total = total + Double.parseDouble(rangeObject.get(range).toString());
                            }
                        }
                    }
                }
            } else if (taxObject.has("gst"))
            {
                JSONObject gstObject = taxObject.getJSONObject("gst");
                Iterator<String> regionItr = gstObject.keys();
                while (regionItr.hasNext())
                {
                    String region = regionItr.next();
                    if ((region.equalsIgnoreCase("jammu_and_kashmir") && stateCode.equalsIgnoreCase("JAK") && !isNri) || (region.equalsIgnoreCase("rest_of_india") && !stateCode.equalsIgnoreCase("JAK") && !isNri) || (region.equalsIgnoreCase("nri") && isNri))
                    {
                        JSONObject rangeObject = gstObject.getJSONObject(region);
                        Iterator<String> rangeItr = rangeObject.keys();
                        while (rangeItr.hasNext())
                        {
                            String range = rangeItr.next();
                            String[] bounds = range.split("-");
                            if (rangeValue >= Integer.parseInt(bounds[0]) && rangeValue <= Integer.parseInt(bounds[1]))
                            {
                                total = total + Double.parseDouble(rangeObject.get(range).toString());
                            }
                        }
                    }
                }
            }
        } catch (Exception e)
        {
        }
        return total;
    }

    /**
     * Turns underscores into spaces, lowercases everything, then uppercases the first letter at
     * the start and after each space, dot or apostrophe. Examples: "SUM_ASSURED" gives "Sum
     * Assured" and "o'neil" gives "O'Neil". A null text throws.
     */
    public static String capitalizeString(String text)
    {
        String firstLetters = text.replace("_", " ");
        firstLetters = firstLetters.toLowerCase();
        char[] array = firstLetters.toCharArray();

        // found stays true after a word's first letter until a separator resets it. Digits before
        // a letter do not set it, so "2nd" gives "2Nd".
        boolean found = false;
        for (int i = 0; i < array.length; i++)
        {
            // if you get a letter, conver it to upper case
            if (!found && Character.isLetter(array[i]))
            {
                array[i] = Character.toUpperCase(array[i]);
                found = true;
            } else if (Character.isWhitespace(array[i]) || array[i] == '.' || array[i] == '\'')
            {
                //If we get white space or dot or apostrophe , then the next alphabet we finds , treats as first letter.
                found = false;
            }
        }
        // Convert entire array to string
        return String.valueOf(array);
    }

    /**
     * Method to append Years to string
     */

    public static String appendYears(Integer years)
    {
        // The suffix differs from the String overload: 5 gives "5 Years" here, while "5" gives "5
        // Yrs" there. removeYears reverses only this form.
        return years.toString() + " Years";
    }

    public static String appendYears(String years)
    {
        return years + " Yrs";
    }

    /**
     * <B>public static String getValue</B>
     * <DL>
     * <DD> This method is used to remove the rupee symbol, "," and spaces from the
     * text value of some view.
     * <p>
     * </DD>
     * </DL>
     *
     * @param textValue     Text from which the rupee symbol has to be removed.
     * @param context       context from Which it called.
     * @return Text after removing the sepecial sign
     */
    public static String getValue(String textValue, Context context)
    {
        // Removes the rupee-symbol resource, then every comma and space, leaving digits ready for
        // parsing. Example: the symbol followed by " 1,50,000" gives "150000". A null text throws.
        return textValue.replace(context.getString(R.string.rupee_symbol), "").replace(",", "").replace(" ", "");
    }


    /**
     * Method to load Font
     */

    public static Typeface getTypeFace(Context context, int style)
    {
        // Style 1 loads the medium face, style 2 the bold face, and any other value the regular
        // face. Each call reads the asset again and returns a new Typeface.
        if (style == 1)
        {
            return Typeface.createFromAsset(context.getAssets(), "SohoGothicPro-Medium.otf");
        } else if (style == 2)
        {
            return Typeface.createFromAsset(context.getAssets(), "SohoGothicPro-Bold.otf");
        } else
        {
            return Typeface.createFromAsset(context.getAssets(), "SohoGothicPro-Regular.otf");
        }
    }

    /**
     * Uppercases only the first character, in the default locale, and leaves the rest as given. An
     * empty input returns "" because substring(0, 1) would throw on it.
     */
    public static String capitalizeFirstLetter(@NonNull String input)
    {
        if (input.isEmpty())
        {
            return "";
        }
        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }

    /**
     * Method to check Network is available or not
     */
    public static boolean isNetworkAvailable(Context context)
    {
        // Reports true only when there is an active network that is both available and connected.
        // A missing ConnectivityManager surfaces as a NullPointerException and counts as offline.
        boolean isAvailable = false;
        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            isAvailable = (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected());
        } catch (NullPointerException npe)
        {
            isAvailable = false;
        }
        return isAvailable;
    }

    /**
     * <B>public static int dpToPx</B>
     * <DL>
     * <DD>Converts dp to px. </DD>
     * </DL>
     *
     * @param context Context
     * @param dp      value
     * @return pixel value
     */
    public static int dpToPx(int dp, Context context)
    {
        // Scales by the screen's horizontal dots per inch over the 160-dpi baseline and rounds the
        // result. Example: with xdpi 320, 10 becomes 20.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * <B>public static int pxToDp</B>
     * <DL>
     * <DD>Converts px to dp. </DD>
     * </DL>
     *
     * @param context Context
     * @param px      value
     * @return Treamsformed integer value type dp
     */
    public static int pxToDp(int px, Context context)
    {
        // Inverse of dpToPx, with the same xdpi ratio and rounding. Example: with xdpi 320, 21
        // becomes 11, because 10.5 rounds up.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return dp;
    }

    /**
     * method to display offer/tooltip dialog
     */
    public static void displayInfoDialogBox(Context context, String heading, String details, String fontAwesomeIconText, int colorId)
    {
        // Builds the dialog around a custom layout with a transparent window, so only the layout's
        // own background shows. Any exception while building is logged instead of thrown.
        try
        {
            MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_plan_benefits_details, false)
                    .backgroundColorRes(android.R.color.transparent).build();

            materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = materialDialog.getView();

            final TextView heading_label = (TextView) view.findViewById(R.id.plan_type_name);
            final TextView plan_details = (TextView) view.findViewById(R.id.plan_type_details);
            final TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_button);
            final FontIconView imageIcon = (FontIconView) view.findViewById(R.id.image_icon);

            heading_label.setText(heading);

            // A null details keeps the layout's default text instead of clearing it.
            if (details != null)
            {
                plan_details.setText(details);
            }

            imageIcon.setText(fontAwesomeIconText);
            // colorId goes through getColor, so it must be a colour resource id, not a colour
            // value.
            imageIcon.setTextColor(context.getResources().getColor(colorId));

            materialDialog.show();

            cancel_btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    materialDialog.dismiss();
                }
            });

        } catch (Exception e)
        {
            Logger.e(TAG, e);
        }

    }

    /**
     * method to display offer/tooltip dialog with HTML source
     */
    public static void displayInfoDialogBoxHTML(Context context, String heading, String details, String fontAwesomeIconText, int colorId)
    {
        // Same dialog as displayInfoDialogBox, but details are rendered as HTML with tappable web
        // links.
        try
        {
            MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_plan_benefits_details, false)
                    .backgroundColorRes(android.R.color.transparent).build();

            materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = materialDialog.getView();

            final TextView heading_label = (TextView) view.findViewById(R.id.plan_type_name);
            final TextView plan_details = (TextView) view.findViewById(R.id.plan_type_details);
            final TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_button);
            final FontIconView imageIcon = (FontIconView) view.findViewById(R.id.image_icon);

            heading_label.setText(heading);

            if (details != null)
            {
                // The mask must be set before setText, because auto-linking is applied at the
                // moment text is set.
                plan_details.setAutoLinkMask(Linkify.WEB_URLS); // Essential Step, do not forget it!!
                plan_details.setLinkTextColor(context.getResources().getColor(R.color.primary_blue)); // optional
                plan_details.setText(Html.fromHtml(details));
                // This movement method makes the link spans respond to taps; without one they are
                // only coloured.
                plan_details.setMovementMethod(CustomTextViewLinkMovementMethod.getInstance(context));
            }

            imageIcon.setText(fontAwesomeIconText);
            imageIcon.setTextColor(context.getResources().getColor(colorId));

            materialDialog.show();

            cancel_btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    materialDialog.dismiss();
                }
            });

        } catch (Exception e)
        {
            Logger.e(TAG, e);
        }

    }

    /**
     * method to display critical illness details dialog with an okay button
     */
    public static void displayAccidentalDisabilityDialogOkayOption(Context context, String heading, String details)
    {

        // Shows the critical-illness layout with the dismiss button relabelled to the okay string.
        // details is parsed as HTML.
        try
        {
            MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_critical_illness_details, false)
                    .backgroundColorRes(android.R.color.transparent).build();

            materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = materialDialog.getView();

            final TextView heading_label = (TextView) view.findViewById(R.id.plan_type_name);
            final TextView plan_details = (TextView) view.findViewById(R.id.plan_type_details);
            final TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_button);

            cancel_btn.setText(context.getString(R.string.okay));
            heading_label.setText(heading);
            plan_details.setText(Html.fromHtml(details));

            materialDialog.show();

            cancel_btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    materialDialog.dismiss();
                }
            });
        } catch (Exception e)
        {
            Logger.e(TAG, e);
        }
    }

    /**
     * method to display critical illness details dialog
     */
    public static void displayAccidentalDisabilityDialog(Context context, String heading, String details)
    {

        // Same as the okay variant, but keeps the layout's own button label.
        try
        {
            MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_critical_illness_details, false)
                    .backgroundColorRes(android.R.color.transparent).build();

            materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = materialDialog.getView();

            final TextView heading_label = (TextView) view.findViewById(R.id.plan_type_name);
            final TextView plan_details = (TextView) view.findViewById(R.id.plan_type_details);
            final TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_button);

            heading_label.setText(heading);
            plan_details.setText(Html.fromHtml(details));

            materialDialog.show();

            cancel_btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    materialDialog.dismiss();
                }
            });
        } catch (Exception e)
        {
            Logger.e(TAG, e);
        }
    }

    /**
     * method to display disclaimer dialog box
     */
    public static void displayDisclaimerDialogBox(Context context, String heading, String topSectionText, String middleSectionText, String fontAwesomeIconText, int colorId)
    {
        // Fills the heading, the HTML top section and an optional HTML middle section. A null
        // middle section hides its view so it takes no space.
        try
        {
            MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_disclaimer, false)
                    .backgroundColorRes(android.R.color.transparent).build();

            materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = materialDialog.getView();

            final TextView disclaimer_label = (TextView) view.findViewById(R.id.disclaimer_text);
            final TextView top_section_details = (TextView) view.findViewById(R.id.top_section_text);
            final TextView middle_section_details = (TextView) view.findViewById(R.id.middle_section_text);
            final TextView ok_btn = (TextView) view.findViewById(R.id.ok_button);

            final FontIconView imageIcon = (FontIconView) view.findViewById(R.id.image_icon);

            disclaimer_label.setText(heading);
            top_section_details.setText(Html.fromHtml(topSectionText));
            if (middleSectionText != null)
            {
                middle_section_details.setText(Html.fromHtml(middleSectionText));
            } else
            {
                middle_section_details.setVisibility(View.GONE);
            }


            imageIcon.setText(fontAwesomeIconText);
            imageIcon.setTextColor(context.getResources().getColor(colorId));

            materialDialog.show();

            ok_btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    materialDialog.dismiss();
                }
            });
        } catch (Exception e)
        {
            Logger.e(TAG, e);
        }
    }


    /**
     * Reads Settings.Secure.ANDROID_ID once and caches it. The method is synchronized so
     * concurrent first calls query only once. A null result is not cached, so the next call
     * queries again.
     */
    public static synchronized String getDeviceId(Context context)
    {
        if (deviceId == null)
        {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return deviceId;
    }


    /**
     * Method to dismiss soft keyboard
     */
    public static void hideKeyboard(Context context)
    {
        // Needs an Activity with a focused view. A non-Activity context, or no focused view,
        // throws inside the try; the error is ignored and the keyboard stays as it was.
        if (context == null || context.getSystemService(Activity.INPUT_METHOD_SERVICE) == null)
        {
            return;
        }

        try
        {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e)
        {
        }
    }

    /**
     * Method to display login prompt popup with cancel and proceed options
     */
    public static void displayLoginDialogBox(Context context, final ProceedToLogin proceedToLogin, final OnDialogCancelCallback cancelCallback)
    {
        // Both callbacks must be non-null, because they run from the click handlers after this
        // method has returned, outside its try block.
        try
        {
            MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_login, false)
                    .backgroundColorRes(android.R.color.transparent).build();

            materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View view = materialDialog.getView();

            final TextView cancel_btn = (TextView) view.findViewById(R.id.cancel_button);
            final TextView proceed_button = (TextView) view.findViewById(R.id.proceed_button);
            final FontIconView imageIcon = (FontIconView) view.findViewById(R.id.image_icon);


            imageIcon.setText(R.string.error_icon);
            imageIcon.setTextColor(context.getResources().getColor(R.color.red_icon_color));
            materialDialog.show();

            cancel_btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Cancel dismisses first and then notifies. Proceed starts login first and
                    // then dismisses.
                    materialDialog.dismiss();
                    cancelCallback.onDialogCancel();
                }
            });

            proceed_button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    proceedToLogin.moveToLogin();
                    materialDialog.dismiss();
                }
            });

        } catch (Exception e)
        {
            Logger.e(TAG, e);
        }

    }


    /**
     * Method for set type face for input layout and their children
     */
    public static void setTypefaceToInputLayout(Context context, TextInputLayout layout, String font)
    {
        // font is an asset path. The layout must already hold an EditText, since getEditText() is
        // dereferenced before the try.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), font);
        layout.setTypeface(myTypeface);
        layout.getEditText().setTypeface(myTypeface);
        try
        {
            // Retrieve the CollapsingTextHelper Field
            final Field collapsingTextHelperField = layout.getClass().getDeclaredField("mCollapsingTextHelper");
            // The floating hint is painted with a private helper's TextPaint, which is reached by
            // field name through reflection. If either field is absent, the exception is ignored
            // and only the two calls above take effect.
            collapsingTextHelperField.setAccessible(true);

            // Retrieve an instance of CollapsingTextHelper and its TextPaint
            final Object collapsingTextHelper = collapsingTextHelperField.get(layout);
            final Field tpf = collapsingTextHelper.getClass().getDeclaredField("mTextPaint");
            tpf.setAccessible(true);

            // Apply your Typeface to the CollapsingTextHelper TextPaint
            ((TextPaint) tpf.get(collapsingTextHelper)).setTypeface(myTypeface);
        } catch (Exception ignored)
        {

        }
    }

    /**
     * String appended with currency symbol
     */
    public static String INRFormat(Context context, String value)
    {
        // Groups digits in the Indian style and prefixes the rupee-symbol resource and a space;
        // null or empty text returns "". Commas and minus signs are stripped and the long cast
        // drops any fraction, so "-1,234.9" gives the symbol plus " 1,234". Text that is not a
        // number throws.
        if (value != null && !value.isEmpty())
        {
            double amountDouble = Double.parseDouble(value.replace(",", "").replaceAll("-", ""));
            String amount1 = "" + (long) amountDouble;
            // The last digit is held back so the loop can put a comma after every two digits of
            // the rest, counted from the right. Example 1234567: the last digit is 7, the rest
            // 123456 becomes 12,34,56, and the result is 12,34,567.
            String lastDigit = "" + amount1.charAt(amount1.length() - 1);
            amount1 = amount1.substring(0, amount1.length() - 1);
            String result = "";
            int digitCtr = 0;

            for (int i = amount1.length() - 1; i >= 0; i--)
            {
                result = amount1.charAt(i) + result;
                digitCtr = digitCtr + 1;

                // The i > 0 check prevents a leading comma when the rest has an even number of
                // digits.
                if ((digitCtr % 2) == 0 && i > 0)
                {
                    result = "," + result;
                }
            }

            return context.getString(R.string.rupee_symbol) + " " + result + lastDigit;
        } else
        {
            return "";
        }
    }

    /**
     * Amount grouped in Indian format, without currency symbol
     */
    public static String INRFormat(String value)
    {
        // Same grouping without the symbol. Example: "100000" gives "1,00,000". Null or empty text
        // gives "".
        if (value != null && !value.isEmpty())
        {
            double amountDouble = Double.parseDouble(value.replace(",", "").replaceAll("-", ""));
            String amount1 = "" + (long) amountDouble;
            String lastDigit = "" + amount1.charAt(amount1.length() - 1);
            amount1 = amount1.substring(0, amount1.length() - 1);
            String result = "";
            int digitCtr = 0;

            for (int i = amount1.length() - 1; i >= 0; i--)
            {
                result = amount1.charAt(i) + result;
                digitCtr = digitCtr + 1;

                if ((digitCtr % 2) == 0 && i > 0)
                {
                    result = "," + result;
                }
            }

            return result + lastDigit;
        } else
        {
            return "";
        }
    }

    /**
     * method to drop down characters after decimal
     */
    public static String PerfectDecimal(String inStr, int entB, int entA)
    {
        // Truncates numeric text to at most entB digits before the dot and entA after it, stopping
        // at the first digit over a limit. Examples: ("12.345", 3, 2) gives "12.34" and ("1234.5",
        // 3, 2) gives "123". A leading dot gets a 0 in front, so ".5" becomes "0.5". Empty text
        // throws.
        String outStr = "";
        String ch;
        int dotWas = 0, nA = 0, nB = 0;

        if (inStr.charAt(0) == '.')
        {
            inStr = "0" + inStr;
        }
        for (int i = 0, len = inStr.length(); i < len; i++)
        {
            ch = String.valueOf(inStr.charAt(i));

            // Until a dot is seen, each character counts toward the integer part; after it, toward
            // the fraction.
            if ((!ch.equalsIgnoreCase(".")) && (dotWas == 0))
            {
                nB++;
                if (nB > entB)
                    return outStr;    // exit if max integer number
            } else
            {
                if (ch.equalsIgnoreCase("."))
                    dotWas = 1;
                else
                {
                    nA++;
                    if (nA > entA)
                        return outStr;    // exit if max mantissa
                }
            }
            outStr = outStr + ch;
        }

        return outStr;
    }

    /**
     * String appended with currency symbol
     */
    public static String INRFormatForDecimalValues(Context context, String value)
    {
        // Formats with the en-IN currency format, keeping its fraction digits and grouping, but
        // with the currency symbol set explicitly from the escape below. value must be a plain
        // decimal, since BigDecimal rejects commas or a symbol. Null or empty text gives "".
        if (value != null && !value.isEmpty())
        {
            Locale locale = new Locale("en", "IN");
            DecimalFormat df = (DecimalFormat) DecimalFormat.getCurrencyInstance(locale);
            DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(locale);

            dfs.setCurrencySymbol("\u20b9");
            df.setDecimalFormatSymbols(dfs);

            return df.format(new BigDecimal(value).doubleValue());
        } else
        {
            return "";
        }
    }

    /**
     * Method to display C2I plan summary dialog
     */
    public static void showC2IPlanSummary(Context context, String planName, String investmentAmount, String policyTerm, String premiumPayingTerm, String premiumFrequency, String sumAssured)
    {
        // Builds and shows the summary without a try block, so bad input surfaces to the caller.
        // investmentAmount must parse as a double, and sumAssured must be numeric text for
        // INRFormat.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.c2i_plan_summary, false)
                .backgroundColorRes(android.R.color.transparent).build();

        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView text_planName = (TextView) materialDialog.findViewById(R.id.c2i_plan_summary_text);
        final TextView text_investment_amount = (TextView) materialDialog.findViewById(R.id.investment_amount_display_text);
        final TextView text_policy_term = (TextView) materialDialog.findViewById(R.id.policy_term_display_text);
        final TextView text_premium_paying_term = (TextView) materialDialog.findViewById(R.id.premium_paying_term_display_text);
        final TextView text_sum_assured = (TextView) materialDialog.findViewById(R.id.sum_assured_display_text);
        final TextView text_premium_frequency = (TextView) materialDialog.findViewById(R.id.premium_frequency_display_text);

        text_planName.setText(planName);
        text_investment_amount.setText(Utilities.getRupeesFormate(Double.parseDouble(investmentAmount)));
        text_policy_term.setText(policyTerm + " " + getString(context, R.string.yrs));
        text_premium_paying_term.setText(premiumPayingTerm + " " + getString(context, R.string.yrs));
        text_sum_assured.setText(context.getResources().getString(R.string.Rs) + Utilities.INRFormat(sumAssured));
        text_premium_frequency.setText(premiumFrequency);

        final View cancel_textview = materialDialog.findViewById(R.id.cancel_text);

        cancel_textview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }


    /**
     * Method to display C2P plan summary dialog
     */
    public static void showC2PPlanSummary(Context context, String planName, String premiumAmount, String policyTerm, String sumAssured, String premiumFrequency, Long availingDiscountsTaxes)
    {
        // Reuses the CC summary layout for C2P values. Premium and sum assured go through
        // INRFormat, so both must be numeric text.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.cc_plan_summary, false)
                .backgroundColorRes(android.R.color.transparent).build();

        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView text_planName = (TextView) materialDialog.findViewById(R.id.cc_plan_summary_text);
        final TextView text_premium_amount = (TextView) materialDialog.findViewById(R.id.premium_amount_display_text);
        final TextView text_policy_term = (TextView) materialDialog.findViewById(R.id.policy_term_display_text);
        final TextView text_sum_assured = (TextView) materialDialog.findViewById(R.id.sum_assured_display_text);
        final TextView text_premium_frequency = (TextView) materialDialog.findViewById(R.id.premium_frequency_display_text);

        text_planName.setText(planName);
        text_premium_amount.setText(getString(context, R.string.Rs) + " " + INRFormat(String.valueOf(premiumAmount)));
        text_policy_term.setText(policyTerm + " " + getString(context, R.string.year_s));
        text_sum_assured.setText(getString(context, R.string.Rs) + " " + INRFormat(sumAssured));
        text_premium_frequency.setText(premiumFrequency);

        final View cancel_textview = materialDialog.findViewById(R.id.cancel_text);

        cancel_textview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }

    /**
     * Method to display CC plan summary dialog
     */
    public static void showCCPlanSummary(Context context, String planName, String premiumAmount, String policyTerm, String sumAssured, String premiumFrequency, String benefitAmount, String availingDiscountsTaxes)
    {
        // Fills the shared summary layout. Premium and sum assured must be numeric text, since
        // INRFormat parses them.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.cc_plan_summary, false)
                .backgroundColorRes(android.R.color.transparent).build();

        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView text_planName = (TextView) materialDialog.findViewById(R.id.cc_plan_summary_text);
        final TextView text_premium_amount = (TextView) materialDialog.findViewById(R.id.premium_amount_display_text);
        final TextView text_policy_term = (TextView) materialDialog.findViewById(R.id.policy_term_display_text);
        final TextView text_sum_assured = (TextView) materialDialog.findViewById(R.id.sum_assured_display_text);
        final TextView text_premium_frequency = (TextView) materialDialog.findViewById(R.id.premium_frequency_display_text);

        text_planName.setText(planName);
        text_premium_amount.setText(getString(context, R.string.Rs) + " " + INRFormat(premiumAmount));
        text_policy_term.setText(policyTerm + " " + getString(context, R.string.year_s));
        text_sum_assured.setText(getString(context, R.string.Rs) + " " + INRFormat(sumAssured));
        text_premium_frequency.setText(premiumFrequency);

        final View cancel_textview = materialDialog.findViewById(R.id.cancel_text);

        cancel_textview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }

    /**
     * Fills both the first plan's rows and the *_cc rows of the shared layout, and hides the
     * ll_combo container.
     */
    public static void showComboPlanSummary(Context context, String planName, String premiumAmount, String policyTerm, String sumAssured, String premiumFrequency, String premiumAmountCc, String policyTermCc, String sumAssuredCc, Long availingDiscountsTaxes)
    {
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.cc_plan_summary, false)
                .backgroundColorRes(android.R.color.transparent).build();

        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView text_planName = (TextView) materialDialog.findViewById(R.id.cc_plan_summary_text);
        final TextView text_premium_amount = (TextView) materialDialog.findViewById(R.id.premium_amount_display_text);
        final TextView text_policy_term = (TextView) materialDialog.findViewById(R.id.policy_term_display_text);
        final TextView text_sum_assured = (TextView) materialDialog.findViewById(R.id.sum_assured_display_text);
        final TextView text_premium_frequency = (TextView) materialDialog.findViewById(R.id.premium_frequency_display_text);
        final TextView text_premium_amount_cc = (TextView) materialDialog.findViewById(R.id.premium_amount_display_text_cc);
        final TextView text_policy_term_cc = (TextView) materialDialog.findViewById(R.id.policy_term_display_text_cc);
        final TextView text_sum_assured_cc = (TextView) materialDialog.findViewById(R.id.sum_assured_display_text_cc);

        final LinearLayout text_combo = (LinearLayout) materialDialog.findViewById(R.id.ll_combo);

        text_combo.setVisibility(View.GONE);
        text_planName.setText(planName);
        text_premium_amount.setText(context.getResources().getString(R.string.Rs) + " " + INRFormat(String.valueOf(premiumAmount)));
        text_policy_term.setText(policyTerm + " " + getString(context, R.string.year_s));
        text_sum_assured.setText(context.getResources().getString(R.string.Rs) + " " + INRFormat(sumAssured));
        text_premium_frequency.setText(premiumFrequency);

        text_premium_amount_cc.setText(context.getResources().getString(R.string.Rs) + " " + INRFormat(premiumAmountCc));
        text_policy_term_cc.setText(policyTermCc + " " + getString(context, R.string.year_s));
        text_sum_assured_cc.setText(context.getResources().getString(R.string.Rs) + " " + INRFormat(sumAssuredCc));

        final View cancel_textview = materialDialog.findViewById(R.id.cancel_text);

        cancel_textview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }

    /**
     * Method to display Easy Health plan summary dialog
     */
    public static void showEHPlanSummary(Context context, String planOption, String sumAssured, String policyTerm, String premiumAmount, String premiumFrequency)
    {
        // The plan option code is shown through EASY_HEALTH_PLAN_OPTION, so a code with no entry
        // shows empty text. The premium row, label included, is hidden when no premium is given.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.eh_plan_summary, false)
                .backgroundColorRes(android.R.color.transparent).build();

        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView text_plan_option = (TextView) materialDialog.findViewById(R.id.plan_option_text);
        final TextView text_sum_assured = (TextView) materialDialog.findViewById(R.id.sum_assured_text);
        final TextView text_policy_term = (TextView) materialDialog.findViewById(R.id.policy_term_text);
        final TextView text_premium_amount = (TextView) materialDialog.findViewById(R.id.premium_amount_text);
        final TextView text_premium_amount_label = (TextView) materialDialog.findViewById(R.id.premium_amount_label);
        final TextView text_premium_frequency = (TextView) materialDialog.findViewById(R.id.premium_frequency_text);

        text_plan_option.setText(EAHT_Constants.EASY_HEALTH_PLAN_OPTION.get(planOption));
        text_sum_assured.setText(context.getResources().getString(R.string.Rs) + " " + INRFormat(sumAssured));
        text_policy_term.setText(policyTerm + " " + getString(context, R.string.year_s));

        if (premiumAmount != null && !premiumAmount.isEmpty())
        {
            text_premium_amount.setText(context.getResources().getString(R.string.Rs) + " " + INRFormat(premiumAmount));
        } else
        {
            text_premium_amount.setVisibility(View.GONE);
            text_premium_amount_label.setVisibility(View.GONE);
        }
        text_premium_frequency.setText(premiumFrequency);

        final View cancel_textview = materialDialog.findViewById(R.id.cancel_text);

        cancel_textview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }

    /**
     * Method to display C2R plan summary dialog
     */
    public static void showC2RPlanSummary(Context context, String planName, String premiumAmount, String policyTerm, String premiumPayingTerm, String retirementCorpus, String premiumFrequency)
    {
        // Fills the C2R summary layout. Premium and retirement corpus pass through INRFormat and
        // must be numeric text.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.c2r_plan_summary, false)
                .backgroundColorRes(android.R.color.transparent).build();

        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView text_planName = (TextView) materialDialog.findViewById(R.id.c2r_plan_summary_text);
        final TextView text_premium_amount = (TextView) materialDialog.findViewById(R.id.premium_amount_display_text);
        final TextView text_policy_term = (TextView) materialDialog.findViewById(R.id.policy_term_display_text);
        final TextView text_premium_paying_term = (TextView) materialDialog.findViewById(R.id.premium_paying_term_display_text);
        final TextView text_retirement_corpus = (TextView) materialDialog.findViewById(R.id.retirement_corpus_display_text);
        final TextView text_premium_frequency = (TextView) materialDialog.findViewById(R.id.premium_frequency_display_text);

        text_planName.setText(planName);
        text_premium_amount.setText(context.getResources().getString(R.string.Rs) + " " + Utilities.INRFormat(premiumAmount));
        text_policy_term.setText(policyTerm + " " + getString(context, R.string.year_s));
        text_premium_paying_term.setText(premiumPayingTerm + " " + getString(context, R.string.year_s));
        text_retirement_corpus.setText(context.getResources().getString(R.string.Rs) + " " + Utilities.INRFormat(retirementCorpus));
        text_premium_frequency.setText(premiumFrequency);

        final View cancel_textview = materialDialog.findViewById(R.id.cancel_text);

        cancel_textview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                materialDialog.dismiss();
            }
        });

        materialDialog.show();
    }

    /**
     * Html data formatting
     */
    public static String formatArticleHtmlData(String htmlData, String fontName, String fontSize)
    {
        // Wraps the HTML in a span that carries font family, normal weight and size. The values
        // are inserted as given, so fontSize must include its unit, for example "14px".
        return "<span style=\"font-family:" + fontName + ";font-weight: normal; font-size: " + fontSize + "\">" + htmlData + "</span>";
    }

    /**
     * Method to read content of txt file
     */
    public static String readTextFile(InputStream inputStream)
    {
        // Reads the stream in 1024-byte chunks and decodes the bytes with the platform default
        // charset. An IOException ends reading early and returns what was read so far. The input
        // is closed only when reading finishes normally.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte buf[] = new byte[1024];
        int len;
        try
        {
            while ((len = inputStream.read(buf)) != -1)
            {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException ignored)
        {

        }
        return outputStream.toString();
    }

    /**
     * Method to check that the amount after the Rs. symbol is not below the minimum
     */
    public static boolean validAmount(TextInputLayout fieldLayout, long minValue, String qPrefix, Context context)
    {
        // Takes the text that follows the last occurrence of the Rs string, skipping one character
        // past where it starts. When the string is absent, lastIndexOf gives -1 and the whole text
        // is kept. The rest must be plain digits, because Long.valueOf throws on commas or spaces.
        // A value equal to minValue passes; only a smaller one fails.
        EditText field_editText = fieldLayout.getEditText();
        String requiredAmt = field_editText.getText().toString().trim();
        requiredAmt = requiredAmt.substring(requiredAmt.lastIndexOf(getString(context, R.string.Rs)) + 1);
        if (Long.valueOf(requiredAmt) < minValue)
        {
            showErrorMsg(fieldLayout);
            // The minimum is shown with the rupee string and Indian grouping. Example: 100000
            // appears as 1,00,000.
            fieldLayout.setError("Minimum amount is " + context.getString(R.string.rupee) + " " + INRFormat(String.valueOf(minValue)));
            field_editText.requestFocus();
            return false;
        } else
        {
            removeErrorMsg(fieldLayout);
            return true;
        }
    }

    /**
     * Method to check that the amount after the Rs. symbol is not below the minimum
     *
     * @param edtAmount field holding the amount
     * @param amount    view used to show the error
     */
    public static boolean validAmount(EditText edtAmount, TextView amount, long minValue, String qPrefix, Context context)
    {
        // Same rule as the TextInputLayout overload, but the message goes into a separate
        // TextView, which is shown on failure and hidden on success.
        String requiredAmt = edtAmount.getText().toString().trim();
        requiredAmt = requiredAmt.substring(requiredAmt.lastIndexOf(getString(context, R.string.Rs)) + 1);
        if (Long.valueOf(requiredAmt) < minValue)
        {
            amount.setText("Minimum amount is " + context.getString(R.string.rupee) + " " + INRFormat(String.valueOf(minValue)));
            amount.setVisibility(View.VISIBLE);
            edtAmount.requestFocus();
            return false;
        } else
        {
            amount.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Method to return string resource from given id
     */
    public static String getString(Context context, int id)
    {
        return context.getResources().getString(id);
    }

    /**
     * Method to get string after Rs.
     */
    public static String amountAfterRs(TextView amount, Context context)
    {
        // Keeps the text after the last Rs string, skipping one character past where it starts. It
        // then strips commas, the literal "Maximum SA: 2 Cr" note, whitespace and round brackets.
        // Example with a one-character symbol S: "S 5,00,000 (Maximum SA: 2 Cr)" becomes "500000".
        String premiumString = amount.getText().toString();
        premiumString = premiumString.substring(premiumString.lastIndexOf(getString(context, R.string.Rs)) + 1).replaceAll(",", "");
        premiumString = premiumString.replaceAll("Maximum SA: 2 Cr", "");
        // Remove whitespace and brackets
        premiumString = premiumString.replaceAll("[\\s()]", "");
        return premiumString;
    }

    /**
     * Method to get string after Rs.
     */
    public static String amountAfterRs(String amount, Context context)
    {
        // This overload removes only the symbol prefix and commas, so any spaces stay and may need
        // trimming before parsing.
        String premiumString = amount;
        premiumString = premiumString.substring(premiumString.lastIndexOf(getString(context, R.string.Rs)) + 1).replaceAll(",", "");
        return premiumString;
    }

    public static int removeYears(String premiumTerm)
    {
        // Reverses appendYears(Integer): "15 Years" gives 15, and " Years" alone gives 0. Any
        // other suffix, such as "Yrs", is left in place and Integer.valueOf throws.
        premiumTerm = premiumTerm.replace(" Years", "");
        if (premiumTerm == null || premiumTerm.isEmpty())
        {
            return 0;
        }

        return Integer.valueOf(premiumTerm);
    }

    public static String getRupeesFormate(double rupees)
    {
        // Formats with the en-IN currency format and removes any "Rs." prefix that the locale data
        // adds. Fraction digits stay.
        Locale locale = new Locale("en", "in");
        NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
        return formatter.format(new BigDecimal(rupees)).replace("Rs.", "");
    }

    public static String removeAlphabate(String inputString)
    {
        // Drops the last character, whatever it is. An empty string throws.
        return inputString.substring(0, inputString.length() - 1);
    }

    /**
     * Spells a value from 0 to 99, given as text, and ends the words with a space. Leading zeros
     * are fine, so "07" gives "Seven ". Other examples: "40" gives "Forty ", "13" gives "Thirteen
     * ", "47" gives "Forty Seven ", and "0" gives a lone space.
     */
    private static String ConvertOnesTwos(String number)
    {
        final String[] strOnes = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven",
                "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
        final String[] strTens = {"", "Ten", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy",
                "Eighty", "Ninety"};
        int num = Integer.parseInt(number);
        int div = num % 10;

        // Multiples of ten, including 10 itself, need only the tens word.
        if (div == 0)
        {
            return strTens[num / 10] + " ";
        } else if (num < 20)
        {
            return strOnes[num] + " ";
        } else
        {
            String str = "";
            str += strTens[(num - div) / 10];
            str += (" " + strOnes[div]) + " ";
            return str;
        }
    }

    /**
     * Spells a whole rupee amount in the Indian system of crore, lakh, thousand and hundred. Each
     * pass consumes the leading one or two digits, depending on how many digits remain. Example
     * "1234567": "12" lakh, then "34" thousand, then "5" hundred, then "67", giving "Twelve lakh
     * Thirty Four thousand Five hundred Sixty Seven Rupees only".
     */
    public static String convertNumberToWords(String snum)
    {

        if (snum == null || snum.isEmpty())
            return "Zero Rupee only";

        StringBuilder builder = new StringBuilder();
        // Only up to nine digits, below one hundred crore, are handled. Longer text returns ""
        // without parsing.
        if (snum.length() > 9) return "";
        int n = Integer.parseInt(snum);
        // Zero and negative amounts get the same wording as empty input.
        if (n <= 0)
            return "Zero Rupee only";
        String temp;
        boolean flag = true;
        while (flag)
        {
            // Lengths 9, 7 and 5 take two digits and lengths 8, 6 and 4 take one, because each
            // Indian group above the hundreds is two digits wide; length 3 takes one digit for the
            // hundreds. When the remaining digits are all zero the loop ends, so "100000" gives
            // "One lakh Rupees only".
            switch (snum.length())
            {
                case 1:
                    if (Integer.parseInt(snum) != 0)
                        builder.append("").append(ConvertOnesTwos(snum));
                    flag = false;
                    break;
                case 2:
                    if (Integer.parseInt(snum) != 0)
                        builder.append("").append(ConvertOnesTwos(snum));
                    flag = false;
                    break;
                case 3:
                    if (Integer.parseInt(snum) != 0)
                    {
                        temp = "" + snum.charAt(0);
                        // A zero digit in this place adds no words but is still consumed.
                        if (!temp.equals("0"))
                            builder.append(ConvertOnesTwos(temp)).append("hundred ");
                        snum = snum.substring(1, snum.length());
                    } else
                        flag = false;
                    break;
                case 4:
                    if (Integer.parseInt(snum) != 0)
                    {
                        temp = "" + snum.charAt(0);
                        if (!temp.equals("0"))
                            builder.append(ConvertOnesTwos(temp)).append("thousand ");
                        snum = snum.substring(1, snum.length());
                    } else
                        flag = false;
                    break;
                case 5:
                    if (Integer.parseInt(snum) != 0)
                    {
                        temp = "" + snum.charAt(0) + snum.charAt(1);
                        if (!temp.equals("00"))
                            builder.append(ConvertOnesTwos(temp)).append("thousand ");
                        snum = snum.substring(2, snum.length());
                    } else
                        flag = false;
                    break;
                case 6:
                    if (Integer.parseInt(snum) != 0)
                    {
                        temp = "" + snum.charAt(0);
                        if (!temp.equals("0"))
                            builder.append(ConvertOnesTwos(temp)).append("lakh ");
                        snum = snum.substring(1, snum.length());
                    } else
                        flag = false;
                    break;
                case 7:
                    if (Integer.parseInt(snum) != 0)
                    {
                        temp = "" + snum.charAt(0) + snum.charAt(1);
                        if (!temp.equals("00"))
                            builder.append(ConvertOnesTwos(temp)).append("lakh ");
                        snum = snum.substring(2, snum.length());
                    } else
                        flag = false;
                    break;
                case 8:
                    if (Integer.parseInt(snum) != 0)
                    {
                        temp = "" + snum.charAt(0);
                        if (!temp.equals("0"))
                            builder.append(ConvertOnesTwos(temp)).append("crore ");
                        snum = snum.substring(1, snum.length());
                    } else
                        flag = false;
                    break;
                case 9:
                    if (Integer.parseInt(snum) != 0)
                    {
                        temp = "" + snum.charAt(0) + snum.charAt(1);
                        if (!temp.equals("00"))
                            builder.append(ConvertOnesTwos(temp)).append("crore ");
                        snum = snum.substring(2, snum.length());
                    } else
                        flag = false;
                    break;
            }
        }
        // The word is singular only when the whole result is the single word one.
        if (builder.toString().trim().equalsIgnoreCase("one"))
            return builder + "Rupee only";
        else
            return builder + "Rupees only";
    }

    /**
     * Method to display an API error as popup or toast
     */
    public static void showApiError(Context context, ErrorModel errorModel)
    {
        // Closes any progress dialog first, then shows the detail either as a popup or as a short
        // toast, as the error model asks. Without a detail, nothing is shown.
        DialogUtils.cancelProgressDialog();
        if (errorModel.getDetail() != null)
        {
            if (errorModel.isPopup())
            {
                DialogUtils.showCustomDialog(context, errorModel.getDetail());
            } else
            {
                Toast.makeText(context, errorModel.getDetail(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the list of selectable retirement ages for the given age
     */

    public static List<String> retirementAgeList(int age)
    {
        // Builds retirement-age options as strings. Ages 18-30 get 45 up to age+35. Ages 31-35
        // start at 45 but skip age+11 to age+14. Ages 36-65 start at age+10, skip the next four
        // years, and run to age+35, or to 75 from age 41. Any other age gets only "60". Examples:
        // 33 gives 45 and 48..68, 38 gives 48 and 53..73, and 60 gives 70 and 75.
        List<String> ageList = new ArrayList<>();

        if (age >= 18 && age <= 30)
        {
            ageList.add("45");
            for (int i = 46; i <= age + 35; i++)
            {
                ageList.add(String.valueOf(i));
            }
        } else if (age >= 31 && age <= 35)
        {
            ageList.add("45");
            for (int i = 46; i <= age + 35; i++)
            {
                // The skipped band only affects the list when it reaches past 45, which happens
                // from age 32 on. At 31 the band ends at 45 and nothing is dropped.
                if (i == age + 11 || i == age + 12 || i == age + 13 || i == age + 14)
                {

                } else
                {
                    ageList.add(String.valueOf(i));
                }

            }

        } else if (age >= 36 && age <= 40)
        {
            int initialAge = age + 10;
            int secondAge = initialAge + 1;
            ageList.add(String.valueOf(initialAge));

            for (int i = initialAge + 1; i <= age + 35; i++)
            {
                if (i == secondAge || i == initialAge + 2 || i == initialAge + 3 || i == initialAge + 4)
                {

                } else
                {
                    ageList.add(String.valueOf(i));
                }

            }
        } else if (age >= 41 && age <= 65)
        {
            int initialAge = age + 10;
            int secondAge = initialAge + 1;
            ageList.add(String.valueOf(initialAge));

            // Capped at 75, so at age 65 the list holds only 75, because every later candidate
            // lies above the cap.
            for (int i = initialAge + 1; i <= 75; i++)
            {
                if (i == secondAge || i == initialAge + 2 || i == initialAge + 3 || i == initialAge + 4)
                {

                } else
                {
                    ageList.add(String.valueOf(i));
                }

            }
        } else
        {
            ageList.add("60");
        }
        return ageList;
    }

    /**
     * Method to validate EditText values for min and max policy term specified
     */
    public static boolean inLineErrorMsgForPolicyTerm(TextInputLayout fieldLayout, int minValue, int maxValue, String qPrefix)
    {
        // Accepts a term from minValue to maxValue inclusive. The text must be an integer, since
        // Integer.valueOf throws otherwise, including on empty text.
        EditText premium_payingTerm_editText = fieldLayout.getEditText();
        String requiredAmt = premium_payingTerm_editText.getText().toString().trim();

        if (Integer.valueOf(requiredAmt) < minValue || Integer.valueOf(requiredAmt) > maxValue)
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError(qPrefix + " Term should be between " + minValue + " and " + maxValue + " Year");
            premium_payingTerm_editText.requestFocus();
            return false;
        } else
        {
            removeErrorMsg(fieldLayout);
        }

        return true;
    }

    /**
     * Method to validate date for age between 18 to 65
     */
    public static boolean validateDOB(TextInputLayout fieldLayout, String qPrefix)
    {
        // Requires a date of birth that gives an age from 18 to 65 inclusive. The text is parsed
        // with the default locale.
        EditText editText = fieldLayout.getEditText();
        qPrefix = qPrefix.replace("*", "");
        String value = editText.getText().toString();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError(qPrefix + " should not be empty");
            // A field opened by a picker may not be focusable in touch mode. Focus is taken by
            // briefly enabling that mode and then restoring the flag, so the field's mode is
            // unchanged afterwards.
            try
            {
                if (fieldLayout.getEditText().isFocusableInTouchMode())
                {
                    fieldLayout.getEditText().requestFocus();
                }
                else
                {
                    fieldLayout.getEditText().setFocusableInTouchMode(true);
                    fieldLayout.getEditText().requestFocus();
                    fieldLayout.getEditText().setFocusableInTouchMode(false);
                }
            }
            catch (Exception e)
            {
                fieldLayout.getEditText().requestFocus();
            }
            return false;
        } else
        {
            Date userDob = null;
            try
            {
                userDob = dateFormat.parse(value);
            } catch (ParseException e)
            {
                // Text that does not parse becomes today. The age is then 0 and the range check
                // fails with the age message, not a format message.
                userDob = Calendar.getInstance().getTime();
            }
            int age = calculateAge(Calendar.getInstance().getTime(), userDob);

            if (age < 18 || age > 65)
            {
                showErrorMsg(fieldLayout);
                fieldLayout.setError("Age should be between 18 to 65 years");
                editText.requestFocus();
                return false;
            } else
            {
                removeErrorMsg(fieldLayout);
            }
        }

        return true;
    }

    /**
     * Checks the age from the date of birth against entryAge and maturityAge, both inclusive. A
     * value of -1 disables either bound. Both failures show the same range message.
     */
    public static boolean validateDOB(TextInputLayout dobLayout, String qPrefix, int entryAge, int maturityAge)
    {
        EditText editText = dobLayout.getEditText();
        qPrefix = qPrefix.replace("*", "");
        String value = editText.getText().toString();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        if (value.isEmpty())
        {
            showErrorMsg(dobLayout);
            dobLayout.setError(qPrefix + " should not be empty");
            try
            {
                if (dobLayout.getEditText().isFocusableInTouchMode())
                {
                    dobLayout.getEditText().requestFocus();
                }
                else
                {
                    dobLayout.getEditText().setFocusableInTouchMode(true);
                    dobLayout.getEditText().requestFocus();
                    dobLayout.getEditText().setFocusableInTouchMode(false);
                }
            }
            catch (Exception e)
            {
                dobLayout.getEditText().requestFocus();
            }
            return false;
        } else
        {
            Date userDob = null;
            try
            {
                userDob = dateFormat.parse(value);
            } catch (ParseException e)
            {
                userDob = Calendar.getInstance().getTime();
            }
            int age = calculateAge(Calendar.getInstance().getTime(), userDob);

            if (entryAge != -1 && age < entryAge)
            {
                showErrorMsg(dobLayout);
                dobLayout.setError("Valid age range for the product is from " + entryAge + "yrs to " + maturityAge + "yrs");
                editText.requestFocus();
                return false;
            } else if (maturityAge != -1 && age > maturityAge)
            {
                showErrorMsg(dobLayout);
                dobLayout.setError("Valid age range for the product is from " + entryAge + "yrs to " + maturityAge + "yrs");
                editText.requestFocus();
                return false;
            } else
            {
                removeErrorMsg(dobLayout);
            }
        }

        return true;
    }

    /**
     * Method to validate date of birth for the C2I product depending on the member type
     */
    public static boolean validateDobForC2IProduct(Context context, TextInputLayout fieldLayout, String memberType)
    {
        // The age rule depends on memberType, compared without case. "myself" and "HouseWife" need
        // an age from 18 to 65. Any other member must be more than 30 days old and at most 65.
        // Example: a child born 31 days ago passes, and one born 30 days ago fails with the days
        // message.
        String qPrefix = getString(context, R.string.my_account_user_dob);
        EditText editText = fieldLayout.getEditText();
        String value = editText.getText().toString().trim();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError(qPrefix + " should not be empty");
            try
            {
                if (fieldLayout.getEditText().isFocusableInTouchMode())
                {
                    fieldLayout.getEditText().requestFocus();
                }
                else
                {
                    fieldLayout.getEditText().setFocusableInTouchMode(true);
                    fieldLayout.getEditText().requestFocus();
                    fieldLayout.getEditText().setFocusableInTouchMode(false);
                }
            }
            catch (Exception e)
            {
                fieldLayout.getEditText().requestFocus();
            }
            return false;
        }

        Date userDob = null;
        try
        {
            userDob = dateFormat.parse(value);
        } catch (ParseException e)
        {
            userDob = Calendar.getInstance().getTime();
        }
        int age = calculateAge(Calendar.getInstance().getTime(), userDob);

        String errorMsg;
        if (!memberType.equalsIgnoreCase("myself") && !memberType.equalsIgnoreCase("HouseWife"))
        {
            if (calculateAgeInDays(Calendar.getInstance().getTime(), userDob) > 30L)
            {
                if (age <= 65)
                {
                    removeErrorMsg(fieldLayout);
                    return true;
                }
                showErrorMsg(fieldLayout);
                errorMsg = "Age should be less than 65 years";
            } else
            {
                showErrorMsg(fieldLayout);
                errorMsg = "Age should be greater than 30 days";
            }
        } else
        {
            if (age >= 18 && age <= 65)
            {
                removeErrorMsg(fieldLayout);
                return true;
            }
            showErrorMsg(fieldLayout);
            errorMsg = "Age should be between 18 to 65 years";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    /**
     * Method to validate offset date against min & max age supported
     */
    public static boolean validateMaturityAge(TextInputLayout fieldLayout, String qPrefix, int offset, int minAge, int maxAge)
    {
        // Adds offset to the current age before checking it against minAge and maxAge, both
        // inclusive. Example: age 40 with offset 25 gives 65, which passes for a 18-to-65 range
        // and fails for 18-to-60.
        EditText editText = fieldLayout.getEditText();
        qPrefix = qPrefix.replace("*", "");
        String value = editText.getText().toString().trim();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError(qPrefix + " should not be empty");
            try
            {
                if (fieldLayout.getEditText().isFocusableInTouchMode())
                {
                    fieldLayout.getEditText().requestFocus();
                }
                else
                {
                    fieldLayout.getEditText().setFocusableInTouchMode(true);
                    fieldLayout.getEditText().requestFocus();
                    fieldLayout.getEditText().setFocusableInTouchMode(false);
                }
            }
            catch (Exception e)
            {
                fieldLayout.getEditText().requestFocus();
            }
            return false;
        } else
        {
            Date userDob = null;
            try
            {
                userDob = dateFormat.parse(value);
            } catch (ParseException e)
            {
                userDob = Calendar.getInstance().getTime();
            }
            int enteredAge = calculateAge(Calendar.getInstance().getTime(), userDob);
            enteredAge += offset;

            if (enteredAge < minAge || enteredAge > maxAge)
            {
                showErrorMsg(fieldLayout);
                fieldLayout.setError("Maturity age should be between " + minAge + " to " + maxAge + " years");
                editText.requestFocus();
                return false;
            } else
            {
                removeErrorMsg(fieldLayout);
            }

            return true;
        }
    }

    /**
     * Same rule without UI. Empty text is invalid, text that does not parse counts as today, and
     * only a pass returns true.
     */
    public static boolean validateMaturityAge(String dateStr, int offset, int minAge, int maxAge)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        if (dateStr.isEmpty())
        {

            return false;
        } else
        {
            Date userDob = null;
            try
            {
                userDob = dateFormat.parse(dateStr);
            } catch (ParseException e)
            {
                userDob = Calendar.getInstance().getTime();
            }
            int enteredAge = calculateAge(Calendar.getInstance().getTime(), userDob);
            enteredAge += offset;

            if (enteredAge < minAge || enteredAge > maxAge)
            {

                return false;
            }

            return true;
        }
    }

    /**
     * Method to validate Mobile Number
     */

    public static boolean validateMobile(TextInputLayout fieldLayout)
    {

        // Checks in this order: not empty, exactly 10 characters, digits only, first digit 6 to 9.
        // The first failure sets its message and focuses the field.
        EditText editText = fieldLayout.getEditText();
        String value = editText.getText().toString();

        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError("Mobile Number should not be empty");
            editText.requestFocus();
            return false;
        } else if (value.length() != 10)
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError("Mobile Number should contain exactly 10 digits");
            editText.requestFocus();
            return false;
        } else if (!value.matches("[0-9]+"))
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError("Mobile Number should contain only digits.");
            editText.requestFocus();
            return false;
        } else if ((value.length() == 10) && !(value.matches("9[0-9]{9}") || value.matches("8[0-9]{9}") || value.matches("7[0-9]{9}") || value.matches("6[0-9]{9}")))
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError("Mobile Number should start with digits 6,7,8 or 9.");
            editText.requestFocus();
            return false;
        } else
        {
            removeErrorMsg(fieldLayout);
            return true;
        }
    }

    /**
     * An empty value passes only when isOptional is false; with isOptional true it fails. A value
     * longer than 10 characters is reported by the digits check, because "[0-9]{10}" does not
     * match it.
     */
    public static boolean validateMobile(TextInputLayout fieldLayout, boolean isOptional)
    {

        EditText editText = fieldLayout.getEditText();
        String value = editText.getText().toString();

        if (value.isEmpty())
        {
            if (!isOptional)
            {
                return true;
            }
            showErrorMsg(fieldLayout);
            fieldLayout.setError("Mobile No should not be empty");
            editText.requestFocus();
            return false;
        } else if (value.length() < 10)
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError("Mobile No should contain 10 digits.");
            editText.requestFocus();
            return false;
        } else if (!value.matches("[0-9]{10}"))
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError("Mobile No should contain only digits.");
            editText.requestFocus();
            return false;
        } else if (!(value.matches("9[0-9]{9}") || value.matches("8[0-9]{9}") || value.matches("7[0-9]{9}") || value.matches("6[0-9]{9}")))
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError("Mobile No should start with digits 6,7,8 or 9.");
            editText.requestFocus();
            return false;
        } else
        {
            removeErrorMsg(fieldLayout);
            return true;
        }
    }

    /**
     * Same checks without UI. A null value is treated as empty.
     */
    public static boolean validateMobile(String value, boolean isOptional)
    {
        if (value == null)
        {
            value = "";
        }
        if (value.isEmpty())
        {
            if (!isOptional)
            {
                return true;
            }
            return false;
        } else if (value.length() < 10)
        {
            return false;
        } else if (!value.matches("[0-9]{10}"))
        {
            return false;
        } else if (!(value.matches("9[0-9]{9}") || value.matches("8[0-9]{9}") || value.matches("7[0-9]{9}") || value.matches("6[0-9]{9}")))
        {
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Method to validate Policy term for C2R.
     */
    public static boolean validatePolicyTermC2R(TextInputLayout fieldLayout, String qPrefix)
    {

        // Accepts exactly 10, or 15 to 35 inclusive, so 11 to 14 fail. Non-integer or empty text
        // throws from Integer.valueOf.
        EditText editText = fieldLayout.getEditText();
        String value = editText.getText().toString().trim();

        if (Integer.valueOf(value) != 10 && (Integer.valueOf(value) < 15 || Integer.valueOf(value) > 35))
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError("Policy term can either be 10 or should be between 15 years to 35 years");
            editText.requestFocus();
            return false;
        } else
        {
            removeErrorMsg(fieldLayout);
            return true;
        }
    }

    /**
     * validRetirementAmount
     * <DL>
     * <DD>This method is used to check if entereied value exceeds the max limit or not.</DD>
     * </DL>
     *
     * @param fieldLayout textInput layout reference
     * @return Returns true or false after validating the max range.
     */
    public static boolean validRetirementAmount(final TextInputLayout fieldLayout, Context context)
    {
        // Takes the amount after the Rs string, as validAmount does, then requires a value from 1
        // up to 999,999,999. A lone "." or a value that is not positive gets the invalid message.
        // The text must be an integer that fits in an int, since parseInt throws otherwise.
        EditText field_editText = fieldLayout.getEditText();
        String requiredAmt = field_editText.getText().toString().trim();
        requiredAmt = requiredAmt.substring(requiredAmt.lastIndexOf(getString(context, R.string.Rs)) + 1);

        if (!requiredAmt.equalsIgnoreCase(".") && Integer.parseInt(requiredAmt) > 0)
        {
            if (Integer.parseInt(requiredAmt) < 1000000000)
            {
                removeErrorMsg(fieldLayout);
                return true;
            } else
            {
                showErrorMsg(fieldLayout);
                fieldLayout.setError(context.getString(R.string.corpus_validation));
            }
        } else
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError(context.getString(R.string.corpus_invalid));
        }

        field_editText.requestFocus();

        return false;
    }

    /**
     * nullCheckForEditText
     * <DL>
     * <DD>This method checks empty value in EditText and show error in TextView.</DD>
     * </DL>
     *
     * @param edtText   reference for an EditText
     * @param errorText reference for TextView to show error msg.
     * @param errorMsg  error msg to be shown in TextView
     */
    public static boolean nullCheckForEditText(EditText edtText, TextView errorText, String errorMsg)
    {
        // Returns true when the field is missing or empty, so true means failure. The message and
        // focus are applied only when the field exists.
        if (edtText == null || edtText.getText().toString().isEmpty())
        {
            if (edtText != null)
            {
                errorText.setText(errorMsg);
                errorText.setVisibility(View.VISIBLE);
                edtText.requestFocus();
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * nullCheck
     * <DL>
     * <DD>This method checks empty value in EditText and show error on the field.</DD>
     * </DL>
     *
     * @param edtText   reference for an EditText
     * @param errorText error msg to be shown
     */
    public static boolean nullCheck(EditText edtText, String errorText)
    {
        // Same as above, but shows the error on the EditText itself.
        if (edtText == null || edtText.getText().toString().isEmpty())
        {
            if (edtText != null)
            {
                edtText.setError(errorText);
                edtText.requestFocus();
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * nullCheck
     * <DL>
     * <DD>This method checks whether an EditText is missing or empty.</DD>
     * </DL>
     *
     * @param edtText reference for an EditText
     */
    public static boolean nullCheck(EditText edtText)
    {
        // No UI side effects. True means the field is missing or empty.
        return edtText == null || edtText.getText().toString().isEmpty();
    }

    /**
     * <B>public static void nullCheck</B>
     * <DL>
     * <DD>This method checks empty value in TextInputLayout and show error msg in TextInputLayout.</DD>
     * </DL>
     *
     * @param fieldLayout TextInputLayout reference to show error
     * @param qPrefix     Field name which is empty
     * @return Returns true or false depending on whether the  field is empty or not
     */

    public static boolean nullCheck(TextInputLayout fieldLayout, String qPrefix)
    {

        // Trims before testing, so spaces alone count as empty. Returns true on failure, the
        // reverse of the validate methods, and clears the error otherwise.
        String qValue = qPrefix.replace("*", "");
        String value = fieldLayout.getEditText().getText().toString().trim();

        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            fieldLayout.setError(qValue + " should not be empty");
            try
            {
                if (fieldLayout.getEditText().isFocusableInTouchMode())
                {
                    fieldLayout.getEditText().requestFocus();
                }
                else
                {
                    fieldLayout.getEditText().setFocusableInTouchMode(true);
                    fieldLayout.getEditText().requestFocus();
                    fieldLayout.getEditText().setFocusableInTouchMode(false);
                }
            }catch (Exception e)
            {
                fieldLayout.getEditText().requestFocus();
            }
            return true;
        }

        removeErrorMsg(fieldLayout);
        return false;
    }

    /**
     * <B>public static void removeErrorMsg</B>
     * <DL>
     * <DD>This method removes the error msg from TextInputLayout in case of no error.</DD>
     * </DL>
     *
     * @param fieldLayout reference for a TextInputLayout
     */
    public static void removeErrorMsg(TextInputLayout fieldLayout)
    {
        // Clears the message and disables the error area. When the layout has exactly two
        // children, the second one is hidden too, which undoes showErrorMsg.
        fieldLayout.setError(null);
        fieldLayout.setErrorEnabled(false);
        if (fieldLayout.getChildCount() == 2)
        {
            fieldLayout.getChildAt(1).setVisibility(View.GONE);
        }
    }

    /**
     * <B>public static void showErrorMsg</B>
     * <DL>
     * <DD>This method makes the error view of the TextInputLayout visible.</DD>
     * </DL>
     *
     * @param fieldLayout reference for a TextInputLayout
     */
    public static void showErrorMsg(TextInputLayout fieldLayout)
    {
        // Only reveals the second child. Callers set the message afterwards.
        if (fieldLayout.getChildCount() == 2)
        {
            fieldLayout.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    /**
     * <B>public static void showErrorMsg</B>
     * <DL>
     * <DD>This method sets the given error msg on the TextInputLayout and makes it visible.</DD>
     * </DL>
     *
     * @param fieldLayout reference for a TextInputLayout
     */
    public static void showErrorMsg(TextInputLayout fieldLayout, String msg)
    {
        // Sets the message and reveals the second child in one call.
        fieldLayout.setError(msg);
        if (fieldLayout.getChildCount() == 2)
        {
            fieldLayout.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }



    /**
     * Method to check whether the device is rooted
     *
     * @return 0 if rooted, 1 otherwise
     */
    public static int localValidation(Context context)
    {
        // Each call builds a new RootBeer and runs its checks again; nothing is cached.
        boolean isDeviceRooted = new RootBeer(context).isRootedWithoutBusyBoxCheck();
        if (isDeviceRooted)
            return 0;
        else
            return 1;//device not rooted
    }

    private static boolean checkMethodOne()
    {
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean checkMethodTwo()
    {
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",

                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths)
        {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    private static boolean checkMethodThree()
    {
        Process process = null;
        try
        {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            if (in.readLine() != null) return true;
            else return false;
        } catch (Throwable t)
        {
            return false;
        } finally
        {
            if (process != null) process.destroy();
        }
    }

    private static boolean isDeviceRooted()
    {
        return checkMethodOne() || checkMethodTwo() || checkMethodThree();
    }

    /**
     * Treats the app as in the foreground only if some running process of foreground importance
     * lists this package. With no ActivityManager or no process list, the answer is true, meaning
     * background.
     */
    public static boolean isAppIsInBackground(Context context)
    {
        boolean isInBackground = true;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses;
        if (activityManager != null)
        {
            runningProcesses = activityManager.getRunningAppProcesses();
        } else
        {
            runningProcesses = null;
        }
        if (runningProcesses != null)
        {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses)
            {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                {
                    for (String activeProcess : processInfo.pkgList)
                    {
                        if (activeProcess.equals(context.getPackageName()))
                        {
                            isInBackground = false;
                        }
                    }
                }
            }
        }
        return isInBackground;
    }

    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context)
    {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name among the services that ActivityManager reports.
        // On newer Android versions that list is limited to the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (serviceClass.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidEmail(String target)
    {
        String emailPattern = "[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})";
        if (target.matches(emailPattern))
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Method to check that the selected date is not today's date.
     */
    public static boolean validDate(Context context, String qPrefix)
    {
        // Builds today's date as yyyy-MM-dd and compares it with qPrefix, which must use the same
        // pattern. A match shows a toast and returns false; anything else returns true. The Date
        // constructor used here takes the year as an offset from 1900.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        GregorianCalendar calendar = new GregorianCalendar();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String tdate = simpleDateFormat.format(new Date(year - 1900, month, day));

        if (qPrefix.equalsIgnoreCase(tdate) == false)
        {
            return true;
        } else
        {
            Toast.makeText(context, "Please select a valid date!", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Clears profile and account preferences and each product's local policy data, then clears the
     * Reservoir cache while keeping product forms and their discount and tax tables. Those entries
     * are read first, the whole cache is cleared, and they are written back. Everything else is
     * lost, including the quote-id and access-token maps.
     */
    public static void clearUserData(Context context)
    {
        clearUserProfileData(context);
        clearMyAccountUserData(context);
        PersonalPolicyDetailsManager.removeAll(context);
        CancerCarePolicyDetailsManager.removeAll(context);
        EHP_PlanDetailsManager.removeAll(context);
        C2I_PolicyPersonalDetailsManager.removeAll(context);
        C2R_PolicyPersonalDetailsManager.removeAll(context);
        C2p3dLeadUserModelManager.removeAll(context);

        Type type = new TypeToken<FormBuilderModel.ProductForm>() {}.getType();

        // If any read or write throws, the rest is skipped and the error is only logged. A failure
        // after clear() leaves the later entries unrestored.
        try
        {
            FormBuilderModel.ProductForm c2ppForm = null;
            if (Reservoir.contains("C2PP"))
                c2ppForm = Reservoir.get("C2PP", type);

            FormBuilderModel.ProductForm ccForm = null;
            if (Reservoir.contains("CC"))
                ccForm = Reservoir.get("CC", type);

            FormBuilderModel.ProductForm ehpForm = null;
            if (Reservoir.contains("EAHT"))
                ehpForm = Reservoir.get("EAHT", type);

            FormBuilderModel.ProductForm c2iForm = null;
            if (Reservoir.contains("C2I"))
                c2iForm = Reservoir.get("C2I", type);

            FormBuilderModel.ProductForm c2rForm = null;
            if (Reservoir.contains("C2R"))
                c2rForm = Reservoir.get("C2R", type);
            FormBuilderModel.ProductForm c2pForm = null;

            if (Reservoir.contains("C2P3DP"))
                c2pForm = Reservoir.get("C2P3DP", type);

            Object discountsC2pp = null;
            if (Reservoir.contains("DISCOUNTSC2PP"))
                discountsC2pp = Reservoir.get("DISCOUNTSC2PP", Object.class);

            Object discountsCC = null;
            if (Reservoir.contains("DISCOUNTSCC"))
                discountsCC = Reservoir.get("DISCOUNTSCC", Object.class);

            Object discountsEht = null;
            if (Reservoir.contains("DISCOUNTSEAHT"))
                discountsEht = Reservoir.get("DISCOUNTSEAHT", Object.class);

            Object discountsC2i = null;
            if (Reservoir.contains("DISCOUNTSC2I"))
                discountsC2i = Reservoir.get("DISCOUNTSC2I", Object.class);

            Object discountsC2r = null;
            if (Reservoir.contains("DISCOUNTSC2R"))
                discountsC2r = Reservoir.get("DISCOUNTSC2R", Object.class);

            Object discountsp3d = null;

            if (Reservoir.contains("DISCOUNTSC2P3DP"))
                discountsp3d = Reservoir.get("DISCOUNTSC2P3DP", Object.class);

            Object taxesC2pp = null;
            if (Reservoir.contains("TAXESC2PP"))
                taxesC2pp = Reservoir.get("TAXESC2PP", Object.class);

            Object taxesCC = null;
            if (Reservoir.contains("TAXESCC"))
                taxesCC = Reservoir.get("TAXESCC", Object.class);

            Object taxesEht = null;
            if (Reservoir.contains("TAXESEAHT"))
                taxesEht = Reservoir.get("TAXESEAHT", Object.class);

            Object taxesC2i = null;
            if (Reservoir.contains("TAXESC2I"))
                taxesC2i = Reservoir.get("TAXESC2I", Object.class);

            Object taxesC2r = null;
            if (Reservoir.contains("TAXESC2R"))
                taxesC2r = Reservoir.get("TAXESC2R", Object.class);

            Object taxesP3d = null;

            if (Reservoir.contains("TAXESC2P3DP"))
                taxesP3d = Reservoir.get("TAXESC2P3DP", Object.class);

            // Clearing happens only after all reads, so the snapshots are already held in memory.
            // Reversing the order would lose them.
            Reservoir.clear();

            if (c2ppForm != null)
                Reservoir.put("C2PP", c2ppForm);
            if (ccForm != null)
                Reservoir.put("CC", ccForm);
            if (ehpForm != null)
                Reservoir.put("EAHT", ehpForm);
            if (c2iForm != null)
                Reservoir.put("C2I", c2iForm);
            if (c2rForm != null)
                Reservoir.put("C2R", c2rForm);
            if (c2pForm != null)
                Reservoir.put("C2P3DP", c2pForm);
            if (discountsC2pp != null)
                Reservoir.put("DISCOUNTSC2PP", discountsC2pp);
            if (discountsCC != null)
                Reservoir.put("DISCOUNTSCC", discountsCC);
            if (discountsEht != null)
                Reservoir.put("DISCOUNTSEAHT", discountsEht);
            if (discountsC2i != null)
                Reservoir.put("DISCOUNTSC2I", discountsC2i);
            if (discountsC2r != null)
                Reservoir.put("DISCOUNTSC2R", discountsC2r);
            if (discountsp3d != null)
                Reservoir.put("DISCOUNTSC2P3DP", discountsp3d);
            if (taxesC2pp != null)
                Reservoir.put("TAXESC2PP", taxesC2pp);
            if (taxesCC != null)
                Reservoir.put("TAXESCC", taxesCC);
            if (taxesEht != null)
                Reservoir.put("TAXESEAHT", taxesEht);
            if (taxesC2i != null)
                Reservoir.put("TAXESC2I", taxesC2i);
            if (taxesC2r != null)
                Reservoir.put("TAXESC2R", taxesC2r);

            if (taxesP3d != null)
                Reservoir.put("TAXESC2P3DP", taxesP3d);

            Logger.d(TAG, "getQuoteIdMap() size " + (getQuoteIdMap().getSize()));

        } catch (Exception e)
        {
            Logger.wtf(TAG, "no existing form " + e);
        }

    }
     private static String decodeJws(@Nullable String jws)
    {
        if (jws == null) return "";
        String[] split = jws.split("\\.");
        String result = "";
        if (split.length == 3)
        {
            result = new String(Base64.decode(split[1], Base64.DEFAULT));
        }
        return result;
    }
    /**
     * Clears the stored user profile values
     */
    public static void clearUserProfileData(Context context)
    {
        // Removes the stored token, profile fields, login state, last sync date and reset-password
        // keys. Each removal fetches the singleton again, and the order of removals does not
        // matter.
        SharedPreferenceUtils.getInstance(context).clearKey("ACCESS_TOKEN");
        SharedPreferenceUtils.getInstance(context).clearKey("User_First_Name");
        SharedPreferenceUtils.getInstance(context).clearKey("User_Last_Name");
        SharedPreferenceUtils.getInstance(context).clearKey("User_Email");
        SharedPreferenceUtils.getInstance(context).clearKey("User_Gender");
        SharedPreferenceUtils.getInstance(context).clearKey("User_Address");
        SharedPreferenceUtils.getInstance(context).clearKey("User_Phone");
        SharedPreferenceUtils.getInstance(context).clearKey("User_Location");
        SharedPreferenceUtils.getInstance(context).clearKey("User_dob");
        SharedPreferenceUtils.getInstance(context).clearKey("Profile_Pic");
        SharedPreferenceUtils.getInstance(context).clearKey(Constants.SOCIAL_LOGIN);
        SharedPreferenceUtils.getInstance(context).clearKey("userId");
        SharedPreferenceUtils.getInstance(context).removeLastSyncDate();
        SharedPreferenceUtils.getInstance(context).clearKey("UPDATE_INCOMPLETE_FORM");
        /*
         * Clean up old values for reset password
         * */
        SharedPreferenceUtils.getInstance(context).clearKey("customer_id");
        SharedPreferenceUtils.getInstance(context).clearKey("is_customer_id_password_valid");
        SharedPreferenceUtils.getInstance(context).clearKey("is_password_valid");
    }

    /**
     * Method to reset My account values
     */
    public static void clearMyAccountUserData(Context context)
    {
        // Drops the My Account token and client id and deletes the locally stored policy list.
        SharedPreferenceUtils.getInstance(context).clearKey("MY_ACCOUNT_ACCESS_TOKEN");
        SharedPreferenceUtils.getInstance(context).clearKey("MY_ACCOUNT_CLIENT_ID");
        PolicyListManager.deleteAll(context);
    }

    public static void clearMyAccountAccessToken(Context context)
    {
        // Drops only the My Account token and leaves the client id and policies in place.
        SharedPreferenceUtils.getInstance(context).clearKey("MY_ACCOUNT_ACCESS_TOKEN");
    }

    /**
     * Method to remove policy from local database
     */
    public static void removePolicyFromDb(Context context, long policyId, String productCode)
    {
        // Dispatches on the exact, case-sensitive product code. An unknown code does nothing, and
        // a null code throws, as a switch on a String does.
        switch (productCode)
        {
            case "C2PP":
                PersonalPolicyDetailsManager.remove(context, policyId);
                break;

            case "CC":
                CancerCarePolicyDetailsManager.remove(context, policyId);
                break;

            case "EAHT":
                EHP_PlanDetailsManager.remove(context, policyId);
                break;

            case "C2I":
                C2I_PolicyPersonalDetailsManager.remove(context, policyId);
                break;

            case "C2R":
                C2R_PolicyPersonalDetailsManager.remove(context, policyId);
                break;

            case "C2P3DP":
                C2p3dLeadUserModelManager.remove(context, policyId);
                break;
        }
    }

    /*
   * Method to save a product form to the cache
   * */

    public static void saveProductForm(FormBuilderModel formBuilderModel, ReservoirPutCallback callback)
    {
        // Stores the product form asynchronously, using the form's status value as the key, and
        // only when a callback is given. With a null callback nothing is saved.
        Logger.i(TAG, "saveFormJson: " + formBuilderModel.getResponse().getProductForm().getStatus());
        if (callback != null)
        {
            Reservoir.putAsync(formBuilderModel.getResponse().getProductForm().getStatus(), formBuilderModel.getResponse().getProductForm(), callback);
        }
    }

    /**
     * Initialize Reservoir
     */
    public static void initCache(Context context)
    {
        try
        {
            // Sets up Reservoir with a 2 MB cache on the application context. A failure is only
            // logged, so later Reservoir calls may throw and are left to their callers' catch
            // blocks.
            Reservoir.init(context.getApplicationContext(), 2048 * 1024); //2MB
        } catch (Exception e)
        {
            Logger.e(TAG, "Cache init error: " + e.getMessage());
        }
    }

    public static ReverseMap<String, String> getQuoteIdMap()
    {
        // Returns the stored quote-id map, or a new empty map when reading fails. Failures are
        // swallowed, so callers cannot tell an empty store from a read error.
        ReverseMap<String, String> reverseMap = new ReverseMap<>();
        try
        {
            Type type = new TypeToken<ReverseMap>() {}.getType();
            reverseMap = Reservoir.get("FormQuoteIdKey", type);
        } catch (Exception e)
        {

        }
        return reverseMap;
    }

    public static void setQuoteIdMap(ReverseMap<String, String> reverseMap)
    {
        try
        {
            // Writes synchronously. Errors are swallowed without logging.
            Reservoir.put("FormQuoteIdKey", reverseMap);

        } catch (Exception e)
        {

        }
    }

    public static ReverseMap<String, String> getAccessTokenMap()
    {
        // Like getQuoteIdMap, but for the access-token map, and failures are logged.
        ReverseMap<String, String> reverseMap = new ReverseMap<>();
        try
        {
            Type type = new TypeToken<ReverseMap>() {}.getType();
            reverseMap = Reservoir.get("FormAccessTokenKey", type);
        } catch (Exception e)
        {
            Logger.e(TAG, e.getMessage());
        }
        return reverseMap;
    }

    public static void setAccessTokenMap(ReverseMap<String, String> reverseMap)
    {
        try
        {
            // Synchronous write. Failures are logged.
            Reservoir.put("FormAccessTokenKey", reverseMap);
        } catch (Exception e)
        {
            Logger.e(TAG, e.getMessage());
        }
    }

    public static boolean checkReservoirAvaibility(String key)
    {
        // Returns false both when the key is absent and when the lookup throws.
        Logger.d(TAG, "Checking form type: " + key);

        boolean exists = false;
        try
        {
            exists = Reservoir.contains(key);
            Logger.d(TAG, key + " found: " + exists);
        } catch (Exception e)
        {
            Logger.d(TAG, key + " " + e.getMessage());
        }

        return exists;
    }

    /**
     * Method to read the stored Page Response API versions
     */
    public static HashMap<String, Integer> saveApiVersion(Context context)
    {
        // Reads, rather than saves, the stored version for each of eight page keys, into a new map
        // of the shape setVersionMap accepts.
        HashMap<String, Integer> versionInfo = new HashMap<>();
        versionInfo.put("C2PP", SharedPreferenceUtils.getInstance(context).getSplashApiVersion("C2PP"));
        versionInfo.put("CC", SharedPreferenceUtils.getInstance(context).getSplashApiVersion("CC"));
        versionInfo.put("EAHT", SharedPreferenceUtils.getInstance(context).getSplashApiVersion("EAHT"));
        versionInfo.put("C2I", SharedPreferenceUtils.getInstance(context).getSplashApiVersion("C2I"));
        versionInfo.put("C2R", SharedPreferenceUtils.getInstance(context).getSplashApiVersion("C2R"));
        versionInfo.put("SCP", SharedPreferenceUtils.getInstance(context).getSplashApiVersion("SCP"));
        versionInfo.put("DISCLAIMER_VERSION", SharedPreferenceUtils.getInstance(context).getSplashApiVersion("DISCLAIMER_VERSION"));
        versionInfo.put("MY_ACCOUNT_VERSION", SharedPreferenceUtils.getInstance(context).getSplashApiVersion("MY_ACCOUNT_VERSION"));
        return versionInfo;
    }

    /**
     * method to store the Page Response API versions
     */
    public static void setVersionMap(Context context, HashMap<String, Integer> versionInfoMap)
    {

        // Every one of the eight keys must be present. A missing key gives a null Integer and
        // intValue() throws, by which point the keys before it have already been stored.
        SharedPreferenceUtils.getInstance(context).setSplashApiVersion("C2PP", versionInfoMap.get("C2PP").intValue());
        SharedPreferenceUtils.getInstance(context).setSplashApiVersion("CC", versionInfoMap.get("CC").intValue());
        SharedPreferenceUtils.getInstance(context).setSplashApiVersion("C2I", versionInfoMap.get("C2I").intValue());
        SharedPreferenceUtils.getInstance(context).setSplashApiVersion("C2R", versionInfoMap.get("C2R").intValue());
        SharedPreferenceUtils.getInstance(context).setSplashApiVersion("EAHT", versionInfoMap.get("EAHT").intValue());
        SharedPreferenceUtils.getInstance(context).setSplashApiVersion("SCP", versionInfoMap.get("SCP").intValue());
        SharedPreferenceUtils.getInstance(context).setSplashApiVersion("DISCLAIMER_VERSION", versionInfoMap.get("DISCLAIMER_VERSION").intValue());
        SharedPreferenceUtils.getInstance(context).setSplashApiVersion("MY_ACCOUNT_VERSION", versionInfoMap.get("MY_ACCOUNT_VERSION").intValue());
    }

    /**
     * Method to download file from url
     */
    public static void downloadFileFromUrl(Context context, String fileUrl, String description, String fileName)
    {
        // Queues a DownloadManager request that saves the file as fileName plus ".pdf" in the
        // app's external Downloads directory. The request shows the file in the downloads UI and
        // notifies during and after the download. The download runs in the system service after
        // this method returns.
        Logger.d("Download", "Inside download file url " + fileUrl + " title " + description);
        DownloadManager downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(fileUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(description);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        String visibleName = fileName + ".pdf";
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, visibleName);
        downloadmanager.enqueue(request);
    }

    public static HashMap<String, String> getQueryParamsHashMap(String url)
    {

        // Splits the text after the first "?" on "&" and then on "=", without URL-decoding. A key
        // without "=" maps to "", and a later duplicate key replaces an earlier one. Example:
        // "p?x=1&y" gives {x=1, y=""}, and "z=1=2" keeps only "1".
        HashMap<String, String> queryParamsHashMap = new HashMap<>();  // Initiate the result hashMap and Array
        String[] params;

        if (url.contains("?"))
        {
            String query = url.substring(url.indexOf("?") + 1);  // remove "?" from the query
            params = query.split("&"); // split apart the key/value pairs

            for (String param : params)
            {
                String[] keyval = param.split("=");  // split the key and value
                String key;
                String val;

                if (keyval.length != 0)
                {
                    key = keyval[0];
                    val = "";

                    if (keyval.length > 1)
                    {
                        val = keyval[1];
                    }
                    queryParamsHashMap.put(key, val);  // add the key-value to hashmap
                }
            }
        }

        return queryParamsHashMap;
    }

    /**
     * Method to format given url and remove query params
     */
    public static HashMap<String, String> formatUrl(String url)
    {
        // Returns a one-entry map from the path segment just before the lead number to the
        // lead_number query value. Example "/forms/c2pp/123?lead_number=77": the query is removed,
        // then "/123", leaving "c2pp" mapped to "77". Without lead_number the value is "".
        HashMap<String, String> queryParamHashMap = new HashMap<>();

        HashMap<String, String> queryParamsHashMap = getQueryParamsHashMap(url);

        String lead_number = "";
        if (queryParamsHashMap.containsKey("lead_number"))
        {
            lead_number = queryParamsHashMap.get("lead_number");
        }

        // remove query string
        int index = url.lastIndexOf("?");
        if (index != -1)
        {
            String queryParam = url.substring(index);
            url = url.replace(queryParam, "");
        }

        // remove lead id
        index = url.lastIndexOf("/");
        if (index != -1)
        {
            String leadNumber = url.substring(index);
            url = url.replace(leadNumber, "");
        }

        // remove product name
        index = url.lastIndexOf("/");
        if (index != -1)
        {
            String productName = url.substring(index + 1);
            queryParamHashMap.put(productName, lead_number);
        }

        return queryParamHashMap;
    }

    public static void hideKeyboardFrom(Context context, View view)
    {
        // Uses the given view's window token, so unlike hideKeyboard it does not depend on focus.
        // A detached view has no token, and nothing is hidden.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getColor(Context context, int backgroundId)
    {
        int color = backgroundId;
        // API 23 and above use the theme-aware overload with no theme; older versions use the
        // one-argument call. Both replace the initial id with the resolved colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            color = context.getResources().getColor(backgroundId, null);
        } else
        {
            color = context.getResources().getColor(backgroundId);
        }
        return color;
    }

    public static Drawable getDrawable(Context context, int backgroundId)
    {

        Drawable drawable;
        // API 21 and above pass a null theme; older versions use the single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            drawable = context.getResources().getDrawable(backgroundId, null);
        } else
        {
            drawable = context.getResources().getDrawable(backgroundId);
        }
        return drawable;
    }
    public static Drawable getDrawable(Context context, String backgroundId)
    {

        Drawable drawable;
        int drawableID;
        try {
            // Resolves a drawable by resource name in this package. An unknown name gives id 0,
            // the lookup throws, and the launcher icon is returned instead.
            drawableID = context.getResources().getIdentifier(backgroundId,
                    "drawable", context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            drawable = context.getResources().getDrawable(drawableID, null);
        } else
        {
            drawable = context.getResources().getDrawable(drawableID);
        }
        return drawable;
        }catch (Exception e){
            return context.getDrawable(R.mipmap.ic_launcher_app);
        }
    }

    @Nullable
    public static String getUserToken(@NonNull Context context)
    {
        // Prefixes the stored token with "bearer ". Returns null when no token is stored.
        String accessToken = SharedPreferenceUtils.getInstance(context).getAccessToken();
        if (accessToken == null)
            return null;

        return "bearer " + accessToken;
    }

    @Nullable
    public static String getUserName(Context context)
    {
        // Returns the first name, a space and the last name when present. With no first name the
        // result is null, even if a last name exists. A missing last name leaves a trailing space.
        StringBuilder customerName = new StringBuilder();
        if (SharedPreferenceUtils.getInstance(context).getUserFirstName() != null)
        {
            customerName.append(SharedPreferenceUtils.getInstance(context).getUserFirstName()).append(" ");
            if (SharedPreferenceUtils.getInstance(context).getUserLastName() != null)
            {
                customerName.append(SharedPreferenceUtils.getInstance(context).getUserLastName());
            }
            return customerName.toString();
        }
        return null;
    }

    /**
     * Compares nominee age with life assured age
     *
     * @param comparison true if the nominee must be older than the life assured
     * @return validation message, or null if valid
     */
    public static String compareNomineeDOB(String lifeAssuredDob, String nomineeDob, boolean comparison)
    {
        // Both ages go through calculateAge(String), so text that does not parse counts as age 0.
        // With comparison true the nominee must be strictly older, and with false strictly
        // younger. Equal ages fail either way.
        int nomAge = calculateAge(nomineeDob);
        int lifeAge = calculateAge(lifeAssuredDob);
        if (comparison)
        {
            if (nomAge < lifeAge || nomAge == lifeAge)
            {
                return "Nominee age cannot be less than or equal to life assured age";
            }
        } else
        {
            if (nomAge > lifeAge || nomAge == lifeAge)
            {
                return "Nominee age cannot be more than or equal to life assured age";
            }
        }
        return null;
    }

    /*
    * Method to  get gender from code
    * */

    public static String getGender(String code)
    {
        // Only "M", in either case, maps to Male. Every other code, empty included, maps to
        // Female, and null throws.
        String gender;
        if (code.equalsIgnoreCase("M"))
        {
            gender = "Male";
        } else
        {
            gender = "Female";

        }
        return gender;
    }

    public static void setRatingStarColor(Drawable drawable, @ColorInt int color)
    {
        // API 21 and above tint through DrawableCompat. Older versions use a SRC_IN colour filter,
        // which paints the colour over the drawable's shape.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            DrawableCompat.setTint(drawable, color);
        } else
        {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void showKeyboard(Context context)
    {
        // toggleSoftInput flips the keyboard's state, so this call hides the keyboard if it is
        // already shown. Errors are ignored.
        if (context == null || context.getSystemService(Activity.INPUT_METHOD_SERVICE) == null)
        {
            return;
        }
        try
        {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        } catch (Exception e)
        {
        }
    }

    public static String getPremiumFrequencyCode(String frequency)
    {
        // Maps labels, ignoring case: annual to FREQ_1, half yearly to FREQ_2, quarterly to
        // FREQ_3, monthly to FREQ_4 and single to FREQ_5. Example: "Monthly Premium" gives FREQ_4,
        // and any unknown label gives "". A null frequency throws.
        if (frequency.equalsIgnoreCase("Annual") || frequency.equalsIgnoreCase("Annually") || frequency.equalsIgnoreCase("Annual") || frequency.equalsIgnoreCase("Annual Premium") || frequency.equalsIgnoreCase("Annual"))
        {
            return "FREQ_1";
        } else if (frequency.equalsIgnoreCase("Half Yearly") || frequency.equalsIgnoreCase("Half Yearly") || frequency.equalsIgnoreCase("Half Yearly") || frequency.equalsIgnoreCase("Half Yearly Premium"))
        {
            return "FREQ_2";
        } else if (frequency.equalsIgnoreCase("Quarterly") || frequency.equalsIgnoreCase("Quarterly") || frequency.equalsIgnoreCase("Quarterly") || frequency.equalsIgnoreCase("Quarterly Premium"))
        {
            return "FREQ_3";
        } else if (frequency.equalsIgnoreCase("Monthly") || frequency.equalsIgnoreCase("Monthly") || frequency.equalsIgnoreCase("Monthly") || frequency.equalsIgnoreCase("Monthly Premium"))
        {
            return "FREQ_4";
        } else if (frequency.equalsIgnoreCase("Single") || frequency.equalsIgnoreCase("Single") || frequency.equalsIgnoreCase("Single") || frequency.equalsIgnoreCase("Single"))
        {
            return "FREQ_5";
        }

        return "";
    }

    public static String formatDateForPremiumDetails(@NonNull String date)
    {
        // Tries yyyy-MM-dd first and then dd-MMM-yyyy, and writes the date as dd/MM/yyyy. Text
        // that neither pattern reads is returned unchanged. Both parsers are lenient
        // default-locale formatters.
        String CURRENT_FORMAT = "yyyy-MM-dd";
        String NEW_FORMAT = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(CURRENT_FORMAT);
        SimpleDateFormat sdf1 = new SimpleDateFormat(NEW_FORMAT);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        String for_luck = "";
        try
        {
            for_luck = sdf2.format(sdf.parse(date));
        } catch (ParseException e)
        {
            try
            {
                for_luck = sdf2.format(sdf1.parse(date));
            } catch (ParseException e1)
            {
                for_luck = date;
            }
        }
        return for_luck;
    }

    public static String formatDateForFundSwitch(@NonNull String date)
    {
        // Same two input patterns as formatDateForPremiumDetails, but the output uses dots, as
        // dd.MM.yyyy.
        String CURRENT_FORMAT = "yyyy-MM-dd";
        String NEW_FORMAT = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(CURRENT_FORMAT);
        SimpleDateFormat sdf1 = new SimpleDateFormat(NEW_FORMAT);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy");
        String for_luck = "";
        try
        {
            for_luck = sdf2.format(sdf.parse(date));
        } catch (ParseException e)
        {
            try
            {
                for_luck = sdf2.format(sdf1.parse(date));
            } catch (ParseException e1)
            {
                for_luck = date;
            }
        }
        return for_luck;
    }

    /*
    * Get Timestamp
    * */

    public static String getCurrentTimeStamp()
    {
        // Local time as yyyy-MM-dd HH:mm:ss in the default time zone. The logged value and the
        // returned value are formatted separately.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Logger.d(TAG, dateFormat.format(Calendar.getInstance().getTime()));

        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Method to check for state & city exist & if not create calls for updating
     *
     * @param address state name
     */
    public static boolean isStateCityExist(Context context, String address, String cityName)
    {
        /**
         * Should update state & city if not present in our master list.
         */
        if (address != null && !address.isEmpty())
        {
            // Returns true when no state is given, or when the state (and the city, if given)
            // already exist in the master data. Otherwise it finds the master list's spelling of
            // the names, calls updateProfileLocation with the stored access token, and returns
            // false. The call is made even when nothing matched, with empty or null values.
            String stateCode = "";
            String cityCode = "";
            if (cityName != null && !cityName.isEmpty())
            {
                if (StateCityDetailsManager.isStateExist(address) && StateCityDetailsManager.isCityExist(address, cityName))
                {
                    return true;
                }
                List<String> states = StateCityDetailsManager.getAllStates(context);

                // Keys drop spaces and case, so "tamil nadu" and "TamilNadu" both find "Tamil
                // Nadu". The values stored here, despite being named codes, are the list's own
                // spelling of the names.
                HashMap<String, String> allStates = new HashMap<>();
                for (String anyState : states)
                {
                    allStates.put(anyState.replaceAll(" ", "").toLowerCase(), anyState);
                }

                if (allStates.get(address.replaceAll(" ", "").toLowerCase()) != null)
                {
                    stateCode = allStates.get(address.replaceAll(" ", "").toLowerCase());
                }

                if (stateCode != null && !stateCode.isEmpty())
                {
                    List<String> cities = StateCityDetailsManager.getCorrospondingCities(context, stateCode);
                    HashMap<String, String> allCities = new HashMap<>();
                    for (String anyCity : cities)
                    {
                        allCities.put(anyCity.replaceAll(" ", "").toLowerCase(), anyCity);
                    }
                    if (allCities.get(cityName.replace(" ", "").toLowerCase()) != null)
                    {
                        cityCode = allCities.get(cityName.replace(" ", "").toLowerCase());
                    }
                }

                // Sent even when only the state matched, or when neither matched; cityCode stays
                // "" in that case.
                HdfcApiClient.getInstance(context).updateProfileLocation(SharedPreferenceUtils.getInstance(context).getAccessToken(), stateCode, cityCode);
            } else
            {
                if (StateCityDetailsManager.isStateExist(address))
                {
                    return true;
                }

                List<String> states = StateCityDetailsManager.getAllStates(context);

                // Without a city, the state match keeps case and only drops spaces, so "tamil
                // nadu" does not match "Tamil Nadu" here.
                HashMap<String, String> allStates = new HashMap<>();
                for (String anyState : states)
                {
                    allStates.put(anyState.replaceAll(" ", ""), anyState);
                }

                stateCode = allStates.get(address.replaceAll(" ", ""));

                HdfcApiClient.getInstance(context).updateProfileLocation(SharedPreferenceUtils.getInstance(context).getAccessToken(), stateCode, cityCode);
            }
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Method to get JsonObject from JsonElement
     */
    public static JsonObject getScpControllerJson(String json)
    {
        // Parses the text and returns it as a JsonObject, or null when it is an array or a
        // primitive. The text is parsed twice, and malformed JSON throws from the parser.
        JsonObject json_object;
        JsonParser parser = new JsonParser();
        if (parser.parse(json).isJsonObject())
        {
            json_object = parser.parse(json).getAsJsonObject();
            return json_object;
        } else
        {
            return null;
        }
    }

    /**
     * Method to get value for the code.
     */
    public static JsonObject getScpControllerValueJsonFromCode(Context context, JsonObject cacheJson) throws Exception
    {
        // Turns stored state and city codes into display names and copies the pincode as text;
        // absent or empty fields are left out. The city is looked up under the state code, or
        // under "" when the state is missing. A JSON null value throws from getAsString.
        JsonObject returnJson = new JsonObject();
        String stateCode = "";

        if (cacheJson.has("state") && cacheJson.get("state").getAsString() != null && !cacheJson.get("state").getAsString().isEmpty())
        {
            stateCode = cacheJson.get("state").getAsString();
            returnJson.addProperty("state", StateCityDetailsManager.getStateFromCode(context, stateCode));
        }

        if (cacheJson.has("city") && cacheJson.get("city").getAsString() != null && !cacheJson.get("city").getAsString().isEmpty())
        {
            returnJson.addProperty("city", StateCityDetailsManager.getCityFromCode(context, stateCode, cacheJson.get("city").getAsString()));
        }

        if (cacheJson.has("pincode") && cacheJson.get("pincode").getAsString() != null)
        {
            returnJson.addProperty("pincode", cacheJson.get("pincode").getAsString());
        }

        return returnJson;
    }

    /**
     * Method to find the version of response
     */
    public static int findScpVersion(JsonObject jsonObject)
    {
        // Reads response.version as an int, or returns 0 when there is no version. A missing
        // "response" object throws.
        if (jsonObject.getAsJsonObject("response").has("version"))
        {
            return jsonObject.getAsJsonObject("response").getAsJsonPrimitive("version").getAsInt();
        } else
        {
            return 0;
        }
    }
       public static String formatDate(String date, String currentFormat, String newFormat)
    {
        // Converts date text between two patterns using English month names, for example from
        // yyyy-MM-dd to dd MMM yyyy. Empty patterns, or text that fails to parse, give "".
        if (TextUtils.isEmpty(currentFormat) || TextUtils.isEmpty(currentFormat) ||
                TextUtils.isEmpty(newFormat))
        {
            return "";
        }
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
            return new SimpleDateFormat(newFormat, Locale.ENGLISH).format(sdf.parse(date));
        } catch (Exception e)
        {
            return "";
        }
    }

    /**
     * Starts copying of any product quote database that has not been saved yet
     */
    public static void checkDatabase(Context context)
    {
        // Starts a copy task for each product quote database whose saved flag is still false.
        // execute() puts the tasks on AsyncTask's default serial executor, so they run one after
        // another in this order.
        SharedPreferenceUtils preferenceUtils = SharedPreferenceUtils.getInstance(context);
        if (!preferenceUtils.getEasyHealthDbSaved())
        {
            new EasyHealthQuoteDbCopyAsyncTask(context).execute(new String[0]);
        }
        if (!preferenceUtils.getC2PDbSaved())
        {
            new C2PPQuoteDbCopyAsyncTask(context).execute(new String[0]);
        }
        if (!preferenceUtils.getCCDbSaved())
        {
            new CancerCareQuoteDbCopyAsyncTask(context).execute(new String[0]);
        }
        if (!preferenceUtils.getCriticalPremiumDbSaved())
        {
            new CriticalPremiumQuoteDbCopyAsyncTask(context).execute(new String[0]);
        }
        if (!preferenceUtils.getDisabilityPremiumDbSaved())
        {
            new DisabilityPremiumQuoteDbCopyAsyncTask(context).execute(new String[0]);
        }
        if (!preferenceUtils.isC2p3dDatabaseSaved())
        {
            new C2P3DDbCopyAsyncTask(context).execute(new String[0]);
        }
    }

    /**
     * Rotates the uploaded image according to its EXIF orientation
     */
    public static Uri checkUploadImageOrientation(String imagePath, Uri imageUri, Context context)
    {
        // Reads the EXIF orientation at imagePath. For 90, 180 or 270 degrees the image is
        // rotated, written back to imagePath and inserted into MediaStore, and that new entry's
        // uri is returned. Any other orientation, including mirrored ones or unreadable EXIF,
        // returns imageUri unchanged.
        ExifInterface exifInterface;
        try
        {
            exifInterface = new ExifInterface(imagePath);
        } catch (IOException e)
        {
            Logger.e(TAG, e);
            exifInterface = null;
        }

        int orientation = 0;
        if (exifInterface != null)
        {
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        }

        float angle;
        switch (orientation)
        {
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180.0F;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90.0F;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270.0F;
                break;
            default:
                return imageUri;
        }
        return getImageUri(context, rotateImage(imagePath, imageUri, angle, context));
    }

    public static Uri getImageUri(Context context, Bitmap bitmap)
    {
        // Inserts the bitmap into the MediaStore images collection with the title "Title" and
        // returns the uri of the new row.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Rotates the image at the given uri and writes it back to the given path
     */
    public static Bitmap rotateImage(String imagePath, Uri imageUri, float angle, Context context)
    {
        // Loads the bitmap from imageUri, rotates it by angle with filtering, and overwrites the
        // file at imagePath as a quality-100 JPEG; the rotated bitmap is returned. If the bitmap
        // fails to load, source stays null and createBitmap then throws.
        Bitmap source;
        try
        {
            source = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
        } catch (IOException e)
        {
            Logger.e(TAG, e);
            source = null;
        }

        Matrix matrix = new Matrix();
        // The rotation is about the origin. createBitmap fits the result to its new bounds, so for
        // 90 and 270 degrees width and height swap.
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        try
        {
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(new File(imagePath)));
        } catch (FileNotFoundException e)
        {
            Logger.e(TAG, e);
        }
        return rotated;
    }

    public static void disableSoftInputFromAppearing(TextInputLayout fieldLayout)
    {
        // On API 11 and above the field keeps a text input type but becomes selectable. Below
        // that, the input type is set to none.
        EditText editText = fieldLayout.getEditText();
        if (Build.VERSION.SDK_INT >= 11)
        {
            editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
            editText.setTextIsSelectable(true);
        } else
        {
            editText.setRawInputType(InputType.TYPE_NULL);
            editText.setFocusable(true);
        }
    }

    /**
     * XORs every character of the text with the numeric key
     */
    public static String encode(String text, String key)
    {
        // XORs each character with the key parsed as an int. Applying it again with the same key
        // restores the text; for example 'A' (65) with key 3 gives 'B' (66), and 'B' gives back
        // 'A'. A non-numeric key throws, and null text gives "".
        StringBuilder builder = new StringBuilder();
        if (text == null)
        {
            return "";
        }
        for (int i = 0; i < text.length(); i++)
        {
            builder.append(String.valueOf((char) (text.charAt(i) ^ Integer.parseInt(key))));
        }
        return builder.toString();
    }

    /**
     * Formats a number with a K/M/G/T/P/E suffix
     */
    public static String format(long value)
    {
        // Long.MIN_VALUE cannot be negated, so it is moved up by one first.
        if (value == Long.MIN_VALUE)
            return format(Long.MIN_VALUE + 1);
        if (value < 0)
            return "-" + format(-value);
        if (value < 1000)
            return Long.toString(value);

        // Values of 1000 or more pick the largest suffix threshold that is not above them.
        Map.Entry<Long, String> entry = suffixes.floorEntry(value);
        Long divideBy = entry.getKey();
        String suffix = entry.getValue();

        // Dividing by a tenth of the threshold keeps one decimal digit in truncated. Examples:
        // 1234 gives 12, shown as "1.2 K"; 15,000,000 gives 150, which is not below 100 and so is
        // shown as "15 M" without a decimal; 10,000 gives 100, shown as "10 K".
        long truncated = value / (divideBy / 10);
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Converts a formatted value such as "2 K" or "5 L" back to the plain amount
     */
    public static String formattedValueToAmount(String value)
    {
        // Reverses the K and L suffixes that numberFormat uses: "2 K" gives "2000" and "1.5 L"
        // gives "150000". Any other unit, or none, returns the number text alone, so "1 Cr" gives
        // "1".
        String amount = value.split(" ")[0];
        if (value.split(" ").length > 1)
        {
            String unit = value.split(" ")[1];
            if (unit.equalsIgnoreCase("K"))
            {
                // The float product is truncated by intValue, not rounded.
                return String.valueOf(Float.valueOf(Float.parseFloat(amount) * 1000.0F).intValue());
            } else if (unit.equalsIgnoreCase("L"))
            {
                return String.valueOf(Float.valueOf(Float.parseFloat(amount) * 100000.0F).intValue());
            }
        }
        return amount;
    }

    public static String getEdtStr(EditText editText)
    {
        return editText.getText().toString();
    }

    /**
     * Converts a yyyy-MM-dd date to dd-MMM-yyyy
     */
    public static String getFormattedDateString(String date)
    {
        // Input that does not parse is logged and shown as "-".
        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            return newFormat.format(currentFormat.parse(date));
        } catch (ParseException e)
        {
            Logger.e(TAG, e);
            return "-";
        }
    }

    /**
     * Chosen for ArrayList arguments. Copies element by element into a new array of the same size.
     */
    public static String[] listToArray(@NonNull ArrayList<String> list)
    {
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++)
        {
            array[i] = list.get(i);
        }
        return array;
    }

    /**
     * Same copy for any List. With a linked list, each get walks the list from one end.
     */
    public static String[] listToArray(@NonNull List<String> list)
    {
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++)
        {
            array[i] = list.get(i);
        }
        return array;
    }

    /**
     * Formats an amount as thousands, lakhs or crores
     */
    public static String numberFormat(String number)
    {
        // Chooses the unit by the number of characters in the text, not by the value, and
        // truncates. Up to 5 characters gives thousands, 6 or 7 gives lakhs, and more gives
        // crores. Examples: "99999" gives "99 K", "150000" gives "1 L", "25000000" gives "2 Cr",
        // and "500" gives "0 K".
        long value = Long.parseLong(number);
        if (number.length() <= 5)
        {
            return String.valueOf(value / 1000) + " K";
        } else if (number.length() <= 7)
        {
            return String.valueOf(value / 100000) + " L";
        } else
        {
            return String.valueOf(value / 10000000) + " Cr";
        }
    }

    /**
     * Formats an amount as thousands, lakhs or crores, keeping 1.5 and 2.5 lakhs
     */
    public static String numberInNumberFormat(String number)
    {
        // Like numberFormat, except that lakh values of exactly 1.5 or 1.75 show as "1.5 L", and
        // 2.5 or 2.75 show as "2.5 L". Example: "175000" gives "1.5 L" and "180000" gives "1 L".
        long value = Long.parseLong(number);
        if (number.length() <= 5)
        {
            return String.valueOf(value / 1000) + " K";
        } else if (number.length() <= 7)
        {
            // The float division is used only for these exact comparisons. The default case still
            // truncates with long division.
            Float lakhs = value / 100000.0F;
            String lakhsText;
            if (lakhs.floatValue() == 1.5F || lakhs.floatValue() == 1.75F)
            {
                lakhsText = String.valueOf("1.5");
            } else if (lakhs.floatValue() == 2.5F || lakhs.floatValue() == 2.75F)
            {
                lakhsText = String.valueOf("2.5");
            } else
            {
                lakhsText = String.valueOf(value / 100000);
            }
            return lakhsText + " L";
        } else
        {
            return String.valueOf(value / 10000000) + " Cr";
        }
    }

    public static String removeExtention(String fileName)
    {
        // Removes the text from the last dot onward, so "a.b.pdf" gives "a.b". A name with no dot,
        // or with only a leading one such as ".profile", is returned as is.
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex <= 0)
        {
            return fileName;
        }
        return fileName.substring(0, dotIndex);
    }

    /**
     * Cancels queued incomplete form data jobs and updates the stored job count
     */
    public static void removeIncompleteFormDataJobFromQueue(final Context context, long formId, String tagSuffix)
    {
        // Cancels every queued job tagged with formId followed by tagSuffix; for example 42 and
        // "_upload" give the tag "42_upload". When the asynchronous cancel finishes, the stored
        // pending-job count is lowered by the number of jobs actually cancelled. If none were
        // cancelled, the count is unchanged.
        HdfcApplication.getInstance().getJobManager().cancelJobsInBackground(new CancelResult.AsyncCancelCallback()
        {
            @Override
            public void onCancelled(CancelResult cancelResult)
            {
                if (cancelResult.getCancelledJobs().size() > 0)
                {
                    int count = SharedPreferenceUtils.getInstance(context).getIncompleteFormDataJobQueueCount() - cancelResult.getCancelledJobs().size();
                    SharedPreferenceUtils.getInstance(context).setIncompleteFormDataJobQueueCount(count);
                }
            }
        }, TagConstraint.ALL, formId + tagSuffix);
    }

    public static boolean validateAddressField(TextInputLayout fieldLayout, String qPrefix)
    {
        // Checks an address line. Empty text is accepted for labels containing Street or Area.
        // Otherwise, in order: it must start with a letter, digit or #, and then use only those
        // plus space . , and -; it must be 3 to 30 characters long; it may have at most one space,
        // not at either end; and no letter or punctuation mark may appear three times in a row.
        EditText editText = fieldLayout.getEditText();
        qPrefix = qPrefix.replace("*", "");
        String value = editText.getText().toString();

        if (value.isEmpty() && (qPrefix.contains("Street") || qPrefix.contains("Area")))
        {
            removeErrorMsg(fieldLayout);
            return true;
        }

        // In the last regex, each unit is one character, optionally repeated once, and must not be
        // followed by the same character unless it is a digit or space. Because of (?i) the
        // back-reference ignores case, so "Aaa" fails while "Flat 111" passes.
        String errorMsg;
        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not be empty";
        } else if (!value.matches("[A-Za-z0-9#]+[A-Za-z0-9 .#,-]*"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " can contain only alphabet, digits, spaces, hash(#), hypen(-), comma(,) and period(.)";
        } else if (!value.matches("[A-Za-z0-9.#,\\- ]{3,30}"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should contain at least three and at most thirty characters.";
        } else if (!value.matches("[a-zA-Z0-9#,.-]+[ ]{0,1}[a-zA-Z0-9.#,-]+"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Only one middle space is allowed";
        } else if (value.matches("(?i)(([a-zA-Z0-9.#,\\- ])\\2?((?<=[\\d ])|(?!\\2)))*"))
        {
            removeErrorMsg(fieldLayout);
            return true;
        } else
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not contain three consecutive same characters";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    /**
     * Same checks without UI. Here empty text is always invalid, whatever the label.
     */
    public static boolean validateAddressField(String value)
    {
        if (value.isEmpty())
            return false;
        if (!value.matches("[A-Za-z0-9#]+[A-Za-z0-9 .#,-]*"))
            return false;
        if (!value.matches("[A-Za-z0-9.#,\\- ]{3,30}"))
            return false;
        if (!value.matches("[a-zA-Z0-9#.,-]+[ ]{0,1}[a-zA-Z0-9#.,-]+"))
            return false;
        if (!value.matches("(?i)(([a-zA-Z0-9.#,\\- ])\\2?((?<=[\\d ])|(?!\\2)))*"))
            return false;
        return true;
    }

    public static boolean validateAlphaNumeric(TextInputLayout fieldLayout, String qPrefix)
    {
        // Letters, digits and spaces only, 3 to 30 characters, with at most one space between two
        // non-space runs. Example: "AB 12" passes and "AB  12" fails the space rule.
        EditText editText = fieldLayout.getEditText();
        qPrefix = qPrefix.replace("*", "");
        String value = editText.getText().toString();

        String errorMsg;
        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not be empty";
        } else if (!value.matches("[a-zA-Z0-9 ]+"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should contain not contain special characters.";
        } else if (value.matches("[a-zA-Z0-9 ]{3,30}"))
        {
            if (value.matches("[a-zA-Z0-9]+[ ]{0,1}[a-zA-Z0-9]+"))
            {
                removeErrorMsg(fieldLayout);
                return true;
            }
            showErrorMsg(fieldLayout);
            errorMsg = "Only one middle space is allowed";
        } else
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should have atleast three and atmost thirty characters.";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    public static boolean validateAmount(TextInputLayout fieldLayout, String qPrefix)
    {
        // Only empty text or a run of zeros fails. Any other text passes, digits or not, so "007"
        // passes and "000" fails.
        EditText editText = fieldLayout.getEditText();
        String value = editText.getText().toString().trim();

        String errorMsg;
        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not be empty";
        } else if (!value.matches("[0]+"))
        {
            removeErrorMsg(fieldLayout);
            return true;
        } else
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not be zero";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    public static boolean validateCustomerID(TextInputLayout fieldLayout)
    {
        // Needs exactly eight letters or digits; "AB12CD34" passes.
        EditText editText = fieldLayout.getEditText();
        String value = editText.getText().toString();

        String errorMsg;
        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Customer ID should not be empty";
        } else if (value.length() == 8 && value.matches("[a-zA-Z0-9]+"))
        {
            removeErrorMsg(fieldLayout);
            return true;
        } else
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Customer ID is not valid.";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    /**
     * Same rule without UI.
     */
    public static boolean validateCustomerID(String value)
    {
        if (value.isEmpty())
            return false;
        if (value.length() != 8)
            return false;
        if (!value.matches("[a-zA-Z0-9]+"))
            return false;
        return true;
    }

    public static boolean validateEmail(TextInputLayout fieldLayout)
    {
        // Rejects empty text and any space before applying the pattern shared with isValidEmail,
        // so each failure gets its own message.
        EditText editText = fieldLayout.getEditText();
        String value = editText.getText().toString();

        String errorMsg;
        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Email Id should not be empty.";
        } else if (value.contains(" "))
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Email Id should not contains any spaces";
        } else if (value.matches("[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})"))
        {
            removeErrorMsg(fieldLayout);
            return true;
        } else
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Email Id is not valid";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    /**
     * A null or empty value is valid only when isMandatory is false.
     */
    public static boolean validateEmail(String value, boolean isMandatory)
    {
        if (value == null)
        {
            value = "";
        }
        if (value.isEmpty())
            return !isMandatory;
        if (value.contains(" "))
            return false;
        if (!value.matches("[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})"))
            return false;
        return true;
    }

    public static boolean validateFirstName(TextInputLayout fieldLayout, String qPrefix)
    {
        // Letters and spaces only, 3 to 30 characters, at most one space between two runs of
        // letters, and no letter three times in a row, ignoring case. "Anna Lee" and "Aaron" pass;
        // "Aaaron" fails.
        EditText editText = fieldLayout.getEditText();
        qPrefix = qPrefix.replace("*", "");
        String value = editText.getText().toString();

        // In the last regex, each unit is one character, optionally doubled, and may not be
        // followed by the same character, so runs are capped at two. (?i) makes the back-reference
        // ignore case.
        String errorMsg;
        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not be empty";
        } else if (!value.matches("[A-Za-z ]+"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should contain alphabets and space only";
        } else if (!value.matches("[a-zA-Z ]{3,30}"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should contain at least three and at most thirty characters.";
        } else if (!value.matches("[a-zA-Z]+[ ]{0,1}[a-zA-Z]+"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Only one middle space is allowed";
        } else if (value.matches("(?i)((.)\\2?(?!\\2))*"))
        {
            removeErrorMsg(fieldLayout);
            return true;
        } else
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not contain three consecutive same characters";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    /**
     * Same checks without UI. Null or empty text passes only when the field is not mandatory.
     */
    public static boolean validateFirstName(String value, boolean isMandatory)
    {
        if (value == null)
        {
            value = "";
        }
        if (value.isEmpty())
            return !isMandatory;
        if (!value.matches("[A-Za-z ]+"))
            return false;
        if (!value.matches("[a-zA-Z ]{3,30}"))
            return false;
        if (!value.matches("[a-zA-Z]+[ ]{0,1}[a-zA-Z]+"))
            return false;
        if (!value.matches("(?i)((.)\\2?(?!\\2))*"))
            return false;
        return true;
    }

    public static boolean validateLastName(TextInputLayout fieldLayout, String qPrefix)
    {
        // Same rules and messages as validateFirstName.
        EditText editText = fieldLayout.getEditText();
        qPrefix = qPrefix.replace("*", "");
        String value = editText.getText().toString();

        String errorMsg;
        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not be empty";
        } else if (!value.matches("[A-Za-z ]+"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should contain alphabets and space only";
        } else if (!value.matches("[a-zA-Z ]{3,30}"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should contain at least three and at most thirty characters.";
        } else if (!value.matches("[a-zA-Z]+[ ]{0,1}[a-zA-Z]+"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Only one middle space is allowed";
        } else if (value.matches("(?i)((.)\\2?(?!\\2))*"))
        {
            removeErrorMsg(fieldLayout);
            return true;
        } else
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not contain three consecutive same characters";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    /**
     * Same checks as validateFirstName(String, boolean).
     */
    public static boolean validateLastName(String value, boolean isMandatory)
    {
        if (value == null)
        {
            value = "";
        }
        if (value.isEmpty())
            return !isMandatory;
        if (!value.matches("[a-zA-Z ]+"))
            return false;
        if (!value.matches("[a-zA-Z ]{3,30}"))
            return false;
        if (!value.matches("[a-zA-Z]+[ ]{0,1}[a-zA-Z]+"))
            return false;
        if (!value.matches("(?i)((.)\\2?(?!\\2))*"))
            return false;
        return true;
    }

    public static boolean validatePassword(TextInputLayout fieldLayout, String qPrefix)
    {
        // Two regexes apply. The first needs a digit, a lower-case letter, an upper-case letter,
        // one of @ # _ % ! $, and no whitespace. The second allows only letters, digits and those
        // six symbols, and needs eight or more characters. "Abc@1234" passes; "Abc@123" fails on
        // length.
        EditText editText = fieldLayout.getEditText();
        qPrefix = qPrefix.replace("*", "");
        String value = editText.getText().toString();

        String errorMsg;
        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not be empty";
        } else if (!value.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#_%!$])(?=\\S+$).{4,}$"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " must contain at least one uppercase letter, one lowercase letter, one digit and one special character @ # _ % ! $ ";
        } else if (value.matches("[a-zA-Z0-9@#_%!$]{8,}"))
        {
            removeErrorMsg(fieldLayout);
            return true;
        } else
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " must contain at least eight characters.";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    /**
     * Same two checks without UI. Null or empty text fails.
     */
    public static boolean validatePassword(String value)
    {
        if (value == null)
            return false;
        if (value.isEmpty())
            return false;
        if (!value.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#_%!$])(?=\\S+$).{4,}$"))
            return false;
        if (!value.matches("[a-zA-Z0-9@#_%!$]{8,}"))
            return false;
        return true;
    }

    public static boolean validateRetirementAge(TextInputLayout fieldLayout, String qPrefix)
    {
        // Accepts 45 to 75 inclusive. Text that is not an integer throws from Integer.valueOf.
        EditText editText = fieldLayout.getEditText();
        String value = editText.getText().toString().trim();

        String errorMsg;
        if (value.isEmpty())
        {
            showErrorMsg(fieldLayout);
            errorMsg = qPrefix + " should not be empty";
        } else if (Integer.valueOf(value) >= 45 && Integer.valueOf(value) <= 75)
        {
            removeErrorMsg(fieldLayout);
            return true;
        } else
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Age of retirement should be within 45 to 75 Years";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    public static boolean validateTelephone(TextInputLayout fieldLayout)
    {
        // Optional field, so empty text passes. Otherwise it needs 9 to 11 digits with at least
        // one non-zero digit, so "000000000" fails as invalid.
        EditText editText = fieldLayout.getEditText();
        String value = editText.getText().toString();

        if (value.isEmpty())
        {
            removeErrorMsg(fieldLayout);
            return true;
        }

        String errorMsg;
        if (!value.matches("[0-9]{9,11}"))
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Telephone Number should contain between 9 to 11 digits";
        } else if (value.matches(".*[1-9]+.*"))
        {
            removeErrorMsg(fieldLayout);
            return true;
        } else
        {
            showErrorMsg(fieldLayout);
            errorMsg = "Telephone Number is invalid.";
        }
        fieldLayout.setError(errorMsg);
        editText.requestFocus();
        return false;
    }

    /**
     * Same rules without UI. Null counts as empty and passes.
     */
    public static boolean validateTelephone(String value)
    {
        if (value == null)
        {
            value = "";
        }
        if (value.isEmpty())
            return true;
        if (!value.matches("[0-9]{9,11}"))
            return false;
        if (!value.matches(".*[1-9]+.*"))
            return false;
        return true;
    }

    /**
     * An instance method, unlike the rest, so calling it needs a Utilities object. Scales by the
     * display density factor and truncates; for example, at density 2.75, 3 becomes 8.
     */
    public int dp2px(int dp, Context context)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}// End of Utilties class
