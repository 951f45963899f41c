// Stand-in for the billing client's answer listeners as app.billing.BillingHandler names them; a(...) and
// c(...) are the acknowledge and product-details answers under the client's short names.
package billing;

import java.util.ArrayList;
import java.util.List;

public interface BillingListener {
    /** Connection set up. */
    void onBillingResult(BillingResponse result);

    /** Purchase acknowledged. */
    void onPurchaseUpdated(BillingResponse result);

    /** Product details. */
    void launchPurchaseFlow(BillingResponse result, ArrayList details);

    default void a(r0.c result) {
        onPurchaseUpdated(result);
    }

    default void c(r0.c result, List details) {
        launchPurchaseFlow(result, details == null ? null : new ArrayList(details));
    }
}
