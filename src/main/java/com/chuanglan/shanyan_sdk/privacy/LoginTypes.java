package com.chuanglan.shanyan_sdk.privacy;

public class LoginTypes {

    public String byteKey;

    public String ifKey;

    public String doKey;

    public String tryKey = "2";

    public String forKey;

    public String newKey;

    public String caseKey;

    public String intKey;

}
