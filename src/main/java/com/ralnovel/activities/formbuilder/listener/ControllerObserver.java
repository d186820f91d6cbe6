/*
 * Reacts to a changed control value by re-evaluating each dependency listed with it and applying
 * the result to that dependency's child control. The five maps belong to the caller and are stored
 * without copying, so the visibility, mandatory and per-dependency results written here are seen
 * by the rest of the form. DependencyEvaluator checks each dependency's single condition, and the
 * result is stored in mDependencyValueMap under the dependency id before any combined logic of the
 * child runs. That way the combined logic reads the fresh result alongside earlier results of the
 * child's other dependencies.
 */
package com.ralnovel.activities.formbuilder.listener;

import android.view.View;

import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.models.ControlDependency;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ControllerObserver implements ControllerListener {
    public static final String TAG = "ControllerObserver";

    private Map<Long, FormElementController> mControllerMap;
    /**
     * Maps each dependency id to its definition; ids missing here are skipped.
     */
    private Map<Long, ControlDependency> mDependencyMap;
    private Map<Long, Boolean> mControlMandatoryMap;
    private HashMap<Long, Boolean> mControlVisibilityMap;
    /**
     * Holds the latest true/false result of each dependency, keyed by dependency id, for the
     * child's combined dependency logic to read.
     */
    private Map<Long, Boolean> mDependencyValueMap;

    public ControllerObserver(Map<Long, FormElementController> controllerMap, Map<Long, ControlDependency> dependencyMap, Map<Long, Boolean> dependencyValueMap, Map<Long, Boolean> manatoryMap, HashMap<Long, Boolean> visibilityMap) {
        mControllerMap = controllerMap;
        mDependencyMap = dependencyMap;
        mDependencyValueMap = dependencyValueMap;
        mControlMandatoryMap = manatoryMap;
        mControlVisibilityMap = visibilityMap;
    }

    @Override
    public void onControlValueChanged(String value, List<Long> dependencyIdArray) {
        // A null value or a null id list changes nothing.
        if (value != null && dependencyIdArray != null) {
            // A date value is replaced by the age it gives
            DateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            try {

                // A value such as "05-Mar-2000" parses with this pattern and is replaced by the
                // age Utilities.calculateAge returns for it against the current date. Dependencies
                // can then compare that age, for example against "18" with GT.
                int age = Utilities.calculateAge(format.parse(value), new Date());
                String ageText = String.valueOf(age);
                Logger.i(TAG, ageText);
                value = ageText;
            } catch (Exception ex) {
                // not a date, the value is used as it is
            }
            Logger.i(TAG, "onControlValueChanged");
            // Dependencies are handled in list order; when two of them share a child that has no
            // combined logic, the last one's result stands.
            for (Long dependencyId : dependencyIdArray) {
                Logger.d(TAG, "Dependency ID: " + dependencyId);
                if (mDependencyMap.get(dependencyId) != null) {
                    // The action type is matched in any letter case; an unrecognised type leaves
                    // the dependency unhandled.
                    switch (mDependencyMap.get(dependencyId).getDependencyActionType().toLowerCase()) {
                        case "visibility":
                            Boolean isVisible = DependencyEvaluator.getInstance(mControllerMap, mDependencyMap).evaluateVisibilityInteractionDependency(value, mDependencyMap.get(dependencyId));
                            // Stored before evaluateLogic runs below, so the combined expression
                            // sees this result.
                            mDependencyValueMap.put(dependencyId, isVisible);

                            ControlDependency dependency = mDependencyMap.get(dependencyId);
                            if (dependency != null) {

                                boolean visibilityLogic;

                                // If the child has no visibility logic expression, this one
                                // dependency decides alone. Otherwise the expression combines the
                                // results of all the child's dependencies from
                                // mDependencyValueMap.
                                if (mControllerMap.get(dependency.getDependencyChildId()) != null &&
                                        mControllerMap.get(dependency.getDependencyChildId()).getControl().getVisibilityDependencyLogic() == null) {
                                    visibilityLogic = isVisible;
                                } else {
                                    visibilityLogic = com.ralnovel.activities.formbuilder.Utilities.evaluateLogic(mDependencyValueMap, mControllerMap, mDependencyMap,
                                            mControllerMap.get(dependency.getDependencyChildId()).getControl().getVisibilityDependencyLogic());
                                }

                                // Hiding uses GONE, so the child also gives up its layout space.
                                // The controller flag and mControlVisibilityMap are kept in step
                                // with the view.
                                if (visibilityLogic) {
                                    mControllerMap.get(dependency.getDependencyChildId()).getView().setVisibility(View.VISIBLE);
                                    mControllerMap.get(dependency.getDependencyChildId()).setIsVisible(true);
                                    mControlVisibilityMap.put(dependency.getDependencyChildId(), true);
                                } else {
                                    mControllerMap.get(dependency.getDependencyChildId()).getView().setVisibility(View.GONE);
                                    mControllerMap.get(dependency.getDependencyChildId()).setIsVisible(false);
                                    mControlVisibilityMap.put(dependency.getDependencyChildId(), false);
                                }
                            }
                            break;

                        case "mandatory":
                            // Uses the same condition check as visibility, but the result only
                            // marks the child as required in mControlMandatoryMap; nothing on
                            // screen changes here.
                            Boolean isMandatory = DependencyEvaluator.getInstance(mControllerMap, mDependencyMap).evaluateVisibilityInteractionDependency(value, mDependencyMap.get(dependencyId));

                            mDependencyValueMap.put(dependencyId, isMandatory);
                            if (mControllerMap.get(mDependencyMap.get(dependencyId).getDependencyChildId()).getControl().getMandatoryDependencyLogic() == null) {
                                mControlMandatoryMap.put(mDependencyMap.get(dependencyId).getDependencyChildId(), isMandatory);
                            } else {
                                mControlMandatoryMap.put(mDependencyMap.get(dependencyId).getDependencyChildId(), com.ralnovel.activities.formbuilder.Utilities.evaluateLogic(mDependencyValueMap, mControllerMap, mDependencyMap,
                                        mControllerMap.get(mDependencyMap.get(dependencyId).getDependencyChildId()).getControl().getMandatoryDependencyLogic()));
                            }
                            break;

                        case "interaction":
                            Boolean enable = DependencyEvaluator.getInstance(mControllerMap, mDependencyMap).evaluateVisibilityInteractionDependency(value, mDependencyMap.get(dependencyId));
                            mDependencyValueMap.put(dependencyId, enable);
                            // The child's own setEnable decides what enabling means; a
                            // SwitchController that was locked after finalisation ignores the
                            // call.
                            if (mControllerMap.get(mDependencyMap.get(dependencyId).getDependencyChildId()).getControl().getInteractionDependencyLogic() == null) {
                                if (enable)
                                    mControllerMap.get(mDependencyMap.get(dependencyId).getDependencyChildId()).setEnable(true);
                                else
                                    mControllerMap.get(mDependencyMap.get(dependencyId).getDependencyChildId()).setEnable(false);
                            } else {
                                if (com.ralnovel.activities.formbuilder.Utilities.evaluateLogic(mDependencyValueMap, mControllerMap, mDependencyMap,
                                        mControllerMap.get(mDependencyMap.get(dependencyId).getDependencyChildId()).getControl().getInteractionDependencyLogic())) {
                                    mControllerMap.get(mDependencyMap.get(dependencyId).getDependencyChildId()).setEnable(true);
                                } else {
                                    mControllerMap.get(mDependencyMap.get(dependencyId).getDependencyChildId()).setEnable(false);
                                }
                            }
                            break;

                        case "data":
                            // Re-filters the child's option list from its parent values instead of
                            // deciding true or false, so nothing goes into mDependencyValueMap.
                            DependencyEvaluator.getInstance(mControllerMap, mDependencyMap).evaluateDataDependency(value, mDependencyMap.get(dependencyId));
                            break;

                        case "prefilled":
                            // The changed value is not passed on; the child's pre-filled value is
                            // recomputed from its own control definition.
                            DependencyEvaluator.getInstance(mControllerMap, mDependencyMap).evaluatePreFilledDataDependency(mDependencyMap.get(dependencyId));
                            break;
                    }
                }
            }
        }
    }
}
