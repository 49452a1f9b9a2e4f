/*
 * Extends the library's image preview screen with a bottom "say hi" bar that opens a private chat.
 * onCreate parses the Circle passed as JSON under the "DATA" extra, shows the bottom container and
 * adds the inflated say-hi view. Taps on that view go to StartChatClickListener, which reads
 * circle back from this activity. transformOut hides the bar before the parent's exit handling.
 */
package com.live.android.erliaorio.activity.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.yy.R;
import com.previewlibrary.GPreviewActivity;

public class CustomImagePreviewActivity extends GPreviewActivity {

    FrameLayout bottomContainer;

    private View sayHiView;
    Circle circle;

    private View createSayHiView() {
        // The container is passed so the inflated view gets its layout params, but it is not
        // attached here; onCreate adds it.
        sayHiView = LayoutInflater.from(this).inflate(R.layout.view_sayhi, bottomContainer, false);
        // -2 is WRAP_CONTENT, so the view sizes itself in both directions.
        sayHiView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        sayHiView.setOnClickListener(new StartChatClickListener(this));
        return sayHiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // circle can stay null; the click listener then shows a toast instead of starting a chat.
        circle = GsonTools.fromJson(getIntent().getStringExtra("DATA"), Circle.class);
        bottomContainer = findViewById(R.id.bottom_container);
        bottomContainer.setVisibility(View.VISIBLE);
        bottomContainer.addView(createSayHiView());
    }

    @Override
    public void transformOut() {
        // The bottom bar is hidden before the parent's transformOut runs.
        bottomContainer.setVisibility(View.GONE);
        super.transformOut();
    }
}
