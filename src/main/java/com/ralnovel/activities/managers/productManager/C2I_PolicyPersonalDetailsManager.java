/*
 * Static helpers around the greenDAO table of C2I_PolicyPersonalDetails rows. Every method gets
 * its DAO from the one DaoSession held by the application object, so all callers share that
 * session and its entity cache. Callers save records with insertOrReplace and find them by key,
 * row id or lead number. They can also read a row's agent and source codes, which fall back to
 * fixed strings when blank. Rows whose IsValid flag is true feed getResumeApplicatiponModel, and
 * removeInValidApplications deletes the rows flagged false. The class keeps no state of its own.
 */
package com.ralnovel.activities.managers.productManager;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetailsDao;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.models.resumeapplication.ResumeFormModel;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class C2I_PolicyPersonalDetailsManager
{
    public static long count(Context ctx) {
        return getC2I_PolicyPersonalDetailsDao(ctx).count();
    }

    /**
     * A row must exist for rowId, because the loaded entity is used without a null check. A null
     * or empty stored code is replaced by a fixed default, so the result is never null or empty.
     */
    public static String getAgentCode(Context ctx, long rowId) {

        C2I_PolicyPersonalDetails obj = loadByRowId(ctx,rowId);

        String agentCode = obj.getAgentCode();

        if(agentCode == null || agentCode.isEmpty()){
            agentCode = "00399206";
        }

        return agentCode;

    }

    /**
     * Returns the key only when exactly one row carries leadNumber. No match gives null, and so do
     * two or more matches: a lead saved twice yields null, not either id. Each query.list() call
     * runs the query again.
     */
    public static Long getApplicationByLeadNumber(Context ctx, String leadNumber) {

        C2I_PolicyPersonalDetailsDao mC2I_PolicyPersonalDetailsDao = getC2I_PolicyPersonalDetailsDao(ctx);

        Query<C2I_PolicyPersonalDetails> query = mC2I_PolicyPersonalDetailsDao.queryBuilder()
                .where(C2I_PolicyPersonalDetailsDao.Properties.LeadNumber.eq(leadNumber)).build();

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
     * Casts the application context, so ctx must belong to this app's Application subclass that
     * exposes getDaoSession; any other type throws ClassCastException.
     */
    private static C2I_PolicyPersonalDetailsDao getC2I_PolicyPersonalDetailsDao(Context ctx) {
        DaoSession daoSession = ((HdfcApplication) ctx.getApplicationContext()).getDaoSession();
        return daoSession.getC2I_PolicyPersonalDetailsDao();
    }

    /**
     * Builds one entry per valid row, in query order, each tagged with the caller's productId. The
     * display name is the first name and last name joined with no separator, so "Ann" and "Lee"
     * become "AnnLee", and a null part shows as the text "null". An empty table gives an empty
     * list, never null.
     */
    public static ArrayList<ResumeFormModel> getResumeApplicatiponModel(Context ctx, String productId) {

        ArrayList<ResumeFormModel> list = new ArrayList<>();
        List<C2I_PolicyPersonalDetails> policyList = loadValidApplications(ctx);
        for(C2I_PolicyPersonalDetails obj : policyList)
        {
            ResumeFormModel mResumeFormModel = new ResumeFormModel(obj.getId(), productId, obj.getFirstName()+obj.getLastName());
            list.add(mResumeFormModel);
        }

        return list;
    }

    /**
     * Same row lookup as getAgentCode. Here a missing or empty source code returns a fixed
     * fallback label instead of a default code.
     */
    public static String getSourceCode(Context ctx, long rowId) {

        C2I_PolicyPersonalDetails obj = loadByRowId(ctx,rowId);

        String sourceCode = obj.getSourceCode();

        if(sourceCode != null && !sourceCode.isEmpty()){
            return sourceCode;
        }

        return "HDFC_Life_tech_failure";
    }

    /**
     * Inserts a new row or overwrites the row with the same key, and returns the row id the DAO
     * reports.
     */
    public static long insertOrReplace(Context ctx, C2I_PolicyPersonalDetails obj) {
        return getC2I_PolicyPersonalDetailsDao(ctx).insertOrReplace(obj);
    }

    public static C2I_PolicyPersonalDetails load(Context ctx, long id) {
        return getC2I_PolicyPersonalDetailsDao(ctx).load(id);
    }

    public static List<C2I_PolicyPersonalDetails> loadAll(Context ctx) {
        return getC2I_PolicyPersonalDetailsDao(ctx).loadAll();
    }

    public static C2I_PolicyPersonalDetails loadByRowId(Context ctx, long rowId) {
        return getC2I_PolicyPersonalDetailsDao(ctx).loadByRowId(rowId);
    }

    /**
     * Matches only rows whose IsValid is true. Rows where IsValid is NULL fall outside both this
     * query and removeInValidApplications, because SQL equality never matches NULL.
     */
    public static List<C2I_PolicyPersonalDetails> loadValidApplications(Context ctx){
        C2I_PolicyPersonalDetailsDao mC2I_PolicyPersonalDetailsDao = getC2I_PolicyPersonalDetailsDao(ctx);
        Query<C2I_PolicyPersonalDetails> query = mC2I_PolicyPersonalDetailsDao.queryBuilder()
                .where(C2I_PolicyPersonalDetailsDao.Properties.IsValid.eq(true)).build();
        return query.list();
    }

    public static void remove(Context ctx, long id) {
        getC2I_PolicyPersonalDetailsDao(ctx).deleteByKey(id);
    }

    public static void remove(Context ctx, C2I_PolicyPersonalDetails obj) {
        getC2I_PolicyPersonalDetailsDao(ctx).delete(obj);
    }

    public static void removeAll(Context ctx) {
        getC2I_PolicyPersonalDetailsDao(ctx).deleteAll();
    }

    /**
     * Loads every row flagged false first, then deletes them one entity at a time through
     * remove(ctx, obj). Each delete is a separate DAO call.
     */
    public static void removeInValidApplications(Context ctx){
        C2I_PolicyPersonalDetailsDao mC2I_PolicyPersonalDetailsDao = getC2I_PolicyPersonalDetailsDao(ctx);
        Query<C2I_PolicyPersonalDetails> query = mC2I_PolicyPersonalDetailsDao.queryBuilder()
                .where(C2I_PolicyPersonalDetailsDao.Properties.IsValid.eq(false)).build();
        List<C2I_PolicyPersonalDetails> list = query.list();

        for(C2I_PolicyPersonalDetails model : list)
        {
            remove(ctx, model);
        }
    }
}
