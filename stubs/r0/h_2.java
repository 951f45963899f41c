// Stand-in for the billing client's log events: a(reason, operation, result) for a call that failed,
// b(type) for a client event. The client logs them.
package r0;

import billing.BillingResponse;

public class h_2 {
    public static String a(int reason, int operation, BillingResponse result) {
        return "failure " + reason + " in operation " + operation + ": " + result.responseCode + " " + result.debugMessage;
    }

    public static String b(int type) {
        return "event " + type;
    }
}
