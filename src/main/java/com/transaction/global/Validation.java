/*
 * Checks form input from EditText fields and keeps disallowed characters out of them while typing.
 * Each check method reads the trimmed text and tests it against ordered rules, where the first
 * failing rule wins. It reports that failure either in a Toast or in a TextView the caller passes
 * in, moves focus to the field, and returns whether the text passed. The TextView variants then
 * try to set a font from the app's assets on an error view found through reflection. The filter
 * factories build InputFilter objects, and setFilter installs them on a field, replacing whatever
 * filters it had.
 */
package com.transaction.global;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.transaction.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validation {
    public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Used for toasts, string resource lookups, font assets and the AlertDialog builder, so it has
     * to stay valid for as long as this object is used.
     */
    Context mContext;

    public Validation(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns true only for a non-empty trimmed address that matches the email pattern; each
     * failure shows its own toast and focuses the field.
     */
    public boolean checkEmail(EditText editText) {
        String email = editText.getText().toString().trim();
        boolean check = false;
        // The empty case is tested before the regex so that a blank field gets the "enter your
        // email" message rather than the "invalid" one.
        if (email.length() == 0) {
            Toast.makeText(mContext, mContext.getString(R.string.enter_your_email), Toast.LENGTH_SHORT).show();
            requestFocus(editText);
        } else if (!emailValidator(email)) {
            Toast.makeText(mContext, mContext.getString(R.string.enter_valid_email), Toast.LENGTH_SHORT).show();
            requestFocus(editText);
        } else {
            check = true;
        }
        return check;
    }

    public void requestFocus(View view) {
        view.requestFocus();
    }

    /**
     * The pattern is compiled again on every call, and matches() requires the whole string to fit,
     * so text around a valid address makes it fail.
     */
    public boolean emailValidator(String string) {
        String email_pattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(email_pattern);
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    /**
     * Accepts a trimmed name of 3 to 30 characters; for example, "Al" passes the empty test and
     * then stops at the minimum-length toast.
     */
    public boolean checkFullName(EditText editText) {
        String str_name = editText.getText().toString().trim();
        boolean check = false;
        if (str_name.length() == 0) {
            Toast.makeText(mContext, mContext.getString(R.string.enter_your_full_name), Toast.LENGTH_SHORT).show();
            requestFocus(editText);
        } else if (str_name.length() < 3) {
            Toast.makeText(mContext, mContext.getString(R.string.name_min_length), Toast.LENGTH_SHORT).show();
            requestFocus(editText);
        } else if (str_name.length() > 30) {
            Toast.makeText(mContext, mContext.getString(R.string.name_max_length), Toast.LENGTH_SHORT).show();
            requestFocus(editText);
        } else {
            check = true;
        }
        return check;
    }

    /**
     * Requires a trimmed value that fits Android's phone pattern and has exactly 10 characters,
     * with length counting every character, not only digits.
     */
    public boolean checkPhoneNumber(EditText editText) {
        String mobile = editText.getText().toString().trim();
        boolean check = false;
        if (mobile.length() == 0) {
            Toast.makeText(mContext, mContext.getString(R.string.enter_your_phone_number), Toast.LENGTH_SHORT).show();
            requestFocus(editText);
        } else if (!Patterns.PHONE.matcher(mobile).matches()) {
            Toast.makeText(mContext, mContext.getString(R.string.enter_valid_phone_number), Toast.LENGTH_SHORT).show();
            requestFocus(editText);
        } else if (mobile.length() < 10) {
            Toast.makeText(mContext, mContext.getString(R.string.phone_min_length), Toast.LENGTH_SHORT).show();
            requestFocus(editText);
        } else if (mobile.length() > 10) {
            Toast.makeText(mContext, mContext.getString(R.string.phone_max_length), Toast.LENGTH_SHORT).show();
            requestFocus(editText);
        } else {
            check = true;
        }
        return check;
    }

    /**
     * Shows the message TextView up front so that every failing branch leaves it visible, and
     * hides it only when the text passes; first names must be 2 to 30 trimmed characters, so a
     * one-letter entry gets the minimum-length text.
     */
    public boolean checkFirstName1(EditText editText, TextView textInputLayout) {
        String str_first = editText.getText().toString().trim();
        boolean check = false;
        textInputLayout.setVisibility(View.VISIBLE);
        if (str_first.length() == 0) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.enter_your_first_name));
            requestFocus(editText);
        } else if (str_first.length() < 2) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.fname_min_length));
            requestFocus(editText);
        } else if (str_first.length() > 30) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.fname_max_length));
            requestFocus(editText);
        } else {
            check = true;
            textInputLayout.setVisibility(View.GONE);
        }
        // Runs on both the passing and the failing path, after the message text has been set.
        changeFontErrorView1(textInputLayout);
        return check;
    }

    /**
     * Uses the same rules and order as the first-name check, 2 to 30 trimmed characters, with
     * last-name message strings.
     */
    public boolean checkLastName1(EditText editText, TextView textInputLayout) {
        String str_last = editText.getText().toString().trim();
        boolean check = false;
        textInputLayout.setVisibility(View.VISIBLE);
        if (str_last.length() == 0) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.enter_your_last_name));
            requestFocus(editText);
        } else if (str_last.length() < 2) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.lname_min_length));
            requestFocus(editText);
        } else if (str_last.length() > 30) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.lname_max_length));
            requestFocus(editText);
        } else {
            check = true;
            textInputLayout.setVisibility(View.GONE);
        }
        changeFontErrorView1(textInputLayout);
        return check;
    }

    /**
     * Only checks that the trimmed city is non-empty; there is no length or character rule.
     */
    public boolean checkCity1(EditText editText, TextView textInputLayout) {
        String str_city = editText.getText().toString().trim();
        boolean check = false;
        textInputLayout.setVisibility(View.VISIBLE);
        if (str_city.length() == 0) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.enter_your_city));
            requestFocus(editText);
        } else {
            check = true;
            textInputLayout.setVisibility(View.GONE);
        }
        changeFontErrorView1(textInputLayout);
        return check;
    }

    /**
     * Uses the same ordered checks as checkPhoneNumber, but any length from 10 to 15 passes here,
     * so a 12-character value that fits the pattern is rejected there and accepted here.
     */
    public boolean checkPhoneNumber1(EditText editText, TextView textInputLayout) {
        String mobile = editText.getText().toString().trim();
        boolean check = false;
        textInputLayout.setVisibility(View.VISIBLE);
        if (mobile.length() == 0) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.enter_your_phone_number));
            requestFocus(editText);
        } else if (!Patterns.PHONE.matcher(mobile).matches()) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.enter_valid_phone_number));
            requestFocus(editText);
        } else if (mobile.length() < 10) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.phone_min_length));
            requestFocus(editText);
        } else if (mobile.length() > 15) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.phone_max_length));
            requestFocus(editText);
        } else {
            check = true;
            textInputLayout.setVisibility(View.GONE);
        }
        changeFontErrorView1(textInputLayout);
        return check;
    }


    /**
     * Applies the same rules as the toast version of checkFullName (3 to 30 trimmed characters),
     * but writes the message into the given TextView instead.
     */
    public boolean checkFullName(EditText editText, TextView textInputLayout) {
        String str_name = editText.getText().toString().trim();
        boolean check = false;
        textInputLayout.setVisibility(View.VISIBLE);
        if (str_name.length() == 0) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.enter_your_full_name));
            requestFocus(editText);
        } else if (str_name.length() < 3) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.name_min_length));
            requestFocus(editText);
        } else if (str_name.length() > 30) {
            editText.setError("");
            textInputLayout.setText(mContext.getString(R.string.name_max_length));
            requestFocus(editText);
        } else {
            check = true;
            textInputLayout.setVisibility(View.GONE);
        }
        changeFontErrorView1(textInputLayout);
        return check;
    }

    /**
     * Shows a message with a single button; its listener does nothing, so tapping it only
     * dismisses the dialog.
     */
    public void showErrorDialog(String mMessage) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setMessage(mMessage);

        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    /**
     * Builds a filter that rejects a whole insertion if any inserted character is whitespace, so
     * pasting "ab c" inserts nothing at all.
     */
    public InputFilter ignoreWhiteSpace() {
        InputFilter EMOJI_FILTER = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the newly inserted range start to end is scanned; text already in dest is
                // never checked.
                for (int index = start; index < end; index++) {
                    if (Character.isWhitespace(source.charAt(index))) {
                        return "";
                    }
                }
                // Returning null tells the framework to keep the inserted text unchanged.
                return null;
            }
        };
        return EMOJI_FILTER;
    }

    /**
     * Clears the message and then turns error display off, which also removes the space the layout
     * kept for the error line.
     */
    public void removeError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * Loads the typeface from assets on every call; getDeclaredField searches only the runtime
     * class itself, not its superclasses.
     */
    public void changeFontErrorView(TextInputLayout textInputLayout) {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/FuturaMedium.ttf");
        try {
            // The error view is private, so it is reached through reflection
            Field mErrorView = textInputLayout.getClass().getDeclaredField("mErrorView");
            mErrorView.setAccessible(true);
            TextView mErrorViewContent = (TextView) mErrorView.get(textInputLayout);
            mErrorViewContent.setTypeface(tf);
        } catch (Exception e) {
            GlobalLog.e("-->", "" + e.getMessage());
        }
    }

    /**
     * Does the same as changeFontErrorView but takes any TextView; the check methods above call it
     * with their message view.
     */
    public void changeFontErrorView1(TextView textInputLayout) {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/FuturaMedium.ttf");
        try {
            Field mErrorView = textInputLayout.getClass().getDeclaredField("mErrorView");
            mErrorView.setAccessible(true);
            TextView mErrorViewContent = (TextView) mErrorView.get(textInputLayout);
            mErrorViewContent.setTypeface(tf);
        } catch (Exception e) {
            GlobalLog.e("-->", "" + e.getMessage());
        }
    }

    /**
     * Builds a filter that removes every character outside the allowlist from the inserted text,
     * keeping the allowed ones instead of rejecting the whole insertion.
     */
    public InputFilter getEditTextFilterEmoji() {
        InputFilter EMOJI_FILTER = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence sourceOriginal = source;
                // The cleanup runs on the whole source sequence, not just start to end, and the
                // result is a plain String with no spans.
                source = replaceEmoji(source);
                int filteredLength = source.toString().length();
                // If nothing survives the cleanup, the insertion is dropped entirely.
                if (filteredLength == 0) {
                    return "";
                }
                // Unchanged text falls through to the null return below, so the framework keeps
                // the original along with its spans.
                if (!sourceOriginal.toString().equals(source.toString())) {
                    // For "hi😀" with start 0, the emoji is removed, so filteredLength is 2 and the
                    // two chars "hi" are copied out.
                    char[] v = new char[filteredLength - start];
                    TextUtils.getChars(source, start, filteredLength, v, 0);
                    String s = new String(v);
                    // Spans are copied when the source has them, so styling on pasted or composed
                    // text survives the removal; paragraph spans are left out, since the removal
                    // can move their ends off a line start and SpannableString would throw.
                    if (sourceOriginal instanceof Spanned) {
                        Spanned spanned = (Spanned) sourceOriginal;
                        SpannableString sp = new SpannableString(s);
                        for (Object span : spanned.getSpans(start, filteredLength, Object.class)) {
                            int flags = spanned.getSpanFlags(span);
                            if ((flags & Spanned.SPAN_PARAGRAPH) != Spanned.SPAN_PARAGRAPH) {
                                // Each span's ends are clamped to the range start to
                                // filteredLength and shifted left by start, so they fit the
                                // shorter copied string.
                                sp.setSpan(span, Math.max(spanned.getSpanStart(span), start) - start,
                                        Math.min(spanned.getSpanEnd(span), filteredLength) - start, flags);
                            }
                        }
                        return sp;
                    } else {
                        return s;
                    }
                }
                return null;
            }

            private String replaceEmoji(CharSequence source) {
                String notAllowedCharactersRegex = "[^a-zA-Z0-9@#\\$%\\&\\-\\+\\(\\)\\*;:!\\?\\~`£\\{\\}\\[\\]=\\.,_/\\\\\\s'\\\"<>\\^\\|÷×]"; //allows only alphabets, numbers and some special characters
                return source.toString().replaceAll(notAllowedCharactersRegex, "");
            }
        };
        return EMOJI_FILTER;
    }

    /**
     * Replaces all filters on the field, and when both flags are false it leaves the field's
     * existing filters untouched.
     */
    public void setFilter(EditText editText, boolean isSpaceNotAllow, boolean isEmojiNotAllow) {
        if (isEmojiNotAllow && isSpaceNotAllow) {
            GlobalLog.e("**", "** both true");
            // Filters run in array order, so emoji cleanup happens first and the whitespace check
            // then sees its output.
            editText.setFilters(new InputFilter[]{getEditTextFilterEmoji(), ignoreWhiteSpace()});
        } else if (isEmojiNotAllow) {
            GlobalLog.e("**", "** isEmojiNotAllow true");
            editText.setFilters(new InputFilter[]{getEditTextFilterEmoji()});
        } else if (isSpaceNotAllow) {
            GlobalLog.e("**", "** isSpaceNotAllow true");
            editText.setFilters(new InputFilter[]{ignoreWhiteSpace()});
        }
    }

    /**
     * Adds a length limit after the other filters so the cap applies to text that has already been
     * cleaned; with both flags false nothing is installed and maxLength has no effect.
     */
    public void setFilter(EditText editText, boolean isSpaceNotAllow, boolean isEmojiNotAllow, int maxLength) {
        if (isEmojiNotAllow && isSpaceNotAllow) {
            GlobalLog.e("**", "** both true");
            editText.setFilters(new InputFilter[]{getEditTextFilterEmoji(), ignoreWhiteSpace(), new InputFilter.LengthFilter(maxLength)});
        } else if (isEmojiNotAllow) {
            GlobalLog.e("**", "** isEmojiNotAllow true");
            editText.setFilters(new InputFilter[]{getEditTextFilterEmoji(), new InputFilter.LengthFilter(maxLength)});
        } else if (isSpaceNotAllow) {
            GlobalLog.e("**", "** isSpaceNotAllow true");
            editText.setFilters(new InputFilter[]{ignoreWhiteSpace(), new InputFilter.LengthFilter(maxLength)});
        }
    }

}
