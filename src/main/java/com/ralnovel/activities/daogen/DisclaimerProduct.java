/*
 * Product-level disclaimer entity that, once DisclaimerProductDao has attached it to a session,
 * can load its page texts and write itself back. The page list is fetched lazily through
 * DisclaimerPagesDao on the first getDisclaimer_pages call, cached in the instance and cleared by
 * resetDisclaimer_pages, while delete, update and refresh all go through the DAO set by
 * __setDaoSession. An instance made with new has no session, so these calls throw DaoException
 * until it has been inserted or loaded through the DAO.
 */
package com.ralnovel.activities.daogen;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Entity mapped to table "DisclaimerProduct".
 * Generic disclaimer of one product. Its pages are the DisclaimerPages rows with the same product_code.
 */
public class DisclaimerProduct {

    private Long id;
    private String product_code;
    private String generic_label;
    private String generic_message;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DisclaimerProductDao myDao;

    /**
     * Null means not loaded yet; the first getDisclaimer_pages call fills it, and that same list
     * object is returned until reset.
     */
    private List<DisclaimerPages> disclaimer_pages;

    public DisclaimerProduct() {
    }

    public DisclaimerProduct(Long id) {
        this.id = id;
    }

    public DisclaimerProduct(Long id, String product_code, String generic_label, String generic_message) {
        this.id = id;
        this.product_code = product_code;
        this.generic_label = generic_label;
        this.generic_message = generic_message;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both, detaching the instance so the relation getter and the delete,
        // update and refresh shortcuts throw.
        myDao = daoSession != null ? daoSession.getDisclaimerProductDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getGeneric_label() {
        return generic_label;
    }

    public void setGeneric_label(String generic_label) {
        this.generic_label = generic_label;
    }

    public String getGeneric_message() {
        return generic_message;
    }

    public void setGeneric_message(String generic_message) {
        this.generic_message = generic_message;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DisclaimerPages> getDisclaimer_pages() {
        if (disclaimer_pages == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DisclaimerPagesDao targetDao = daoSession.getDisclaimerPagesDao();
            // The query runs outside the lock; if two threads race, both query but only the first
            // result is kept, so every caller gets the same list.
            List<DisclaimerPages> disclaimer_pagesNew = targetDao._queryDisclaimerProduct_Disclaimer_pages(product_code);
            synchronized (this) {
                if(disclaimer_pages == null) {
                    disclaimer_pages = disclaimer_pagesNew;
                }
            }
        }
        return disclaimer_pages;
    }

    /** Holds the given pages in memory; they are stored through DisclaimerPagesDao, not by this call. */
    public void setDisclaimer_pages(List<DisclaimerPages> disclaimer_pages) {
        // Passing null makes the next getDisclaimer_pages call query again, as
        // resetDisclaimer_pages does.
        this.disclaimer_pages = disclaimer_pages;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDisclaimer_pages() {
        disclaimer_pages = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Needs a DAO set through __setDaoSession; AbstractDao.delete then removes the row by this
        // entity's id.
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
