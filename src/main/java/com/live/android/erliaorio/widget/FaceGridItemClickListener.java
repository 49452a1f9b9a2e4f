/*
 * Click handler for one page of a face grid: the last cell triggers deletion through the chat
 * callback, and any other cell selects a face by an index spread across pages.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.AdapterView;

class FaceGridItemClickListener implements AdapterView.OnItemClickListener {
    final ScrollFaceOperationChat chat;
    final int count;
    final int facePage;

    FaceGridItemClickListener(ScrollFaceOperationChat chat, int count, int facePage) {
        this.chat = chat;
        this.count = count;
        this.facePage = facePage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last position is count - 1, so with count 28 a tap on position 27 deletes instead of
        // selecting.
        if (position == count - 1) {
            // 最后一个元素
            chat.callback.deleteFaceImage();

        } else {
            // The face index is facePage * 27 + position; for example, page 2 at position 5 gives
            // 59.
            chat.callback.setFace(facePage * 27 + position, 1);
        }
    }
}
