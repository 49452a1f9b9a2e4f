package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.FemaleMatcher;

import java.util.List;

import new_.byte_.do_.for_.do__2;

class FemaleMatcherCallback extends do__2<List<FemaleMatcher>> {
    final LoveTopResponseHandler owner;
    FemaleMatcherCallback(LoveTopResponseHandler owner) {
        this.owner = owner;
    }
}
