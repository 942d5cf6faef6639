/*
 * Holds one akai row as three public strings, which AkaiAdapter.insertDetails reads through the
 * getters.
 */
package com.crystal.nmc_data_collection.Samanya_Bibaran;

public class Akai_Model {

    public String karyalaya_id;
    public String akai_id;
    public String akai_name;


    public String getKaryalaya_id() {
        return karyalaya_id;
    }

    public String getAkai_id() {
        return akai_id;
    }

    public String getAkai_name() {
        return akai_name;
    }



}
