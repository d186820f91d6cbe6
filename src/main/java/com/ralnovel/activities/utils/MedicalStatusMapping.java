/*
 * Maps textual medical status values to the icon and color used to show them. getStatusMap builds
 * a new HashMap on each call, reading icon strings and colors from the given Context's resources,
 * and sorts the statuses into four looks: requested, confirmed, not visited and completed. Each
 * Status holds one icon string and one color int.
 */
package com.ralnovel.activities.utils;

import android.content.Context;

import com.ralnovel.activities.R;

import java.util.HashMap;
import java.util.Map;

public class MedicalStatusMapping {
    /**
     * Keys are lowercase and matched exactly, so "Confirmed" or an unknown status gets null from
     * get. Each call re-reads resources and returns a map the caller owns.
     */
    public static Map<String, Status> getStatusMap(Context context) {
        Map<String, Status> statusMap = new HashMap<>();
        statusMap.clear();
        // Statuses still waiting on scheduling or a response, including "no show" and
        // "rescheduled", share the requested icon and color.
        statusMap.put("requested", new MedicalStatusMapping.Status(context.getString(R.string.icon_requested), context.getResources().getColor(R.color.hdfc_requested)));
        statusMap.put("mc request", new MedicalStatusMapping.Status(context.getString(R.string.icon_requested), context.getResources().getColor(R.color.hdfc_requested)));
        statusMap.put("await mc response", new MedicalStatusMapping.Status(context.getString(R.string.icon_requested), context.getResources().getColor(R.color.hdfc_requested)));
        statusMap.put("no show", new MedicalStatusMapping.Status(context.getString(R.string.icon_requested), context.getResources().getColor(R.color.hdfc_requested)));
        statusMap.put("rescheduled", new MedicalStatusMapping.Status(context.getString(R.string.icon_requested), context.getResources().getColor(R.color.hdfc_requested)));
        // Scheduled or attended statuses share the confirmed look; "show" and "partial show"
        // belong here, not under completed.
        statusMap.put("confirmed", new MedicalStatusMapping.Status(context.getString(R.string.icon_confirmed), context.getResources().getColor(R.color.hdfc_confirmed)));
        statusMap.put("allocated", new MedicalStatusMapping.Status(context.getString(R.string.icon_confirmed), context.getResources().getColor(R.color.hdfc_confirmed)));
        statusMap.put("appointment due", new Status(context.getString(R.string.icon_confirmed), context.getResources().getColor(R.color.hdfc_confirmed)));
        statusMap.put("await visit", new Status(context.getString(R.string.icon_confirmed), context.getResources().getColor(R.color.hdfc_confirmed)));
        statusMap.put("show", new Status(context.getString(R.string.icon_confirmed), context.getResources().getColor(R.color.hdfc_confirmed)));
        statusMap.put("partial show", new Status(context.getString(R.string.icon_confirmed), context.getResources().getColor(R.color.hdfc_confirmed)));
        statusMap.put("counter await visit", new Status(context.getString(R.string.icon_confirmed), context.getResources().getColor(R.color.hdfc_confirmed)));
        statusMap.put("await customer response", new Status(context.getString(R.string.icon_confirmed), context.getResources().getColor(R.color.hdfc_confirmed)));
        // "not visited", "counter rejected" and "incomplete" share the not-visited icon and color.
        statusMap.put("not visited", new MedicalStatusMapping.Status(context.getString(R.string.icon_not_visited), context.getResources().getColor(R.color.hdfc_not_visted)));
        statusMap.put("counter rejected", new MedicalStatusMapping.Status(context.getString(R.string.icon_not_visited), context.getResources().getColor(R.color.hdfc_not_visted)));
        statusMap.put("incomplete", new MedicalStatusMapping.Status(context.getString(R.string.icon_not_visited), context.getResources().getColor(R.color.hdfc_not_visted)));
        // Finished states, including "countered" and "counter accepted", share the completed icon
        // and color.
        statusMap.put("completed", new MedicalStatusMapping.Status(context.getString(R.string.icon_completed), context.getResources().getColor(R.color.hdfc_completed)));
        statusMap.put("countered", new MedicalStatusMapping.Status(context.getString(R.string.icon_completed), context.getResources().getColor(R.color.hdfc_completed)));
        statusMap.put("counter accepted", new MedicalStatusMapping.Status(context.getString(R.string.icon_completed), context.getResources().getColor(R.color.hdfc_completed)));
        return statusMap;
    }

    /**
     * Every map entry gets its own Status object, even within one group, so a setter call changes
     * only that entry.
     */
    public static class Status {
        private String iconName;
        private int color;

        /**
         * Stores the icon string and resolved color value as given, without checks.
         */
        public Status(String iconVal, int colorVal) {
            iconName = iconVal;
            color = colorVal;
        }

        public int getColor() {
            return color;
        }

        public String getIconName() {
            return iconName;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }
    }
}
