/*
 * Wraps the greenDAO DAO for CancerCarePolicyDetails records in static calls that all share the
 * DaoSession held by the application object. A record enters through insertOrReplace and is
 * fetched by id, by SQLite row id, or by a lead number that must be unique. Its agent and source
 * codes are returned with fixed fallbacks when blank. getResumeApplicatiponModel converts rows
 * with IsValid true into ResumeFormModel items. removeInValidApplications clears rows with IsValid
 * false, and removeAll empties the table.
 */
package com.ralnovel.activities.managers.productManager;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.CancerCarePolicyDetailsDao;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.models.resumeapplication.ResumeFormModel;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class CancerCarePolicyDetailsManager {
    public static long count(Context ctx) {
        return getCancerCarePolicyDetailsDao(ctx).count();
    }
    /**
     * Needs the row for rowId to be present, because its getter is called on the loaded object
     * without a null check. Null and "" both map to the default agent constant; any other stored
     * code is passed through.
     */
    public static String getAgentCode(Context ctx, long rowId) {

        CancerCarePolicyDetails obj = loadByRowId(ctx,rowId);

        String agentCode = obj.getAgentCode();

        if(agentCode == null || agentCode.isEmpty()){
            agentCode = "00399206";
        }

        return agentCode;

    }
    /**
     * Resolves a lead number to a record key only when the match is unique. With no match, or with
     * duplicates such as two saved drafts for one lead, the method returns null.
     */
    public static Long getApplicationByLeadNumber(Context ctx, String leadNumber) {

        CancerCarePolicyDetailsDao mCancerCarePolicyDetailsDao = getCancerCarePolicyDetailsDao(ctx);

        Query<CancerCarePolicyDetails> query = mCancerCarePolicyDetailsDao.queryBuilder()
                .where(CancerCarePolicyDetailsDao.Properties.LeadNumber.eq(leadNumber)).build();

        if ((!query.list().isEmpty()) && (query.list().size() == 1))
        {
            return query.list().get(0).getId();
        }
        else
        {
            return null;
        }
    }
    /**
     * Fetches the DAO through a cast of the application context, so the context must come from
     * this app.
     */
    private static CancerCarePolicyDetailsDao getCancerCarePolicyDetailsDao(Context ctx) {
        DaoSession daoSession = ((HdfcApplication) ctx.getApplicationContext()).getDaoSession();
        return daoSession.getCancerCarePolicyDetailsDao();
    }

    /**
     * Builds the resume list from valid rows only. For instance, a row with id 5, first name "Ann"
     * and last name "Lee" becomes an entry with id 5, the given productId and the name "AnnLee".
     */
    public static ArrayList<ResumeFormModel> getResumeApplicatiponModel(Context ctx, String productId) {

        ArrayList<ResumeFormModel> list = new ArrayList<>();
        List<CancerCarePolicyDetails> policyList = loadValidApplications(ctx);
        for(CancerCarePolicyDetails obj : policyList)
        {
            ResumeFormModel mResumeFormModel = new ResumeFormModel(obj.getId(), productId, obj.getFirstName()+obj.getLastName());
            list.add(mResumeFormModel);
        }

        return list;
    }

    /**
     * Unlike the agent lookup, a blank source code here yields a fixed failure label rather than a
     * default code.
     */
    public static String getSourceCode(Context ctx, long rowId) {

        CancerCarePolicyDetails obj = loadByRowId(ctx,rowId);

        String sourceCode = obj.getSourceCode();

        if(sourceCode != null && !sourceCode.isEmpty()){
            return sourceCode;
        }

        return "HDFC_Life_tech_failure";
    }
    /**
     * Returns the row id from the DAO after inserting, or after replacing the row that has the
     * same key.
     */
    public static long insertOrReplace(Context ctx, CancerCarePolicyDetails obj) {
        return getCancerCarePolicyDetailsDao(ctx).insertOrReplace(obj);
    }
    public static CancerCarePolicyDetails load(Context ctx, long id) {
        return getCancerCarePolicyDetailsDao(ctx).load(id);
    }
    public static List<CancerCarePolicyDetails> loadAll(Context ctx) {
        return getCancerCarePolicyDetailsDao(ctx).loadAll();
    }
    /**
     * Looks up by SQLite row id, which is distinct from load's key argument.
     */
    public static CancerCarePolicyDetails loadByRowId(Context ctx, long rowId) {
        return getCancerCarePolicyDetailsDao(ctx).loadByRowId(rowId);
    }
    /**
     * Only rows with IsValid equal to true are returned; NULL values never match.
     */
    public static List<CancerCarePolicyDetails> loadValidApplications(Context ctx){
        CancerCarePolicyDetailsDao mCancerCarePolicyDetailsDao = getCancerCarePolicyDetailsDao(ctx);
        Query<CancerCarePolicyDetails> query = mCancerCarePolicyDetailsDao.queryBuilder()
                .where(CancerCarePolicyDetailsDao.Properties.IsValid.eq(true)).build();
        return query.list();
    }
    public static void remove(Context ctx, long id) {
        getCancerCarePolicyDetailsDao(ctx).deleteByKey(id);
    }

    /**
     * Deletes this entity's row by its key.
     */
    public static void remove(Context ctx, CancerCarePolicyDetails obj) {
        getCancerCarePolicyDetailsDao(ctx).delete(obj);
    }
    public static void removeAll(Context ctx) {
        getCancerCarePolicyDetailsDao(ctx).deleteAll();
    }
    /**
     * Gathers the rows flagged false in one query, then deletes each with a separate call. Rows
     * whose flag is NULL are neither listed here nor returned as valid.
     */
    public static void removeInValidApplications(Context ctx){
        CancerCarePolicyDetailsDao mCancerCarePolicyDetailsDao = getCancerCarePolicyDetailsDao(ctx);
        Query<CancerCarePolicyDetails> query = mCancerCarePolicyDetailsDao.queryBuilder()
                .where(CancerCarePolicyDetailsDao.Properties.IsValid.eq(false)).build();
        List<CancerCarePolicyDetails> list = query.list();

        for(CancerCarePolicyDetails obj : list)
        {
            remove(ctx, obj);
        }
    }
}
