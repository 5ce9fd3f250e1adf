/*
 * Builds a full-width dialog from dialog_choose_method and sends its three text buttons to one
 * click handler. The handler closes the dialog on any tap, then reports the picked method through
 * the callback.
 */
package vn.com.bramevik.bramevik_android.ui.component.cus_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ICallback;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Asks whether to take a photo or choose images from the gallery and answers the callback with
 * "TAKE_IMG" or "CHOOSE_IMG". Cancel only closes the dialog.
 */
public class DialogChooseMethod extends Dialog implements View.OnClickListener {
    /**
     * Kept for the dialog's lifetime. Only onSuccess is ever called on it, and only for the two
     * image choices.
     */
    ICallback iCallback;

    public DialogChooseMethod(Activity activity, ICallback iCallback) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_method, null);
        setContentView(view);
        this.iCallback = iCallback;
        // Widens the window to the full screen width after the content is set; the height follows
        // the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.tvTakeImg).setOnClickListener(this);
        view.findViewById(R.id.tvChooseImg).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, so it is gone before the caller opens
        // a camera or gallery screen. A tap on tvCancel matches no case below and stops here.
        dismiss();
        switch (v.getId()) {
            case R.id.tvTakeImg:
                iCallback.onSuccess(Constants.TAKE_IMG);
                break;
            case R.id.tvChooseImg:
                iCallback.onSuccess(Constants.CHOOSE_IMG);
                break;
        }
    }
}
