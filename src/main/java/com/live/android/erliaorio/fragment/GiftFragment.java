/*
 * Builds a ScrollSendGiftView in code for the recipient and call id held in the fragment
 * arguments, adds it to fl_gift and asks it to load its data.
 */
package com.live.android.erliaorio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.live.android.erliaorio.widget.ScrollSendGiftView;
import com.live.android.yy.R;

/**
 * 礼物列表的一页 (GiftDialog): the gift panel for sending gifts to toUid, within the call callId
 * (-1 outside a call).
 */
public class GiftFragment extends BaseFragment {

    private static final String KEY_TO_UID = "toUid";
    private static final String KEY_CALL_ID = "callId";

    public static GiftFragment newInstance(Context context, long toUid, long callId) {
        GiftFragment fragment = new GiftFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_TO_UID, toUid);
        args.putLong(KEY_CALL_ID, callId);
        // The ids are kept in the arguments bundle, so they come back when the system recreates
        // the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        long toUid = args == null ? 0 : args.getLong(KEY_TO_UID);
        // These defaults apply only when there are no arguments at all; a bundle without the key
        // gets 0 from getLong, so toUid is 0 and callId is 0.
        long callId = args == null ? -1 : args.getLong(KEY_CALL_ID);
        FrameLayout flGift = (FrameLayout) view.findViewById(R.id.fl_gift);
        ScrollSendGiftView giftView = new ScrollSendGiftView(getActivity(), toUid, callId);
        flGift.addView(giftView);
        // Asks for the gift list, backpack and balance (1700).
        giftView.judgeGiftList();
        return view;
    }
}
