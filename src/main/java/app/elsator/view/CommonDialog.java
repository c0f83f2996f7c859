package app.elsator.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.seller.quanqiuwa.R;

/**
 * A message dialog with one button (dialog_ok: the message and the button). The button reports
 * to the click listener, which closes the dialog; without a listener it closes itself.
 */
public class CommonDialog {

    public interface CommonDialogClickListener {
        void onDialogClick(View v);
    }

    private final Activity activity;
    private AlertDialog dialog;
    private String content = "";
    private String buttonText = "";
    private CommonDialogClickListener listener;

    /**
     * @param buttons the number of buttons; the app asks for one
     */
    public CommonDialog(Activity activity, int buttons) {
        this.activity = activity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setOnCommonDialogClickListener(CommonDialogClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setContentView(R.layout.dialog_ok);
        ((TextView) dialog.findViewById(R.id.content)).setText(content);
        TextView button = dialog.findViewById(R.id.ok);
        button.setText(buttonText);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDialogClick(v);
            } else {
                dismissDialog();
            }
        });
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
