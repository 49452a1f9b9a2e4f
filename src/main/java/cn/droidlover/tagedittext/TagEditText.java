package cn.droidlover.tagedittext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagEditText extends EditText {
    String tagPrefix;
    String tagSuffix;
    String tagRegex;
    int textColor;
    /**
     * Set by TagTextWatcher around its own setText, so the callback that setText triggers is
     * skipped.
     */
    boolean updating;
    List<String> allowedTags;
    private String currentTag;

    public TagEditText(Context context) {
        super(context);
        this.tagPrefix = "#";
        this.tagSuffix = "#";
        this.tagRegex = "(#.+?#)";
        // -1 makes TagSpan fall back to its default color.
        this.textColor = -1;
        this.setupTextWatcher();
    }

    public String getContent() {
        // String.replace strips every occurrence of currentTag, not only the prepended one.
        return !TextUtils.isEmpty(this.currentTag) && this.getText().toString().contains(this.currentTag) ? this.getText().toString().replace(this.currentTag, "") : this.getText().toString();
    }

    public String getCurrentTag() {
        return this.currentTag;
    }

    /**
     * Returns a new list each call, with delimiters stripped and duplicates removed. HashSet order
     * is unspecified.
     */
    public List<String> getTagList() {
        Pattern pattern = Pattern.compile(this.tagRegex);
        Matcher matcher = pattern.matcher(this.getText());
        Set<String> set = new HashSet();
        ArrayList list = new ArrayList();

        while (matcher.find()) {
            set.add(matcher.group(1).replace(this.tagPrefix, "").replace(this.tagSuffix, ""));
        }

        list.clear();
        list.addAll(set);
        return list;
    }

    private void setupTextWatcher() {
        this.addTextChangedListener(new TagTextWatcher(this));
    }

    public TagEditText setTagDelimiters(String prefix, String suffix) {
        // An empty prefix or suffix leaves all three fields unchanged.
        if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(suffix)) {
            this.tagPrefix = prefix;
            this.tagSuffix = suffix;
            // Delimiters go into the regex quoted, so they match literally, as getTagList strips
            // them literally.
            this.tagRegex = "(" + Pattern.quote(this.tagPrefix) + ".+?" + Pattern.quote(this.tagSuffix) + ")";
        }

        return this;
    }

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tagPrefix = "#";
        this.tagSuffix = "#";
        this.tagRegex = "(#.+?#)";
        this.textColor = -1;
        this.setupTextWatcher();
    }

    public TagEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.tagPrefix = "#";
        this.tagSuffix = "#";
        this.tagRegex = "(#.+?#)";
        this.textColor = -1;
        this.setupTextWatcher();
    }

    public TagEditText setTagColor(int color) {
        this.textColor = color;
        return this;
    }

    public void prependTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            // Remembered so getContent can remove it. setText runs the watcher, which may turn the
            // new text into a span.
            this.currentTag = tag;
            SpannableStringBuilder builder = new SpannableStringBuilder(tag);
            builder.append(this.getText());
            this.setText(builder);
        }
    }

    public void setAllowedTags(List<String> allowedTags) {
        this.allowedTags = allowedTags;
    }

    public void clearTags() {
        if (this.getTagList() != null) {
            this.getTagList().clear();
        }

        // This removes text matching tagRegex, the pattern built from the current delimiters.
        this.setText(this.getText().toString().replaceAll(this.tagRegex, ""));
    }
}
