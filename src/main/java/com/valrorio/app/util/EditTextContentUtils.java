/*
 * Caps and reports the length of an EditText's text by attaching a TextWatcher when the widget is
 * given. The constructor turns the limits into two InputDialog callback objects: a length check
 * that is always built, and a cropper that is built only when cropping is requested. On each text
 * change the watcher crops overlong text through the cropper and then passes the current and
 * maximum lengths to the listener. The state is shared only through these fields, which are all
 * set before the watcher is added.
 */
package com.valrorio.app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.valrorio.app.widget.dialog.InputDialog;

/**
 * 编辑框输入内容工具类
 */

public class EditTextContentUtils {
    /**
     * When this is null, no watcher is added and the helper does nothing on input.
     */
    EditText mEdtContent;
    private InputDialog.InputContentCheck mCheck;
    private InputDialog.ContentCrop mCrop;
    private OnContentChangedListener mContentChangedListener;

    public interface OnContentChangedListener {
        void onContentChenage(int curLength, int maxLength);
    }

    public EditTextContentUtils(EditText edt, int minLength, final int maxLength, final String emptyMsg,
                                boolean crop, OnContentChangedListener l) {
        mEdtContent = edt;
        mCheck = createInputContentCheck(minLength, maxLength, emptyMsg);
        // This stays null when crop is false, so the watcher then only reports lengths.
        mCrop = createContentCrop(maxLength, crop);
        mContentChangedListener = l;

        if (mEdtContent != null) {
            mEdtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int curLength;
                    // Cropping runs only past maxLength. For example, with maxLength 10 and 12
                    // typed characters, the reported length is the cropped string's length rather
                    // than 12.
                    if (mCrop != null && s.length() > mCrop.maxLength()) {
                        String content = mCrop.cropContent(s.toString());
                        curLength = content.length();
                        // setText re-enters this watcher with the cropped text. setSelection then
                        // keeps the cursor at the end instead of where setText leaves it.
                        if (s.length() != content.length()) {
                            mEdtContent.setText(content);
                            mEdtContent.setSelection(content.length());
                        }
                    } else {
                        curLength = s.length();
                    }

                    // mCheck is always non-null after construction, so only a missing listener
                    // skips the report.
                    if (mCheck != null && mContentChangedListener != null) {
                        mContentChangedListener.onContentChenage(curLength, mCheck.maxLength());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }


    private InputDialog.InputContentCheck createInputContentCheck(final int minLength, final int maxLength,
                                                                  final String emptyMsg) {
        return new InputDialog.InputContentCheck() {
            @Override
            public int minLength() {
                return minLength;
            }

            @Override
            public int maxLength() {
                return maxLength;
            }

            @Override
            public String emptyMsg() {
                return emptyMsg;
            }
        };
    }

    /**
     * Returning null here turns off the cropping branch in onTextChanged.
     */
    private InputDialog.ContentCrop createContentCrop(final int maxLength, boolean crop) {
        InputDialog.ContentCrop result = null;

        if (crop) {
            result = new InputDialog.ContentCrop() {
                @Override
                public int maxLength() {
                    return maxLength;
                }

                @Override
                public String cropContent(String content) {
                    // The actual trimming rule comes from StringUtil.cropString with the same
                    // maxLength that triggers cropping.
                    return StringUtil.cropString(content, maxLength);
                }
            };
        }
        return result;
    }


}
