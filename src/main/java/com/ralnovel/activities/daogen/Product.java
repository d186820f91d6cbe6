/*
 * Entity for the Product table with a lazy to-one link to ProductCategory through
 * productCategoryId. The DAO layer attaches a DaoSession with __setDaoSession. That session is
 * needed both to resolve the category on first access and for the active delete, update and
 * refresh calls, which throw DaoException while it is missing. The loaded category is cached
 * together with the key it was loaded for, so changing productCategoryId leads to a fresh load on
 * the next get.
 */
package com.ralnovel.activities.daogen;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "Product".
 * A product of a ProductCategory, linked through productCategoryId.
 */
public class Product {

    private Long id;
    private String name;
    private String description;
    private String productCode;
    private Boolean isEnabled;
    private Long productCategoryId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductDao myDao;

    /**
     * The cached category last loaded or set. It is valid only while productCategory__resolvedKey
     * equals productCategoryId.
     */
    private ProductCategory productCategory;
    /**
     * The productCategoryId value the cached productCategory belongs to. Null means nothing has
     * been resolved yet.
     */
    private Long productCategory__resolvedKey;

    public Product() {
    }

    public Product(Long id) {
        this.id = id;
    }

    public Product(Long id, String name, String description, String productCode, Boolean isEnabled, Long productCategoryId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.productCode = productCode;
        this.isEnabled = isEnabled;
        this.productCategoryId = productCategoryId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, and the active calls below then throw.
        myDao = daoSession != null ? daoSession.getProductDao() : null;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Long productCategoryId) {
        // This changes only the id. The cached category is replaced on the next getProductCategory
        // because the resolved key no longer matches.
        this.productCategoryId = productCategoryId;
    }

    /** To-one relationship, resolved on first access. */
    public ProductCategory getProductCategory() {
        Long __key = this.productCategoryId;
        // Example: resolvedKey 5 and productCategoryId 7 do not match, so category 7 is loaded.
        // While both are 5, the cached object is returned. A null productCategoryId leaves the
        // resolved key null, so every call goes back to the DAO.
        if (productCategory__resolvedKey == null || !productCategory__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductCategoryDao targetDao = daoSession.getProductCategoryDao();
            ProductCategory productCategoryNew = targetDao.load(__key);
            // The object and its key are assigned under one lock so another thread never sees one
            // without the other.
            synchronized (this) {
                productCategory = productCategoryNew;
                productCategory__resolvedKey = __key;
            }
        }
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        synchronized (this) {
            this.productCategory = productCategory;
            // A null category clears the foreign key. A category not yet inserted has a null id,
            // so the link is stored as null.
            productCategoryId = productCategory == null ? null : productCategory.getId();
            productCategory__resolvedKey = productCategoryId;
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
