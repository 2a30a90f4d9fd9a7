/*
 * Shows each product's title as a text row. A click asks the billing controller to launch the
 * purchase flow for that product from the activity.
 */
package adapters;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.billing.BillingDialogController;
import main.AppSettings;

/** The purchase screen's list of subscriptions: choosing one starts its Play purchase. */
public class ProductAdapter extends TextRowAdapter<ProductDetails> {

    private final AppSettings activity;
    private final BillingDialogController controller;

    public ProductAdapter(List<ProductDetails> products, AppSettings activity, BillingDialogController controller) {
        // The activity serves both as the context for the rows and as the host that the billing
        // flow is launched from.
        super(products, activity);
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    String text(ProductDetails product) {
        return product.getTitle();
    }

    @Override
    void onClick(ProductDetails product, int position) {
        controller.launchBillingFlow(product, activity);
    }
}
