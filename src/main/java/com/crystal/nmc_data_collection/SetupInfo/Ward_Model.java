/*
 * Holds one ward row's id, name and nagarpalika id for WardAdapter.insertDetails.
 */
package com.crystal.nmc_data_collection.SetupInfo;

public class Ward_Model {

    public String ward_id;
    public String ward_name;
    public String nagarpalika_id;

}
