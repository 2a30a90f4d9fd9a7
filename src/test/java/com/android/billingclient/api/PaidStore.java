package com.android.billingclient.api;

/** Tests only: makes the billing stand-in's purchase flows end bought (and owned) instead of cancelled. */
public final class PaidStore {

    private PaidStore() {
    }

    public static void setPaid(boolean paid) {
        BillingClient.paid = paid;
        if (!paid) {
            BillingClient.owned.clear();
        }
    }
}
