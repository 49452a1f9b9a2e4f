/*
 * On a tap of a greeting row, shows the activity's loading indicator, stores the tapped Greeting
 * in selectedGreeting, then passes its id to setDefaultGreeting.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.bean.Greeting;

class GreetItemClickListener implements View.OnClickListener {

    final GreetMessageSelectActivity.TextGreetAdapter adapter;
    final Greeting greeting;

    GreetItemClickListener(GreetMessageSelectActivity.TextGreetAdapter adapter, Greeting greeting) {

        this.adapter = adapter;
        this.greeting = greeting;
    }

    public void onClick(View view) {

        this.adapter.activity.showDefaultLoading();
        this.adapter.activity.selectedGreeting = this.greeting;
        this.adapter.activity.setDefaultGreeting(this.greeting.getId());
    }

}
