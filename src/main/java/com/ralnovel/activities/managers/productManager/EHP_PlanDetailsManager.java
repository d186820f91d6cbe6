/*
 * Static access layer for EHP_LifeAssuredDetail rows. It obtains the DAO from the shared
 * DaoSession on the application object for every call. It saves rows and loads them by id, row id
 * or unique lead number. It reads agent and source codes with fixed fallbacks for blank values and
 * lists rows with IsValid true as ResumeFormModel entries. Removal is by key or for the whole
 * table.
 */
package com.ralnovel.activities.managers.productManager;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetailDao;
import com.ralnovel.activities.models.resumeapplication.ResumeFormModel;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

public class EHP_PlanDetailsManager {
    public static long count(Context ctx) {
        return getEhp_LifeAssuredDetailDao(ctx).count();
    }

    /**
     * The row for rowId must exist, as the method reads its agent code without checking for null.
     * An empty or null code is replaced by the default constant.
     */
    public static String getAgentCode(Context ctx, long rowId) {

        EHP_LifeAssuredDetail obj = loadByRowId(ctx,rowId);

        String agentCode = obj.getAgentCode();

        if(agentCode == null || agentCode.isEmpty()){
            agentCode = "00399206";
        }

        return agentCode;

    }

    /**
     * A lead number shared by several rows gives null, just as an unknown one does; only a single
     * match returns its id.
     */
    public static Long getApplicationByLeadNumber(Context ctx, String leadNumber) {

        EHP_LifeAssuredDetailDao mEhp_LifeAssuredDetailDao = getEhp_LifeAssuredDetailDao(ctx);

        Query<EHP_LifeAssuredDetail> query = mEhp_LifeAssuredDetailDao.queryBuilder()
                .where(EHP_LifeAssuredDetailDao.Properties.LeadNumber.eq(leadNumber)).build();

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
     * Casts the application context to this app's Application subclass to get the DaoSession.
     */
    private static EHP_LifeAssuredDetailDao getEhp_LifeAssuredDetailDao(Context ctx) {
        DaoSession daoSession = ((HdfcApplication) ctx.getApplicationContext()).getDaoSession();
        return daoSession.getEHP_LifeAssuredDetailDao();
    }

    /**
     * Lists rows flagged valid as resume entries, each labelled with the first and last names run
     * together.
     */
    public static ArrayList<ResumeFormModel> getResumeApplicatiponModel(Context ctx, String productId) {

        ArrayList<ResumeFormModel> list = new ArrayList<>();
        List<EHP_LifeAssuredDetail> policyList = loadValidApplications(ctx);
        for(EHP_LifeAssuredDetail obj : policyList)
        {
            ResumeFormModel mResumeFormModel = new ResumeFormModel(obj.getId(), productId, obj.getFirstName()+obj.getLastName());
            list.add(mResumeFormModel);
        }

        return list;
    }

    /**
     * Returns the saved source code when it has at least one character; otherwise it returns a
     * fixed fallback label.
     */
    public static String getSourceCode(Context ctx, long rowId) {

        EHP_LifeAssuredDetail obj = loadByRowId(ctx,rowId);

        String sourceCode = obj.getSourceCode();

        if(sourceCode != null && !sourceCode.isEmpty()){
            return sourceCode;
        }

        return "HDFC_Life_tech_failure";
    }

    public static long insertOrReplace(Context ctx, EHP_LifeAssuredDetail obj) {
        return getEhp_LifeAssuredDetailDao(ctx).insertOrReplace(obj);
    }

    /**
     * Takes a boxed Long key, while the other managers in this group take a primitive long.
     */
    public static EHP_LifeAssuredDetail load(Context ctx, Long id) {
        return getEhp_LifeAssuredDetailDao(ctx).load(id);
    }

    public static List<EHP_LifeAssuredDetail> loadAll(Context ctx) {
        return getEhp_LifeAssuredDetailDao(ctx).loadAll();
    }

    public static EHP_LifeAssuredDetail loadByRowId(Context ctx, long rowId) {
        return getEhp_LifeAssuredDetailDao(ctx).loadByRowId(rowId);
    }

    /**
     * Selects only rows whose IsValid is true; false and NULL are both excluded.
     */
    public static List<EHP_LifeAssuredDetail> loadValidApplications(Context ctx){
        EHP_LifeAssuredDetailDao mEhp_LifeAssuredDetailDao = getEhp_LifeAssuredDetailDao(ctx);
        Query<EHP_LifeAssuredDetail> query = mEhp_LifeAssuredDetailDao.queryBuilder()
                .where(EHP_LifeAssuredDetailDao.Properties.IsValid.eq(true)).build();
        return query.list();
    }

    /**
     * Deletes by primary key; an unknown id simply removes nothing.
     */
    public static void remove(Context ctx, long id) {
        getEhp_LifeAssuredDetailDao(ctx).deleteByKey(id);
    }

    public static void removeAll(Context ctx) {
        getEhp_LifeAssuredDetailDao(ctx).deleteAll();
    }
}
