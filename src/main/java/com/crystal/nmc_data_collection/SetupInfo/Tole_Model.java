/*
 * Holds one tole row's id, name and ward id for ToleAdapter.insertDetails.
 */
package com.crystal.nmc_data_collection.SetupInfo;

public class Tole_Model {

    public String tole_id;
    public String tole_name;
    public String ward_id;

}
