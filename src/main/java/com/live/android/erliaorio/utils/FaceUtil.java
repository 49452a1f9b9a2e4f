package com.live.android.erliaorio.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.live.android.yy.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat faces: each face is typed as its code, e.g. "[微笑]", and shown as its icon.
 */
public class FaceUtil {
    private static final String[] FACE_CODES = {"[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]",
            "[害羞]", "[闭嘴]", "[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]",
            "[酷]", "[冷汗]", "[抓狂]", "[吐]", "[偷笑]", "[可爱]", "[白眼]", "[傲慢]", "[饥饿]", "[困]",
            "[惊恐]"};
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]{1,3}\\]");

    /**
     * Icons in the order of the face codes.
     */
    public int[] sIconIds = {R.drawable.face_01, R.drawable.face_02, R.drawable.face_03, R.drawable.face_04,
            R.drawable.face_05, R.drawable.face_06, R.drawable.face_07, R.drawable.face_08, R.drawable.face_09,
            R.drawable.face_10, R.drawable.face_11, R.drawable.face_12, R.drawable.face_13, R.drawable.face_14,
            R.drawable.face_15, R.drawable.face_16, R.drawable.face_17, R.drawable.face_18, R.drawable.face_19,
            R.drawable.face_20, R.drawable.face_21, R.drawable.face_22, R.drawable.face_23, R.drawable.face_24,
            R.drawable.face_25, R.drawable.face_26, R.drawable.face_27};

    private Context context;
    private int faceSize;

    public FaceUtil(Context context) {
        this.context = context;
        this.faceSize = DisplayUtils.dip2px(context, 20);
    }

    /**
     * The code of face index (page * 27 + position); type 1 is the only face set. An index past
     * the last face gives "".
     */
    public String getFaceText(int index, int type) {
        if (index < 0 || index >= FACE_CODES.length) {
            return "";
        }
        return FACE_CODES[index];
    }

    /**
     * text with every known face code shown as its icon; unknown codes stay text.
     */
    public CharSequence addSmileySpans(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Matcher matcher = FACE_PATTERN.matcher(builder.toString());
        while (matcher.find()) {
            int index = indexOf(matcher.group());
            if (index < 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(sIconIds[index]);
            drawable.setBounds(0, 0, faceSize, faceSize);
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private int indexOf(String code) {
        for (int i = 0; i < FACE_CODES.length; i++) {
            if (FACE_CODES[i].equals(code)) {
                return i;
            }
        }
        return -1;
    }
}
