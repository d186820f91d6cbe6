/*
 * Holds one nominee row, and once a DaoSession is attached through __setDaoSession, it can load
 * its related AppointeeDetails lazily and delete, update or refresh itself through
 * NomineeDetailsDao. appointeeId is the stored foreign key. appointee caches the loaded object,
 * and appointee__resolvedKey records the key it was loaded for. Until a session is attached,
 * delete, update and refresh throw DaoException, as does getAppointee whenever it needs a load.
 */
package com.ralnovel.activities.daogen;

import de.greenrobot.dao.DaoException;

/**
 * Entity holding a policy nominee's details.
 */
public class NomineeDetails {

    private Long id;
    private String name;
    private String dob;
    private String relationship;
    private Integer Percentage;
    /**
     * The foreign key to AppointeeDetails; changing it directly makes the next getAppointee call
     * reload.
     */
    private Long appointeeId;
    private String policyId;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NomineeDetailsDao myDao;

    private AppointeeDetails appointee;
    /**
     * The key the cached appointee was loaded for, compared with appointeeId to decide whether the
     * cache is still current.
     */
    private Long appointee__resolvedKey;


    public NomineeDetails() {
    }

    public NomineeDetails(Long id) {
        this.id = id;
    }

    public NomineeDetails(Long id, String name, String dob, String relationship, Integer Percentage, Long appointeeId, String policyId) {
        this.id = id;
        this.name = name;
        this.dob = dob;
        this.relationship = relationship;
        this.Percentage = Percentage;
        this.appointeeId = appointeeId;
        this.policyId = policyId;
    }

    /**
     * This constructor leaves id, appointeeId and policyId null.
     */
    public NomineeDetails(String name, String dob, String relationship, Integer Percentage) {
        this.name = name;
        this.dob = dob;
        this.relationship = relationship;
        this.Percentage = Percentage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getNomineeDetailsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public Integer getPercentage() {
        return Percentage;
    }

    public void setPercentage(Integer Percentage) {
        this.Percentage = Percentage;
    }

    public Long getAppointeeId() {
        return appointeeId;
    }

    public void setAppointeeId(Long appointeeId) {
        this.appointeeId = appointeeId;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    /** To-one relationship, resolved on first access. */
    public AppointeeDetails getAppointee() {
        Long __key = this.appointeeId;
        // The cache is reused only while the resolved key equals the current appointeeId. If it
        // was loaded for 5 and setAppointeeId(7) is called, the next call loads 7. While
        // appointeeId is null, the resolved key also stays null, so every call goes back to the
        // session.
        if (appointee__resolvedKey == null || !appointee__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AppointeeDetailsDao targetDao = daoSession.getAppointeeDetailsDao();
            AppointeeDetails appointeeNew = targetDao.load(__key);
            // The load runs outside the lock; only the object and its key are written together
            // under it, the same lock setAppointee uses.
            synchronized (this) {
                appointee = appointeeNew;
            	appointee__resolvedKey = __key;
            }
        }
        return appointee;
    }

    public void setAppointee(AppointeeDetails appointee) {
        synchronized (this) {
            this.appointee = appointee;
            // Taking the id from the given object keeps the foreign key and the cache in step, so
            // getAppointee returns it without a load. Passing null clears both, so the next
            // getAppointee goes back to the session.
            appointeeId = appointee == null ? null : appointee.getId();
            appointee__resolvedKey = appointeeId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
