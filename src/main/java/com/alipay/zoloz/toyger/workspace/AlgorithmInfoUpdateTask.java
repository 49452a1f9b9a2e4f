/*
 * Pushes one frame's face attributes, converted by WorkspaceCallback.getFaceAttrInfo, into the
 * view's algorithm-info pattern; nothing happens when the workspace has no view.
 */
package com.alipay.zoloz.toyger.workspace;

import com.alipay.zoloz.toyger.model.ToygerFrame;

class AlgorithmInfoUpdateTask implements Runnable {
    final WorkspaceCallback owner;
    final ToygerFrame info;

    AlgorithmInfoUpdateTask(WorkspaceCallback owner, ToygerFrame info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        if (owner.view != null) {
            owner.view.getAlgorithmInfoPattern().setAlgorithmInfo(owner.getFaceAttrInfo(info.tgFaceAttr));
        }
    }
}
