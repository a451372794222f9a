/*
 * Runs one of several deferred jobs chosen by the integer kind, with five untyped slots whose
 * meaning depends on that kind. The constructors only fill the slots, and run() casts them back
 * and dispatches. Kind 0 rebuilds the online user list and its empty-list text, kind 1 builds an
 * event map for a cancelled precache and passes it to a controller, and kinds 2 to 4 forward work
 * to Play services ads and measurement objects. Kind 5 and the default branch fetch conditional
 * properties through a service client. The fields are final, so running a task again reuses the
 * same slots, while kind 0 re-reads the current MainActivity state each time.
 */
package app.walkie.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.R1;
import com.google.android.gms.internal.ads.b6;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbtt;
import com.google.android.gms.internal.ads.zzccq;
import com.google.android.gms.internal.ads.zzcmi;
import com.google.android.gms.internal.ads.zzdux;
import com.google.android.gms.internal.ads.zzfdj;
import com.google.android.gms.internal.ads.zzfea;
import com.google.android.gms.internal.ads.zzfjv;
import com.google.android.gms.internal.ads.zzghq;
import com.google.android.gms.internal.ads.zzghz;
import com.google.android.gms.internal.measurement.zzcu;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.adapter.UserAdapter;
import app.ads.AdCallback;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class DeferredTask implements Runnable {
    /**
     * The slot layout is fixed per kind by run(). For example, kind 0 expects its listener in
     * value5 and the names list in value1.
     */
    public final Object value1, value2, value3, value4, value5;
    public final int kind;

    /**
     * Stores the slots in parameter order. A call whose second and third arguments are
     * Serializable, such as an ArrayList, binds to the more specific constructor below instead of
     * this one.
     */
    public DeferredTask(Object value1, Object value2, Object value3, Object value4, Object value5, int kind) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.kind = kind;
    }

    /**
     * Sets kind 3 and stores configs in value1, not value5, to match the reads in case 3.
     */
    public DeferredTask(zzdux initializer, String className, b6 initListener, zzfea adapter, ArrayList configs) {
        this.kind = 3;
        this.value2 = initializer;
        this.value3 = className;
        this.value4 = initListener;
        this.value5 = adapter;
        this.value1 = configs;
    }

    /**
     * The parameter order starts with value5. UserListListener's new DeferredTask(this, names,
     * shortIds, states, flags, 0) resolves here because ArrayList is Serializable. That gives
     * value5 as the listener, value1 as names, value2 as short ids, value3 as states and value4 as
     * flags, which is exactly what case 0 reads.
     */
    public DeferredTask(Object value5, Serializable value1, Serializable value2, Object value3, Object value4, int kind) {
        this.kind = kind;
        this.value5 = value5;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    public void run() {
        // Kinds 0 to 5 have their own cases, and any other kind runs the default branch. Each case
        // casts its slots back, so a slot of the wrong type throws ClassCastException here, not
        // when the task is built.
        switch (this.kind) {
            case 0: {
                UserListListener userListListener = (UserListListener) value5;

                // Hidden first so that an earlier "no user" message disappears when the new list
                // has users. Only the empty branch below shows it again.
                MainActivity.onlineStatusText.setVisibility(View.INVISIBLE);

                // Avatars come straight from the activity field, which the listener fills in the
                // same loop as the names. The two lists therefore line up by index.
                UserAdapter userAdapter = new UserAdapter(
                        userListListener.activity,
                        (ArrayList<String>) this.value1, // names
                        (ArrayList<String>) this.value2, // short ids
                        userListListener.activity.userAvatars, // avatars
                        (ArrayList<Boolean>) this.value3,
                        (ArrayList<Boolean>) this.value4,
                        MainActivity.languageMode        // languageMode
                );
                userListListener.activity.userList.setAdapter(userAdapter);

                // Checks the activity array, which the listener sized from the incoming names
                // JSON. Zero users gives length 0 and brings the status text back.
                if (userListListener.activity.userNames.length == 0) {
                    // languageMode 1 selects the English text, and any other value selects the
                    // other-language text.
                    if (MainActivity.languageMode == 1) {
                        MainActivity.onlineStatusText.setText("No online user");
                    } else {
                        MainActivity.onlineStatusText.setText("کسی آنلاین نیست");
                    }
                    MainActivity.onlineStatusText.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 1: {
                String type = "internal";
                HashMap map = new HashMap<>();
                map.put("event", "precacheCanceled");
                // value1 must be a String. src is always put, while cachedSrc and message are
                // added only when they are non-empty.
                map.put("src", (String) this.value1);

                String cachedSrc = (String) this.value2;
                if (!TextUtils.isEmpty(cachedSrc)) {
                    map.put("cachedSrc", cachedSrc);
                }

                // reason must be non-null, because hashCode() is called on it directly.
                String reason = (String) this.value3;
                // Map the cancel reason to its category; everything else stays "internal"
                switch (reason.hashCode()) {
                    // hashCode() picks a case and equals() confirms it, so an unknown reason
                    // sharing a hash still stays "internal". For example, "sizeExceeded" gives
                    // "policy", "expireFailed" gives "io", and "playerFailed" keeps "internal".
                    case -1947652542:
                        reason.equals("interrupted");
                        break;
                    case -1396664534:
                        if (reason.equals("badUrl")) {
                            type = "network";
                        }
                        break;
                    case -1347010958:
                        reason.equals("inProgress");
                        break;
                    case -918817863:
                        if (reason.equals("downloadTimeout")) {
                            type = "network";
                        }
                        break;
                    case -659376217:
                        reason.equals("contentLengthMissing");
                        break;
                    case -642208130:
                        reason.equals("playerFailed");
                        break;
                    case -354048396:
                        if (reason.equals("sizeExceeded")) {
                            type = "policy";
                        }
                        break;
                    case -32082395:
                        if (reason.equals("externalAbort")) {
                            type = "policy";
                        }
                        break;
                    case 3387234:
                        reason.equals("noop");
                        break;
                    case 96784904:
                        reason.equals("error");
                        break;
                    case 580119100:
                        if (reason.equals("expireFailed")) {
                            type = "io";
                        }
                        break;
                    case 725497484:
                        if (reason.equals("noCacheDir")) {
                            type = "io";
                        }
                        break;
                    default:
                        break;
                }

                // Written after the switch so every map carries a type, which defaults to
                // "internal".
                map.put("type", type);
                map.put("reason", reason);

                String exceptionString = (String) this.value4;
                if (!TextUtils.isEmpty(exceptionString)) {
                    map.put("message", exceptionString);
                }

                zzccq controller = (zzccq) this.value5;
                controller.r(map);
                break;
            }
            case 2: {
                R1 flag = zzbci.Ua;
                // The flag value is unboxed from Boolean, so a null throws NullPointerException.
                // It decides which reporter field is created and which label is logged with th.
                boolean enabled = (Boolean) zzbd.e.c.a(flag);
                Throwable th = (Throwable) this.value2;
                // value1 must be an AdCallback, and its owner is the reporter.
                zzcmi reporter = (zzcmi) ((AdCallback) this.value1).owner;
                if (enabled) {
                    (reporter.i = zzbtt.e(reporter.a)).a("AttributionReporting.registerSourceAndPingClickUrl", th);
                } else {
                    (reporter.h = zzbtt.c(reporter.a)).a("AttributionReportingSampled.registerSourceAndPingClickUrl", th);
                }
                // Whichever branch ran, the url and click info are then passed on to value3's b()
                // with two nulls.
                zzv clickInfo = (zzv) this.value5;
                String url = (String) this.value4;
                ((zzfjv) this.value3).b(url, clickInfo, null, null);
                break;
            }
            case 3: {
                zzdux initializer = (zzdux) this.value2;
                String className = (String) this.value3;
                b6 initListener = (b6) this.value4;
                zzfea adapter = (zzfea) this.value5;
                ArrayList configs = (ArrayList) this.value1;

                try {
                    // Keeps the RemoteException catch valid whether or not the calls declare it
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Objects.equals accepts a null className, which goes to the else branch. Only
                    // this one class name skips the adapter call and goes straight to N() on the
                    // listener.
                    if (Objects.equals(className, "com.google.ads.mediation.admob.AdMobAdapter")) {
                        initListener.N();
                    } else {
                        // Use the context from the weak reference, or the stored one
                        Context context = (Context) initializer.g.get();
                        // If the referenced context has been cleared, the stored one is used so A4
                        // still receives a context.
                        if (context == null) {
                            context = initializer.f;
                        }

                        // Any Throwable from A4, including runtime errors, is wrapped in zzfdj.
                        // The outer catch then reports it through the listener.
                        try {
                            adapter.a.A4(new ObjectWrapper(context), initListener, configs);
                        } catch (Throwable th) {
                            throw new zzfdj(th);
                        }
                    }
                } catch (zzfdj initError) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // Sending the failure report can itself throw RemoteException. That is
                        // logged rather than rethrown, so run() returns normally.
                        initListener.c("Failed to initialize adapter. " + className + " does not implement the initialize() method.");
                    } catch (RemoteException e) {
                        int logLevel = zze.b;
                        zzghq logger = zzo.a;
                        zzo.b("Failed to report adapter initialization failure. " + e);
                    }
                } catch (RemoteException e) {
                    // A RemoteException outside the wrapped call is rethrown as zzghz, because
                    // run() cannot throw checked exceptions.
                    throw new zzghz(e);
                }
                break;
            }
            case 4: {
                zzjd scheduler = (zzjd) this.value1;
                zzr appInfo = (zzr) this.value2;
                Bundle bundle = (Bundle) this.value3;
                zzge callback = (zzge) this.value4;
                String source = (String) this.value5;
                // B() is called on the engine before c0 builds the list from bundle and appInfo. A
                // RemoteException while returning the list is logged with source and not
                // propagated.
                zzpg engine = scheduler.a;
                engine.B();
                List triggerUris = engine.c0(bundle, appInfo);
                try {
                    callback.a0(triggerUris);
                } catch (RemoteException e) {
                    engine.a().f.c(source, "Failed to return trigger URIs for app", e);
                }
                return;
            }
            case 5: {
                AtomicReference result = (AtomicReference) this.value1;
                // Holding the shared AtomicReference's monitor makes the notify() in finally
                // legal. It also wakes a thread waiting on that same object, whether the lookup
                // succeeded or failed.
                synchronized (result) {
                    try {
                        try {
                            zznl client = (zznl) this.value5;
                            zzgb service = client.d;
                            // With no connected service, the result is set to an empty list, so a
                            // waiting thread wakes to a defined value. The message is logged with
                            // value2 and value3.
                            if (service == null) {
                                zzgu log = ((zzic) client.a).f;
                                zzic.l(log);
                                log.f.d("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.value2, (String) this.value3);
                                ((AtomicReference) this.value1).set(Collections.EMPTY_LIST);
                            } else {
                                // E4 receives the two strings and the zzr from value4. v() is
                                // called on the client only after a result has been stored.
                                if (TextUtils.isEmpty(null)) {
                                    ((AtomicReference) this.value1).set(service.E4((String) this.value2, (String) this.value3, (zzr) this.value4));
                                } else {
                                    ((AtomicReference) this.value1).set(service.q1(null, (String) this.value2, (String) this.value3));
                                }
                                ((zznl) this.value5).v();
                            }
                        } catch (RemoteException e) {
                            // A remote failure also stores an empty list before the finally
                            // notifies.
                            zzgu log = ((zzic) ((zznl) this.value5).a).f;
                            zzic.l(log);
                            log.f.d("(legacy) Failed to get conditional properties; remote exception", null, (String) this.value2, e);
                            ((AtomicReference) this.value1).set(Collections.EMPTY_LIST);
                        }
                    } finally {
                        ((AtomicReference) this.value1).notify();
                    }
                }
                return;
            }
            default: {
                zzcu receiver = (zzcu) this.value4;
                String propertyName = (String) this.value2;
                String origin = (String) this.value1;
                zznl client = (zznl) this.value5;
                // Starts empty and stays empty when there is no service or a RemoteException
                // occurs. A successful call replaces it with the list X builds.
                ArrayList arrayList = new ArrayList();
                try {
                    zzgb service = client.d;
                    if (service == null) {
                        zzgu log = ((zzic) client.a).f;
                        zzic.l(log);
                        log.f.c(origin, "Failed to get conditional properties; not connected to service", propertyName);
                    } else {
                        arrayList = zzpp.X(service.E4(origin, propertyName, (zzr) this.value3));
                        ((zznl) this.value5).v();
                    }
                } catch (RemoteException e) {
                    zzgu log = ((zzic) client.a).f;
                    zzic.l(log);
                    log.f.d("Failed to get conditional properties; remote exception", origin, propertyName, e);
                } finally {
                    // Runs in every outcome, so the receiver is handed a list even when the lookup
                    // failed. The utils object is passed to zzic.j before use, just as the log is
                    // passed to zzic.l above.
                    zzpp utils = ((zzic) client.a).i;
                    zzic.j(utils);
                    utils.W(receiver, arrayList);
                }
            }
        }
    }
}
