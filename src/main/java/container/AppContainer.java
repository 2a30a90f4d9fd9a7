package container;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app keeps for its whole run: the subscriptions the store sells (Play Billing's product
 * details), which the purchase screen lists. Which products the app sells is not in the first commit,
 * so nothing fills the list yet: the purchase screen shows it empty.
 */
public class AppContainer {

    private static AppContainer instance;

    public final List<ProductDetails> productList = new ArrayList<>();

    private AppContainer() {
    }

    public static synchronized AppContainer getInstance(Context context) {
        if (instance == null) {
            instance = new AppContainer();
        }
        return instance;
    }
}
