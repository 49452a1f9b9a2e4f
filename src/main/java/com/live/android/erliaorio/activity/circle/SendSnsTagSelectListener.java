/*
 * Applies a picked topic to the post being composed. It records the tag's id, replaces any tag at
 * the start of the editor with the new one, stores the tag text's length in postType for the
 * delete-key listener, and opens the keyboard.
 */
package com.live.android.erliaorio.activity.circle;

import com.live.android.erliaorio.bean.Tag;
import com.live.android.erliaorio.utils.CommTool;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

class SendSnsTagSelectListener implements TagFlowLayout.OnSelectListener {
    final SendSNSActivity activity;
    SendSnsTagSelectListener(SendSNSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // A null or empty selection leaves the current topic as it was.
        if (selectPosSet == null || selectPosSet.isEmpty())
            return;
        // Only the first element of the set is used, and the set's iteration order decides which
        // one that is.
        int pos = (int) selectPosSet.toArray()[0];
        if (pos < activity.tagList.size()) {
            Tag tag = activity.tagList.get(pos);
            //话题
            activity.topicId = tag.id;
            activity.etContent.clearTags();
            activity.etContent.prependTag("#" + tag.name + "#");
            // Length of the full tag text, for example 5 for the name "art". SendSnsKeyListener
            // compares this with the editor's length.
            activity.postType = ("#" + tag.name + "#").length();
            CommTool.openKeyBord(activity, activity.etContent);
        }
    }

}
