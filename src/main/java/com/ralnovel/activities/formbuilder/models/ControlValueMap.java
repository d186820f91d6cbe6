/*
 * Wraps a HashMap from control id to ControlValueModel, adding a default value for lookups and a
 * log line on every put.
 */
package com.ralnovel.activities.formbuilder.models;

import com.ralnovel.activities.utils.Logger;

import java.util.HashMap;

public class ControlValueMap {

    public HashMap<Long, ControlValueModel> controlValueMap;

    public ControlValueMap(){
        controlValueMap = new HashMap<>();
    }

    /**
     * Stores the caller's map itself, so both share the same entries.
     */
    public ControlValueMap(HashMap<Long, ControlValueModel> controlValueMap){
        this.controlValueMap = controlValueMap;
    }

    public boolean containsKey(Long cId){
        return controlValueMap.containsKey(cId);
    }

    /**
     * Never returns null: a missing id or a null value yields a new ControlValueModel built from
     * two empty strings that is not stored, so changes to it are lost unless it is passed to put.
     */
    public ControlValueModel get(Long cId){
        ControlValueModel controlValueModel = null;

        if(controlValueMap.get(cId) != null){
            controlValueModel = controlValueMap.get( cId );
        }else{
            controlValueModel = new ControlValueModel( "", "" );
        }

        return controlValueModel;
    }

    public ControlValueModel put(Long cId, ControlValueModel controlValueModel){
        Logger.d("control_changed", "" + cId + " " + controlValueModel.getValue());
        return controlValueMap.put(cId, controlValueModel);
    }

    public ControlValueModel remove(Long cId){
        return controlValueMap.remove( cId );
    }
}
