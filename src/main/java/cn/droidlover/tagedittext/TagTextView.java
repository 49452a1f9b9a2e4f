package cn.droidlover.tagedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TagTextView extends TextView {
    /**
     * This class only stores and returns the tag click callback.
     */
    private TagSpan.Callback2<String> callback;

    public TagSpan.Callback2<String> getCallback() {
        return this.callback;
    }

    public void setCallback(TagSpan.Callback2<String> callback) {
        this.callback = callback;
    }

    protected TagTextView() {
        super(null);
    }

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
