package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.FindUserInfo;

import java.util.List;

import new_.byte_.do_.for_.do__2;

class FindUserCallback extends do__2<List<FindUserInfo>> {
    final FindResponseHandler owner;
    FindUserCallback(FindResponseHandler owner) {
        this.owner = owner;
    }
}
