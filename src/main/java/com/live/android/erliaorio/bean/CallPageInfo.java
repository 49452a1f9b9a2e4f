package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * The call screen's peer info (JSON keys userSimple, follow, newcomer, newcomerTitle, newcomerDesc,
 * newcomerWelfare). The newcomer texts may hold HTML.
 */
public class CallPageInfo implements Serializable {

    private UserBaseInfo userSimple;
    private boolean follow;
    private boolean newcomer;
    private String newcomerTitle;
    private String newcomerDesc;
    private String newcomerWelfare;

    public UserBaseInfo getUserSimple() {
        return userSimple;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isNewcomer() {
        return newcomer;
    }

    public String getNewcomerTitle() {
        return newcomerTitle;
    }

    public String getNewcomerDesc() {
        return newcomerDesc;
    }

    public String getNewcomerWelfare() {
        return newcomerWelfare;
    }
}
