/*
 * Static helpers over the PersonalPolicyDetails table, built on the greenDAO DAO that each call
 * takes from the application-wide DaoSession. Records are stored with insertOrReplace, fetched by
 * key, row id or unique lead number, and purged by key, by entity, in full, or when flagged
 * invalid. Agent and source code lookups return fixed fallbacks when the stored value is blank.
 * Valid rows can be listed for every product type or narrowed to one Product_type value, and the
 * unfiltered list feeds getResumeApplicatiponModel.
 */
package com.ralnovel.activities.managers.productManager;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.daogen.PersonalPolicyDetailsDao;
import com.ralnovel.activities.models.resumeapplication.ResumeFormModel;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class PersonalPolicyDetailsManager {
    public static long count(Context ctx) {
        return getPersonalPolicyDetailsDao(ctx).count();
    }

    /**
     * Requires a row for rowId; the loaded object is used directly. The stored agent code is
     * returned unless it is null or empty, in which case the default constant is used.
     */
    public static String getAgentCode(Context ctx, long rowId) {

        PersonalPolicyDetails obj = loadByRowId(ctx,rowId);

        String agentCode = obj.getAgentCode();

        if(agentCode == null || agentCode.isEmpty()){
            agentCode = "00399206";
        }

        return agentCode;

    }

    /**
     * Runs the lead-number query and accepts only a single hit. With two matching rows the size
     * check fails and null is returned, the same as for no rows.
     */
    public static Long getApplicationByLeadNumber(Context ctx, String leadNumber) {

        PersonalPolicyDetailsDao mPersonalPolicyDetailsDao = getPersonalPolicyDetailsDao(ctx);

        Query<PersonalPolicyDetails> query = mPersonalPolicyDetailsDao.queryBuilder()
                .where(PersonalPolicyDetailsDao.Properties.LeadNumber.eq(leadNumber)).build();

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
     * Reaches the DaoSession by casting the application context, so ctx must come from this app.
     */
    private static PersonalPolicyDetailsDao getPersonalPolicyDetailsDao(Context ctx) {
        DaoSession daoSession = ((HdfcApplication) ctx.getApplicationContext()).getDaoSession();
        return daoSession.getPersonalPolicyDetailsDao();
    }

    /**
     * Uses the unfiltered valid list, so valid rows of every Product_type get the same productId.
     * Each name is the first and last names joined with no space, and a null part appears as
     * "null".
     */
    public static ArrayList<ResumeFormModel> getResumeApplicatiponModel(Context ctx, String productId) {

        ArrayList<ResumeFormModel> list = new ArrayList<>();
        List<PersonalPolicyDetails> policyList = loadValidApplications(ctx);
        for(PersonalPolicyDetails obj : policyList)
        {
            ResumeFormModel mResumeFormModel = new ResumeFormModel(obj.getId(), productId, obj.getFirstName()+obj.getLastName());
            list.add(mResumeFormModel);
        }

        return list;
    }

    /**
     * A null or empty source code produces a fixed failure label, so the returned value is never
     * empty.
     */
    public static String getSourceCode(Context ctx, long rowId) {

        PersonalPolicyDetails obj = loadByRowId(ctx,rowId);

        String sourceCode = obj.getSourceCode();

        if(sourceCode != null && !sourceCode.isEmpty()){
            return sourceCode;
        }

        return "HDFC_Life_tech_failure";
    }

    /**
     * Inserts the entity, or replaces the row with the same key, and returns the DAO's row id.
     */
    public static long insertOrReplace(Context ctx, PersonalPolicyDetails obj) {
        return getPersonalPolicyDetailsDao(ctx).insertOrReplace(obj);
    }

    public static PersonalPolicyDetails load(Context ctx, long id) {
        return getPersonalPolicyDetailsDao(ctx).load(id);
    }

    public static List<PersonalPolicyDetails> loadAll(Context ctx) {
        return getPersonalPolicyDetailsDao(ctx).loadAll();
    }

    public static PersonalPolicyDetails loadByRowId(Context ctx, long rowId) {
        return getPersonalPolicyDetailsDao(ctx).loadByRowId(rowId);
    }

    /**
     * Returns valid rows of every product type.
     */
    public static List<PersonalPolicyDetails> loadValidApplications(Context ctx){
        PersonalPolicyDetailsDao mPersonalPolicyDetailsDao = getPersonalPolicyDetailsDao(ctx);
        Query<PersonalPolicyDetails> query = mPersonalPolicyDetailsDao.queryBuilder()
                .where(PersonalPolicyDetailsDao.Properties.IsValid.eq(true)).build();
        return query.list();
    }

    /**
     * The two where conditions are combined with AND. For example, a valid row whose Product_type
     * differs from product_name is skipped, and so is an invalid row of the matching type.
     */
    public static List<PersonalPolicyDetails> loadValidApplications(Context ctx, String product_name){
        PersonalPolicyDetailsDao mPersonalPolicyDetailsDao = getPersonalPolicyDetailsDao(ctx);
        Query<PersonalPolicyDetails> query = mPersonalPolicyDetailsDao.queryBuilder()
                .where(PersonalPolicyDetailsDao.Properties.IsValid.eq(true),PersonalPolicyDetailsDao.Properties.Product_type.eq(product_name)).build();
        return query.list();
    }

    public static void remove(Context ctx, long id) {
        getPersonalPolicyDetailsDao(ctx).deleteByKey(id);
    }

    public static void remove(Context ctx, PersonalPolicyDetails obj) {
        getPersonalPolicyDetailsDao(ctx).delete(obj);
    }

    public static void removeAll(Context ctx) {
        getPersonalPolicyDetailsDao(ctx).deleteAll();
    }

    /**
     * Queries the rows with IsValid false, then deletes each through remove(ctx, obj). Rows with a
     * NULL flag stay, since equality does not match NULL.
     */
    public static void removeInValidApplications(Context ctx){
        PersonalPolicyDetailsDao mPersonalPolicyDetailsDao = getPersonalPolicyDetailsDao(ctx);
        Query<PersonalPolicyDetails> query = mPersonalPolicyDetailsDao.queryBuilder()
                .where(PersonalPolicyDetailsDao.Properties.IsValid.eq(false)).build();
        List<PersonalPolicyDetails> list = query.list();

        for(PersonalPolicyDetails obj : list)
        {
            remove(ctx, obj);
        }
    }
}
