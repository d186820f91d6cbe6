/*
 * Holds one product's descriptive and eligibility data as a mutable bean. Every value goes in
 * through the all-fields constructor or a matching setter and comes out through a getter, with no
 * validation or conversion. Almost every field is a String, including the ones that hold minimum
 * and maximum bounds, and the two flags are boxed Booleans that may be null. The only getter that
 * changes a stored value is getShow_link_mobile, which substitutes "N" for null. Instances share
 * no state and need no particular call order.
 */
package com.ralnovel.activities.daogen;

/**
 * Equality is inherited from Object, so two instances with the same id or productCode are still
 * different keys in a HashSet or HashMap; compare the ids explicitly when deduplicating.
 */
public class ProductDetailsDB {

    /**
     * These camelCase fields are stored separately from the similarly named snake_case fields
     * below, such as minSumAssured and min_sa. The class never copies one into the other, so code
     * that reads one must be fed by code that writes that same one.
     */
    private String productCode;
    private String minSumAssured;
    private String maxSumAssured;
    private String policyTermMinAge;
    private String policyTermMaxAge;
    /**
     * id is a String here, unlike the Long ids of the other entities in this package, and it is
     * the only field the one-argument constructor fills.
     */
    private String id;
    private String planCode;
    /**
     * Boxed Boolean with no default: objects made with either short constructor start with null,
     * and writing if (p.getIs_deleted()) then throws NullPointerException when the value is
     * unboxed.
     */
    private Boolean is_deleted;

    /**
     * Each of these attributes is a free-form String. Nothing here restricts its value, so null
     * means only that it was never supplied, and any check against a particular spelling is left
     * to the caller.
     */
    private String plan;
    private String category;
    private String type;
    private String available_online;
    private String lump_sum_death_benefit_for_nomiee;
    private String monthly_income_for_nominee_after_death;
    private String maturity_benefit_for_policy_holder;
    private String partial_withdrawal;
    private String loan_availbale;
    private String bonus;
    private String monthly_income_for_policy_holder;
    private String tax_benefit;
    private String benefit_80c;
    private String benefit_80d;
    private String benefit_10_10c;
    private String benefit_10_10d;
    /**
     * min_sa and max_sa, like every bound in this class, are Strings, so nothing checks that the
     * minimum does not exceed the maximum or that either one parses as a number.
     */
    private String min_sa;
    private String max_sa;

    /**
     * Compare these bounds as numbers, not text: "10".compareTo("9") is negative because '1' sorts
     * before '9', so a string comparison puts 10 below 9. Check for null, then parse with
     * Integer.parseInt and handle NumberFormatException.
     */
    private String min_entry_age;
    private String max_entry_age;
    private String min_maturity_age;
    private String max_maturity_age;
    private String min_premium_paying_term;
    private String max_premium_paying_term;


    /**
     * The same rule as the age bounds applies here: parse before doing arithmetic, because "1000"
     * + "500" concatenates to "1000500" instead of adding.
     */
    private String min_premium_monthly;
    private String max_premium_monthly;


    /**
     * The fund fields are independent Strings; nothing ties them to choice_of_investment or to one
     * another, so each must be read and interpreted on its own.
     */
    private String choice_of_investment;
    private String income_fund;
    private String balanced_fund;
    private String blue_chip_fund;
    private String opportunities_fund;
    private String equity_plus_fund;
    private String diversified_equity_fund;
    private String bond_fund;
    private String conservative_fund;
    private String switching_allowed;
    private String premium_redirection;
    private String surrender_allowed;

    private String medical_checkup;
    private String pay_u;
    private String pay_zapp;
    /**
     * Stored exactly as given, possibly null. Readers go through getShow_link_mobile, which turns
     * null into "N", so the raw field and the getter can disagree.
     */
    private String show_link_mobile;
    private String offline_link;
    /**
     * The second boxed Boolean. Like is_deleted, it stays null until set, so unbox it only after a
     * null check.
     */
    private Boolean monthly_frequency_three_times_payment_multiplier;


    /**
     * Leaves every field null, including both Boolean flags; fill it through the setters before
     * reading anything that will be unboxed or parsed.
     */
    public ProductDetailsDB() {
    }

    /**
     * Sets only id, for use as a lookup key. Every other getter then returns null, except
     * getShow_link_mobile, which returns "N".
     */
    public ProductDetailsDB(String id) {
        this.id = id;
    }

    /**
     * Takes one argument per field, in declaration order, and assigns each without checks. Because
     * nearly all parameters are Strings, swapping two neighbours such as min_entry_age and
     * max_entry_age still compiles and silently stores values in the wrong fields. Keep the call
     * sites in step with this order when adding a field.
     */
    public ProductDetailsDB(final String productCode, final String minSumAssured, final String maxSumAssured, final String policyTermMinAge, final String policyTermMaxAge, final String id, final String planCode, final Boolean is_deleted,
                            final String plan, final String category, final String type,
                            final String available_online, final String lump_sum_death_benefit_for_nomiee, final String monthly_income_for_nominee_after_death,
                            final String maturity_benefit_for_policy_holder, final String partial_withdrawal, final String loan_availbale, final String bonus,
                            final String monthly_income_for_policy_holder, final String tax_benefit, final String benefit_80c, final String benefit_80d,
                            final String benefit_10_10c, final String benefit_10_10d, final String min_sa, final String max_sa, final String min_entry_age,
                            final String max_entry_age, final String min_maturity_age, final String max_maturity_age, final String min_premium_paying_term,
                            final String max_premium_paying_term,final String min_premium_monthly, final String max_premium_monthly, final String choice_of_investment,
                            final String income_fund, final String balanced_fund, final String blue_chip_fund, final String opportunities_fund, final String equity_plus_fund,
                            final String diversified_equity_fund, final String bond_fund, final String conservative_fund, final String switching_allowed,
                            final String premium_redirection, final String surrender_allowed,final String medical_checkup,final String pay_u, final String pay_zapp, final String show_link_mobile,final String offline_link,final Boolean monthly_frequency_three_times_payment_multiplier) {

        this.productCode = productCode;
        this.minSumAssured = minSumAssured;
        this.maxSumAssured = maxSumAssured;
        this.policyTermMinAge = policyTermMinAge;
        this.policyTermMaxAge = policyTermMaxAge;
        this.id = id;
        this.planCode = planCode;
        this.is_deleted = is_deleted;

        this.plan = plan;
        this.category = category;
        this.type = type;
        this.available_online = available_online;
        this.lump_sum_death_benefit_for_nomiee = lump_sum_death_benefit_for_nomiee;
        this.monthly_income_for_nominee_after_death = monthly_income_for_nominee_after_death;
        this.maturity_benefit_for_policy_holder = maturity_benefit_for_policy_holder;
        this.partial_withdrawal = partial_withdrawal;
        this.loan_availbale = loan_availbale;
        this.bonus = bonus;
        this.monthly_income_for_policy_holder = monthly_income_for_policy_holder;
        this.tax_benefit = tax_benefit;
        this.benefit_80c = benefit_80c;
        this.benefit_80d = benefit_80d;
        this.benefit_10_10c = benefit_10_10c;
        this.benefit_10_10d = benefit_10_10d;
        this.min_sa = min_sa;
        this.max_sa = max_sa;
        this.min_entry_age = min_entry_age;
        this.max_entry_age = max_entry_age;
        this.min_maturity_age = min_maturity_age;
        this.max_maturity_age = max_maturity_age;
        this.min_premium_paying_term = min_premium_paying_term;
        this.max_premium_paying_term = max_premium_paying_term;
        this.min_premium_monthly = min_premium_monthly;
        this.max_premium_monthly = max_premium_monthly;
        this.choice_of_investment = choice_of_investment;
        this.income_fund = income_fund;
        this.balanced_fund = balanced_fund;
        this.blue_chip_fund = blue_chip_fund;
        this.opportunities_fund = opportunities_fund;
        this.equity_plus_fund = equity_plus_fund;
        this.diversified_equity_fund = diversified_equity_fund;
        this.bond_fund = bond_fund;
        this.conservative_fund = conservative_fund;
        this.switching_allowed = switching_allowed;
        this.premium_redirection = premium_redirection;
        this.surrender_allowed = surrender_allowed;
        // The last six assignments cover the fields declared after surrender_allowed; a new field
        // needs both a parameter and an assignment here, or objects built this way leave it null.
        this.medical_checkup = medical_checkup;
        this.pay_u = pay_u;
        this.pay_zapp = pay_zapp;
        this.show_link_mobile = show_link_mobile;
        this.offline_link = offline_link;
        this.monthly_frequency_three_times_payment_multiplier = monthly_frequency_three_times_payment_multiplier;


    }

    /**
     * Every getter except getShow_link_mobile returns its field as stored, null included, so
     * display code must handle missing values itself.
     */
    public String getAvailable_online() {
        return available_online;
    }

    public String getBalanced_fund() {
        return balanced_fund;
    }

    public String getBenefit_10_10c() {
        return benefit_10_10c;
    }

    public String getBenefit_10_10d() {
        return benefit_10_10d;
    }

    public String getBenefit_80c() {
        return benefit_80c;
    }

    public String getBenefit_80d() {
        return benefit_80d;
    }

    public String getBlue_chip_fund() {
        return blue_chip_fund;
    }

    public String getBond_fund() {
        return bond_fund;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCategory() {
        return category;
    }

    public String getChoice_of_investment() {
        return choice_of_investment;
    }

    public String getConservative_fund() {
        return conservative_fund;
    }

    public String getDiversified_equity_fund() {
        return diversified_equity_fund;
    }

    public String getEquity_plus_fund() {
        return equity_plus_fund;
    }

    /**
     * Returns the String id as stored; it stays null for objects built with the no-argument
     * constructor until setId is called.
     */
    public String getId() {
        return id;
    }

    public String getIncome_fund() {
        return income_fund;
    }

    /**
     * Returns the wrapper as stored, so the result may be null;
     * Boolean.TRUE.equals(getIs_deleted()) treats null as false without risking an unboxing
     * exception.
     */
    public Boolean getIs_deleted() {
        return is_deleted;
    }

    public String getLoan_availbale() {
        return loan_availbale;
    }

    public String getLump_sum_death_benefit_for_nomiee() {
        return lump_sum_death_benefit_for_nomiee;
    }

    public String getMaturity_benefit_for_policy_holder() {
        return maturity_benefit_for_policy_holder;
    }

    public String getMaxSumAssured() {
        return maxSumAssured;
    }

    public String getMax_entry_age() {
        return max_entry_age;
    }

    public String getMax_maturity_age() {
        return max_maturity_age;
    }

    public String getMax_premium_monthly() {
        return max_premium_monthly;
    }

    public String getMax_premium_paying_term() {
        return max_premium_paying_term;
    }

    public String getMax_sa() {
        return max_sa;
    }


    /**
     * Reads minSumAssured, not min_sa. The two are filled by different setters and constructor
     * arguments and may hold different values.
     */
    public String getMinSumAssured() {
        return minSumAssured;
    }

    public String getMin_entry_age() {
        return min_entry_age;
    }

    public String getMin_maturity_age() {
        return min_maturity_age;
    }

    public String getMin_premium_monthly() {
        return min_premium_monthly;
    }

    public String getMin_premium_paying_term() {
        return min_premium_paying_term;
    }

    /**
     * Reads min_sa, which is independent of minSumAssured.
     */
    public String getMin_sa() {
        return min_sa;
    }

    public String getMonthly_income_for_nominee_after_death() {
        return monthly_income_for_nominee_after_death;
    }

    public String getMonthly_income_for_policy_holder() {
        return monthly_income_for_policy_holder;
    }

    public String getOpportunities_fund() {
        return opportunities_fund;
    }

    public String getPartial_withdrawal() {
        return partial_withdrawal;
    }

    public String getPlan() {
        return plan;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPolicyTermMaxAge() {
        return policyTermMaxAge;
    }

    public String getPolicyTermMinAge() {
        return policyTermMinAge;
    }

    public String getPremium_redirection() {
        return premium_redirection;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSurrender_allowed() {
        return surrender_allowed;
    }

    public String getSwitching_allowed() {
        return switching_allowed;
    }

    public String getTax_benefit() {
        return tax_benefit;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters like this one store the argument as is, with no trimming, null check or format
     * check, so an object may hold any mix of set and null fields.
     */
    public void setAvailable_online(final String available_online) {
        this.available_online = available_online;
    }

    public void setBalanced_fund(final String balanced_fund) {
        this.balanced_fund = balanced_fund;
    }

    public void setBenefit_10_10c(final String benefit_10_10c) {
        this.benefit_10_10c = benefit_10_10c;
    }

    public void setBenefit_10_10d(final String benefit_10_10d) {
        this.benefit_10_10d = benefit_10_10d;
    }

    public void setBenefit_80c(final String benefit_80c) {
        this.benefit_80c = benefit_80c;
    }

    public void setBenefit_80d(final String benefit_80d) {
        this.benefit_80d = benefit_80d;
    }

    public void setBlue_chip_fund(final String blue_chip_fund) {
        this.blue_chip_fund = blue_chip_fund;
    }

    public void setBond_fund(final String bond_fund) {
        this.bond_fund = bond_fund;
    }

    public void setBonus(final String bonus) {
        this.bonus = bonus;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setChoice_of_investment(final String choice_of_investment) {
        this.choice_of_investment = choice_of_investment;
    }

    public void setConservative_fund(final String conservative_fund) {
        this.conservative_fund = conservative_fund;
    }

    public void setDiversified_equity_fund(final String diversified_equity_fund) {
        this.diversified_equity_fund = diversified_equity_fund;
    }

    public void setEquity_plus_fund(final String equity_plus_fund) {
        this.equity_plus_fund = equity_plus_fund;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIncome_fund(final String income_fund) {
        this.income_fund = income_fund;
    }

    public void setIs_deleted(final Boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setLoan_availbale(final String loan_availbale) {
        this.loan_availbale = loan_availbale;
    }

    public void setLump_sum_death_benefit_for_nomiee(final String lump_sum_death_benefit_for_nomiee) {
        this.lump_sum_death_benefit_for_nomiee = lump_sum_death_benefit_for_nomiee;
    }

    public void setMaturity_benefit_for_policy_holder(final String maturity_benefit_for_policy_holder) {
        this.maturity_benefit_for_policy_holder = maturity_benefit_for_policy_holder;
    }

    /**
     * Changing maxSumAssured leaves max_sa untouched; update both if code reads both.
     */
    public void setMaxSumAssured(final String maxSumAssured) {
        this.maxSumAssured = maxSumAssured;
    }

    public void setMax_entry_age(final String max_entry_age) {
        this.max_entry_age = max_entry_age;
    }

    public void setMax_maturity_age(final String max_maturity_age) {
        this.max_maturity_age = max_maturity_age;
    }

    public void setMax_premium_monthly(final String max_premium_monthly) {
        this.max_premium_monthly = max_premium_monthly;
    }

    public void setMax_premium_paying_term(final String max_premium_paying_term) {
        this.max_premium_paying_term = max_premium_paying_term;
    }

    public void setMax_sa(final String max_sa) {
        this.max_sa = max_sa;
    }

    public void setMinSumAssured(final String minSumAssured) {
        this.minSumAssured = minSumAssured;
    }

    public void setMin_entry_age(final String min_entry_age) {
        this.min_entry_age = min_entry_age;
    }

    public void setMin_maturity_age(final String min_maturity_age) {
        this.min_maturity_age = min_maturity_age;
    }

    public void setMin_premium_monthly(final String min_premium_monthly) {
        this.min_premium_monthly = min_premium_monthly;
    }

    public void setMin_premium_paying_term(final String min_premium_paying_term) {
        this.min_premium_paying_term = min_premium_paying_term;
    }

    public void setMin_sa(final String min_sa) {
        this.min_sa = min_sa;
    }

    public void setMonthly_income_for_nominee_after_death(final String monthly_income_for_nominee_after_death) {
        this.monthly_income_for_nominee_after_death = monthly_income_for_nominee_after_death;
    }

    public void setMonthly_income_for_policy_holder(final String monthly_income_for_policy_holder) {
        this.monthly_income_for_policy_holder = monthly_income_for_policy_holder;
    }

    public void setOpportunities_fund(final String opportunities_fund) {
        this.opportunities_fund = opportunities_fund;
    }

    public void setPartial_withdrawal(final String partial_withdrawal) {
        this.partial_withdrawal = partial_withdrawal;
    }

    public void setPlan(final String plan) {
        this.plan = plan;
    }

    public void setPlanCode(final String planCode) {
        this.planCode = planCode;
    }

    public void setPolicyTermMaxAge(final String policyTermMaxAge) {
        this.policyTermMaxAge = policyTermMaxAge;
    }

    public void setPolicyTermMinAge(final String policyTermMinAge) {
        this.policyTermMinAge = policyTermMinAge;
    }

    public void setPremium_redirection(final String premium_redirection) {
        this.premium_redirection = premium_redirection;
    }

    public void setProductCode(final String productCode) {
        this.productCode = productCode;
    }

    public void setSurrender_allowed(final String surrender_allowed) {
        this.surrender_allowed = surrender_allowed;
    }

    public void setSwitching_allowed(final String switching_allowed) {
        this.switching_allowed = switching_allowed;
    }

    public void setTax_benefit(final String tax_benefit) {
        this.tax_benefit = tax_benefit;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getMedical_checkup() {
        return medical_checkup;
    }

    public void setMedical_checkup(final String medical_checkup) {
        this.medical_checkup = medical_checkup;
    }

    public String getPay_u() {
        return pay_u;
    }

    public void setPay_u(final String pay_u) {
        this.pay_u = pay_u;
    }

    public String getPay_zapp() {
        return pay_zapp;
    }

    public void setPay_zapp(final String pay_zapp) {
        this.pay_zapp = pay_zapp;
    }

    /**
     * Replaces only null: never setting the field, or calling setShow_link_mobile(null), gives
     * "N", while "Y" comes back as "Y" and an empty string comes back unchanged. This is the only
     * getter in the class that does not return its field as stored.
     */
    public String getShow_link_mobile() {
        return (show_link_mobile == null ? "N" : show_link_mobile);
    }

    /**
     * Accepts null. The getter, not this setter, supplies the "N" default, so the stored field
     * itself stays null.
     */
    public void setShow_link_mobile(String show_link_mobile) {
        this.show_link_mobile = show_link_mobile;
    }

    /**
     * Unlike getShow_link_mobile, this returns null when nothing was set; it has no default.
     */
    public String getOffline_link() {
        return offline_link;
    }

    public void setOffline_link(String offline_link) {
        this.offline_link = offline_link;
    }

    /**
     * Returns the wrapper unchanged, possibly null; use Boolean.TRUE.equals(...) if null should
     * count as false.
     */
    public Boolean getMonthly_frequency_three_times_payment_multiplier() {
        return monthly_frequency_three_times_payment_multiplier;
    }

    /**
     * Accepts null, which resets the flag to the same unset state that the short constructors
     * leave.
     */
    public void setMonthly_frequency_three_times_payment_multiplier(Boolean monthly_frequency_three_times_payment_multiplier) {
        this.monthly_frequency_three_times_payment_multiplier = monthly_frequency_three_times_payment_multiplier;
    }



}
