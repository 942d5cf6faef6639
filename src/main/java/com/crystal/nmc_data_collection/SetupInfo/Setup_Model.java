/*
 * Holds one setup record as five strings; SetupInfoAdapter.insertDetails reads them through the
 * getters, which return the public fields unchanged.
 */
package com.crystal.nmc_data_collection.SetupInfo;

public class Setup_Model {

    public String cid_no;
    public String name;
    public String sadasya_no;
    public String date;
    public String dob;

    public String getCid_no() {
        return cid_no;
    }

    public String getName() {
        return name;
    }

    public String getSadasya_no() {
        return sadasya_no;
    }

    public String getDate() {
        return date;
    }

    public String getDob() {
        return dob;
    }

}
