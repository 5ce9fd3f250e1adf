/*
 * Shows a yes/no confirmation built from the shared remove_dialog layout, with its title replaced
 * by the cancel-order question.
 */
package vn.com.bramevik.bramevik_android.ui.component.cus_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.com.bramevik.bramevik_android.R;
import vn.com.bramevik.bramevik_android.ui.base.listeners.ICallback;
import vn.com.bramevik.bramevik_android.utils.Constants;

/**
 * Asks the user to confirm cancelling the order; yes answers the callback with "CANCEL", no only
 * closes the dialog.
 */
public class DialogCancelOrder extends Dialog implements View.OnClickListener {
    ICallback iCallback;

    public DialogCancelOrder(Activity activity, ICallback iCallback) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.remove_dialog, null);
        setContentView(view);
        this.iCallback = iCallback;
        // Stretches the dialog window to full width, while its height wraps the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(R.string.do_you_want_cancel_order);
        view.findViewById(R.id.tvYes).setOnClickListener(this);
        view.findViewById(R.id.tvNo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling back, so the dialog closes on either button even if the
        // callback throws or opens another screen.
        dismiss();
        if (v.getId() == R.id.tvYes) {
            // Only yes reaches the callback, and only through onSuccess with Constants.CANCEL.
            // iCallback must be non-null, or this click throws NullPointerException.
            iCallback.onSuccess(Constants.CANCEL);
        }
    }
}
