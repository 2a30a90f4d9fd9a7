package app.settings;

import android.content.DialogInterface;

/** The add-prefix dialog's cancel button of the movies and series settings. */
public class CancelListener implements DialogInterface.OnClickListener {

    public CancelListener(MenuController controller) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
