/*
 * Wires VoiceGreetFragment's recyclerView to the view with id recycler and clears it on unbind;
 * ButterKnife's required lookup throws if the layout lacks that view.
 */
package com.live.android.erliaorio.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class VoiceGreetFragment_ViewBinding implements Unbinder {

    private VoiceGreetFragment target;

    public VoiceGreetFragment_ViewBinding(VoiceGreetFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VoiceGreetFragment target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
