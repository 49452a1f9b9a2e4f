/*
 * Plain holder of public fields: two longs, an int and many Strings. There is no logic and there
 * are no defaults, so each field stays zero or null until assigned.
 */
package com.chuanglan.shanyan_sdk.privacy;

public class LoginConfig {
    public long breakTime;

    public long catchTime;


    public int superCount;

    public String floatText;

    public String byteText;

    public String charText;

    public String intText;

    public String shortText;

    public String longText;

    public String tryText;

    public String caseText;

    public String finalText;

    public String gotoText;

    public String newText;

    public String voidText;

    public String classText;

    public String constText;

    public String forText;

    public String thisText;

    public String ifText;

    public String elseText;

    public String doText;

    public String throwText;
}
