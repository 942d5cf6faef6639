/*
 * Holds one karyalaya row as two public strings, which KaryalayaAdapter.insertDetails reads
 * through the getters.
 */
package com.crystal.nmc_data_collection.Samanya_Bibaran;

public class Karyalaya_Model {

    public String karyalaya_id;
    public String karyalaya_name;


    public String getKaryalaya_id() {
        return karyalaya_id;
    }

    public String getKaryalaya_name() {
        return karyalaya_name;
    }


}
