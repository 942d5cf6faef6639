package com.crystal.nmc_data_collection;

/**
 * One spinner entry: the id that is saved and the label that the spinner shows.
 */
public class Key_Value {
    String id;
    String value;

    public Key_Value(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return value;
    }
}
