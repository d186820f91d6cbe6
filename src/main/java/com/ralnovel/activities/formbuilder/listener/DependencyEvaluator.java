/*
 * Evaluates one dependency against a control's value, in one of three ways. It can test a
 * true/false condition (regular expression, equal, less than or greater than), re-filter a child's
 * cascading option list, or compute a pre-filled value for the child. Static values are used as
 * written, while dynamic ones are first computed by Utilities.evaluateExpression over the current
 * controllers.
 */
package com.ralnovel.activities.formbuilder.listener;

import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.Utilities;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.formbuilder.models.ControlDependency;
import com.ralnovel.activities.utils.Logger;

import java.util.ArrayList;
import java.util.Map;

public class DependencyEvaluator {
    private static final String TAG = "DependencyEvaluator";

    private Map<Long, FormElementController> mControllerMap;
    private Map<Long, ControlDependency> mDependencyMap;
    private static DependencyEvaluator sInstance;

    private DependencyEvaluator(Map<Long, FormElementController> controllerMap, Map<Long, ControlDependency> dependencyMap) {
        mControllerMap = controllerMap;
        mDependencyMap = dependencyMap;
    }

    /**
     * Builds a new evaluator on every call and replaces sInstance with it, so each call works on
     * the maps it is given.
     */
    public static DependencyEvaluator getInstance(Map<Long, FormElementController> controllerMap, Map<Long, ControlDependency> dependencyMap) {
        sInstance = new DependencyEvaluator(controllerMap, dependencyMap);
        return sInstance;
    }

    public void evaluateDataDependency(String controllerValue, ControlDependency dependency) {
        ArrayList<ControlDatum> tempArray;
        if (dependency.getDependencyChildId() != null) {
            String currentValue = "";
            // An empty value, in any letter case, returns at once and leaves the child's options
            // and value untouched.
            if (controllerValue.equalsIgnoreCase(currentValue)) {
                return;
            }
            tempArray = mControllerMap.get(dependency.getDependencyChildId()).getControl().getControlData();

            // Walks the child's parents in order, and at each step descends into the children of
            // the option whose name matches that parent's current value. With parents country then
            // state set to "India" and "Goa", the list goes from the top level to India's
            // children, then to Goa's children. A parent with no matching option leaves the list
            // at its current level.
            for (long parentId : mControllerMap.get(dependency.getDependencyChildId()).getControl().getControlParentIds()) {
                String parentValue = mControllerMap.get(parentId).getControllerValue();

                for (ControlDatum datum : tempArray) {
                    if (datum.getName().equalsIgnoreCase(parentValue)) {
                        tempArray = datum.getChildren();
                        break;
                    }
                }
            }

            mControllerMap.get(dependency.getDependencyChildId()).setOptions(tempArray);

            currentValue = mControllerMap.get(dependency.getDependencyChildId()).getControllerValue();

            // The child's value is cleared to an empty string when there are no options, or when
            // its current value is not among them. Membership is tested with ControlDatum equality
            // on a datum built from that value.
            if (mControllerMap.get(dependency.getDependencyChildId()).getOptions() == null ||
                    !mControllerMap.get(dependency.getDependencyChildId()).getOptions().contains(new ControlDatum(currentValue))) {
                mControllerMap.get(dependency.getDependencyChildId()).setValue("");
            }
        }
    }

    public void evaluatePreFilledDataDependency(ControlDependency dependency) {
        FormElementController controller = mControllerMap.get(dependency.getDependencyChildId());
        String resolvedValue;
        switch (controller.getControl().getControlPrefilledDataType().toLowerCase()) {
            case "static":
                resolvedValue = controller.getControl().getControlPrefilledData();
                break;
            case "dynamic":
                Object object = Utilities.evaluateExpression(mControllerMap, controller.getControl().getControlPrefilledData());
                // String.valueOf turns a null result into the text "null".
                resolvedValue = String.valueOf(object);
                break;
            // Any other type falls back to the raw pre-filled data, as for static.
            default:
                resolvedValue = controller.getControl().getControlPrefilledData();
                break;
        }
        controller.setValue(resolvedValue);
    }

    public boolean evaluateVisibilityInteractionDependency(String controllerValue, ControlDependency dependency) {
        if (dependency.getDependencyComparisonType().equalsIgnoreCase("RE")) {
            // matches needs the whole value to fit the pattern, not just part of it.
            return controllerValue.matches(dependency.getDependencyRegex());
        } else {
            String resolvedDependencyValue;
            switch (dependency.getDependencyValueType().toLowerCase()) {
                case "static":
                    resolvedDependencyValue = dependency.getDependencyValue();
                    break;
                case "dynamic":
                    Object object = Utilities.evaluateExpression(mControllerMap, dependency.getDependencyValue());
                    resolvedDependencyValue = String.valueOf(object);
                    break;
                default:
                    resolvedDependencyValue = dependency.getDependencyValue();
            }

            try {
                if (dependency.getDependencyComparisonType().equalsIgnoreCase("EQ")) {
                    // values with letters are compared as text, others as numbers
                    if (resolvedDependencyValue.matches("(?s).*[A-Za-z].*")) {
                        return resolvedDependencyValue.equalsIgnoreCase(controllerValue);
                    } else if (Double.parseDouble(resolvedDependencyValue) == Double.parseDouble(controllerValue)) {
                        return true;
                    }
                } else if (dependency.getDependencyComparisonType().equalsIgnoreCase("LT")) {
                    // LT is true when the control value is below the dependency value: with
                    // dependency "18" and value "16", 18 > 16 gives true.
                    if (Double.parseDouble(resolvedDependencyValue) > Double.parseDouble(controllerValue)) {
                        return true;
                    }
                } else if (dependency.getDependencyComparisonType().equalsIgnoreCase("GT")) {
                    // GT is the mirror case: value "21" against "18" gives true.
                    if (Double.parseDouble(resolvedDependencyValue) < Double.parseDouble(controllerValue)) {
                        return true;
                    }
                }

                return false;
            } catch (NumberFormatException e) {
                Logger.i(TAG, e.getMessage());
            }
        }
        return false;
    }

}
