/*
 * A Firebase callable-function success listener that stores the purchase dialog's views and values
 * until the call succeeds. It then hands them, together with the HttpsCallableResult, to
 * BillingDialogController.deliverCheckResult. Only a successful call reaches onSuccess; a failed
 * call never invokes it.
 */
package app.billing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.functions.HttpsCallableResult;

/** The server's answer to "is this account subscribed, and how many devices are left": handed to the purchase screen. */
public class ActivateCallback implements OnSuccessListener<HttpsCallableResult> {

    private final BillingDialogController controller;
    private final ProgressBar loading;
    /**
     * Passed through unchanged to the controller along with the views and values below.
     */
    private final boolean showPaymentSuccess;
    private final View dialogView;
    private final TextView deviceCountText;
    private final Button activateButton;
    private final TextView errorText;
    private final EditText activateNickname;
    private final View fullDialogView;
    private final String desktopLicense;
    private final String userName;

    public ActivateCallback(BillingDialogController controller, ProgressBar loading, boolean showPaymentSuccess,
                            View dialogView, TextView deviceCountText, Button activateButton, TextView errorText,
                            EditText activateNickname, View fullDialogView, String desktopLicense, String userName) {
        this.controller = controller;
        this.loading = loading;
        this.showPaymentSuccess = showPaymentSuccess;
        this.dialogView = dialogView;
        this.deviceCountText = deviceCountText;
        this.activateButton = activateButton;
        this.errorText = errorText;
        this.activateNickname = activateNickname;
        this.fullDialogView = fullDialogView;
        this.desktopLicense = desktopLicense;
        this.userName = userName;
    }

    @Override
    public void onSuccess(HttpsCallableResult result) {
        // Passes the stored values in constructor order with the call's result last, so the
        // controller fills the same dialog views the caller supplied.
        BillingDialogController.deliverCheckResult(controller, loading, showPaymentSuccess, dialogView, deviceCountText,
                activateButton, errorText, activateNickname, fullDialogView, desktopLicense, userName, result);
    }
}
