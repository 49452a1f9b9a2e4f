package com.shehuan.nicedialog;

/**
 * Stand-in for NiceDialog's convert listener (com.shehuan.nicedialog): fills the views of a
 * {@link NiceDialog}'s layout once it is inflated.
 */
public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
