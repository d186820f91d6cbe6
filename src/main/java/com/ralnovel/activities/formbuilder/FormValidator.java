/*
 * Checks a field value against a list of ControlValidation rules and returns the first failing
 * rule's message, or an empty string if all pass. A value that parses as a date in one of several
 * day-first formats is first replaced by the age from that date to now, so numeric rules compare
 * ages. EQ, GT and LT may take a "dynamic" target expression. That expression is evaluated through
 * Utilities against either the stored single value or the controller map. RE matches the whole
 * value against a regex.
 */
package com.ralnovel.activities.formbuilder;

import android.support.annotation.NonNull;

import com.ralnovel.activities.formbuilder.models.ControlValidation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each getInstance call sets the mode of the one shared instance for the validations that follow,
 * either a single value or a controller map.
 */
public class FormValidator {

    private static FormValidator instance;
    private String value;
    private Map<Long, FormElementController> mControllerMap;


    /**
     * This public constructor gives a separate instance outside the shared one; its value is used
     * only when evaluating dynamic targets.
     */
    public FormValidator(String value) {
        this.value = value;
    }

    private FormValidator(Map<Long, FormElementController> controllerMap) {
        this.mControllerMap = controllerMap;
    }

    public static FormValidator getInstance(String value) {
        if (instance == null) {
            instance = new FormValidator(value);
        }
        instance.value = value;
        // Clearing the map makes dynamic targets evaluate against this value rather than a map
        // left by an earlier call.
        instance.mControllerMap = null;

        return instance;
    }

    public static FormValidator getInstance(Map<Long, FormElementController> controllerMap) {
        if (instance == null) {
            instance = new FormValidator(controllerMap);
        }
        // The stored value is not reset here; a non-null map takes precedence in
        // getValidationFinalValue.
        instance.mControllerMap = controllerMap;

        return instance;
    }

    /**
     * The result is the double as text, so 18 becomes "18.0", which the numeric checks parse back.
     */
    private String getValidationFinalValue(String valueExpression) {

        double finalValue;
        if (mControllerMap != null) {
            finalValue = Utilities.evaluateExpression(mControllerMap, valueExpression);
        } else {
            finalValue = Utilities.evaluateExpression(value, valueExpression);
        }

        return String.valueOf(finalValue);
    }

    /**
     * @param value           value to be validated
     * @param validationsList list of validations to be applied on value
     * @return if validation fails then return the corresponding message
     * else returns empty string
     */

    public String validateForm(@NonNull String value, @NonNull List<ControlValidation> validationsList) {

        if (validationsList != null) {

            if (value == null) {

                return "";
            }
            /**
             *  using this to detect date format for validation  *
             */

            String format = "dd-MMM-yyyy";

            // The format is chosen from the second segment. "05-03-2020" uses dd-MM-yyyy,
            // "05-Mar-2020" keeps dd-MMM-yyyy, "05/03/2020" uses dd/MM/yyyy and "05/Mar/2020" uses
            // dd/MMM/yyyy.
            if (value.contains("-") && (value.split("-")[1].length() == 2)) {

                format = "dd-MM-yyyy";
            } else if (value.contains("/")) {

                if ((value.split("/")[1].length() == 2)) {

                    format = "dd/MM/yyyy";
                }
                if ((value.split("/")[1].length() == 3)) {

                    format = "dd/MMM/yyyy";


                }
            }


            SimpleDateFormat data_formatter = new SimpleDateFormat(format, Locale.ENGLISH);

            try {

                // When parsing fails, for example for plain numbers or text, the exception is
                // swallowed and the value is checked unchanged.
                Date date = data_formatter.parse(value);
                value = String.valueOf(com.ralnovel.activities.utils.Utilities.calculateAge(date, new Date()));
            } catch (Exception e) {

            }

            // Rules run in list order and the first failure returns, so later messages are never
            // reported. A comparison type outside the four cases matches no branch and is skipped.
            for (ControlValidation validation : validationsList) {

                String regex = validation.getValidationValue();
                String validationMessage = validation.getValidationMsg();
                String condition = validation.getValidationComparisionType();

                switch (condition) {
                    case "EQ":

                        if (validation.getValidationValueType().toLowerCase().equals("dynamic")) {

                            regex = getValidationFinalValue(regex);
                        }

                        // A purely alphabetic target is compared as text ignoring case. Anything
                        // else, including a dynamic result such as "18.0", is compared
                        // numerically.
                        if (regex.matches("[A-z]+")) {
                            if (!value.equalsIgnoreCase(regex)) {

                                return validationMessage;
                            }
                        } else {

                            // This rewrite of value persists, so later rules in the loop see 0 or
                            // 1 instead of false or true. For example, "true" against target "1"
                            // passes.
                            if (value.equalsIgnoreCase("false")) {
                                value = "0";
                            }
                            if (value.equalsIgnoreCase("true")) {
                                value = "1";
                            }

                            // Both sides must be numeric here; parseDouble throws otherwise, and
                            // the exception leaves this method.
                            if (Double.parseDouble(value) != Double.parseDouble(regex)) {

                                return validationMessage;
                            }
                        }

                        break;
                    case "GT":

                        if (validation.getValidationValueType().toLowerCase().equals("dynamic")) {

                            regex = getValidationFinalValue(regex);
                        }

                        // The comparison is strict: an age of 18 against target 18 fails and
                        // returns the message.
                        if (!(Double.parseDouble(value) > Double.parseDouble(regex))) {
                            return validationMessage;
                        }

                        break;
                    case "LT":

                        if (validation.getValidationValueType().toLowerCase().equals("dynamic")) {

                            regex = getValidationFinalValue(regex);
                        }

                        if (!(Double.parseDouble(value) < Double.parseDouble(regex))) {
                            return validationMessage;
                        }

                        break;
                    case "RE":
                        // The pattern comes from getValidationRegex, not from the validation value
                        // read above, and String.matches requires the whole value to match.
                        if (!value.matches(validation.getValidationRegex())) {
                            return validationMessage;
                        }
                        break;
                }
            }
        }

        return "";
    }
}
