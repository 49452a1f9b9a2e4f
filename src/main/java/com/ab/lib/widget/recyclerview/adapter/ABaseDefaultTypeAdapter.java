/*
 * Reads each row's view type from its TypedItem. A null item or bad index is printed and gives
 * type 0.
 */
package com.ab.lib.widget.recyclerview.adapter;

import com.ab.lib.widget.recyclerview.TypedItem;

public abstract class ABaseDefaultTypeAdapter extends ABaseTypeAdapter<TypedItem> {
    @Override
    protected int getItemType(int position) {
        try {
            return getItems().get(position).getItemType();
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
