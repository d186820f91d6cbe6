/*
 * Builds, for one unit of work, one DAO per table, all working over the master's database. The
 * constructor copies each template config from the master's map, gives the copy an identity scope
 * of the requested type, builds the DAO on that copy, and registers the DAO under its entity class
 * so that the inherited generic entity calls can route to it. Because the configs are per-session
 * copies, entity caches stay separate between sessions while the database is shared. clear()
 * empties those caches, and the getters give typed access to the DAOs built once in the
 * constructor.
 */
package com.ralnovel.activities.daogen;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * DaoMaster.newSession constructs this with the master's db and daoConfigMap.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each holds the identity scope that caches the entities of one
     * table, and clear() reaches those caches only through these fields.
     */
    private final DaoConfig lifeAssuredDetailsDaoConfig;
    private final DaoConfig nomineeDetailsDaoConfig;
    private final DaoConfig appointeeDetailsDaoConfig;
    private final DaoConfig riderDetailsDaoConfig;
    private final DaoConfig paymentHistoryDaoConfig;
    private final DaoConfig policyDaoConfig;
    private final DaoConfig customerDetailsDaoConfig;
    private final DaoConfig accountPolicyDaoConfig;
    private final DaoConfig productDaoConfig;
    private final DaoConfig productCategoryDaoConfig;
    private final DaoConfig branchDaoConfig;
    private final DaoConfig productDetailsDBDaoConfig;
    private final DaoConfig recommendedPlanDaoConfig;
    private final DaoConfig personalPolicyDetailsDaoConfig;
    private final DaoConfig stateCityDetailsDaoConfig;
    private final DaoConfig cancerCarePolicyDetailsDaoConfig;
    private final DaoConfig c2R_PolicyPersonalDetailsDaoConfig;
    private final DaoConfig c2I_PolicyPersonalDetailsDaoConfig;
    private final DaoConfig eVaultTagDaoConfig;
    private final DaoConfig c2IQuoteDaoConfig;
    private final DaoConfig eHP_LifeAssuredDetailDaoConfig;
    private final DaoConfig disclaimerProductDaoConfig;
    private final DaoConfig disclaimerPagesDaoConfig;
    private final DaoConfig otherProductsDaoConfig;
    private final DaoConfig c2p3dLeadUserModelDaoConfig;

    /**
     * Set once in the constructor and never replaced, so all callers of one session share a single
     * DAO per table.
     */
    private final LifeAssuredDetailsDao lifeAssuredDetailsDao;
    private final NomineeDetailsDao nomineeDetailsDao;
    private final AppointeeDetailsDao appointeeDetailsDao;
    private final RiderDetailsDao riderDetailsDao;
    private final PaymentHistoryDao paymentHistoryDao;
    private final PolicyDao policyDao;
    private final CustomerDetailsDao customerDetailsDao;
    private final AccountPolicyDao accountPolicyDao;
    private final ProductDao productDao;
    private final ProductCategoryDao productCategoryDao;
    private final BranchDao branchDao;
    private final ProductDetailsDBDao productDetailsDBDao;
    private final RecommendedPlanDao recommendedPlanDao;
    private final PersonalPolicyDetailsDao personalPolicyDetailsDao;
    private final StateCityDetailsDao stateCityDetailsDao;
    private final CancerCarePolicyDetailsDao cancerCarePolicyDetailsDao;
    private final C2R_PolicyPersonalDetailsDao c2R_PolicyPersonalDetailsDao;
    private final C2I_PolicyPersonalDetailsDao c2I_PolicyPersonalDetailsDao;
    private final EVaultTagDao eVaultTagDao;
    private final C2IQuoteDao c2IQuoteDao;
    private final EHP_LifeAssuredDetailDao eHP_LifeAssuredDetailDao;
    private final DisclaimerProductDao disclaimerProductDao;
    private final DisclaimerPagesDao disclaimerPagesDao;
    private final OtherProductsDao otherProductsDao;
    private final C2p3dLeadUserModelDao c2p3dLeadUserModelDao;

    /**
     * The map must hold an entry for every DAO class used below; DaoMaster's constructor registers
     * all 25, and a missing key makes get return null so the clone call throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base keeps db for session-wide work, such as running several DAO calls in one
        // transaction.
        super(db);

        // clone gives this session its own config, so initIdentityScope changes neither the
        // master's template nor another session's cache; without the copy, sessions would share
        // one entity cache.
        lifeAssuredDetailsDaoConfig = daoConfigMap.get(LifeAssuredDetailsDao.class).clone();
        // The one type passed in applies to every table alike; with IdentityScopeType.Session the
        // config gets a cache of entities keyed by primary key.
        lifeAssuredDetailsDaoConfig.initIdentityScope(type);

        nomineeDetailsDaoConfig = daoConfigMap.get(NomineeDetailsDao.class).clone();
        nomineeDetailsDaoConfig.initIdentityScope(type);

        appointeeDetailsDaoConfig = daoConfigMap.get(AppointeeDetailsDao.class).clone();
        appointeeDetailsDaoConfig.initIdentityScope(type);

        riderDetailsDaoConfig = daoConfigMap.get(RiderDetailsDao.class).clone();
        riderDetailsDaoConfig.initIdentityScope(type);

        paymentHistoryDaoConfig = daoConfigMap.get(PaymentHistoryDao.class).clone();
        paymentHistoryDaoConfig.initIdentityScope(type);

        policyDaoConfig = daoConfigMap.get(PolicyDao.class).clone();
        policyDaoConfig.initIdentityScope(type);

        customerDetailsDaoConfig = daoConfigMap.get(CustomerDetailsDao.class).clone();
        customerDetailsDaoConfig.initIdentityScope(type);

        accountPolicyDaoConfig = daoConfigMap.get(AccountPolicyDao.class).clone();
        accountPolicyDaoConfig.initIdentityScope(type);

        productDaoConfig = daoConfigMap.get(ProductDao.class).clone();
        productDaoConfig.initIdentityScope(type);

        productCategoryDaoConfig = daoConfigMap.get(ProductCategoryDao.class).clone();
        productCategoryDaoConfig.initIdentityScope(type);

        branchDaoConfig = daoConfigMap.get(BranchDao.class).clone();
        branchDaoConfig.initIdentityScope(type);

        productDetailsDBDaoConfig = daoConfigMap.get(ProductDetailsDBDao.class).clone();
        productDetailsDBDaoConfig.initIdentityScope(type);

        recommendedPlanDaoConfig = daoConfigMap.get(RecommendedPlanDao.class).clone();
        recommendedPlanDaoConfig.initIdentityScope(type);

        personalPolicyDetailsDaoConfig = daoConfigMap.get(PersonalPolicyDetailsDao.class).clone();
        personalPolicyDetailsDaoConfig.initIdentityScope(type);

        stateCityDetailsDaoConfig = daoConfigMap.get(StateCityDetailsDao.class).clone();
        stateCityDetailsDaoConfig.initIdentityScope(type);

        cancerCarePolicyDetailsDaoConfig = daoConfigMap.get(CancerCarePolicyDetailsDao.class).clone();
        cancerCarePolicyDetailsDaoConfig.initIdentityScope(type);

        c2R_PolicyPersonalDetailsDaoConfig = daoConfigMap.get(C2R_PolicyPersonalDetailsDao.class).clone();
        c2R_PolicyPersonalDetailsDaoConfig.initIdentityScope(type);

        c2I_PolicyPersonalDetailsDaoConfig = daoConfigMap.get(C2I_PolicyPersonalDetailsDao.class).clone();
        c2I_PolicyPersonalDetailsDaoConfig.initIdentityScope(type);

        eVaultTagDaoConfig = daoConfigMap.get(EVaultTagDao.class).clone();
        eVaultTagDaoConfig.initIdentityScope(type);

        c2IQuoteDaoConfig = daoConfigMap.get(C2IQuoteDao.class).clone();
        c2IQuoteDaoConfig.initIdentityScope(type);

        eHP_LifeAssuredDetailDaoConfig = daoConfigMap.get(EHP_LifeAssuredDetailDao.class).clone();
        eHP_LifeAssuredDetailDaoConfig.initIdentityScope(type);

        disclaimerProductDaoConfig = daoConfigMap.get(DisclaimerProductDao.class).clone();
        disclaimerProductDaoConfig.initIdentityScope(type);

        disclaimerPagesDaoConfig = daoConfigMap.get(DisclaimerPagesDao.class).clone();
        disclaimerPagesDaoConfig.initIdentityScope(type);

        otherProductsDaoConfig = daoConfigMap.get(OtherProductsDao.class).clone();
        otherProductsDaoConfig.initIdentityScope(type);

        // All 25 configs are set up before any DAO is built below, because each DAO takes its
        // config, and with it the identity scope, when it is constructed.
        c2p3dLeadUserModelDaoConfig = daoConfigMap.get(C2p3dLeadUserModelDao.class).clone();
        c2p3dLeadUserModelDaoConfig.initIdentityScope(type);

        // Each DAO receives this session's copy of its config plus the session itself, which binds
        // its cache to this session and lets DAO code reach back to the session.
        lifeAssuredDetailsDao = new LifeAssuredDetailsDao(lifeAssuredDetailsDaoConfig, this);
        nomineeDetailsDao = new NomineeDetailsDao(nomineeDetailsDaoConfig, this);
        appointeeDetailsDao = new AppointeeDetailsDao(appointeeDetailsDaoConfig, this);
        riderDetailsDao = new RiderDetailsDao(riderDetailsDaoConfig, this);
        paymentHistoryDao = new PaymentHistoryDao(paymentHistoryDaoConfig, this);
        policyDao = new PolicyDao(policyDaoConfig, this);
        customerDetailsDao = new CustomerDetailsDao(customerDetailsDaoConfig, this);
        accountPolicyDao = new AccountPolicyDao(accountPolicyDaoConfig, this);
        productDao = new ProductDao(productDaoConfig, this);
        productCategoryDao = new ProductCategoryDao(productCategoryDaoConfig, this);
        branchDao = new BranchDao(branchDaoConfig, this);
        productDetailsDBDao = new ProductDetailsDBDao(productDetailsDBDaoConfig, this);
        recommendedPlanDao = new RecommendedPlanDao(recommendedPlanDaoConfig, this);
        personalPolicyDetailsDao = new PersonalPolicyDetailsDao(personalPolicyDetailsDaoConfig, this);
        stateCityDetailsDao = new StateCityDetailsDao(stateCityDetailsDaoConfig, this);
        cancerCarePolicyDetailsDao = new CancerCarePolicyDetailsDao(cancerCarePolicyDetailsDaoConfig, this);
        c2R_PolicyPersonalDetailsDao = new C2R_PolicyPersonalDetailsDao(c2R_PolicyPersonalDetailsDaoConfig, this);
        c2I_PolicyPersonalDetailsDao = new C2I_PolicyPersonalDetailsDao(c2I_PolicyPersonalDetailsDaoConfig, this);
        eVaultTagDao = new EVaultTagDao(eVaultTagDaoConfig, this);
        c2IQuoteDao = new C2IQuoteDao(c2IQuoteDaoConfig, this);
        eHP_LifeAssuredDetailDao = new EHP_LifeAssuredDetailDao(eHP_LifeAssuredDetailDaoConfig, this);
        disclaimerProductDao = new DisclaimerProductDao(disclaimerProductDaoConfig, this);
        disclaimerPagesDao = new DisclaimerPagesDao(disclaimerPagesDaoConfig, this);
        otherProductsDao = new OtherProductsDao(otherProductsDaoConfig, this);
        c2p3dLeadUserModelDao = new C2p3dLeadUserModelDao(c2p3dLeadUserModelDaoConfig, this);

        // Maps each entity class to its DAO, so inherited generic calls such as insert(entity) or
        // load(Class, key) find the right DAO from the entity's class; an entity class not
        // registered here cannot go through those calls.
        registerDao(LifeAssuredDetails.class, lifeAssuredDetailsDao);
        registerDao(NomineeDetails.class, nomineeDetailsDao);
        registerDao(AppointeeDetails.class, appointeeDetailsDao);
        registerDao(RiderDetails.class, riderDetailsDao);
        registerDao(PaymentHistory.class, paymentHistoryDao);
        registerDao(Policy.class, policyDao);
        registerDao(CustomerDetails.class, customerDetailsDao);
        registerDao(AccountPolicy.class, accountPolicyDao);
        registerDao(Product.class, productDao);
        registerDao(ProductCategory.class, productCategoryDao);
        registerDao(Branch.class, branchDao);
        registerDao(ProductDetailsDB.class, productDetailsDBDao);
        registerDao(RecommendedPlan.class, recommendedPlanDao);
        registerDao(PersonalPolicyDetails.class, personalPolicyDetailsDao);
        registerDao(StateCityDetails.class, stateCityDetailsDao);
        registerDao(CancerCarePolicyDetails.class, cancerCarePolicyDetailsDao);
        registerDao(C2R_PolicyPersonalDetails.class, c2R_PolicyPersonalDetailsDao);
        registerDao(C2I_PolicyPersonalDetails.class, c2I_PolicyPersonalDetailsDao);
        registerDao(EVaultTag.class, eVaultTagDao);
        registerDao(C2IQuote.class, c2IQuoteDao);
        registerDao(EHP_LifeAssuredDetail.class, eHP_LifeAssuredDetailDao);
        registerDao(DisclaimerProduct.class, disclaimerProductDao);
        registerDao(DisclaimerPages.class, disclaimerPagesDao);
        registerDao(OtherProducts.class, otherProductsDao);
        registerDao(C2p3dLeadUserModel.class, c2p3dLeadUserModelDao);
    }
    
    /**
     * Empties each table's entity cache in this session, so later loads read rows from the
     * database again and return new objects. Entities already handed out are no longer tracked and
     * keep their current field values, and the database itself is not changed.
     */
    public void clear() {
        lifeAssuredDetailsDaoConfig.getIdentityScope().clear();
        nomineeDetailsDaoConfig.getIdentityScope().clear();
        appointeeDetailsDaoConfig.getIdentityScope().clear();
        riderDetailsDaoConfig.getIdentityScope().clear();
        paymentHistoryDaoConfig.getIdentityScope().clear();
        policyDaoConfig.getIdentityScope().clear();
        customerDetailsDaoConfig.getIdentityScope().clear();
        accountPolicyDaoConfig.getIdentityScope().clear();
        productDaoConfig.getIdentityScope().clear();
        productCategoryDaoConfig.getIdentityScope().clear();
        branchDaoConfig.getIdentityScope().clear();
        productDetailsDBDaoConfig.getIdentityScope().clear();
        recommendedPlanDaoConfig.getIdentityScope().clear();
        personalPolicyDetailsDaoConfig.getIdentityScope().clear();
        stateCityDetailsDaoConfig.getIdentityScope().clear();
        cancerCarePolicyDetailsDaoConfig.getIdentityScope().clear();
        c2R_PolicyPersonalDetailsDaoConfig.getIdentityScope().clear();
        c2I_PolicyPersonalDetailsDaoConfig.getIdentityScope().clear();
        eVaultTagDaoConfig.getIdentityScope().clear();
        c2IQuoteDaoConfig.getIdentityScope().clear();
        eHP_LifeAssuredDetailDaoConfig.getIdentityScope().clear();
        disclaimerProductDaoConfig.getIdentityScope().clear();
        disclaimerPagesDaoConfig.getIdentityScope().clear();
        otherProductsDaoConfig.getIdentityScope().clear();
        c2p3dLeadUserModelDaoConfig.getIdentityScope().clear();
    }

    /**
     * Getters return the instances built in the constructor, so every caller on one session shares
     * the same DAO and therefore the same cached entities.
     */
    public LifeAssuredDetailsDao getLifeAssuredDetailsDao() {
        return lifeAssuredDetailsDao;
    }

    public NomineeDetailsDao getNomineeDetailsDao() {
        return nomineeDetailsDao;
    }

    public AppointeeDetailsDao getAppointeeDetailsDao() {
        return appointeeDetailsDao;
    }

    public RiderDetailsDao getRiderDetailsDao() {
        return riderDetailsDao;
    }

    public PaymentHistoryDao getPaymentHistoryDao() {
        return paymentHistoryDao;
    }

    public PolicyDao getPolicyDao() {
        return policyDao;
    }

    public CustomerDetailsDao getCustomerDetailsDao() {
        return customerDetailsDao;
    }

    public AccountPolicyDao getAccountPolicyDao() {
        return accountPolicyDao;
    }

    public ProductDao getProductDao() {
        return productDao;
    }

    public ProductCategoryDao getProductCategoryDao() {
        return productCategoryDao;
    }

    public BranchDao getBranchDao() {
        return branchDao;
    }

    public ProductDetailsDBDao getProductDetailsDBDao() {
        return productDetailsDBDao;
    }

    public RecommendedPlanDao getRecommendedPlanDao() {
        return recommendedPlanDao;
    }

    public PersonalPolicyDetailsDao getPersonalPolicyDetailsDao() {
        return personalPolicyDetailsDao;
    }

    public StateCityDetailsDao getStateCityDetailsDao() {
        return stateCityDetailsDao;
    }

    public CancerCarePolicyDetailsDao getCancerCarePolicyDetailsDao() {
        return cancerCarePolicyDetailsDao;
    }

    public C2R_PolicyPersonalDetailsDao getC2R_PolicyPersonalDetailsDao() {
        return c2R_PolicyPersonalDetailsDao;
    }

    public C2I_PolicyPersonalDetailsDao getC2I_PolicyPersonalDetailsDao() {
        return c2I_PolicyPersonalDetailsDao;
    }

    public EVaultTagDao getEVaultTagDao() {
        return eVaultTagDao;
    }

    public C2IQuoteDao getC2IQuoteDao() {
        return c2IQuoteDao;
    }

    public EHP_LifeAssuredDetailDao getEHP_LifeAssuredDetailDao() {
        return eHP_LifeAssuredDetailDao;
    }

    public DisclaimerProductDao getDisclaimerProductDao() {
        return disclaimerProductDao;
    }

    public DisclaimerPagesDao getDisclaimerPagesDao() {
        return disclaimerPagesDao;
    }

    public OtherProductsDao getOtherProductsDao() {
        return otherProductsDao;
    }

    /**
     * A table added to DaoMaster is reachable through a session only after it also gets a config
     * field, a DAO field, the clone, build and register steps in the constructor, a clear() line
     * and a getter here.
     */
    public C2p3dLeadUserModelDao getC2p3dLeadUserModelDao() {
        return c2p3dLeadUserModelDao;
    }

}
