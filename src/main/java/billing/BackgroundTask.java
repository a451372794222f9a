/*
 * Runs one of several background operations chosen by kind, using three Object slots whose meaning
 * differs per kind. Kinds 0 to 5 build ad signal values: impression and click URLs tagged with an
 * "ms" parameter, a query-info request, a request parcel, an ad dictionary and a JSON signal
 * array. Kinds 6 to 8 and the default branch call a billing service taken from the client's field
 * h under the client's lock. Billing failures are turned into result objects and handed to a
 * listener rather than thrown, while ad-signal failures are thrown as exceptions from call.
 */
package billing;

import A0.u_2;

import android.app.Activity;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.ads.nonagon.signalgeneration.zzp;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzauv;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbuv;
import com.google.android.gms.internal.ads.zzbux;
import com.google.android.gms.internal.ads.zzcuu;
import com.google.android.gms.internal.ads.zzcuw;
import com.google.android.gms.internal.ads.zzeav;
import com.google.android.gms.internal.ads.zzetv;
import com.google.android.gms.internal.ads.zzetw;
import com.google.android.gms.internal.ads.zzfgo;
import com.google.android.gms.internal.ads.zzghq;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;

import e1.t_2;
import e1.v_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several background operations, selected by {@link #kind}.
 */
public final class BackgroundTask implements Callable {
    /**
     * Chooses the branch in call; kinds 0 to 8 have their own case, and any other value, such as
     * 9, reaches the default SKU-details branch.
     */
    public final int kind;
    /**
     * Together with second and third, holds the arguments for the chosen kind; each branch casts
     * them to fixed types, so a mismatch fails with ClassCastException inside call.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind-8 task; the listener is stored after a cast to Activity, so it must be an
     * Activity or construction throws, and launchBillingFlow later casts it back to e1.a_2.
     */
    public BackgroundTask(e1.c_2 billingClient, e1.a_2 listener, F0.a_2 params) {
        this.kind = 8;
        this.first = billingClient;
        this.second = (Activity) listener;
        this.third = params;
    }

    /**
     * Builds a kind-6 task with the item type in first, the listener in second and the client in
     * third, the slot order queryPurchases reads.
     */
    public BackgroundTask(e1.c_2 billingClient, String itemType, app.billing.PurchaseQueryListener listener) {
        this.kind = 6;
        this.first = itemType;
        this.second = listener;
        this.third = billingClient;
    }

    /**
     * The caller must place the arguments in the slot order that the branch for taskKind casts
     * them in.
     */
    public BackgroundTask(Object firstArg, Object secondArg, Object thirdArg, int taskKind) {
        this.kind = taskKind;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
    }

    /**
     * Each case reads the three slots in its own way; ad cases signal failure by throwing, billing
     * cases by the result they hand to a listener.
     */
    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                zzau signalGenerator = (zzau) this.first;
                List uris = (List) this.second;
                IObjectWrapper viewWrapper = (IObjectWrapper) this.third;
                // With no signal source in d.b the signals are the empty string, which makes the
                // check below throw "Failed to get view signals."
                String signals = (signalGenerator.d.b != null ? signalGenerator.d.b.i(signalGenerator.c, (View) ObjectWrapper.W0(viewWrapper), null) : "");
                if (!TextUtils.isEmpty(signals)) {
                    ArrayList result = new ArrayList();
                    Iterator it = uris.iterator();
                    while (it.hasNext()) {
                        Uri uri = (Uri) it.next();
                        // URIs accepted by k5 get the signals attached under "ms"; others are
                        // logged and kept unchanged, so the result has one entry per input URI.
                        if (zzau.k5(uri, signalGenerator.z, signalGenerator.A)) {
                            result.add(zzau.n5(uri, "ms", signals));
                        } else {
                            String uriText = String.valueOf(uri);
                            int logLevel = com.google.android.gms.ads.internal.util.zze.b;
                            zzo.d("Not a Google URL: ".concat(uriText));
                            result.add(uri);
                        }
                    }
                    // The result is empty only when the input list was empty, for example zero
                    // URIs gives an empty result and the exception below.
                    if (!result.isEmpty()) {
                        return result;
                    }
                    throw new Exception("Empty impression URLs result.");
                }
                throw new Exception("Failed to get view signals.");
            case 1:
                zzau clickGenerator = (zzau) this.first;
                Uri clickUri = (Uri) this.second;
                IObjectWrapper clickViewWrapper = (IObjectWrapper) this.third;
                try {
                    // When flag Dc is on, generator e builds the click URI if present and d is the
                    // fallback; when the flag is off only d is used.
                    if (((Boolean) zzbd.e.c.a(zzbci.Dc)).booleanValue()) {
                        if (clickGenerator.e != null) {
                            clickUri = clickGenerator.e.a(clickUri, clickGenerator.c, (View) ObjectWrapper.W0(clickViewWrapper), null);
                        } else {
                            clickUri = clickGenerator.d.b(clickUri, clickGenerator.c, (View) ObjectWrapper.W0(clickViewWrapper), null);
                        }
                    } else {
                        clickUri = clickGenerator.d.b(clickUri, clickGenerator.c, (View) ObjectWrapper.W0(clickViewWrapper), null);
                    }
                } catch (zzauv e) {
                    int logLevel = com.google.android.gms.ads.internal.util.zze.b;
                    zzghq logExecutor = zzo.a;
                }
                // Success is judged only by the presence of the "ms" query parameter, whatever
                // path produced the URI.
                if (clickUri.getQueryParameter("ms") != null) {
                    return clickUri;
                }
                throw new Exception("Failed to append spam signals to click url.");
            case 2:
                // Always returns TRUE once the query is started; the outcome is delivered to the
                // zzp callback in third.
                QueryInfo.a(((com.google.android.gms.ads.nonagon.signalgeneration.zzo) this.first).c, (AdRequest) this.second, (zzp) this.third);
                return Boolean.TRUE;
            case 3:
                zzcuw requestSource = (zzcuw) this.first;
                zzfgo configTask = (zzfgo) this.second;
                Bundle extras = (Bundle) this.third;
                // get blocks until the config future completes and rethrows its failure.
                zzcuu requestConfig = (zzcuu) configTask.c.get();
                Bundle configBundle = requestConfig.a;
                // The boolean argument is true only when flag l7 is on and j.f() returns true.
                return new zzbuv(configBundle, requestSource.b, requestSource.c, requestSource.d, requestSource.e, requestSource.f, (String) ((U2.b_2) requestSource.g.M()).get(), requestSource.h, null, null, ((Boolean) zzbd.e.c.a(zzbci.l7)).booleanValue() && requestSource.j.f(), requestSource.k.a(), extras, requestConfig.b, requestSource.l);
            case 4:
                zzbux sdkCoreInfo = (zzbux) ((zzfgo) this.first).c.get();
                // Timings are written only when flag i2 is on and the parcel's bundle m is not
                // null.
                if (((Boolean) zzbd.e.c.a(zzbci.i2)).booleanValue()) {
                    BaseBundle timings = ((zzbuv) this.second).m;
                    if (timings != null) {
                        timings.putLong("get-ad-dictionary-sdkcore-start", sdkCoreInfo.j);
                        timings.putLong("get-ad-dictionary-sdkcore-end", sdkCoreInfo.k);
                    }
                }
                // Blocks on the JSON future in third before pairing it with the SDK-core info.
                return new zzeav((JSONObject) ((zzfgo) this.third).c.get(), sdkCoreInfo);
            case 5:
                zzetw defaultSignal = zzetv.k;
                JSONArray signalArray = new JSONArray();
                ArrayList signalFutures = (ArrayList) this.first;
                int futureCount = signalFutures.size();
                // Each future is waited on in turn and null results are skipped; for example three
                // futures where one yields null give an array of two objects.
                for (int index = 0; index < futureCount; index++) {
                    U2.b_2 future = (U2.b_2) signalFutures.get(index);
                    if (((JSONObject) future.get()) != null) {
                        signalArray.put(future.get());
                    }
                }
                String signalKey = (String) this.third;
                Bundle signalExtras = (Bundle) this.second;
                // With no signals the result is null when flag x4 is off, otherwise a zzetw
                // holding the string of an empty JSON array.
                if (signalArray.length() == 0) {
                    if (!((Boolean) zzbd.e.c.a(zzbci.x4)).booleanValue()) {
                        return null;
                    }
                    return new zzetw(new JSONArray().toString(), signalKey, signalExtras);
                }
                return new zzetw(signalArray.toString(), signalKey, signalExtras);
            case 6:
                return queryPurchases();
            case 7:
                return queryPurchaseHistory();
            case 8:
                return launchBillingFlow();
            default:
                // Fetches SKU details for the ids in second using the client in first, then hands
                // the details list to the listener in third.
                e1.c_2 skuClient = (e1.c_2) this.first;
                ArrayList skuIds = (ArrayList) this.second;
                ArrayList skuDetailsList = new ArrayList();
                int skuCount = skuIds.size();
                int start = 0;
                u_2 skuResult;
                // SKU details are requested in chunks of at most 20 ids.
                chunks:
                while (true) {
                    if (start >= skuCount) {
                        skuResult = new u_2(0, "", skuDetailsList);
                        break;
                    }
                    // Chunks hold at most 20 ids: for 45 ids the ranges are 0 to 20, 20 to 40 and
                    // 40 to 45, the last end clamped to skuCount, and start then becomes 60, which
                    // ends the loop.
                    int end = start + 20;
                    ArrayList chunk = new ArrayList(skuIds.subList(start, end > skuCount ? skuCount : end));
                    Bundle request = new Bundle();
                    request.putStringArrayList("ITEM_ID_LIST", chunk);
                    request.putString("playBillingLibraryVersion", skuClient.c);
                    Bundle response;
                    try {
                        zzan skuService;
                        synchronized (skuClient.a) {
                            // The service is read under the client's lock but used outside it, so
                            // it can be torn down during the call.
                            skuService = skuClient.h;
                        }
                        if (skuService == null) {
                            // No bound service ends the whole query with the disconnected result
                            // v_2.l and code 119.
                            skuResult = skuClient.r(v_2.l, 119, null);
                            break;
                        }
                        // Flag n selects V4, which takes extra params, over d1, which takes only
                        // the request and package name.
                        if (skuClient.n) {
                            String packageName = skuClient.f.getPackageName();
                            int apiLevel = skuClient.k;
                            skuClient.u.getClass();
                            if (skuClient.s) {
                                skuClient.u.getClass();
                            }
                            String libraryVersion = skuClient.c;
                            long longValue = skuClient.y.longValue();
                            Bundle extraParams = new Bundle();
                            // Library version data and pending purchases are added to the extras
                            // only when the API level k is 9 or higher.
                            if (apiLevel >= 9) {
                                zze.b(libraryVersion, longValue, extraParams);
                            }
                            if (apiLevel >= 9) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }
                            response = skuService.V4(packageName, request, extraParams);
                        } else {
                            response = skuService.d1(request, skuClient.f.getPackageName());
                        }
                    } catch (DeadObjectException e) {
                        skuResult = skuClient.r(v_2.l, 43, e);
                        break;
                    } catch (Exception e) {
                        skuResult = skuClient.r(v_2.j, 43, e);
                        break;
                    }
                    // A null response gives code 44; a response without "DETAILS_LIST" goes to the
                    // response-code branch below.
                    if (response == null) {
                        skuResult = skuClient.r(v_2.r, 44, null);
                        break;
                    } else if (response.containsKey("DETAILS_LIST")) {
                        ArrayList detailsJsonList = response.getStringArrayList("DETAILS_LIST");
                        if (detailsJsonList == null) {
                            skuResult = skuClient.r(v_2.r, 46, null);
                            break;
                        }
                        for (int i = 0; i < detailsJsonList.size(); i++) {
                            String detailsJson = (String) detailsJsonList.get(i);
                            try {
                                SkuDetails skuDetails = new SkuDetails(detailsJson);
                                zze.e("BillingClient", "Got sku details: ".concat(skuDetails.toString()));
                                skuDetailsList.add(skuDetails);
                            } catch (JSONException e) {
                                skuResult = skuClient.r(v_2.a(6, "Error trying to decode SkuDetails."), 47, e);
                                break chunks;
                            }
                        }
                        start = end;
                    } else {
                        // With no details list, a nonzero response code is reported as is with
                        // code 23, while a zero code is turned into error 6 with code 45.
                        int responseCode = zze.a(response, "BillingClient");
                        String debugMessage = zze.d(response, "BillingClient");
                        if (responseCode != 0) {
                            skuResult = skuClient.r(v_2.a(responseCode, debugMessage), 23, null);
                            break;
                        }
                        skuResult = skuClient.r(v_2.a(6, debugMessage), 45, null);
                        break;
                    }
                }
                v_2.a(skuResult.b, (String) skuResult.d);
                ((I3.c_2) this.third).n((List) skuResult.c);
                return null;
        }
    }

    /**
     * Sends the purchase token from params.b to the service's x0 and passes the result read from
     * the response to the listener; every path returns null, and failures are logged through w
     * before the listener is told.
     */
    private final Object launchBillingFlow() {
        e1.c_2 billingClient = (e1.c_2) this.first;
        Activity activity = (Activity) this.second;
        F0.a_2 params = (F0.a_2) this.third;
        Bundle response;
        try {
            zzan service;
            synchronized (billingClient.a) {
                service = billingClient.h;
            }
            // A missing service is logged with code 119 and reported as disconnected.
            if (service == null) {
                app.billing.BillingResponse disconnected = v_2.l;
                int logLevel = zze.a;
                billingClient.w(119, 3, disconnected, t_2.a(null));
                ((e1.a_2) activity).a(disconnected);
                return null;
            }
            String packageName = billingClient.f.getPackageName();
            String purchaseToken = params.b;
            String libraryVersion = billingClient.c;
            long longValue = billingClient.y.longValue();
            Bundle extraParams = new Bundle();
            // Unlike the SKU branch, extras are filled here without checking an API level.
            zze.b(libraryVersion, longValue, extraParams);
            response = service.x0(packageName, purchaseToken, extraParams);
        } catch (DeadObjectException e) {
            // A dead connection and any other exception both log code 28, but only a dead
            // connection is reported as disconnected; others give v_2.j.
            app.billing.BillingResponse disconnected = v_2.l;
            int logLevel = zze.a;
            billingClient.w(28, 3, disconnected, t_2.a(e));
            ((e1.a_2) activity).a(disconnected);
            return null;
        } catch (Exception e) {
            app.billing.BillingResponse error = v_2.j;
            int logLevel = zze.a;
            billingClient.w(28, 3, error, t_2.a(e));
            ((e1.a_2) activity).a(error);
            return null;
        }
        ((e1.a_2) activity).a(v_2.a(zze.a(response, "BillingClient"), zze.d(response, "BillingClient")));
        return null;
    }

    /**
     * Pages through owned items of the given type and collects them as Purchase objects; each way
     * out of the loop sets billingResultHolder, and the listener is then called once with it.
     */
    private final Object queryPurchases() {
        d3.b_2 billingResultHolder;
        e1.c_2 billingClientImpl = (e1.c_2) this.third;
        String itemType = (String) this.first;
        zze.e("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(itemType)));
        ArrayList purchases = new ArrayList();
        // Flag m selects z4 with extras and pending purchases over K2, which sends no extras.
        boolean pendingPurchasesEnabled = billingClientImpl.m;
        billingClientImpl.u.getClass();
        billingClientImpl.u.getClass();
        String libraryVersion = billingClientImpl.c;
        long longValue = billingClientImpl.y.longValue();
        Bundle extraParams = new Bundle();
        zze.b(libraryVersion, longValue, extraParams);
        if (pendingPurchasesEnabled) {
            extraParams.putBoolean("enablePendingPurchases", true);
        }
        String continuationToken = null;
        // Owned items are returned page by page until no continuation token is left.
        pages:
        while (true) {
            Bundle ownedItems;
            try {
                zzan service;
                synchronized (billingClientImpl.a) {
                    service = billingClientImpl.h;
                }
                if (service == null) {
                    billingResultHolder = billingClientImpl.q(v_2.l, 119, null);
                    break;
                }
                if (billingClientImpl.m) {
                    // The API version passed is 19 when flag s is set, otherwise 9.
                    ownedItems = service.z4(billingClientImpl.s ? 19 : 9, billingClientImpl.f.getPackageName(), itemType, continuationToken, extraParams);
                } else {
                    ownedItems = service.K2(billingClientImpl.f.getPackageName(), itemType, continuationToken);
                }
            } catch (DeadObjectException e) {
                billingResultHolder = billingClientImpl.q(v_2.l, 52, e);
                break;
            } catch (Exception e) {
                billingResultHolder = billingClientImpl.q(v_2.j, 52, e);
                break;
            }
            app.billing.BillingResponse errorResult = v_2.j;
            e1.l_2 check;
            // Each page is checked into a result and code: 54 for a null bundle, 23 for a nonzero
            // response code, 55 for a missing key, 56 to 58 for a null list, and v_2.k with code 1
            // when valid.
            if (ownedItems == null) {
                int logLevel = zze.a;
                check = new e1.l_2(errorResult, 54, 9);
            } else {
                int responseCode = zze.a(ownedItems, "BillingClient");
                String debugMessage = zze.d(ownedItems, "BillingClient");
                e1.f_2 builder = app.billing.BillingResponse.a();
                builder.a = responseCode;
                builder.b = debugMessage;
                app.billing.BillingResponse responseResult = builder.a();
                if (responseCode != 0) {
                    check = new e1.l_2(responseResult, 23, 9);
                } else if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                        && ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                        && ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                    ArrayList<String> checkedItems = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> checkedData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> checkedSignatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    if (checkedItems == null) {
                        check = new e1.l_2(errorResult, 56, 9);
                    } else if (checkedData == null) {
                        check = new e1.l_2(errorResult, 57, 9);
                    } else if (checkedSignatures == null) {
                        check = new e1.l_2(errorResult, 58, 9);
                    } else {
                        check = new e1.l_2(v_2.k, 1, 9);
                    }
                } else {
                    check = new e1.l_2(errorResult, 55, 9);
                }
            }
            app.billing.BillingResponse checkResult = (app.billing.BillingResponse) check.c;
            // Compared by identity, so only the exact v_2.k instance counts as success.
            if (checkResult != v_2.k) {
                billingResultHolder = billingClientImpl.q(checkResult, check.b, null);
                break;
            }
            ArrayList<String> itemList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            boolean missingToken = false;
            // The loop runs over the purchase data list and indexes the item and signature lists
            // by the same i, so those lists must be at least as long.
            for (int i = 0; i < purchaseDataList.size(); i++) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                zze.e("BillingClient", "Sku is owned: ".concat(String.valueOf(itemList.get(i))));
                Purchase purchase;
                try {
                    // A purchase that fails to parse ends every page with code 51, because break
                    // pages leaves the outer loop.
                    purchase = new Purchase(purchaseData, signature);
                } catch (JSONException e) {
                    billingResultHolder = billingClientImpl.q(v_2.j, 51, e);
                    break pages;
                }
                JSONObject purchaseJson = purchase.c;
                // The token is read from "token", falling back to "purchaseToken"; a purchase
                // without one is still kept, and the page logs code 26 once.
                if (TextUtils.isEmpty(purchaseJson.optString("token", purchaseJson.optString("purchaseToken")))) {
                    missingToken = true;
                }
                purchases.add(purchase);
            }
            if (missingToken) {
                billingClientImpl.v(26, 9, v_2.j);
            }
            // A non-empty token is sent on the next request; for example a first page returning
            // "abc" fetches a second page with "abc", and a null or empty token ends paging.
            continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
            zze.e("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
            if (TextUtils.isEmpty(continuationToken)) {
                billingResultHolder = new d3.b_2(v_2.k, 1, purchases);
                break;
            }
        }
        List purchaseList = (List) billingResultHolder.b;
        // On failure the holder carries no list, so the listener gets the fixed list r_2.e with
        // the failure result.
        if (purchaseList != null) {
            ((app.billing.PurchaseQueryListener) this.second).onSubscriptionsLoaded((app.billing.BillingResponse) billingResultHolder.c, purchaseList);
            return null;
        }
        app.billing.PurchaseQueryListener purchasesListener = (app.billing.PurchaseQueryListener) this.second;
        app.billing.BillingResponse failureResult = (app.billing.BillingResponse) billingResultHolder.c;
        com.google.android.gms.internal.play_billing.h defaultList = zzco.b;
        purchasesListener.onSubscriptionsLoaded(failureResult, r_2.e);
        return null;
    }

    /**
     * Returns the service's history bundle unparsed; on failure it returns a bundle built by f
     * with code 5 instead of throwing.
     */
    private final Object queryPurchaseHistory() {
        BaseBundle bundle;
        e1.c_2 billingClientImpl = (e1.c_2) this.first;
        String itemType = (String) this.second;
        String continuationToken = (String) this.third;
        try {
            zzan service;
            synchronized (billingClientImpl.a) {
                service = billingClientImpl.h;
            }
            if (service == null) {
                // A missing service yields a bundle carrying the disconnected result and code 119.
                return zze.f(v_2.l, 119);
            }
            return service.v4(billingClientImpl.f.getPackageName(), itemType, continuationToken);
        } catch (DeadObjectException e) {
            app.billing.BillingResponse disconnected = v_2.l;
            String details = t_2.a(e);
            bundle = zze.f(disconnected, 5);
            // Exception details are attached only when t_2.a produces them.
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        } catch (Exception e) {
            app.billing.BillingResponse error = v_2.j;
            String details = t_2.a(e);
            bundle = zze.f(error, 5);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        return bundle;
    }
}
