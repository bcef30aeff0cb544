package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText that hands key-down events to a listener before the soft keyboard sees them, so BACK
 * can close the surrounding input bar while the keyboard is shown.
 */
public class DispatchKeyEditView extends EditText {

    /**
     * Returns true when the key was consumed.
     */
    public interface OnKeyListener {
        boolean onKey(KeyEvent event);
    }

    private OnKeyListener onKeyDownListener;

    public DispatchKeyEditView(Context context) {
        super(context);
    }

    public DispatchKeyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchKeyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyDownListener(OnKeyListener listener) {
        this.onKeyDownListener = listener;
    }

    /**
     * Only key-down events go to the listener; a consumed event goes no further.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (onKeyDownListener != null && event.getAction() == KeyEvent.ACTION_DOWN
                && onKeyDownListener.onKey(event)) {
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
