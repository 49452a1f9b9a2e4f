package com.alipay.zoloz.toyger.workspace;

import app.face.sdk.engine.core.util.OrientationUtil;

class CheckOrientationTask implements Runnable {
    final ToygerCaptureFragment fragment;

    CheckOrientationTask(ToygerCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int current = OrientationUtil.getOrientation(fragment.getContext());
        // Orientation changes only when the fragment's value differs from the current one;
        // an equal value is left alone.
        if (fragment.orientation != current) {
            OrientationUtil.setOrientation(fragment.getActivity(), fragment.orientation);
        }
    }
}
