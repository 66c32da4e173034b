package billing;

import android.app.Activity;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store's billing service, which is not rebuilt here. It owns nothing for this
 * app: a purchase started here does not complete, and isPurchased answers false.
 */
public class BillingClient {

    /** The products the store has on record as bought; nothing here adds to it. */
    private static final Set<String> purchased = new HashSet<>();

    public boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }

    public void purchase(Activity activity, String productId) {
        Toast.makeText(activity, "The store is not available", Toast.LENGTH_SHORT).show();
    }
}
