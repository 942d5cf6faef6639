/*
 * Holds one bato row's id, name and ward id for BatoAdapter.insertDetails.
 */
package com.crystal.nmc_data_collection.SetupInfo;

public class Bato_Model {

    public String bato_id;
    public String bato_name;
    public String ward_id;

}
