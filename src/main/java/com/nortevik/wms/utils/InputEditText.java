package com.nortevik.wms.utils;

import android.text.InputFilter;

/**
 * Input filters for text fields.
 */
public class InputEditText {

    /**
     * Drops emoji from typed or pasted text and keeps everything else. Emoji are "other symbol"
     * code points (U+1F600 and the older ones such as U+2764); the joiner U+200D and the variation
     * selectors U+FE0E/U+FE0F only glue emoji together, so they go too. Letters, digits and the
     * punctuation and symbols a password may hold ($, +, ^ ...) pass.
     */
    public static InputFilter getEditTextFilterEmoji() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            int i = start;
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                int type = Character.getType(codePoint);
                boolean isEmoji = type == Character.OTHER_SYMBOL || type == Character.SURROGATE
                        || codePoint == 0x200D || codePoint == 0xFE0E || codePoint == 0xFE0F
                        || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF);
                if (isEmoji) {
                    changed = true;
                } else {
                    kept.appendCodePoint(codePoint);
                }
                i += Character.charCount(codePoint);
            }
            // null keeps the input as typed.
            return changed ? kept.toString() : null;
        };
    }
}
