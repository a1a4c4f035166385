// Stand-in for jyn's VerificationCodeView (no registry serves it): one text field that takes the digits and
// reports them to its OnCodeFinishListener on each change and once all of them (setEtNumber, default 4) are typed.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

public class VerificationCodeView extends android.widget.EditText {
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private OnCodeFinishListener listener;
    private int etNumber = 4;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                if (listener == null) return;
                listener.onTextChange(VerificationCodeView.this, s.toString());
                if (s.length() == etNumber) listener.onComplete(VerificationCodeView.this, s.toString());
            }
        });
    }

    public void setEtNumber(int etNumber) {
        this.etNumber = etNumber;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public void setEmpty() {
        setText("");
    }
}
