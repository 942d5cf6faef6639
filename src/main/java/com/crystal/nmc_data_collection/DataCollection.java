/*
 * Plain holder for one record's Sadasya_No, Name and CID_No strings.
 */
package com.crystal.nmc_data_collection;

public class DataCollection {

    public String Sadasya_No;
    public String Name;
    public String CID_No;
}
