/*
 * Validates form field values: each function returns a user-facing error message, or an empty
 * string when the value is acceptable or is an empty optional field. Checks inside a function run
 * in a fixed order and stop at the first failure, so each call reports at most one message. The
 * regexes are compiled once in the companion object and used with matches, which requires the
 * whole string to fit the pattern.
 */
package com.ralnovel.activities.utils

import android.text.TextUtils

class ValidationUtils {
    companion object {

        private val REGEX_ALPHA_NUMERIC_WITH_SPACE = "[A-Za-z ]+".toRegex() // alphabets and space
        private val REGEX_ALPHA_NUMERIC_WITH_SPACE_MIN_MAX_RANGE = "[a-zA-Z ]{3,30}".toRegex() // alphabets with space and the minimum maximum range (3 - 30)
        /**
         * Needs at least two letters with at most one space between them, so "Ann Lee" passes
         * while "A B C" or " Ann" fail.
         */
        private val REGEX_ALPHA_NUMERIC_WITH_ONE_MIDDLE_SPACE = "[a-zA-Z]+[ ]{0,1}[a-zA-Z]+".toRegex() // alphabets with one space in middle
        /**
         * Each character may appear at most twice in a row, ignoring case: "aab" matches, while
         * "aaab" or "AaA" fail because the lookahead forbids a third copy.
         */
        private val REGEX_NO_THREE_CONSECUTIVE_CHARACTER = "(?i)((.)\\2?(?!\\2))*".toRegex() // no three consecutive same characters allowed
        private val REGEX_NUMERIC_WITH_EXACTLY_TEN_DIGIT = "[0-9]{10}".toRegex() // numeric with exactly ten digit
        private val REGEX_EMAIL_ID = "[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})".toRegex() // Email Address validation

        fun emptyCheck(value : String , label : String) : String {
            if(TextUtils.isEmpty(value)) {
                return "$label should not be empty."
            }
            return ""
        }

        fun isRadioGroupSelected(checkedButtonId : Int , label : String) : String {
            // -1 is the value a RadioGroup reports when no button is checked.
            if(checkedButtonId == -1){
                return "Please select the option"
            }
            return ""
        }

        fun validateDOB(dob : String , dobLabel : String , minAge : Int , maxAge : Int , isMandatory : Boolean) : String{

            // Every '*' is removed from the label before it is shown in a message.
            val label = dobLabel.replace("*","")

            if (TextUtils.isEmpty(dob)) {
                if(isMandatory)
                    return "$label should not be empty"
                else
                    return ""
            } else {
                val age = Utilities.calculateAge(dob)
                // -1 turns a bound off; both bounds are inclusive, e.g. with minAge 18 an age of
                // 18 passes and 17 fails.
                if(minAge != -1)
                    if(age < minAge) return "Age should be greater than $minAge years"
                if(maxAge != -1)
                    if(age > maxAge) return "Age should be lesser than $maxAge years"
            }
            return ""
        }

        fun validateEmail(email : String , isMandatory : Boolean) : String {
            if(TextUtils.isEmpty(email)){
                if(isMandatory)
                    return "Email Id should not be empty."
            }else {
                // Spaces are checked before the regex so they get their own message.
                if(email.contains(" ")){
                    return "Email Id should not contains any spaces"
                } else if(! REGEX_EMAIL_ID.matches(email)){
                    return "Email Id is not valid"
                }
            }
            return ""
        }

        fun validateMobile(mobileNo : String , isMandatory : Boolean) : String {
            if(TextUtils.isEmpty(mobileNo))
                if(isMandatory)
                    return "Mobile No should not be empty"
                else
                    return ""
            else if(mobileNo.length < 10)
                return "Mobile No should contain 10 digits."
            else if(! REGEX_NUMERIC_WITH_EXACTLY_TEN_DIGIT.matches(mobileNo))
                return "Mobile No should contain only digits."
            else if(! "9[0-9]{9}".toRegex().matches(mobileNo)
                    && ! "8[0-9]{9}".toRegex().matches(mobileNo)
                    && ! "7[0-9]{9}".toRegex().matches(mobileNo)
                    && ! "6[0-9]{9}".toRegex().matches(mobileNo)
            )
                // Reached only for exactly ten digits; the first must be 6 to 9, so "5123456789"
                // fails here.
                return "Mobile No should start with digits 6,7,8 or 9."

            return ""
        }

        fun validateName(name : String , label : String , isMandatory : Boolean) : String {

            val labelName = label.replace("*","")

            // Order matters: "Jo" passes the letters check but fails the 3 to 30 length rule, and
            // "Ann  Lee" with two spaces fails the single middle space rule.
            if(TextUtils.isEmpty(name))
                if(isMandatory) return "$labelName should not be empty"
                else return ""
            else if(! REGEX_ALPHA_NUMERIC_WITH_SPACE.matches(name)) return "$labelName should contain alphabets and space only"
            else if(! REGEX_ALPHA_NUMERIC_WITH_SPACE_MIN_MAX_RANGE.matches(name)) return "$labelName should contain at least three and at most thirty characters."
            else if(! REGEX_ALPHA_NUMERIC_WITH_ONE_MIDDLE_SPACE.matches(name)) return "Only one middle space is allowed"
            else if(! REGEX_NO_THREE_CONSECUTIVE_CHARACTER.matches(name))
                return "$labelName should not contain three consecutive same characters"

            return ""
        }
    }
}
