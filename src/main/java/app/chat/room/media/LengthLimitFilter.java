/*
 * Input filter for text fields that caps the weighted length at 16. Each character in the range
 * U+4E00 to U+9FA5 counts as two and any other character counts as one. An edit that would pass
 * the cap shows a toast and is rejected whole.
 */
package app.chat.room.media;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.util.toast.ToastUtils;

/**
 * 限制输入长度：汉字计2个字符，总计不能超过16个字符。
 */
public class LengthLimitFilter implements InputFilter {

    public LengthLimitFilter(int maxLen, Context context) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Removes the span being replaced, so a replacement is measured only against the text that
        // stays. For example, with "abc" and "b" selected, only "ac" is kept.
        String destKept = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
        int destLen = destKept.length();
        // Each Chinese character adds 1 to its length of 1, so it counts as two.
        int destCount = destLen + countChineseChars(destKept);

        int sourceLen = source.toString().length();
        int sourceCount = sourceLen + countChineseChars(source.toString());

        // Example: kept "你好吗abc" gives 6 + 3 = 9, and inserting "abcdefgh" adds 8, so the total is
        // 17 > 16 and the edit is rejected.
        if (destCount + sourceCount > 16) {
            ToastUtils.show("最多输入16个英文字母或者8个汉字");
            // An empty result drops the whole insertion rather than trimming it to fit.
            source = "";
        }
        return source;
    }

    /**
     * 统计汉字个数
     */
    public final int countChineseChars(String str) {
        //只算汉字数量
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        int count = 0;
        // The pattern has no groups, so groupCount() is 0 and each match adds exactly 1.
        while (m.find()) {
            for (int i = 0; i <= m.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }
}
