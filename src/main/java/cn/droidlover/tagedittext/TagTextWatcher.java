package cn.droidlover.tagedittext;

import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TagTextWatcher implements TextWatcher {
    final TagEditText editText;

    TagTextWatcher(TagEditText editText) {
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable)) {
            // Skips the pass caused by this watcher's own setText. Without the check,
            // afterTextChanged would call itself again.
            if (!this.editText.updating) {
                if (editable.toString().contains(this.editText.tagPrefix) || editable.toString().contains(this.editText.tagSuffix)) {
                    if (TextUtils.isEmpty(this.editText.tagRegex)) {
                        // Restores the default pattern if tagRegex was emptied.
                        this.editText.tagRegex = "(#.+?#)";
                    }

                    Pattern pattern = Pattern.compile(this.editText.tagRegex);
                    Matcher matcher = pattern.matcher(editable);
                    ArrayList list = new ArrayList();

                    while (matcher.find()) {
                        list.add(matcher.group(1));
                    }

                    // allowedTags is compared with the full match, delimiters included, e.g.
                    // "#news#" and not "news".
                    if (this.editText.allowedTags != null) {
                        Iterator tagIterator = list.iterator();

                        while (tagIterator.hasNext()) {
                            String tag = (String) tagIterator.next();
                            if (!this.editText.allowedTags.contains(tag)) {
                                tagIterator.remove();
                            }
                        }
                    }

                    if (!list.isEmpty()) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(editable);
                        int end = 0;
                        Iterator spanIterator = list.iterator();

                        while (spanIterator.hasNext()) {
                            String text = (String) spanIterator.next();
                            // The search starts at the end of the previous tag, so a repeated tag
                            // maps to its next occurrence. Positions in the editable match the
                            // builder because each replacement has the same length as the text it
                            // replaces.
                            int start = editable.toString().indexOf(text, end);
                            SpannableString spannableString = TagSpan.createSpannable(this.editText.textColor, text, text, null);
                            builder = builder.delete(start, start + spannableString.length());
                            builder.insert(start, spannableString);
                            end = start + spannableString.length();
                        }

                        // The flag must be set before setText and cleared after it; see the check
                        // above.
                        int selection = this.editText.getSelectionStart();
                        this.editText.updating = true;
                        this.editText.setText(builder);
                        this.editText.updating = false;
                        // The rewrite drops the caret, so it is put back where it was.
                        this.editText.setSelection(selection >= 0 ? selection : builder.length());
                        this.editText.invalidate();
                    }
                }
            }
        }
    }
}
