/*
 * Lets a list item report its own view type.
 */
package com.ab.lib.widget.recyclerview;

public interface TypedItem {
    int getItemType();
}
