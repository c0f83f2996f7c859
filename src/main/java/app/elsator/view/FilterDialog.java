/*
 * Builds a full-width dialog anchored to the bottom of the screen from a layout holding five
 * option rows and a cancel row. Each option's click handler holds that row's fixed index and
 * forwards it, with the dialog, to whatever listener is set when the tap happens. The option
 * setters change the text and visibility of rows that already exist, so they can be called before
 * or after the dialog is shown.
 */
package app.elsator.view;

import android.content.Context;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.seller.quanqiuwa.R;

/**
 * A bottom sheet of up to five filter options. The option setters name the rows top to bottom;
 * an option without text is hidden. A tap reports the row's position (0 for the first) to the
 * listener, which closes the dialog.
 */
public class FilterDialog extends Dialog {

    public interface FilterDialogListener {
        void dialogOnClick(int position, FilterDialog dialog);
    }

    private final TextView[] options = new TextView[5];
    private FilterDialogListener listener;

    public FilterDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        setContentView(R.layout.dialog_filter);
        int[] ids = {R.id.tv_option1, R.id.tv_option2, R.id.tv_option3, R.id.tv_option4, R.id.tv_option5};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local on each pass so that each anonymous handler keeps its own
            // index instead of the loop variable.
            final int position = i;
            options[i] = findViewById(ids[i]);
            options[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, tapping an option does nothing and the dialog stays
                    // open; only the cancel row dismisses it by itself.
                    if (listener != null) {
                        listener.dialogOnClick(position, FilterDialog.this);
                    }
                }
            });
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation);
        // The decor view's padding is cleared so that the MATCH_PARENT width set below reaches
        // both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setListener(FilterDialogListener listener) {
        this.listener = listener;
    }

    public void setFirstOption(String text) {
        setOption(0, text);
    }

    public void setSecondOption(String text) {
        setOption(1, text);
    }

    public void setThirdOption(String text) {
        setOption(2, text);
    }

    public void setFourthOption(String text) {
        setOption(3, text);
    }

    public void setFifthOption(String text) {
        setOption(4, text);
    }

    private void setOption(int position, String text) {
        options[position].setText(text);
        // Null or empty text sets the row to GONE, so the rows below it move up; e.g.
        // setThirdOption("") hides the third row, and position 2 can no longer be reported.
        options[position].setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
