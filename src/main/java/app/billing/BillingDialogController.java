/*
 * Runs a multi-screen purchase and activation dialog. showBuyDialog inflates one of two layouts,
 * chosen by AppSettings.playStoreBuild, and the other methods move between the main, login,
 * register, subscription and activate layouts by changing their visibility inside that one view.
 * Login or registration goes through FirebaseAuth or a callable Cloud Function and then reaches
 * showActivateScreen. Its server answer decides between the product list, an expiry dialog, a QR
 * code dialog or the activation form. A Play purchase goes through launchBillingFlow and then
 * startPurchaseFlow and validatePurchase, which report the purchase to a function before returning
 * to activation. The fields activity, userId, dialog and dialogView are shared by every step, so
 * showBuyDialog has to run first.
 */
package app.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.collect.ImmutableList;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.googlePay.GooglePayHandler$ParseException;
import com.gardario.im.util.views.ImVerticalList;

import adapters.ProductAdapter;

import cipher.StringCipher;

import codec.StringDecoder;

import container.AppContainer;

import app.dialogs.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

import main.AppSettings;

import com.android.billingclient.api.QueryPurchasesParams;

import strings.StringTable;

import text.TextDecoder;

/**
 * One controller serves every buy dialog through getInstance, so its fields carry state from one
 * dialog to the next until they are overwritten or cleared.
 */
public class BillingDialogController {

    /**
     * Created on the first getInstance call and reused from then on.
     */
    private static volatile BillingDialogController instance;

    /**
     * Set only by showBuyDialog, and read by nearly every callback for strings, toasts and
     * inflation. Any path that shows a message before the first showBuyDialog would dereference
     * null.
     */
    private AppSettings activity = null;
    /**
     * Firebase UID stored by onLoginResult after an email sign-in. launchBillingFlow sends it with
     * each billing request, and it stays empty until a sign-in succeeds.
     */
    private String userId = "";
    /**
     * The dialog now on screen, or null after it is cancelled. startPurchaseFlow tests this field
     * and dialogView to decide whether to open a new dialog.
     */
    private Dialog dialog;
    private View dialogView = null;

    /**
     * Both default Firebase instances are taken once, when the singleton is constructed.
     */
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private final FirebaseFunctions functions = FirebaseFunctions.getInstance();

    /**
     * Returns the shared controller, constructing it on the first call.
     */
    public static BillingDialogController getInstance() {
        if (instance == null) {
            instance = new BillingDialogController();
        }
        return instance;
    }



    /**
     * Builds and shows the dialog, stores it and its view in the fields, wires the buy buttons,
     * and installs back-key and cancel handling. Calling it again replaces the stored dialog and
     * view with the new ones.
     */
    public void showBuyDialog(AppSettings act) {
        activity = act;

        Dialog dialog = new Dialog(act, R.style.DialogBlack);
        LayoutInflater inflater = act.getLayoutInflater();
        View dialogViewtmp;

        // The two layouts need not hold the same views. bindBuyButtons tolerates a missing buy
        // button, and other code wraps lookups in try blocks.
        if (AppSettings.playStoreBuild) {
            dialogViewtmp = inflater.inflate(R.layout.buy_dialog_playstore, null);
        } else {
            dialogViewtmp = inflater.inflate(R.layout.buy_dialog, null);
        }

        Button cancelBtn = (Button) dialogViewtmp.findViewById(R.id.cancel);
        dialog.setContentView(dialogViewtmp);
        dialog.show();

        TextView macID = dialogViewtmp.findViewById(R.id.macID);
        // Labels the device's MAC address with a string resource, so the user can read out the
        // identifier that later activation calls send.
        macID.setText(act.getString(R.string.bla) + " " + AppUtils.getDeviceMacAddress());

        // Cancelling fires the cancel listener set at the end of this method, which clears the
        // stored dialog and view.
        cancelBtn.setOnClickListener(view -> cancelDialog(dialog, view));

        // Storing these is what lets startPurchaseFlow reuse an open dialog instead of building a
        // second one.
        this.dialog = dialog;
        dialogView = dialogViewtmp;

        bindBuyButtons(dialogViewtmp);

        // Back on a sub screen returns to the main layout. onBackKey returns false when no sub
        // screen is visible, which lets the dialog's normal back handling cancel it.
        dialog.setOnKeyListener((theDialog, keyCode, event) -> onBackKey(dialogViewtmp, theDialog, keyCode, event));
        dialog.setOnCancelListener(this::onDialogDismissed);
    }



    /**
     * The buy button, when the layout has one, opens registration, and the login-and-activate
     * button opens login. Focus requests follow in order, and the last request at the end lands on
     * the login-and-activate button in every case.
     */
    public void bindBuyButtons(View dialogView) {
        Button btnSingle = dialogView.findViewById(R.id.buy);
        Button btnMonthly = dialogView.findViewById(R.id.loginAndActivate);

        if (btnSingle != null) {
            btnSingle.setOnClickListener(view -> showRegisterScreen(dialogView, view));
            btnSingle.requestFocus();
        } else {
            btnMonthly.requestFocus();
        }

        btnMonthly.requestFocus();
        btnMonthly.setOnClickListener(view -> showLoginScreen(dialogView, view));
    }



    /**
     * Starts the Play purchase screen for one product. It needs a ready billing client and a
     * non-null product, and otherwise only shows a toast. The purchase outcome is not handled
     * here. startPurchaseFlow and validatePurchase take over once a Purchase exists.
     */
    public void launchBillingFlow(ProductDetails product, Activity activity) {
        if (AppSettings.billingClient.isReady() && product != null) {
            Logger.log(StringTable.decode(178, "") + product.getProductId());
            BillingFlowParams.ProductDetailsParams.Builder productDetailsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product);

            // Products of this type need an offer token
            if (product.getProductType().equals(StringTable.decode(62, ""))) {
                // A product of the matched type with no offers cannot be bought, so the method
                // stops with a toast before any flag is set.
                if (product.getSubscriptionOfferDetails() == null || product.getSubscriptionOfferDetails().isEmpty()) {
                    Toast.makeText(activity, StringTable.decode(114, ""), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Always uses the first offer's token. For example, with three offers only the
                    // one at index 0 is used.
                    productDetailsBuilder.setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken());
                }
            }

            // The product's own params are built only after the optional offer token is set,
            // because build() fixes them.
            BillingFlowParams.ProductDetailsParams productDetailsParams = productDetailsBuilder.build();

            // Exactly one product per flow. The account id is userId, which is empty when no email
            // sign-in has gone through onLoginResult.
            BillingFlowParams billingFlowparams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
                    .setObfuscatedAccountId(userId)
                    .build();

            // Start BillingFlow
            AppSettings.purchaseInProgress = true;
            // purchaseInProgress stays true until validatePurchase clears it.
            AppSettings.billingClient.launchBillingFlow(activity, billingFlowparams);
        } else {
            Toast.makeText(activity, StringTable.decode(326, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports a finished purchase to the server. The dialog is reopened if it was cancelled,
     * because validatePurchase draws on its views. pos must not be null, since isEmpty is called
     * on it.
     */
    public void startPurchaseFlow(ProductDetails product, String pos, Purchase purchase, AppSettings act) {
        try {
            // Open the buy dialog first when it is not showing
            if (dialogView == null || dialog == null) {
                showBuyDialog(act);
            }

            String accountKey;

            // Without a given key, fall back to the signed-in user
            if (pos.isEmpty()) {
                // With an empty pos and a signed-in user, the key becomes that user's email. With
                // no user, the key stays the empty string.
                FirebaseUser user = auth.getCurrentUser();
                if (user != null) {
                    accountKey = user.getEmail();
                } else {
                    accountKey = pos;
                }
            } else {
                accountKey = pos;
            }

            // dialogView here is the field, which showBuyDialog has just set if it was null.
            validatePurchase(dialogView, product, accountKey, purchase);
        } catch (GooglePayHandler$ParseException e) {
        }
    }



    /**
     * Hides the main layout and shows the login form. Its buttons are bound again on each visit,
     * and each binding replaces the previous listeners.
     */
    private void showLoginScreen(View dialogView, View button) {
        ViewGroup constraint = (ViewGroup) dialogView.findViewById(R.id.mainConstraint);

        AppUtils.beginSharedAxisTransition(constraint, true);
        dialogView.findViewById(R.id.mainLayout).setVisibility(View.GONE);

        dialogView.findViewById(R.id.loginLayout).setVisibility(View.VISIBLE);
        bindLoginButtons(dialogView, auth);
    }

    /**
     * The same switch as the login screen, this time to the registration form, whose button is
     * bound again on each visit.
     */
    private void showRegisterScreen(View dialogView, View button) {
        ViewGroup constraint = (ViewGroup) dialogView.findViewById(R.id.mainConstraint);

        AppUtils.beginSharedAxisTransition(constraint, true);
        dialogView.findViewById(R.id.mainLayout).setVisibility(View.GONE);

        dialogView.findViewById(R.id.registerLayout).setVisibility(View.VISIBLE);
        bindRegisterButton(dialogView);
    }

    /**
     * Records selectedKey in AppSettings.lastSelectedKey and shows the subscription layout with
     * its spinner. It then asks the billing client for existing purchases, and the product list is
     * filled only when that asynchronous answer arrives.
     */
    private void showMainScreen(View dialogView, String selectedKey) {
        ViewGroup mainContainer = dialogView.findViewById(R.id.mainConstraint);

        AppSettings.lastSelectedKey = selectedKey;
        // Hide the other containers and show the subscription layout

        ViewGroup registerContainer = dialogView.findViewById(R.id.registerLayout);
        ViewGroup loginContainer = dialogView.findViewById(R.id.loginLayout);
        ViewGroup subContainer = dialogView.findViewById(R.id.subLayout);
        ViewGroup activateContainer = dialogView.findViewById(R.id.activateLayout);
        ImVerticalList list = dialogView.findViewById(R.id.productsVerticalList);

        AppUtils.beginSharedAxisTransition(mainContainer, true);

        try {
            // If this lookup returns null, the exception also skips showing the subscription
            // layout, and the catch hides that.
            registerContainer.setVisibility(View.GONE);
            subContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }

        // Runs outside the try, so login and activate are hidden even when the lines above threw.
        loginContainer.setVisibility(View.GONE);
        activateContainer.setVisibility(View.GONE);

        dialogView.findViewById(R.id.subLoading).setVisibility(View.VISIBLE);

        BillingClient billingClient = AppSettings.billingClient;
        // The product type for the query comes from StringCipher, and only purchases of that type
        // are returned.
        QueryPurchasesParams query = QueryPurchasesParams.newBuilder().setProductType(StringCipher.decode("", 38, 34)).build();

        // The callback hands its answer to onProductsQueried, which moves the view work onto the
        // main thread.
        billingClient.queryPurchasesAsync(query,
                (billingResult, purchaseList) ->
                        onProductsQueried(dialogView, mainContainer, list, billingResult, purchaseList));
    }



    /**
     * Puts the subscription layout into a validating state, with the list hidden and the spinner
     * shown. It then sends the purchase's order id, token, package name, products, original JSON
     * and product type to a callable function.
     */
    public void validatePurchase(View dialogView, ProductDetails product, String accountKey, Purchase purchase) {
        ViewGroup constraint = (ViewGroup) dialogView.findViewById(R.id.subLayout);
        AppUtils.beginSharedAxisTransition(constraint, true);

        TextView titleSub = dialogView.findViewById(R.id.textView51);
        titleSub.setText(activity.getString(R.string.validating_sub));
        dialogView.findViewById(R.id.productsVerticalList).setVisibility(View.GONE);

        dialogView.findViewById(R.id.subLoading).setVisibility(View.VISIBLE);

        // A pending purchase gets an informational alert, but it is still sent for validation
        // below.
        if (purchase.getPurchaseState() == 2) {
            // 2 is the pending purchase state
            new MaterialAlertDialogBuilder(activity)
                    .setTitle(StringCipher.decode("", 354, 111))
                    .setMessage(activity.getString(R.string.your_purchase_is_pending_and_waiting_an_authorization_from_your_bank))
                    .show();
        }

        // The first entry is the constant false, and the others are copied from the Purchase and
        // ProductDetails.
        Map data = new HashMap();
        data.put(StringCipher.decode("", 34, 4), false);
        data.put(StringCipher.decode("", 118, 14), purchase.getOrderId());
        data.put(StringCipher.decode("", 130, 49), purchase.getPurchaseToken());
        data.put(StringCipher.decode("", 28, 55), purchase.getPackageName());
        data.put(StringCipher.decode("", 116, 75), purchase.getProducts());
        data.put(StringCipher.decode("", 160, 66), purchase.getOriginalJson());
        data.put(StringCipher.decode("", 1403, 53), product.getProductType());

        // Cleared as soon as the request is sent, not when the server answers.
        AppSettings.purchaseInProgress = false;

        // continueWith turns the raw callable result into a Boolean. Both listeners are attached
        // to that converted task, so a failure runs onPurchaseValidated's failure branch and
        // onPurchaseFailed as well.
        Task<HttpsCallableResult> registerTask = functions.getHttpsCallable(StringCipher.decode("", 282, 76)).
                call(data);
        registerTask.continueWith(task -> taskBooleanResult(task))
                .addOnCompleteListener(task -> onPurchaseValidated(dialogView, accountKey, purchase, task))
                .addOnFailureListener(e -> onPurchaseFailed(dialogView, e));

    }

    /**
     * Restores the product list view and, on success, opens the activation check. The account key
     * from validatePurchase arrives as deviceList and goes on as desktopLicense. Success here
     * means the task completed, and the returned Boolean is only logged, not tested.
     */
    private void onPurchaseValidated(View dialogView, String deviceList, Purchase purchase, Task<Boolean> task) {
        ViewGroup subLayout = dialogView.findViewById(R.id.subLayout);
        AppUtils.beginSharedAxisTransition(subLayout, false);

        TextView titleSub = dialogView.findViewById(R.id.textView51);
        titleSub.setText(activity.getString(R.string.choose_the_sub_to_buy));
        dialogView.findViewById(R.id.subLoading).setVisibility(View.GONE);
        dialogView.findViewById(R.id.productsVerticalList).setVisibility(View.VISIBLE);

        if (task.isSuccessful()) {
            Logger.log(StringTable.decode(118, "") + task.getResult());

            // 1 is the purchased state
            boolean isPurchased = purchase.getPurchaseState() == 1;
            showActivateScreen(dialogView, deviceList, "", false, isPurchased);
        } else {
            Toast.makeText(activity, StringTable.decode(1785, ""), Toast.LENGTH_LONG).show();
            Logger.log(StringTable.decode(3, ""));
        }
    }

    /**
     * Undoes the validating state the same way onPurchaseValidated does, then prints the exception
     * and shows a long toast.
     */
    private void onPurchaseFailed(View usedDialogView, Exception e) {
        ViewGroup constraint = usedDialogView.findViewById(R.id.subLayout);
        AppUtils.beginSharedAxisTransition(constraint, false);

        TextView titleSub = usedDialogView.findViewById(R.id.textView51);
        titleSub.setText(activity.getString(R.string.choose_the_sub_to_buy));
        usedDialogView.findViewById(R.id.subLoading).setVisibility(View.GONE);
        usedDialogView.findViewById(R.id.productsVerticalList).setVisibility(View.VISIBLE);

        e.printStackTrace();
        Toast.makeText(activity, StringTable.decode(6, ""), Toast.LENGTH_LONG).show();
        Logger.log(StringTable.decode(266, ""));
    }



    /**
     * Binds the register button to attemptRegister and moves focus to the username field.
     */
    private void bindRegisterButton(View dialogView) {
        Button button = dialogView.findViewById(R.id.register);
        EditText username = dialogView.findViewById(R.id.registerUsername);
        EditText password = dialogView.findViewById(R.id.registerPasssword);
        EditText password2 = dialogView.findViewById(R.id.registerPassword2);
        TextView errorText = dialogView.findViewById(R.id.registerText);
        ProgressBar loading = dialogView.findViewById(R.id.loading);

        username.requestFocus();

        boolean registerIsPressed[] = new boolean[1];
        registerIsPressed[0] = false;

        button.setOnClickListener(view -> attemptRegister(username, password, password2, errorText, loading, dialogView, view));
    }

    /**
     * Lowercases the username, which is then used as the account email, and checks that all three
     * fields are filled and both passwords match before creating the account. For example, "User"
     * with "a1" and "a2" only shows the mismatch message.
     */
    private void attemptRegister(EditText username, EditText password, EditText password2,
                                 TextView errorText, ProgressBar loading,
                                 View dialogView, View button) {
        String nameText = username.getText().toString().toLowerCase();
        String pw1Text = password.getText().toString();
        String pw2Text = password2.getText().toString();

        if (nameText.isEmpty() || pw1Text.isEmpty() || pw2Text.isEmpty()) {
            errorText.setText(activity.getString(R.string.username_or_password_empty));
        } else if (!pw1Text.equals(pw2Text)) {
            errorText.setText(activity.getString(R.string.passwords_must_be_indentical));
        } else {
            errorText.setText("");
            loading.setVisibility(View.VISIBLE);

            // Because the listener is registered with the activity, it is dropped if that activity
            // stops before the task finishes.
            Task registerTask = auth.createUserWithEmailAndPassword(nameText, pw1Text);
            registerTask.addOnCompleteListener(activity, task ->
                    onRegisterComplete(dialogView, nameText, loading, errorText, task));
        }
    }

    /**
     * After a successful sign-up it calls requestAccountCheck with the lowercased name. On failure
     * it hides the spinner and shows either a fixed message, when the exception text contains
     * either of two decoded substrings, or a prefix followed by the raw exception message.
     */
    private void onRegisterComplete(View dialogView, String nameText, ProgressBar loading, TextView errorText, Task task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity, TextDecoder.decode("", 92), Toast.LENGTH_SHORT).show();
            requestAccountCheck(dialogView, nameText);
        } else {
            loading.setVisibility(View.GONE);
            if (task.getException().getMessage().contains(TextDecoder.decode("", 172)) ||
                    task.getException().getMessage().contains(TextDecoder.decode("", 102))) {
                String msg = TextDecoder.decode("", 42);
                errorText.setText(msg);
            } else {
                errorText.setText(TextDecoder.decode("", 17) + task.getException().getMessage());
            }
        }
    }

    /**
     * Wires login to attemptLogin and the back button to hideLoginShowMain. The FirebaseAuth
     * passed in is forwarded to the login attempt.
     */
    private void bindLoginButtons(View dialogView, FirebaseAuth auth) {
        Button button = dialogView.findViewById(R.id.login);
        Button backButton = dialogView.findViewById(R.id.loginBack);

        EditText username = dialogView.findViewById(R.id.loginUsername);
        EditText password = dialogView.findViewById(R.id.loginPassword);
        ProgressBar loading = dialogView.findViewById(R.id.loading);

        username.requestFocus();

        button.setOnClickListener(view -> attemptLogin(username, password, loading, dialogView, auth, view));
        backButton.setOnClickListener(view -> hideLoginShowMain(dialogView, view));
    }

    /**
     * Both fields must be filled. Non-Play builds send the credentials to a callable function,
     * while Play builds turn on App Check token auto-refresh and sign in directly with
     * FirebaseAuth.
     */
    private void attemptLogin(EditText username, EditText password, ProgressBar loading,
                              View dialogView, FirebaseAuth auth, View button) {
        String nameText = username.getText().toString().toLowerCase();
        String pw1Text = password.getText().toString();

        if (nameText.isEmpty() || pw1Text.isEmpty()) {
            Toast.makeText(activity, StringDecoder.decode("", 156), Toast.LENGTH_SHORT).show();
        } else {
            loading.setVisibility(View.VISIBLE);

            if (!AppSettings.playStoreBuild) {
                // Log in through the backend function

                Map data = new HashMap();
                data.put(StringDecoder.decode("", 11), nameText);
                data.put(StringDecoder.decode("", 248), pw1Text);
                // Only the key set is logged, not the values.
                Logger.log(data.keySet().toString());

                Task<HttpsCallableResult> loginTask = functions
                        .getHttpsCallable(StringDecoder.decode("", 364))
                        .call(data);

                // Both listeners sit on the same call task, so a failed call runs
                // onRegisterResult's else branch and onRegisterFailure.
                loginTask.addOnCompleteListener(task -> onRegisterResult(dialogView, nameText, pw1Text, loading, task))
                        .addOnFailureListener(e -> onRegisterFailure(loading, e));
            } else {
                FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();
                firebaseAppCheck.setTokenAutoRefreshEnabled(true);

                Task loginTask = auth.signInWithEmailAndPassword(nameText, pw1Text);
                loginTask.addOnCompleteListener(activity, task -> onLoginResult(auth, dialogView, nameText, pw1Text, loading, task));
            }
        }
    }

    /**
     * On success it keeps the Firebase UID for launchBillingFlow and opens the activation check.
     * The email goes on as desktopLicense and the password as userName, and both reach
     * AppUtils.buildInfoPayload. On failure it hides the spinner and shows a toast.
     */
    private void onLoginResult(FirebaseAuth auth, View dialogView, String nameText, String pw1Text, ProgressBar loading, Task task) {
        try {
            if (task.isSuccessful()) {
                FirebaseUser user = auth.getCurrentUser();
                userId = user.getUid();
                showActivateScreen(dialogView, nameText, pw1Text, false, false);

            } else {
                loading.setVisibility(View.GONE);
                Toast.makeText(activity, StringDecoder.decode("", 292), Toast.LENGTH_SHORT).show();
            }
        } catch (GooglePayHandler$ParseException e) {
        }
    }

    /**
     * Handles completion of the login function called from attemptLogin. On success it opens the
     * activation check with justRegistered set to true. On failure it only hides the spinner,
     * because onRegisterFailure shows the message.
     */
    private void onRegisterResult(View dialogView, String nameText, String pw1Text, ProgressBar loading, Task<HttpsCallableResult> task) {
        try {
            Logger.log(StringDecoder.decode("", 3));

            if (task.isSuccessful()) {
                showActivateScreen(dialogView, nameText, pw1Text, true, false);
            } else {
                loading.setVisibility(View.GONE);
            }
        } catch (GooglePayHandler$ParseException e) {
        }
    }

    /**
     * Shows the exception message after a decoded prefix.
     */
    private void onRegisterFailure(ProgressBar loading, Exception e) {
        e.printStackTrace();
        loading.setVisibility(View.GONE);
        Toast.makeText(activity, TextDecoder.decode("", 122) + e.getMessage(), Toast.LENGTH_SHORT).show();
    }



    /**
     * Asks a callable function about the account, sending an info payload built from
     * desktopLicense and userName. The answer goes to ActivateCallback, which is given this
     * controller and the views. A failure only prints the exception, so the spinner keeps whatever
     * visibility it had.
     */
    private void showActivateScreen(View dialogView, String desktopLicense, String userName, boolean justRegistered, boolean showPaymentSuccess) {
        Logger.log(StringCipher.decode("", 80, 8));

        TextView deviceCountText = dialogView.findViewById(R.id.activateDevicesText);
        TextView errorText = dialogView.findViewById(R.id.activateErrorText);
        ProgressBar loading = dialogView.findViewById(R.id.loading);

        EditText activateNickname = dialogView.findViewById(R.id.activateNickname);
        Button activateButton = dialogView.findViewById(R.id.activate);
        activateNickname.requestFocus();

        Map<String, Object> data = new HashMap<>();
        data.put(StringCipher.decode("", 350, 59), AppUtils.buildInfoPayload(activity, desktopLicense, userName, null));

        Logger.log(StringCipher.decode("", 162, 99));
        Task<HttpsCallableResult> checkTask = functions.getHttpsCallable(StringCipher.decode("", 176, 48)).call(data);
        checkTask.addOnSuccessListener(new ActivateCallback(this,
                loading, showPaymentSuccess, dialogView, deviceCountText, activateButton, errorText, activateNickname, dialogView, desktopLicense, userName))
                .addOnFailureListener(e -> logException(e));
    }

    private static void logException(Exception e) {
        e.printStackTrace();
    }

    /**
     * Static entry that lets code holding a controller reach the private onCheckResult with the
     * values captured by showActivateScreen.
     */
    public static void deliverCheckResult(BillingDialogController controller, ProgressBar loading, boolean showPaymentSuccess,
                                          View dialogView, TextView deviceCountText, Button activateButton, TextView errorText,
                                          EditText activateNickname, View fullDialogView, String desktopLicense, String userName,
                                          HttpsCallableResult result) {
        controller.onCheckResult(loading, showPaymentSuccess, dialogView, deviceCountText, activateButton, errorText,
                activateNickname, fullDialogView, desktopLicense, userName, result);
    }

    /**
     * Reads the server's map. A false flag ends at the product list on Play builds, or at the
     * expiry dialog on other builds. Otherwise it shows the activate layout with the device count.
     * Activation is enabled only while devices remain, and otherwise the QR code dialog opens.
     */
    private void onCheckResult(ProgressBar loading, boolean showPaymentSuccess, View dialogView, TextView deviceCountText,
                               Button activateButton, TextView errorText, EditText activateNickname, View fullDialogView,
                               String desktopLicense, String userName, HttpsCallableResult result) {
        Logger.log(FirebaseStorage$2.b(218, ""));

        // This cast sits outside the try, so a non-map result is not caught by this method.
        Map resData = (Map) result.getData();

        try {

            loading.setVisibility(View.GONE);

            // A missing flag unboxes null and throws, which the outer catch turns into an error
            // toast.
            if (!(boolean) resData.get(FirebaseStorage$2.b(136, ""))) {
                if (AppSettings.playStoreBuild) {
                    Toast.makeText(activity, FirebaseStorage$2.b(53, ""), Toast.LENGTH_SHORT).show();
                    // desktopLicense becomes the selected key stored by showMainScreen.
                    showMainScreen(fullDialogView, desktopLicense);
                } else {
                    Toast.makeText(activity, FirebaseStorage$2.b(346, ""), Toast.LENGTH_LONG).show();
                    // The account has no subscription (any more): the expiry notice
                    dialogs.DialogFactory.showExpireDialog(activity, activity, AppSettings.preferences, FirebaseStorage$2.b(346, ""));
                }
                return;
            }

            // Only validated Play purchases in the purchased state set this, through
            // onPurchaseValidated.
            if(showPaymentSuccess) {
                MaterialAlertDialogBuilder successBuilder = new MaterialAlertDialogBuilder(activity);

                View dialogView2 = activity.getLayoutInflater().inflate(R.layout.payment_success_layout, null);
                Button successDialogButton = dialogView2.findViewById(R.id.successButton);
                successBuilder.setView(dialogView2);

                final AlertDialog dialog = successBuilder.show();

                successDialogButton.setOnClickListener(view -> dismissDialog(dialog, view));
            }

            ViewGroup constraint = (ViewGroup) dialogView.findViewById(R.id.mainConstraint);

            AppUtils.beginSharedAxisTransition(constraint, true);

            // Failures while hiding the other layouts are ignored
            try {

                ViewGroup loginLayout = dialogView.findViewById(R.id.loginLayout);
                loginLayout.setVisibility(View.GONE);

                ViewGroup subLayout = dialogView.findViewById(R.id.subLayout);
                subLayout.setVisibility(View.GONE);

                dialogView.findViewById(R.id.mainLayout).setVisibility(View.GONE);
            } catch (Exception e) {
            }

            ViewGroup activateLayout = dialogView.findViewById(R.id.activateLayout);
            activateLayout.setVisibility(View.VISIBLE);
            // Missing or non-integer counts throw here and end in the outer catch.
            int deviceLimit = (int) resData.get(FirebaseStorage$2.b(5, ""));
            int devicesLeft = (int) resData.get(FirebaseStorage$2.b(142, ""));
            StringBuilder builder = new StringBuilder();
            // The text is a decoded prefix, then the used count (deviceLimit - devicesLeft), then
            // the limit, with an empty separator. For example, a limit of 3 with 1 left gives the
            // prefix followed by "2" and "3".
            deviceCountText.setText(builder.append(FirebaseStorage$2.b(-81, "")).append(deviceLimit - devicesLeft)
                    .append("").append(deviceLimit).toString());

            // With devicesLeft at 0 or below, the button is disabled and the error text stays
            // visible.
            if (devicesLeft > 0) {
                errorText.setVisibility(View.GONE);

                activateButton.requestFocus();
                activateButton.setOnClickListener(view ->
                        onActivateClicked(activateNickname, fullDialogView, desktopLicense, userName, view));
            } else {
                activateButton.setEnabled(false);
                errorText.setVisibility(View.VISIBLE);
                // No device left on the subscription: the device-management QR code
                dialogs.DialogFactory.showQrCodeDialog(AppSettings.firestore, activity, activity);
            }
        } catch (Exception e) {
            Logger.log(FirebaseStorage$2.b(238, ""));
            e.printStackTrace();
            loading.setVisibility(View.GONE);
            Toast.makeText(activity, FirebaseStorage$2.b(252, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the payment-success dialog from its own button.
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Rejects an empty nickname with a toast. Otherwise the nickname goes to submitActivation as
     * usingUserName, and this method's userName goes on as selectedKey.
     */
    private void onActivateClicked(EditText nickname, View fullDialogView, String desktopLicense,
                                   String userName, View button) {
        String nameText = nickname.getText().toString();
        if (nameText.isEmpty()) {
            Toast.makeText(activity, StringCipher.decode("", 290, 81), Toast.LENGTH_SHORT).show();
        } else {
            submitActivation(activity, fullDialogView, desktopLicense, nameText, userName);
        }
    }

    /**
     * Runs after a successful sign-up. It sends the device MAC address and the account name to a
     * callable function and, on success, continues to the activation check through
     * onActivateResult.
     */
    private void requestAccountCheck(View dialogView, String name) {
        ProgressBar loading = dialogView.findViewById(R.id.loading);

        Map<String, Object> data = new HashMap<>();
        data.put(FirebaseStorage$2.b(4, ""), AppUtils.getDeviceMacAddress());
        data.put(FirebaseStorage$2.b(-20, ""), name);

        Task<HttpsCallableResult> checkTask = functions.getHttpsCallable(FirebaseStorage$2.b(56, ""))
                .call(data);
        checkTask.addOnSuccessListener(result -> onActivateResult(loading, dialogView, name, result))
                .addOnFailureListener(e -> logAndToastError(e));
    }

    /**
     * Failure path of requestAccountCheck, which prints the exception and shows a short toast.
     */
    private void logAndToastError(Exception e) {
        e.printStackTrace();
        Toast.makeText(activity, StringCipher.decode("", 290, 113), Toast.LENGTH_SHORT).show();
    }

    /**
     * The function result itself is not read. Success only hides the spinner and opens the
     * activation check with the name as desktopLicense.
     */
    private void onActivateResult(ProgressBar loading, View dialogView, String desktopLicense, HttpsCallableResult result) {
        try {
            loading.setVisibility(View.GONE);

            showActivateScreen(dialogView, desktopLicense, "", false, false);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, TextDecoder.decode("", 102), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Back-button path from the login form. It runs the reverse transition so the main layout
     * slides back in.
     */
    private static void hideLoginShowMain(View dialogView, View button) {
        ViewGroup loginLayout = dialogView.findViewById(R.id.loginLayout);
        ViewGroup mainLayout = dialogView.findViewById(R.id.mainLayout);
        ViewGroup constraint = (ViewGroup) dialogView.findViewById(R.id.mainConstraint);

        AppUtils.beginSharedAxisTransition(constraint, false);

        mainLayout.setVisibility(View.VISIBLE);
        loginLayout.setVisibility(View.GONE);
    }



    /**
     * Hides the activate layout and shows the success text before the server has answered. Both
     * builds send the MAC address under two keys along with a false flag, and only non-Play builds
     * also send selectedKey and desktopLicense a second time. Each outcome hides the spinner and
     * shows a toast.
     */
    private void submitActivation(Activity activity, View dialogView, String desktopLicense,
                                  String usingUserName, String selectedKey) {
        ProgressBar loading = dialogView.findViewById(R.id.loading);
        ViewGroup activateLayout = dialogView.findViewById(R.id.activateLayout);
        ViewGroup mainConstraint = dialogView.findViewById(R.id.mainConstraint);
        TextView activeSuccessTextView = dialogView.findViewById(R.id.activeSuccessTextView);

        AppUtils.beginSharedAxisTransition(mainConstraint, true);
        activateLayout.setVisibility(View.GONE);
        activeSuccessTextView.setVisibility(View.VISIBLE);

        String macID = AppUtils.getDeviceMacAddress();
        Map<String, Object> payload = new HashMap<>();

        // Each build uses its own key names and its own callable function, so the two payloads are
        // not interchangeable.
        if (AppSettings.playStoreBuild) {
            payload.put(StringTable.decode(2, ""), macID);
            payload.put(StringTable.decode(205, ""), desktopLicense);
            payload.put(StringTable.decode(168, ""), usingUserName);
            payload.put(StringTable.decode(6, ""), macID);
            payload.put(StringTable.decode(202, ""), false);

            Task<HttpsCallableResult> registerTask = functions.getHttpsCallable(StringTable.decode(136, ""))
                    .call(payload);
            registerTask.addOnSuccessListener(result -> toastPurchaseSuccess(loading, activity, result))
                    .addOnFailureListener(e -> toastPurchaseFailure(loading, activity, e));

        } else {
            payload.put(StringTable.decode(280, ""), macID);
            payload.put(StringTable.decode(46, ""), desktopLicense);
            payload.put(StringTable.decode(-30, ""), usingUserName);
            payload.put(StringTable.decode(6, ""), macID);
            payload.put(StringTable.decode(215, ""), false);
            payload.put(StringTable.decode(198, ""), desktopLicense);
            payload.put(StringTable.decode(190, ""), selectedKey);

            Task<HttpsCallableResult> registerTask = functions.getHttpsCallable(StringTable.decode(248, ""))
                    .call(payload);
            registerTask.addOnSuccessListener(result -> toastActivateSuccess(loading, activity, result))
                    .addOnFailureListener(e -> toastActivateFailure(loading, activity, e));
        }
    }

    /**
     * Failure handler for the non-Play activation call.
     */
    private static void toastActivateFailure(ProgressBar loading, Activity activity, Exception e) {
        e.printStackTrace();
        loading.setVisibility(View.GONE);
        Toast.makeText(activity, FirebaseStorage$2.b(308, ""), Toast.LENGTH_LONG).show();
    }

    /**
     * Failure handler for the Play activation call.
     */
    private static void toastPurchaseFailure(ProgressBar loading, Activity activity, Exception e) {
        e.printStackTrace();
        loading.setVisibility(View.GONE);
        Toast.makeText(activity, FirebaseStorage$2.b(1323, ""), Toast.LENGTH_LONG).show();
    }

    /**
     * Success handler for the non-Play activation call. The result is not read.
     */
    private static void toastActivateSuccess(ProgressBar loading, Activity activity, HttpsCallableResult result) {
        loading.setVisibility(View.GONE);
        Toast.makeText(activity, StringCipher.decode("", 56, 59), Toast.LENGTH_LONG).show();
    }

    /**
     * Success handler for the Play activation call, with the result likewise unread.
     */
    private static void toastPurchaseSuccess(ProgressBar loading, Activity activity, HttpsCallableResult result) {
        try {
            loading.setVisibility(View.GONE);
            Toast.makeText(activity, StringTable.decode(210, ""), Toast.LENGTH_LONG).show();
        } catch (GooglePayHandler$ParseException ignore) {
        }
    }



    /**
     * Continuation used by validatePurchase. It unboxes the callable data as a boolean, and the
     * exception type caught here makes it return null.
     */
    private static Boolean taskBooleanResult(Task<HttpsCallableResult> task) {
        try {
            return (boolean) task.getResult().getData();
        } catch (GooglePayHandler$ParseException ignore) {
            return null;
        }
    }



    /**
     * Clearing both fields makes the next startPurchaseFlow call build a new dialog.
     */
    private void onDialogDismissed(DialogInterface theDialog) {
        try {
            dialog = null;
            dialogView = null;
        } catch (GooglePayHandler$ParseException e) {
        }
    }

    /**
     * cancel, unlike dismiss, triggers the cancel listener and so onDialogDismissed.
     */
    private static void cancelDialog(Dialog dialog, View view) {
        dialog.cancel();
    }

    /**
     * Acts only on the release of the back key. The sub screens are checked in the order login,
     * activate, subscription, register, and the first visible one is hidden in favour of the main
     * layout, which consumes the key. If none is visible, or a lookup throws, it returns false and
     * the dialog handles back itself.
     */
    private static boolean onBackKey(View dialogView, DialogInterface theDialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                try {
                    // Back returns from a visible sub screen to the main layout
                    ViewGroup group1;

                    group1 = dialogView.findViewById(R.id.loginLayout);

                    if (group1.getVisibility() == View.VISIBLE) {
                        group1 = dialogView.findViewById(R.id.mainConstraint);
                        AppUtils.beginSharedAxisTransition((ViewGroup) group1, false);

                        group1 = dialogView.findViewById(R.id.loginLayout);
                        group1.setVisibility(View.GONE);

                        group1 = dialogView.findViewById(R.id.mainLayout);
                        group1.setVisibility(View.VISIBLE);

                        return true;
                    }

                    group1 = dialogView.findViewById(R.id.activateLayout);

                    if (group1.getVisibility() == View.VISIBLE) {
                        group1 = dialogView.findViewById(R.id.mainConstraint);
                        AppUtils.beginSharedAxisTransition((ViewGroup) group1, false);

                        group1 = dialogView.findViewById(R.id.activateLayout);
                        group1.setVisibility(View.GONE);

                        group1 = dialogView.findViewById(R.id.mainLayout);
                        group1.setVisibility(View.VISIBLE);

                        return true;
                    }

                    group1 = dialogView.findViewById(R.id.subLayout);

                    if (group1.getVisibility() == View.VISIBLE) {
                        group1 = dialogView.findViewById(R.id.mainConstraint);
                        AppUtils.beginSharedAxisTransition((ViewGroup) group1, false);

                        group1 = dialogView.findViewById(R.id.subLayout);
                        group1.setVisibility(View.GONE);

                        group1 = dialogView.findViewById(R.id.mainLayout);
                        group1.setVisibility(View.VISIBLE);

                        return true;
                    }

                    group1 = dialogView.findViewById(R.id.registerLayout);

                    if (group1.getVisibility() == View.VISIBLE) {
                        group1 = dialogView.findViewById(R.id.mainConstraint);
                        AppUtils.beginSharedAxisTransition((ViewGroup) group1, false);

                        group1 = dialogView.findViewById(R.id.registerLayout);
                        group1.setVisibility(View.GONE);

                        group1 = dialogView.findViewById(R.id.mainLayout);
                        group1.setVisibility(View.VISIBLE);

                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;

    }

    /**
     * Hides the spinner and looks for the first pending purchase. If one exists, two notice text
     * views appear and no product list is built. Otherwise the list gets a ProductAdapter over
     * AppContainer's productList, with this controller passed in.
     */
    private void showPurchases(View dialogView, List<Purchase> purchaseList, ViewGroup constraint, ImVerticalList list) {
        dialogView.findViewById(R.id.subLoading).setVisibility(View.GONE);

        Logger.log(TextDecoder.decode("", 224) + purchaseList.size());

        Boolean isHomePurchase = false;
        int pIndex = 0;
        for (pIndex = 0; pIndex < purchaseList.size(); pIndex++) {
            Purchase purchase = purchaseList.get(pIndex);

            // State 2 is the pending purchase state. The loop stops at the first match, so for
            // states [1, 2, 2] the index logged is 1.
            if (purchase.getPurchaseState() == 2) {
                Logger.log(TextDecoder.decode("", 250));
                Logger.log(pIndex + TextDecoder.decode("", 272) + purchase.toString());
                isHomePurchase = true;
                break;
            }
        }

        if (isHomePurchase) {

            AppUtils.beginSharedAxisTransition(constraint, true);
            dialogView.findViewById(R.id.textView5).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.textView53).setVisibility(View.VISIBLE);

        } else {
            ProductAdapter adapter =
                    new ProductAdapter(AppContainer.getInstance(activity).productList, activity, this);

            list.setAdapter(adapter);
            list.requestFocus();
        }
    }

    /**
     * The billing callback may arrive off the main thread, so the view work is posted to the main
     * looper. billingResult is not checked, and the list is shown whatever its code.
     */
    private void onProductsQueried(View dialogView, ViewGroup constraint, ImVerticalList list,
                                   BillingResult billingResult, List<Purchase> purchaseList) {
        try {
            // Update the views on the main thread
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(() -> showPurchases(dialogView, purchaseList, constraint, list));
        } catch (GooglePayHandler$ParseException e) {
        }
    }
}
