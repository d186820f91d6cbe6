/*
 * Data-access helpers for C2p3dLeadUserModel rows, each going through the DAO obtained from the
 * application-wide DaoSession. Entities are saved with insertOrReplace and read back by primary
 * key, SQLite row id or lead number. Per-row agent and source codes fall back to fixed values when
 * empty. Rows flagged valid are listed as ResumeFormModel entries for resuming, and rows flagged
 * invalid are purged one by one. Every method is static and reads the shared session afresh on
 * each call.
 */
package com.ralnovel.activities.managers.productManager;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.C2p3dLeadUserModelDao;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.models.resumeapplication.ResumeFormModel;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class C2p3dLeadUserModelManager {
    public static long count(Context ctx) {
        return getC2p3dLeadUserModelDao(ctx).count();
    }

    /**
     * Expects an existing row for rowId; a missing row would be dereferenced directly. When the
     * agent code is null or has length zero, the constant default is returned in its place.
     */
    public static String getAgentCode(Context ctx, long rowId) {

        C2p3dLeadUserModel obj = loadByRowId(ctx,rowId);

        String agentCode = obj.getAgentCode();

        if(agentCode == null || agentCode.isEmpty()){
            agentCode = "00399206";
        }

        return agentCode;

    }

    /**
     * Checks for exactly one match. If the lead number appears on three rows, the size test fails
     * and null comes back, the same as when no row matches.
     */
    public static Long getApplicationByLeadNumber(Context ctx, String leadNumber) {

        C2p3dLeadUserModelDao mc2p3dLeadUserModelDao = getC2p3dLeadUserModelDao(ctx);

        Query<C2p3dLeadUserModel> query = mc2p3dLeadUserModelDao.queryBuilder()
                .where(C2p3dLeadUserModelDao.Properties.LeadNumber.eq(leadNumber)).build();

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
     * The application context is cast to this app's Application subclass to reach its DaoSession;
     * a context from elsewhere fails the cast.
     */
    private static C2p3dLeadUserModelDao getC2p3dLeadUserModelDao(Context ctx) {
        DaoSession daoSession = ((HdfcApplication) ctx.getApplicationContext()).getDaoSession();
        return daoSession.getC2p3dLeadUserModelDao();
    }

    /**
     * Produces one ResumeFormModel per row with IsValid true, keeping the order the query returns.
     * The label is the first name plus the last name with nothing between them.
     */
    public static ArrayList<ResumeFormModel> getResumeApplicatiponModel(Context ctx, String productId) {

        ArrayList<ResumeFormModel> list = new ArrayList<>();
        List<C2p3dLeadUserModel> policyList = loadValidApplications(ctx);
        for(C2p3dLeadUserModel obj : policyList)
        {
            ResumeFormModel mResumeFormModel = new ResumeFormModel(obj.getId(), productId, obj.getFirstName()+obj.getLastName());
            list.add(mResumeFormModel);
        }

        return list;
    }

    /**
     * Returns the stored source code only when it is non-null and non-empty; otherwise it returns
     * a fixed fallback label.
     */
    public static String getSourceCode(Context ctx, long rowId) {

        C2p3dLeadUserModel obj = loadByRowId(ctx,rowId);

        String sourceCode = obj.getSourceCode();

        if(sourceCode != null && !sourceCode.isEmpty()){
            return sourceCode;
        }

        return "HDFC_Life_tech_failure";
    }

    /**
     * Writes the entity as a new row or replaces the row with its key, and passes back the DAO's
     * row id.
     */
    public static long insertOrReplace(Context ctx, C2p3dLeadUserModel obj) {
        return getC2p3dLeadUserModelDao(ctx).insertOrReplace(obj);
    }

    public static C2p3dLeadUserModel load(Context ctx, long id) {
        return getC2p3dLeadUserModelDao(ctx).load(id);
    }

    public static List<C2p3dLeadUserModel> loadAll(Context ctx) {
        return getC2p3dLeadUserModelDao(ctx).loadAll();
    }

    public static C2p3dLeadUserModel loadByRowId(Context ctx, long rowId) {
        return getC2p3dLeadUserModelDao(ctx).loadByRowId(rowId);
    }

    /**
     * Uses an equality test on IsValid, so rows with that column NULL are excluded.
     */
    public static List<C2p3dLeadUserModel> loadValidApplications(Context ctx){
        C2p3dLeadUserModelDao mc2p3dLeadUserModelDao = getC2p3dLeadUserModelDao(ctx);
        Query<C2p3dLeadUserModel> query = mc2p3dLeadUserModelDao.queryBuilder()
                .where(C2p3dLeadUserModelDao.Properties.IsValid.eq(true)).build();
        return query.list();
    }

    public static void remove(Context ctx, long id) {
        getC2p3dLeadUserModelDao(ctx).deleteByKey(id);
    }

    /**
     * Deletes the row matching this entity's key through the DAO.
     */
    public static void remove(Context ctx, C2p3dLeadUserModel obj) {
        getC2p3dLeadUserModelDao(ctx).delete(obj);
    }

    public static void removeAll(Context ctx) {
        getC2p3dLeadUserModelDao(ctx).deleteAll();
    }

    /**
     * Collects all rows with IsValid false before deleting any of them, then removes each through
     * the entity overload of remove. An empty result deletes nothing.
     */
    public static void removeInValidApplications(Context ctx){
        C2p3dLeadUserModelDao mc2p3dLeadUserModelDao = getC2p3dLeadUserModelDao(ctx);
        Query<C2p3dLeadUserModel> query = mc2p3dLeadUserModelDao.queryBuilder()
                .where(C2p3dLeadUserModelDao.Properties.IsValid.eq(false)).build();
        List<C2p3dLeadUserModel> list = query.list();

        for(C2p3dLeadUserModel obj : list)
        {
            remove(ctx, obj);
        }
    }
}
