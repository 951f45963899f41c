/*
 * Reacts to billing callbacks for MainActivity, treating a zero response code as success
 * throughout. Depending on the mode fixed at construction, a finished setup either queries
 * existing in-app purchases or asks the activity to load SKU details. When details arrive,
 * launchPurchaseFlow takes the first SKU, validates it and builds purchase parameters and an
 * extras Bundle. It then checks the connection's feature flags and submits a buy-intent request
 * with a 5 second limit, starting ProxyBillingActivity with the returned PendingIntent. Failures
 * after the listener check are logged through logEvent and passed to reportResult, while a
 * successful purchase update calls grantPro.
 */
package app.billing;

import params.QueryParams;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.teltario.ledcalculator.MainActivity;
import com.google.android.gms.internal.play_billing.o_2;

import tasks.ClientCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * Holds the activity whose billingClient and UI every callback works on, plus a mode that decides
 * what a completed setup does next.
 */
public final class BillingHandler implements billing.BillingListener {
    /**
     * 0 means a successful setup queries existing in-app purchases. Any other value means success
     * calls querySkuDetails on the activity and failure shows an error Toast.
     */
    public final int mode;
    public final MainActivity activity;

    public BillingHandler(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    /**
     * Only a zero response code has an effect: grantPro runs and a long Toast asks for a restart.
     * Non-zero codes are dropped with no log or message.
     */
    public void onPurchaseUpdated(billing.BillingResponse billingResult) {
        MainActivity mainActivity = this.activity;
        if (billingResult.responseCode == 0) {
            mainActivity.grantPro();
            Toast.makeText(mainActivity.getApplicationContext(), "PRO Purchased, Please restart app to unlock all PRO features", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shared by both modes, so the same listener can serve the initial setup and later reconnects
     * with different follow-up work.
     */
    public void onBillingResult(billing.BillingResponse billingResult) {
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                // A failed setup is only logged with its debug message, and no purchase query is
                // made.
                if (billingResult.responseCode != 0) {
                    Log.e("BillingSetup", "Billing setup failed: " + billingResult.debugMessage);
                    return;
                } else {
                    billing.BillingConnection billingClient = mainActivity.billingClient;
                    // The product type "inapp" limits the query to one-time products. A second
                    // QueryParams built from this one is what queryPurchases receives, together
                    // with a ResultCallback built around this handler.
                    QueryParams queryParams = new QueryParams(3);
                    queryParams.productType = "inapp";
                    billingClient.queryPurchases(new QueryParams(queryParams), new callbacks.ResultCallback(10, this));
                    return;
                }
            default:
                if (billingResult.responseCode == 0) {
                    // Success hands control back to the activity to fetch SKU details, and no
                    // Toast is shown in that case.
                    mainActivity.querySkuDetails();
                    return;
                }
                Toast.makeText(mainActivity.getApplicationContext(), "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * Starts the purchase of one SKU. A non-zero result shows an error Toast, and a null or empty
     * list shows "Purchase Item not Found". Otherwise the outcome is either starting
     * ProxyBillingActivity or a reportResult call, except when no purchases listener is
     * registered, which is only logged.
     */
    public void launchPurchaseFlow(billing.BillingResponse billingResult, ArrayList skuDetailsList) {
        MainActivity mainActivity = this.activity;
        if (billingResult.responseCode == 0) {
            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                // Only index 0 is used, so extra entries in skuDetailsList are ignored and
                // selectedDetails holds exactly one SKU.
                SkuDetails skuDetails = (SkuDetails) skuDetailsList.get(0);
                ArrayList selectedDetails = new ArrayList();
                selectedDetails.add(skuDetails);
                boolean hasDetails = !selectedDetails.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                if (!hasDetails) {
                    throw null;
                }
                // Rejects a null SKU before any of its JSON fields are read.
                if (selectedDetails.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                // For several SKUs, each must share the first SKU's type and, through a second
                // pass, its package name. A pair is exempt when either side has the type
                // play_pass_subs.
                if (selectedDetails.size() > 1) {
                    SkuDetails firstDetails = (SkuDetails) selectedDetails.get(0);
                    String skuType = firstDetails.getType();
                    int size = selectedDetails.size();
                    for (int i = 0; i < size; i++) {
                        SkuDetails details = (SkuDetails) selectedDetails.get(i);
                        if (!skuType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !skuType.equals(details.getType())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    // optString returns an empty string for a missing key, so SKUs without a
                    // package name compare equal to each other.
                    String packageName = firstDetails.b.optString("packageName");
                    int size2 = selectedDetails.size();
                    for (int i = 0; i < size2; i++) {
                        SkuDetails details = (SkuDetails) selectedDetails.get(i);
                        if (!skuType.equals("play_pass_subs") && !details.getType().equals("play_pass_subs") && !packageName.equals(details.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                billing.PurchaseParams purchaseParams = new billing.PurchaseParams();
                // True when the first SKU's JSON carries a non-empty packageName. This flag alone
                // makes hasExtraParams true further down, so such an SKU needs
                // extraParamsSupported on the connection.
                purchaseParams.hasPackageName = hasDetails && !((SkuDetails) selectedDetails.get(0)).b.optString("packageName").isEmpty();
                purchaseParams.obfuscatedAccountId = null;
                purchaseParams.obfuscatedProfileId = null;
                boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                if (hasOldPurchase && hasExternalTransaction) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // No old purchase token, proration mode or external transaction id is set, so none
                // of the matching extras are added to the bundle later.
                common.SubscriptionUpdate subscriptionUpdate = new common.SubscriptionUpdate(4);
                subscriptionUpdate.purchaseToken = null;
                subscriptionUpdate.prorationMode = 0;
                subscriptionUpdate.externalTransactionId = null;
                purchaseParams.subscriptionUpdate = subscriptionUpdate;
                purchaseParams.skuDetailsList = new ArrayList<>(selectedDetails);
                purchaseParams.offerPersonalized = false;
                // The productDetails checks further down depend only on whether this collection is
                // empty.
                purchaseParams.productDetailsList = com.google.android.gms.internal.play_billing.h_2.m;
                billing.BillingConnection billingClient = mainActivity.billingClient;
                // With no purchases callback on the connection's broadcastManager, the attempt is
                // abandoned after logging LISTENER_MISSING. Unlike the later failures, it is not
                // passed to reportResult.
                if (billingClient.broadcastManager == null || (billing.PurchaseUpdateCallback) billingClient.broadcastManager.purchasesCallback == null) {
                    billingClient.logEvent(billing.BillingEvents.create(12, 2, billing.BillingResponses.LISTENER_MISSING));
                    return;
                }
                billing.BillingResponse error;
                // Each early failure only sets error and logs it, then falls through to the single
                // reportResult call at the end of this block.
                if (!billingClient.isReady()) {
                    error = billing.BillingResponses.SERVICE_DISCONNECTED;
                    billingClient.logEvent(billing.BillingEvents.create(2, 2, error));
                } else {
                    ArrayList detailsList = new ArrayList();
                    detailsList.addAll(purchaseParams.skuDetailsList);
                    com.google.android.gms.internal.play_billing.e_2 productDetails = purchaseParams.productDetailsList;
                    SkuDetails firstDetails = (SkuDetails) (!detailsList.isEmpty() ? detailsList.get(0) : null);
                    Iterator productIterator = productDetails.iterator();
                    util.Values.consume(!productIterator.hasNext() ? null : productIterator.next());
                    // sku and skuType come from the first SKU and are passed to whichever request
                    // type is submitted below.
                    String sku = firstDetails.b.optString("productId");
                    String skuType = firstDetails.getType();
                    // A subscription SKU needs subscriptionsSupported. One-time "inapp" SKUs skip
                    // this check.
                    if (skuType.equals("subs") && !billingClient.subscriptionsSupported) {
                        o_2.e("BillingClient", "Current client doesn't support subscriptions.");
                        error = billing.BillingResponses.SUBSCRIPTIONS_UNSUPPORTED;
                        billingClient.logEvent(billing.BillingEvents.create(9, 2, error));
                    } else {
                        common.SubscriptionUpdate update = purchaseParams.subscriptionUpdate;
                        // Any non-default purchase option counts as an extra parameter. For
                        // example, a set account id, a non-zero prorationMode or an SKU with a
                        // package name each make this true.
                        boolean hasExtraParams = purchaseParams.obfuscatedAccountId != null || purchaseParams.obfuscatedProfileId != null
                                || (String) update.externalTransactionId != null || update.prorationMode != 0
                                || purchaseParams.hasPackageName || purchaseParams.offerPersonalized;
                        // The checks run in a fixed order and the first unsupported feature wins:
                        // extra params, then multi-item, then product details.
                        if (hasExtraParams && !billingClient.extraParamsSupported) {
                            o_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                            error = billing.BillingResponses.EXTRA_PARAMS_UNSUPPORTED;
                            billingClient.logEvent(billing.BillingEvents.create(18, 2, error));
                        } else if (detailsList.size() > 1 && !billingClient.multiItemSupported) {
                            o_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                            error = billing.BillingResponses.MULTI_ITEM_UNSUPPORTED;
                            billingClient.logEvent(billing.BillingEvents.create(19, 2, error));
                        } else if (!productDetails.isEmpty() && !billingClient.productDetailsSupported) {
                            o_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            error = billing.BillingResponses.PRODUCT_DETAILS_UNSUPPORTED;
                            billingClient.logEvent(billing.BillingEvents.create(20, 2, error));
                        } else {
                            Future future;
                            int failureCode;
                            // With extra params supported, a full BuyIntentRequest carrying the
                            // bundle is sent. Otherwise a ClientCall with only sku and skuType is
                            // used, and the bundle-only options never reach the service.
                            if (billingClient.extraParamsSupported) {
                                boolean pendingPurchases = billingClient.pendingPurchasesEnabled;
                                boolean alternativeBilling = billingClient.alternativeBillingEnabled;
                                String libraryVersion = billingClient.libraryVersion;
                                // Extras of the buy intent request
                                Bundle bundle = new Bundle();
                                // The library version is always included, while each following key
                                // is added only when its value is set.
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                int prorationMode = purchaseParams.subscriptionUpdate.prorationMode;
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                }
                                if (!TextUtils.isEmpty(purchaseParams.obfuscatedAccountId)) {
                                    bundle.putString("accountId", purchaseParams.obfuscatedAccountId);
                                }
                                if (!TextUtils.isEmpty(purchaseParams.obfuscatedProfileId)) {
                                    bundle.putString("obfuscatedProfileId", purchaseParams.obfuscatedProfileId);
                                }
                                if (purchaseParams.offerPersonalized) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty((String) purchaseParams.subscriptionUpdate.purchaseToken)) {
                                    bundle.putString("oldSkuPurchaseToken", (String) purchaseParams.subscriptionUpdate.purchaseToken);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty((String) purchaseParams.subscriptionUpdate.externalTransactionId)) {
                                    bundle.putString("originalExternalTransactionId", (String) purchaseParams.subscriptionUpdate.externalTransactionId);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                // These two flags come from the connection's own configuration,
                                // not from the purchase parameters.
                                if (pendingPurchases) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (alternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                // Builds parallel lists with one entry per SKU, so positions line
                                // up across the offer token, offer id, offer type and docid lists.
                                // Each list is attached only if at least one entry is non-empty
                                // or, for types, non-zero. For example, a single SKU with no offer
                                // token and offer_type 0 adds neither SKU_OFFER_ID_TOKEN_LIST nor
                                // SKU_OFFER_TYPE_LIST.
                                if (!detailsList.isEmpty()) {
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocids = new ArrayList<>();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    boolean hasSerializedDocid = false;
                                    for (SkuDetails details : (ArrayList<SkuDetails>) detailsList) {
                                        // skuDetailsTokens keeps only non-empty tokens, so unlike
                                        // the lists below it is not aligned with SKU positions.
                                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                            detailsTokens.add(details.b.optString("skuDetailsToken"));
                                        }
                                        JSONObject json = details.b;
                                        String offerIdToken = json.optString("offerIdToken");
                                        // Falls back to the snake_case key when the camelCase one
                                        // is missing or empty.
                                        if (offerIdToken.isEmpty()) {
                                            offerIdToken = json.optString("offer_id_token");
                                        }
                                        String offerId = details.b.optString("offer_id");
                                        // optInt yields 0 for a missing key, and 0 is treated as
                                        // no offer type.
                                        int offerType = details.b.optInt("offer_type");
                                        String serializedDocid = details.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0;
                                        hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                        serializedDocids.add(serializedDocid);
                                    }
                                    if (!detailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    if (hasOfferIdToken) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasSerializedDocid) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                    }
                                    // The first SKU travels as sku in the request itself, so only
                                    // entries from index 1 onward are listed as additionalSkus,
                                    // with their types at matching positions.
                                    if (detailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(detailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(detailsList.size() - 1);
                                        for (int i = 1; i < detailsList.size(); i++) {
                                            additionalSkus.add(((SkuDetails) detailsList.get(i)).b.optString("productId"));
                                            additionalSkuTypes.add(((SkuDetails) detailsList.get(i)).getType());
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    ArrayList<String> additionalSkus = new ArrayList<>(productDetails.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetails.size() - 1);
                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> serializedDocids = new ArrayList<>();
                                    if (productDetails.size() > 0) {
                                        util.Values.consume(productDetails.get(0));
                                        throw null;
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    if (!detailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                    }
                                    if (!serializedDocids.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                    }
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // The offer-token list is present only when some SKU supplied a
                                // token. The connection must then support offer tokens, or the
                                // failure is reported at once and the method returns.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                                    error = billing.BillingResponses.OFFER_TOKEN_UNSUPPORTED;
                                    billingClient.logEvent(billing.BillingEvents.create(21, 2, error));
                                    billingClient.reportResult(error);
                                    return;
                                }
                                boolean hasSkuPackageName;
                                // hasSkuPackageName feeds the API version choice below, so an SKU
                                // without a package name cannot get the package-name version.
                                if (!TextUtils.isEmpty(firstDetails.b.optString("packageName"))) {
                                    bundle.putString("skuPackageName", firstDetails.b.optString("packageName"));
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // A PROXY_PACKAGE extra on the activity's own launch intent is
                                // forwarded with that package's versionName. A missing intent is
                                // only logged and the request still proceeds.
                                Intent intent = mainActivity.getIntent();
                                if (intent == null) {
                                    o_2.e("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", stringExtra);
                                    try {
                                        bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException unused) {
                                        // An uninstalled proxy package does not stop the purchase.
                                        // The version is replaced with a fixed text.
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // API version of the buy intent request
                                int apiVersion = billingClient.productDetailsSupported && !productDetails.isEmpty() ? 17
                                        : billingClient.packageNameSupported && hasSkuPackageName ? 15
                                        : billingClient.pendingPurchasesEnabled ? 9 : 6;
                                // The version checks run in order: non-empty productDetails with
                                // support gives 17, a package name with support gives 15, pending
                                // purchases give 9, and otherwise 6. For example, a packaged SKU
                                // on a connection without packageNameSupported but with pending
                                // purchases gets 9. The request runs on the connection's handler
                                // with a 5000 ms limit.
                                future = billingClient.submit(new billing.BuyIntentRequest(billingClient, apiVersion, sku, skuType, purchaseParams, bundle), 5000L, null, billingClient.handler);
                                // failureCode is logged only when the service returns no bundle,
                                // which tells the two request paths apart in the event log.
                                failureCode = 78;
                            } else {
                                future = billingClient.submit(new ClientCall(billingClient, sku, skuType, 2), 5000L, null, billingClient.handler);
                                failureCode = 80;
                            }
                            try {
                                // submit can return no Future, which is reported as a disconnected
                                // service.
                                if (future == null) {
                                    billing.BillingResponse disconnected = billing.BillingResponses.SERVICE_DISCONNECTED;
                                    billingClient.logEvent(billing.BillingEvents.create(25, 2, disconnected));
                                    billingClient.reportResult(disconnected);
                                    return;
                                }
                                // Blocks the calling thread for up to 5000 ms. A timeout or
                                // cancellation maps to SERVICE_TIMEOUT, and any other exception
                                // maps to SERVICE_DISCONNECTED.
                                Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = o_2.a("BillingClient", buyBundle);
                                String debugMessage = o_2.c("BillingClient", buyBundle);
                                // On success the BUY_INTENT PendingIntent from the bundle is
                                // passed to ProxyBillingActivity and the method returns without
                                // calling reportResult.
                                if (responseCode == 0) {
                                    Intent buyIntent = new Intent(mainActivity, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                    mainActivity.startActivity(buyIntent);
                                    return;
                                }
                                o_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                billing.BillingResponse buyError = billing.BillingResponses.of(debugMessage, responseCode);
                                // A non-null bundle with a non-zero code logs event 23. A null
                                // bundle logs the path's failureCode, 78 or 80.
                                billingClient.logEvent(billing.BillingEvents.create(buyBundle != null ? 23 : failureCode, 2, buyError));
                                billingClient.reportResult(buyError);
                                return;
                            } catch (TimeoutException e) {
                                o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                error = billing.BillingResponses.SERVICE_TIMEOUT;
                                billingClient.logEvent(billing.BillingEvents.create(4, 2, error));
                            } catch (CancellationException e) {
                                o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                error = billing.BillingResponses.SERVICE_TIMEOUT;
                                billingClient.logEvent(billing.BillingEvents.create(4, 2, error));
                            } catch (Exception e) {
                                o_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                error = billing.BillingResponses.SERVICE_DISCONNECTED;
                                billingClient.logEvent(billing.BillingEvents.create(5, 2, error));
                            }
                        }
                    }
                }
                // Reached only by failures that set error without returning: disconnected,
                // unsupported feature, timeout or exception.
                billingClient.reportResult(error);
                return;
            }
            // Shown when the details query succeeded but returned a null or empty list.
            Toast.makeText(mainActivity.getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
        } else {
            // A failed details query shows its debug message and no purchase is attempted.
            Toast.makeText(mainActivity.getApplicationContext(), " Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
