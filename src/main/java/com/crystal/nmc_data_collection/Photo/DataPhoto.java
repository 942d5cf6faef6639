/*
 * Plain holder pairing a CID number with a stored image file name.
 */
package com.crystal.nmc_data_collection.Photo;

public class DataPhoto
{

    public String CID_No;
    public String Image_Url;

}
