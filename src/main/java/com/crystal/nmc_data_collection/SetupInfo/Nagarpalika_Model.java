/*
 * Holds one nagarpalika row's id, name and status for NagarpalikaAdapter.insertDetails.
 */
package com.crystal.nmc_data_collection.SetupInfo;

public class Nagarpalika_Model {

    public String id;
    public String name;
    public String status;

}
