package com.facebook.drawee.interfaces;

import android.widget.ImageView;

/**
 * Stand-in for Fresco's controller interface (com.facebook.drawee.interfaces): what a drawee view
 * is given to show. The view attaches itself when it is on screen and detaches when it leaves or
 * gets another controller.
 */
public interface DraweeController {
    void onAttach(ImageView view);

    void onDetach();
}
