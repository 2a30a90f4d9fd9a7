/*
 * Robolectric tests that drive the purchase screen through its views. Each test starts with a
 * Realm holding one playlist and limited playlists, so adding a second playlist through
 * PlaylistAddDialog opens the purchase dialog. Tests then register or log in with Firebase Auth,
 * deploy Cloud Function handlers through DeployedFunctions and set PaidStore's paid flag, checking
 * layout visibility, toasts and error text. The main looper is idled after each step that queues
 * work, so asserts see its results. Teardown resets the static flags, handlers and signed-in user,
 * because they outlive a single test.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PaidStore;
import com.android.billingclient.api.ProductDetails;
import com.gardario.im.maxxonline.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.DeployedFunctions;
import com.google.firebase.storage.FirebaseStorage$2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.dialogs.RealmConfigProvider;
import app.playlist.dialog.PlaylistAddDialog;
import cipher.StringCipher;
import codec.StringDecoder;
import container.AppContainer;
import io.realm.Realm;
import main.AppSettings;
import playlists.Playlist;
import strings.StringTable;
import text.TextDecoder;

/** The purchase screen as the app opens it: adding a second playlist in the free version. */
@RunWith(RobolectricTestRunner.class)
public class BillingDialogTest {

    /**
     * The function names under which handlers are deployed for the account check and the purchase
     * validation.
     */
    private static final String ACCOUNT_CHECK = StringCipher.decode("", 176, 48);
    private static final String PURCHASE_VALIDATION = StringCipher.decode("", 282, 76);

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void startWithOnePlaylist() {
        // The app's own Realm configuration, so the activity and dialogs read this same data.
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            // Clears anything earlier tests left, then inserts exactly one playlist, so the second
            // add reaches the free limit.
            r.deleteAll();
            r.insert(new Playlist("p1", "News", "http://127.0.0.1/news.m3u"));
        });
        // A static flag, so it is set again before every test.
        AppSettings.unlimitedPlaylists = false;
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        // Empties the container's product list so the only product present is the one
        // openProductList adds.
        AppContainer.getInstance(activity).productList.clear();
    }

    @After
    public void reset() {
        // Resets each process-wide state the tests touch: the store-build flag, deployed handlers,
        // the paid flag and the signed-in user; then the activity runs to destruction before the
        // Realm closes.
        AppSettings.playStoreBuild = false;
        DeployedFunctions.clear();
        PaidStore.setPaid(false);
        FirebaseAuth.getInstance().signOut();
        controller.pause().stop().destroy();
        realm.close();
    }

    @Test
    public void registeringCreatesTheAccountButTheServerDoesNotKnowIt() {
        Dialog buy = openPurchaseScreen();
        buy.findViewById(R.id.buy).performClick();
        // Clicking buy shows the registration form.
        assertEquals(View.VISIBLE, buy.findViewById(R.id.registerLayout).getVisibility());
        String email = newEmail();
        type(buy, R.id.registerUsername, email);
        type(buy, R.id.registerPasssword, "secret1");
        type(buy, R.id.registerPassword2, "secret1");
        buy.findViewById(R.id.register).performClick();
        // Runs the queued registration callbacks before the account and toast are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The account check is a Cloud Function the stand-in server doesn't have: no activation.
        assertEquals(StringCipher.decode("", 290, 113), ShadowToast.getTextOfLatestToast());
        // Activation stays hidden because the account check did not succeed.
        assertEquals(View.GONE, buy.findViewById(R.id.activateLayout).getVisibility());
    }

    @Test
    public void registerRefusesDifferentPasswordsAndATakenEmail() {
        // The account exists beforehand and is signed out, so the second attempt below meets a
        // taken email.
        String email = createAccount("secret1");
        Dialog buy = openPurchaseScreen();
        buy.findViewById(R.id.buy).performClick();
        type(buy, R.id.registerUsername, email);
        type(buy, R.id.registerPasssword, "secret1");
        type(buy, R.id.registerPassword2, "secret2");
        buy.findViewById(R.id.register).performClick();
        TextView error = buy.findViewById(R.id.registerText);
        // The mismatch error is set on click itself; no looper idle precedes this check.
        assertEquals(activity.getString(R.string.passwords_must_be_indentical), error.getText().toString());

        type(buy, R.id.registerPassword2, "secret1");
        buy.findViewById(R.id.register).performClick();
        ShadowLooper.idleMainLooper();
        // The Firebase error message follows a prefix from the app's string helper.
        assertEquals(TextDecoder.decode("", 17) + "The email address is already in use by another account.",
                error.getText().toString());
        // A failed registration leaves no user signed in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void storeLoginSignsInWithTheRightPasswordOnly() {
        // In a store build the Firebase user stays signed in even with no account-check handler,
        // unlike the login outside the store below.
        AppSettings.playStoreBuild = true;
        String email = createAccount("secret1");
        Dialog buy = openPurchaseScreen();
        // A wrong password gives a toast and no user; the same dialog is reused for the second
        // try.
        logIn(buy, email, "wrong-1");
        assertEquals(StringDecoder.decode("", 292), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        logIn(buy, email, "secret1");
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(View.GONE, buy.findViewById(R.id.activateLayout).getVisibility());
    }

    @Test
    public void loginOutsideTheStoreAsksTheServerWhichIsNotThere() {
        Dialog buy = openPurchaseScreen();
        logIn(buy, createAccount("secret1"), "secret1");
        // With no handler deployed the call fails with NOT_FOUND, shown after a prefix, and the
        // user ends signed out.
        assertEquals(TextDecoder.decode("", 122) + "NOT_FOUND", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.GONE, buy.findViewById(R.id.activateLayout).getVisibility());
    }

    @Test
    public void purchaseEndsUnpaid() {
        // Records every payload sent for validation; an empty list shows an unpaid purchase is
        // never sent.
        List<Object> validations = new ArrayList<>();
        DeployedFunctions.deploy(PURCHASE_VALIDATION, validations::add);
        // The account check reports no subscription, so the product list shows.
        Dialog buy = openProductList(new boolean[]{false});
        chooseProduct(buy);
        // The flag is set as soon as a product is chosen and cleared once the queued purchase
        // result runs.
        assertTrue(AppSettings.purchaseInProgress);
        ShadowLooper.idleMainLooper();

        assertFalse(AppSettings.purchaseInProgress);
        assertTrue(validations.isEmpty());
        // The product list stays on screen after the unpaid purchase.
        assertEquals(View.VISIBLE, buy.findViewById(R.id.subLayout).getVisibility());
        assertEquals(View.GONE, buy.findViewById(R.id.activateLayout).getVisibility());
    }

    @Test
    public void paidPurchaseActivatesOnlyOnceTheServerValidatesIt() {
        // PaidStore reports the purchase as paid, so validation is attempted.
        PaidStore.setPaid(true);
        // A one-element array lets lambdas change the subscription state the account-check handler
        // returns.
        boolean[] subscribed = {false};
        Dialog buy = openProductList(subscribed);
        chooseProduct(buy);
        ShadowLooper.idleMainLooper();
        // No validation handler is deployed yet, so the paid purchase ends in a toast and
        // activation stays hidden.
        assertEquals(StringTable.decode(6, ""), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, buy.findViewById(R.id.activateLayout).getVisibility());

        // The handler sets the flag, so any later account check reports a subscription.
        DeployedFunctions.deploy(PURCHASE_VALIDATION, data -> subscribed[0] = true);
        chooseProduct(buy);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, buy.findViewById(R.id.activateLayout).getVisibility());
        // Activation also opens another dialog carrying a success button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.successButton));
    }

    // Adds a second playlist: the free version's limit opens the purchase screen.
    private Dialog openPurchaseScreen() {
        // The current playlists are passed in so the add dialog sees that one already exists.
        new PlaylistAddDialog(activity, activity).show(realm.where(Playlist.class).findAll());
        Dialog add = ShadowDialog.getLatestDialog();
        // Choosing the M3U type brings up the nickname and URL fields filled next.
        add.findViewById(R.id.m3uTypeButton).performClick();
        type(add, R.id.nicknameEdit, "Second");
        type(add, R.id.m3uEdit, "http://127.0.0.1/second.m3u");
        add.findViewById(R.id.addButton).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        // A new dialog means the add was refused and the purchase screen opened.
        assertNotSame(add, buy);
        assertEquals(View.VISIBLE, buy.findViewById(R.id.mainLayout).getVisibility());
        // Runs queued setup of the purchase screen before callers click it.
        ShadowLooper.idleMainLooper();
        return buy;
    }

    // A store build's login whose account has no subscription (per the test's server): the products are listed.
    private Dialog openProductList(boolean[] subscribed) {
        AppSettings.playStoreBuild = true;
        // The handler builds its three-entry map on every call, so changes to subscribed[0] show
        // in later checks; the other two values stay 3 and 2.
        DeployedFunctions.deploy(ACCOUNT_CHECK, data -> Map.of(FirebaseStorage$2.b(136, ""), subscribed[0],
                FirebaseStorage$2.b(5, ""), 3, FirebaseStorage$2.b(142, ""), 2));
        // One subscription product, so chooseProduct's count of 1 holds.
        AppContainer.getInstance(activity).productList.add(new ProductDetails("full", "subs", "Full version", "offer"));
        Dialog buy = openPurchaseScreen();
        logIn(buy, createAccount("secret1"), "secret1");
        assertEquals(View.VISIBLE, buy.findViewById(R.id.subLayout).getVisibility());
        return buy;
    }

    private void chooseProduct(Dialog buy) {
        RecyclerView list = buy.findViewById(R.id.productsVerticalList);
        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView creates no rows until measured and laid out, so the list gets an 800 by 400
        // pixel size before a row is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 400);
        // Clicks the first row, the only product.
        list.getChildAt(0).performClick();
    }

    private void logIn(Dialog buy, String email, String password) {
        // Opens the login form before its fields are typed.
        buy.findViewById(R.id.loginAndActivate).performClick();
        type(buy, R.id.loginUsername, email);
        type(buy, R.id.loginPassword, password);
        buy.findViewById(R.id.login).performClick();
        // Runs the queued sign-in callbacks so callers can assert right away.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Creates the account, waits for it, then signs out, so the test has a known email and no
     * user.
     */
    private static String createAccount(String password) {
        String email = newEmail();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        ShadowLooper.idleMainLooper();
        FirebaseAuth.getInstance().signOut();
        return email;
    }

    private static String newEmail() {
        // A random eight-character part keeps each email unique, so registering never meets an
        // account made earlier.
        return "user" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /**
     * Sets the field's text directly; no key events are sent.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
