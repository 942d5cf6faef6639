package com.crystal.nmc_data_collection.ACL;

import com.crystal.nmc_data_collection.WebRequest;

/**
 * The login call: a WebRequest with no stored token yet.
 */
public class LoginRequest extends WebRequest {
    public LoginRequest() {
        super(null);
    }
}
