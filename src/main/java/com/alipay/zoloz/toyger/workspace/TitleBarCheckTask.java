/*
 * Posted on each countdown tick by CaptureCallback with that tick's progress; it runs only a null
 * check on the workspace view and its title bar.
 */
package com.alipay.zoloz.toyger.workspace;

class TitleBarCheckTask implements Runnable {
    final CaptureCallback owner;
    final int progress;

    TitleBarCheckTask(CaptureCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (owner.owner.view != null && owner.owner.view.getTitleBar() != null) {
        }
    }
}
