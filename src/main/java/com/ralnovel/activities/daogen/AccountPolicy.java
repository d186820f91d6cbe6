/*
 * Holds one insurance policy record as a greenDAO entity. Plain getters and setters carry the
 * column values. The relation getters lazily load linked payment history, customer details,
 * riders, nominees and lives assured through the DaoSession attached by __setDaoSession. Those
 * getters, and delete, refresh and update, throw DaoException while no session is attached. To-one
 * links are cached per foreign key and reloaded when that key changes. To-many lists are queried
 * by policy_no and kept until the matching reset method clears them. Equality uses policy_no
 * alone.
 */
package com.ralnovel.activities.daogen;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class AccountPolicy {

    private String id;
    private Boolean is_deleted;
    private String created_at;
    private String modified_at;
    private String user_id;
    private String customer_id;
    /**
     * policy_no is the key for the three to-many queries and the only field used by equals and
     * hashCode. It must be non-null before those are used. Changing it while the object sits in a
     * hash-based collection breaks lookups.
     */
    private String policy_no;
    private String client_name;
    private String risk_commencement_date;
    private String status;
    private String sum_assured;
    private String total_premium_payable;
    private String premium_due_date;
    private String premium_mode;
    private String last_payment_date;
    private String policy_maturity_date;
    private String comments;
    private String nominee;
    private String insurer;
    private String plan_name;
    private String type;
    private String dob;
    private Boolean isFund;
    private Boolean isFundSwitch;
    private Boolean isPremiumRedirection;
    /**
     * Foreign key read by getCustomerDetailId; setCustomerDetailId overwrites it with the given
     * object's id.
     */
    private Long customer_detail_id;
    /**
     * Foreign key read by getPaymentHistory; setPaymentHistory overwrites it with the given
     * object's id.
     */
    private Long paymentHistoryId;

    /** Key the cached relation was loaded for, used to load the relation lazily. */
    private Long paymentHistory__resolvedKey;

    private String customer_mobile;
    private String customer_office_telephone;
    private String customer_residence_telephone;
    private String customer_city;
    private String customer_email;

    /** Key the cached relation was loaded for, used to load the relation lazily. */
    private Long customerDetailId__resolvedKey;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AccountPolicyDao myDao;

    /**
     * Cached to-one targets, treated as valid only while the matching __resolvedKey equals the
     * current foreign key.
     */
    private PaymentHistory paymentHistory;
    private CustomerDetails customerDetailId;
    /**
     * Cached to-many lists; null means not yet loaded or reset, which makes the next getter call
     * query again.
     */
    private List<LifeAssuredDetails> lifeAssured;
    private List<NomineeDetails> nomineeDetails;
    private List<RiderDetails> rider;

    /**
     * Leaves every field null, so policy_no must be set before equals, hashCode or a to-many
     * getter is used.
     */
    public AccountPolicy() {
    }

    /**
     * Takes every column but no relation caches or resolved keys. paymentHistoryId comes before
     * customer_detail_id, which is the reverse of their field order, so positional callers must
     * follow this parameter list.
     */
    public AccountPolicy(String id, Boolean is_deleted, String created_at,
                         String modified_at, String user_id, String customer_id,
                         String policy_no, String client_name,
                         String risk_commencement_date, String status,
                         String sum_assured, String total_premium_payable,
                         String premium_due_date, String premium_mode,
                         String last_payment_date, String policy_maturity_date,
                         String comments, String nominee, String insurer,
                         String plan_name, String type, String dob, Boolean isFund,
                         Boolean isFundSwitch, Boolean isPremiumRedirection,
                         String customer_mobile, String customer_office_telephone,
                         String customer_residence_telephone, String customer_city,
                         String customer_email, Long paymentHistoryId,
                         Long customer_detail_id) {
        this.id = id;
        this.is_deleted = is_deleted;
        this.created_at = created_at;
        this.modified_at = modified_at;
        this.user_id = user_id;
        this.customer_id = customer_id;
        this.policy_no = policy_no;
        this.client_name = client_name;
        this.risk_commencement_date = risk_commencement_date;
        this.status = status;
        this.sum_assured = sum_assured;
        this.total_premium_payable = total_premium_payable;
        this.premium_due_date = premium_due_date;
        this.premium_mode = premium_mode;
        this.last_payment_date = last_payment_date;
        this.policy_maturity_date = policy_maturity_date;
        this.comments = comments;
        this.nominee = nominee;
        this.insurer = insurer;
        this.plan_name = plan_name;
        this.type = type;
        this.dob = dob;
        this.isFund = isFund;
        this.isFundSwitch = isFundSwitch;
        this.isPremiumRedirection = isPremiumRedirection;
        this.customer_mobile = customer_mobile;
        this.customer_office_telephone = customer_office_telephone;
        this.customer_residence_telephone = customer_residence_telephone;
        this.customer_city = customer_city;
        this.customer_email = customer_email;
        this.paymentHistoryId = paymentHistoryId;
        this.customer_detail_id = customer_detail_id;
    }

    /**
     * Fills only the policy detail values; id, customer, flag and foreign-key fields stay null.
     */
    public AccountPolicy(String policy_no, String risk_commencement_date,
                         String sum_assured, String total_premium_payable,
                         String premium_due_date, String premium_mode,
                         String last_payment_date, String policy_maturity_date,
                         String comments, String nominee, String insurer, String plan_name) {
        this.policy_no = policy_no;
        this.risk_commencement_date = risk_commencement_date;
        this.sum_assured = sum_assured;
        this.total_premium_payable = total_premium_payable;
        this.premium_due_date = premium_due_date;
        this.premium_mode = premium_mode;
        this.last_payment_date = last_payment_date;
        this.policy_maturity_date = policy_maturity_date;
        this.comments = comments;
        this.nominee = nominee;
        this.insurer = insurer;
        this.plan_name = plan_name;
    }

    /**
     * Sets only policy_no, which is enough for equals and hashCode and, once a session is
     * attached, for the to-many queries.
     */
    public AccountPolicy(String policy_no) {
        this.policy_no = policy_no;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getModified_at() {
        return this.modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public String getClient_name() {
        return this.client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRisk_commencement_date() {
        return this.risk_commencement_date;
    }

    public void setRisk_commencement_date(String risk_commencement_date) {
        this.risk_commencement_date = risk_commencement_date;
    }

    public String getSum_assured() {
        return this.sum_assured;
    }

    public void setSum_assured(String sum_assured) {
        this.sum_assured = sum_assured;
    }

    public String getTotal_premium_payable() {
        return this.total_premium_payable;
    }

    public void setTotal_premium_payable(String total_premium_payable) {
        this.total_premium_payable = total_premium_payable;
    }

    public String getPremium_due_date() {
        return this.premium_due_date;
    }

    public void setPremium_due_date(String premium_due_date) {
        this.premium_due_date = premium_due_date;
    }

    public String getPremium_mode() {
        return this.premium_mode;
    }

    public void setPremium_mode(String premium_mode) {
        this.premium_mode = premium_mode;
    }

    public String getLast_payment_date() {
        return this.last_payment_date;
    }

    public void setLast_payment_date(String last_payment_date) {
        this.last_payment_date = last_payment_date;
    }

    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getIs_deleted() {
        return this.is_deleted;
    }

    public void setIs_deleted(Boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCustomer_id() {
        return this.customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getPolicy_no() {
        return this.policy_no;
    }

    public void setPolicy_no(String policy_no) {
        this.policy_no = policy_no;
    }

    public Long getPaymentHistoryId() {
        return this.paymentHistoryId;
    }

    /**
     * Changing the key alone leaves paymentHistory stale until the next getPaymentHistory call
     * sees the mismatch and reloads.
     */
    public void setPaymentHistoryId(Long paymentHistoryId) {
        this.paymentHistoryId = paymentHistoryId;
    }

    public Long getCustomer_detail_id() {
        return this.customer_detail_id;
    }

    /**
     * Changing the key alone leaves customerDetailId stale until the next getCustomerDetailId call
     * sees the mismatch and reloads.
     */
    public void setCustomer_detail_id(Long customer_detail_id) {
        this.customer_detail_id = customer_detail_id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInsurer() {
        return this.insurer;
    }

    public void setInsurer(String insurer) {
        this.insurer = insurer;
    }

    public String getPlan_name() {
        return this.plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getNominee() {
        return this.nominee;
    }

    public void setNominee(String nominee) {
        this.nominee = nominee;
    }

    public String getPolicy_maturity_date() {
        return this.policy_maturity_date;
    }

    public void setPolicy_maturity_date(String policy_maturity_date) {
        this.policy_maturity_date = policy_maturity_date;
    }

    public String getDob() {
        return this.dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public Boolean getIsFund() {
        return this.isFund;
    }

    public void setIsFund(Boolean isFund) {
        this.isFund = isFund;
    }

    public Boolean getIsFundSwitch() {
        return this.isFundSwitch;
    }

    public void setIsFundSwitch(Boolean isFundSwitch) {
        this.isFundSwitch = isFundSwitch;
    }

    public Boolean getIsPremiumRedirection() {
        return this.isPremiumRedirection;
    }

    public void setIsPremiumRedirection(Boolean isPremiumRedirection) {
        this.isPremiumRedirection = isPremiumRedirection;
    }

    /** To-one relationship, resolved on first access. */
    public PaymentHistory getPaymentHistory() {
        Long __key = this.paymentHistoryId;
        // Loads when nothing has been resolved yet or the key has changed. For example, with
        // resolved key 5, a call after setPaymentHistoryId(7L) fails the equals test and loads row
        // 7. When the foreign key is null, the resolved key is stored as null, so every later call
        // goes back to the DAO.
        if (paymentHistory__resolvedKey == null
                || !paymentHistory__resolvedKey.equals(__key)) {
            // The field is copied into a local so the null check and the DAO lookup use the same
            // session.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PaymentHistoryDao targetDao = daoSession.getPaymentHistoryDao();
            // The load runs outside the lock. Only the two cache writes below are synchronized, so
            // the object and its resolved key are always stored together.
            PaymentHistory paymentHistoryNew = targetDao.load(__key);
            synchronized (this) {
                paymentHistory = paymentHistoryNew;
                paymentHistory__resolvedKey = __key;
            }
        }
        // May be null when no row exists for the key.
        return paymentHistory;
    }

    /**
     * Keeps the object, foreign key and resolved key in step, so the next get returns this object
     * without a query. Passing null clears both keys, and the next get queries the DAO with a null
     * key.
     */
    public void setPaymentHistory(PaymentHistory paymentHistory) {
        synchronized (this) {
            this.paymentHistory = paymentHistory;
            paymentHistoryId = paymentHistory == null ? null : paymentHistory.getId();
            paymentHistory__resolvedKey = paymentHistoryId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public CustomerDetails getCustomerDetailId() {
        // Same lazy scheme as getPaymentHistory, keyed on customer_detail_id and loaded through
        // the CustomerDetails DAO.
        Long __key = this.customer_detail_id;
        if (customerDetailId__resolvedKey == null
                || !customerDetailId__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CustomerDetailsDao targetDao = daoSession.getCustomerDetailsDao();
            CustomerDetails customerDetailsIdNew = targetDao.load(__key);
            synchronized (this) {
                customerDetailId = customerDetailsIdNew;
                customerDetailId__resolvedKey = __key;
            }
        }
        return customerDetailId;
    }

    /**
     * Mirrors setPaymentHistory: the object, customer_detail_id and resolved key change together,
     * and null clears the link.
     */
    public void setCustomerDetailId(CustomerDetails customerDetailId) {
        synchronized (this) {
            this.customerDetailId = customerDetailId;
            customer_detail_id = customerDetailId == null ? null
                    : customerDetailId.getId();
            customerDetailId__resolvedKey = customer_detail_id;
        }
    }

    public String getCustomer_mobile() {
        return this.customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public String getCustomer_office_telephone() {
        return this.customer_office_telephone;
    }

    public void setCustomer_office_telephone(String customer_office_telephone) {
        this.customer_office_telephone = customer_office_telephone;
    }

    public String getCustomer_residence_telephone() {
        return this.customer_residence_telephone;
    }

    public void setCustomer_residence_telephone(String customer_residence_telephone) {
        this.customer_residence_telephone = customer_residence_telephone;
    }

    public String getCustomer_city() {
        return this.customer_city;
    }

    public void setCustomer_city(String customer_city) {
        this.customer_city = customer_city;
    }

    public String getCustomer_email() {
        return this.customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<RiderDetails> getRider() {
        // The first call queries all riders linked to this policy_no, and the result is kept until
        // resetRider.
        if (rider == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RiderDetailsDao targetDao = daoSession.getRiderDetailsDao();
            List<RiderDetails> riderNew = targetDao._queryAccountPolicy_Rider(policy_no);
            synchronized (this) {
                // Checked again under the lock. If another thread stored a list in the meantime,
                // that list is kept and this query's result is dropped, so all callers see one
                // list.
                if (rider == null) {
                    rider = riderNew;
                }
            }
        }
        return rider;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRider() {
        // Synchronized so that it cannot interleave with the guarded assignment in getRider.
        rider = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<NomineeDetails> getNomineeDetails() {
        // Same scheme as getRider, querying nominee rows by policy_no.
        if (nomineeDetails == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            NomineeDetailsDao targetDao = daoSession.getNomineeDetailsDao();
            List<NomineeDetails> nomineeDetailsNew = targetDao._queryAccountPolicy_NomineeDetails(policy_no);
            synchronized (this) {
                // The second null check keeps the first stored list when two threads load at once.
                if (nomineeDetails == null) {
                    nomineeDetails = nomineeDetailsNew;
                }
            }
        }
        return nomineeDetails;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetNomineeDetails() {
        nomineeDetails = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LifeAssuredDetails> getLifeAssured() {
        // Same scheme as getRider, querying life-assured rows by policy_no.
        if (lifeAssured == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LifeAssuredDetailsDao targetDao = daoSession.getLifeAssuredDetailsDao();
            List<LifeAssuredDetails> lifeAssuredNew = targetDao
                    ._queryAccountPolicy_LifeAssured(policy_no);
            synchronized (this) {
                // The second null check keeps the first stored list when two threads load at once.
                if (lifeAssured == null) {
                    lifeAssured = lifeAssuredNew;
                }
            }
        }
        return lifeAssured;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLifeAssured() {
        // Discards any items added with addLifeAssured, because they were never stored.
        lifeAssured = null;
    }

    /**
     * Appends to the in-memory list only and writes nothing to the database. The list must already
     * be loaded through getLifeAssured, or the field is null and the call throws
     * NullPointerException.
     */
    public void addLifeAssured(LifeAssuredDetails accountPolicyEntity) {
        this.lifeAssured.add(accountPolicyEntity);
    }

    /**
     * Same as addLifeAssured: getNomineeDetails must run first, and the added item is not
     * persisted.
     */
    public void addNomineeDetails(NomineeDetails accountPolicyEntity) {
        this.nomineeDetails.add(accountPolicyEntity);
    }

    /**
     * Same as addLifeAssured: getRider must run first, and the added item is not persisted.
     */
    public void addRider(RiderDetails accountPolicyEntity) {
        this.rider.add(accountPolicyEntity);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity without a session fails here before
        // reaching the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Reloads this object's column values from its stored row, which requires an attached
        // session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Writes the current column values back to the stored row, which requires an attached
        // session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AccountPolicy that = (AccountPolicy) o;
        // Two policies are equal when their policy numbers match, whatever their id or other
        // columns. This object's policy_no must be non-null.
        return policy_no.equals(that.policy_no);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects always share a hash.
        return policy_no.hashCode();
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. Both fields become null, and from then on the relation
        // getters and delete, refresh and update throw DaoException.
        myDao = daoSession != null ? daoSession.getAccountPolicyDao() : null;
    }
}
