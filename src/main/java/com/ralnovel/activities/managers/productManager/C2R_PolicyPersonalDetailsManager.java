/*
 * Persistence helpers for C2R_PolicyPersonalDetails records. Each static method fetches the DAO
 * from the shared DaoSession on the application object and delegates to greenDAO. Records are
 * written with insertOrReplace and found by key, row id or lead number. Records whose IsValid flag
 * is true are turned into ResumeFormModel entries. Agent and source code lookups substitute fixed
 * fallbacks for blank stored values, and deletion works either by key or by clearing the whole
 * table.
 */
package com.ralnovel.activities.managers.productManager;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetailsDao;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.models.resumeapplication.ResumeFormModel;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class C2R_PolicyPersonalDetailsManager {
    public static long count(Context ctx) {
        return getC2R_PolicyPersonalDetailsDao(ctx).count();
    }

    /**
     * The entity for rowId must exist, since it is used without a null check. A stored code of
     * null or "" returns the default constant. Any other value, even one made only of spaces, is
     * returned unchanged.
     */
    public static String getAgentCode(Context ctx, long rowId) {

        C2R_PolicyPersonalDetails obj = loadByRowId(ctx,rowId);

        String agentCode = obj.getAgentCode();

        if(agentCode == null || agentCode.isEmpty()){
            agentCode = "00399206";
        }

        return agentCode;

    }

    /**
     * Yields an id only for a unique match on the lead number. Zero matches and duplicate matches
     * both return null, so the caller cannot tell absence from ambiguity.
     */
    public static Long getApplicationByLeadNumber(Context ctx, String leadNumber) {

        C2R_PolicyPersonalDetailsDao mC2R_PolicyPersonalDetailsDao = getC2R_PolicyPersonalDetailsDao(ctx);

        Query<C2R_PolicyPersonalDetails> query = mC2R_PolicyPersonalDetailsDao.queryBuilder()
                .where(C2R_PolicyPersonalDetailsDao.Properties.LeadNumber.eq(leadNumber)).build();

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
     * Requires ctx's application context to be this app's Application subclass; otherwise the cast
     * throws.
     */
    private static C2R_PolicyPersonalDetailsDao getC2R_PolicyPersonalDetailsDao(Context ctx) {
        DaoSession daoSession = ((HdfcApplication) ctx.getApplicationContext()).getDaoSession();
        return daoSession.getC2R_PolicyPersonalDetailsDao();
    }

    /**
     * Maps each row with IsValid true to a ResumeFormModel holding its id, the caller's productId,
     * and the first name joined directly to the last name.
     */
    public static ArrayList<ResumeFormModel> getResumeApplicatiponModel(Context ctx, String productId) {

        ArrayList<ResumeFormModel> list = new ArrayList<>();
        List<C2R_PolicyPersonalDetails> policyList = loadValidApplications(ctx);
        for(C2R_PolicyPersonalDetails obj : policyList)
        {
            ResumeFormModel mResumeFormModel = new ResumeFormModel(obj.getId(), productId, obj.getFirstName()+obj.getLastName());
            list.add(mResumeFormModel);
        }

        return list;
    }

    /**
     * An absent or blank source code falls back to a fixed label, so the caller always gets a
     * non-empty string.
     */
    public static String getSourceCode(Context ctx, long rowId) {

        C2R_PolicyPersonalDetails obj = loadByRowId(ctx,rowId);

        String sourceCode = obj.getSourceCode();

        if(sourceCode != null && !sourceCode.isEmpty()){
            return sourceCode;
        }

        return "HDFC_Life_tech_failure";
    }

    /**
     * Returns a boxed Long, unlike the sibling managers. The DAO's primitive row id is autoboxed,
     * so the value is never null.
     */
    public static Long insertOrReplace(Context ctx, C2R_PolicyPersonalDetails obj) {
        return getC2R_PolicyPersonalDetailsDao(ctx).insertOrReplace(obj);
    }

    public static C2R_PolicyPersonalDetails load(Context ctx, long id) {
        return getC2R_PolicyPersonalDetailsDao(ctx).load(id);
    }

    public static List<C2R_PolicyPersonalDetails> loadAll(Context ctx) {
        return getC2R_PolicyPersonalDetailsDao(ctx).loadAll();
    }

    public static C2R_PolicyPersonalDetails loadByRowId(Context ctx, long rowId) {
        return getC2R_PolicyPersonalDetailsDao(ctx).loadByRowId(rowId);
    }

    /**
     * Rows whose IsValid is false or NULL are left out.
     */
    public static List<C2R_PolicyPersonalDetails> loadValidApplications(Context ctx){
        C2R_PolicyPersonalDetailsDao mC2R_PolicyPersonalDetailsDao = getC2R_PolicyPersonalDetailsDao(ctx);
        Query<C2R_PolicyPersonalDetails> query = mC2R_PolicyPersonalDetailsDao.queryBuilder()
                .where(C2R_PolicyPersonalDetailsDao.Properties.IsValid.eq(true)).build();
        return query.list();
    }

    public static void remove(Context ctx, long id) {
        getC2R_PolicyPersonalDetailsDao(ctx).deleteByKey(id);
    }

    /**
     * Deletes every row of this one table; the other product tables are not touched.
     */
    public static void removeAll(Context ctx) {
        getC2R_PolicyPersonalDetailsDao(ctx).deleteAll();
    }
}
