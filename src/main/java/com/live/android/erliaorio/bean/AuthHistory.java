package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A previous identity certification (JSON keys name, identity, number): the real name, the ID
 * card number and the phone number.
 */
public class AuthHistory implements Serializable {

    private String name;
    private String identity;
    private String number;

    public String getName() {
        return name;
    }

    public String getIdentity() {
        return identity;
    }

    public String getNumber() {
        return number;
    }
}
