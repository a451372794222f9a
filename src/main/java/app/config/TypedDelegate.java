/*
 * Adapts one class to many unrelated callback and factory interfaces: each instance holds an
 * integer kind and a target object, and every interface method casts target to the type it expects
 * before forwarding to it. Constructors pick both fields, so a method only works on an instance
 * built for it; a mismatched target fails with ClassCastException. The billing callbacks read the
 * user's subscriptions, update the splash or main activity, and save the result to login
 * preferences. Other methods lay views out on a fixed 1000 x 2096 design canvas, lock around
 * connection callbacks, and finish Task results into a continuation.
 */
package app.config;

import app.shared.TaskRunnable;

import app.task.ResultDispatcher;

import app.navigation.StateSerializer;

import app.util.ExecutorHelper;

import app.component.Dependency;
import app.component.DependencyHolder;
import app.component.InstanceHolder;

import app.inject.Factory;
import app.inject.InstanceFactory;
import app.inject.LazyProvider;

import app.provider.ScanResult;

import app.accessibility.compat.AccessibilityProviderCompat;
import app.accessibility.compat.AccessibilityProviderCompatImpl;
import app.accessibility.compat.NodeInfo;

import app.walkie.callbacks.ActivityRunnable;

import app.bridge.TaggedDelegate;

import app.dialogs.ActionClickListener;

import app.walkietalkie.callbacks.CancelListener;

import app.common.ResultUtils;

import app.content.ContentInfoSource;
import app.core.ComponentInstance;
import app.coroutines.TaskContinuation;
import app.loader.LoaderCallback;
import app.os.AsyncHandlers;
import app.result.ResultCallback;
import app.result.ResultData;
import app.webkit.StartUpResult;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import androidx.appcompat.view.menu.k_2;
import androidx.appcompat.view.menu.m_2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.Purchase;
import com.applovin.impl.C0_2;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbj;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.J3_2;
import com.google.android.gms.internal.ads.U2_2;
import com.google.android.gms.internal.ads.zzapl;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.ads.zzbfk;
import com.google.android.gms.internal.ads.zzbga;
import com.google.android.gms.internal.ads.zzbzm;
import com.google.android.gms.internal.ads.zzdbq;
import com.google.android.gms.internal.ads.zzdeo;
import com.google.android.gms.internal.ads.zzghq;
import com.google.android.gms.internal.ads.zzgoq;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;

import app.support.EmojiLoader;
import app.support.NamedThreadFactory;
import app.support.ProductParams;

import app.billing.BillingResponse;
import app.billing.IntentHandler;
import app.billing.PurchaseQueryListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.extra.splash.ConnectingActivity;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1_2;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_2;

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

/**
 * Uses kind to choose between behaviours where one interface method serves several callers, such
 * as get, onPurchasesChanged and toString. Shares target with every other method, so each caller
 * must build its instance with the matching constructor.
 */
public class TypedDelegate implements
        OnCompleteListener,
        k_2,
        zzapl,
        ContentInfoSource,
        Factory,
        CustomEventNativeListener,
        ScanResult,
        zzbfk,
        zzgoq,
        WebViewStartUpCallbackBoundaryInterface,
        PurchaseQueryListener,
        IntentHandler,
        zabz,
        EmojiLoader,
        ResultCallback {

    // --- Singleton instances / statics ---
    public static TypedDelegate instance;

    /**
     * Screen size in pixels that layoutAll reads to work out its scale factor; both must be set
     * before layoutAll runs, since a zero in either gives a zero scale and collapses every view to
     * zero size.
     */
    public static int baseWidth;
    public static int baseHeight;

    public static TypedDelegate sharedInstance;

    // --- Instance fields ---
    public final int kind;
    /**
     * Not final, because setLayout replaces it after construction; the int-and-boolean constructor
     * leaves it null until then.
     */
    public Object target;

    // --- Creation ---

    public static synchronized TypedDelegate getInstance() {
        // Throws IllegalStateException on every call until the static instance has been assigned;
        // it never creates one itself.
        if (instance == null) {
            throw new IllegalStateException("Call init() before getInstance()");
        }
        return instance;
    }

    public TypedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Sizes and places a view relative to a 1000 x 2096 design canvas.
    public static void layoutScaled(View view, double[] canvasSize, float width, float height, float left, float top) {
        // Scales each axis separately: with canvasSize {500, 1048} both factors are 0.5, so a left
        // value of 143 becomes (int)(71.5 + 0.5) = 72, rounding half up.
        float scaleX = ((float) canvasSize[0]) / 1000.0f;
        float scaleY = ((float) canvasSize[1]) / 2096.0f;

        // Requires the view to sit inside a RelativeLayout, otherwise the cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.width = (int) (width * scaleX + 0.5);
        lp.height = (int) (height * scaleY + 0.5);
        // Sets only left and top margins; right and bottom are passed as -1.
        lp.setMargins((int) (left * scaleX + 0.5), (int) (top * scaleY + 0.5), -1, -1);
        view.setLayoutParams(lp);
    }

    @Override
    public ClipData getClip() {
        // Valid only for instances built with the ContentInfo constructor (kind 11), as are
        // getFlags, getSource and getContentInfo.
        return ((ContentInfo) target).getClip();
    }

    @Override
    public void handleBillingResult(Object result) {
        ProxyBillingActivityV2 t = (ProxyBillingActivityV2) target;
        ResultData r = (ResultData) result;
        Intent intent;
        t.getClass();
        intent = r.data;
        // Derives the response code from the returned Intent, not from the activity result code;
        // the code read further down is never forwarded.
        int resultCode = zze.c(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = t.w;
        // Forwards the code and the Intent's extras, or null when no Intent came back, only if the
        // activity holds a receiver.
        if (resultReceiver != null) {
            resultReceiver.send(resultCode, intent == null ? null : intent.getExtras());
        }

        int code = r.resultCode;

        // Finishes the proxy activity in every case, so it never stays on screen after one result.
        t.finish();
    }

    @Override
    public void onSubscriptionsLoaded(BillingResponse billingResult, List purchases) {
        // Here target is a TaggedDelegate whose payload is the splash activity being updated.
        ConnectingActivity target2 = (ConnectingActivity) ((TaggedDelegate) target).payload;
        int flag = 0;

        Objects.toString(purchases);
        // When purchases is null nothing happens at all: the timer is not cancelled and the app
        // does not move on to the main screen.
        if (purchases != null) {
            for (Object obj : purchases) {
                Purchase purchase = (Purchase) obj;
                Objects.toString(purchase);
                // Checks only the first product id of each purchase; later matches overwrite
                // state, so purchases [sub6, sub1] end with state 1 and the last matching product
                // wins.
                if (((String)purchase.b().get(0)).equals("private_walkie_talkie_sub1")) {
                    target2.state = 1;
                    flag = 1;
                } else if (((String)purchase.b().get(0)).equals("private_walkie_talkie_sub6")) {
                    target2.state = 2;
                    flag = 1;
                } else if (((String)purchase.b().get(0)).equals("private_walkie_talkie_sub12")) {
                    target2.state = 3;
                    flag = 1;
                }
            }
            if (flag == 1) {
                target2.started = true;
            }
            // Resets state to 0 only when no purchase matched, so ids outside the three plans
            // count as no subscription.
            if (flag == 0) {
                target2.state = 0;
                target2.started = false;
            }
            // Cancels the timer before saving and navigating, so it cannot fire after the activity
            // has moved on to the main screen.
            target2.timer.cancel();
            // Saves the started flag and the plan number so later launches can read them back from
            // login preferences.
            TaggedDelegate.getLoginPrefs(target2).saveStoredFlag(target2.started);
            TaggedDelegate.getLoginPrefs(target2).saveStoredInt(target2.state);
            Intent i = new Intent(target2, MainActivity.class);
            target2.startActivity(i);
            target2.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            target2.finish();
        }
    }

    @Override
    public void close() {
        try {
            ContentProviderClient c = (ContentProviderClient) target;
            if (c != null) {
                // Tries AutoCloseable first, then ExecutorService, and falls back to release(); a
                // null client is skipped.
                if (c instanceof AutoCloseable) {
                    ((AutoCloseable) c).close();
                } else if (c instanceof ExecutorService) {
                    ExecutorHelper.shutdown((ExecutorService) c);
                } else {
                    c.release();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever close throws unchecked, because this close() declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void d(Object input) {
        zzdeo target2 = (zzdeo) target;
        zzbj response = (zzbj) input;
        target2.B0(response);
    }

    @Override
    public void onPurchasesChanged(BillingResponse billingResult, List purchases) {
        // Kind 20 updates the splash activity; every other kind treats target as the main
        // activity.
        switch(kind) {
            case 20: {
                ConnectingActivity target2 = (ConnectingActivity) target;
                // Only response code 0 is handled; any other code, or a null list, leaves state
                // and preferences as they were.
                if (billingResult.responseCode == 0) {
                    if (purchases != null) {
                        for (Object obj : purchases) {
                            Purchase purchase = (Purchase) obj;
                            Objects.toString(purchase);
                            if (((String)purchase.b().get(0)).equals("private_walkie_talkie_sub1")) {
                                // Acknowledges each matching purchase before recording its plan
                                // number (1, 2 or 3) and marking the subscription started.
                                ConnectingActivity.acknowledgePurchase(target2, purchase);
                                target2.state = 1;
                                target2.started = true;
                            } else if (((String)purchase.b().get(0)).equals("private_walkie_talkie_sub6")) {
                                ConnectingActivity.acknowledgePurchase(target2, purchase);
                                target2.state = 2;
                                target2.started = true;
                            } else if (((String)purchase.b().get(0)).equals("private_walkie_talkie_sub12")) {
                                ConnectingActivity.acknowledgePurchase(target2, purchase);
                                target2.state = 3;
                                target2.started = true;
                            }
                            // Saves after every purchase in the list, not once at the end, so the
                            // preferences always hold the values from the last purchase processed.
                            TaggedDelegate.getLoginPrefs(target2).saveStoredFlag(target2.started);
                            TaggedDelegate.getLoginPrefs(target2).saveStoredInt(target2.state);
                        }
                    }
                }
                break;
            }
            default: {
                MainActivity target2 = (MainActivity) target;
                if (billingResult.responseCode == 0) {
                    if (purchases != null) {
                        for (Object obj : purchases) {
                            Purchase purchase = (Purchase) obj;
                            Objects.toString(purchase);
                            if (((String) purchase.b().get(0)).equals("private_walkie_talkie_sub1")) {
                                // Updates the static premium state, refreshes the subscription
                                // text and shows the upgrade dialog for each matching purchase.
                                MainActivity.acknowledgePurchase(target2, purchase);
                                MainActivity.subscriptionPlan = 1;
                                MainActivity.premium = true;
                                MainActivity.updateSubscriptionText();
                                MainActivity.showUpgradeDialog(target2);
                            } else if (((String) purchase.b().get(0)).equals("private_walkie_talkie_sub6")) {
                                MainActivity.acknowledgePurchase(target2, purchase);
                                MainActivity.subscriptionPlan = 2;
                                MainActivity.premium = true;
                                MainActivity.updateSubscriptionText();
                                MainActivity.showUpgradeDialog(target2);
                            } else if (((String) purchase.b().get(0)).equals("private_walkie_talkie_sub12")) {
                                MainActivity.acknowledgePurchase(target2, purchase);
                                MainActivity.subscriptionPlan = 3;
                                MainActivity.premium = true;
                                MainActivity.updateSubscriptionText();
                                MainActivity.showUpgradeDialog(target2);
                            } else {
                                // A purchase whose first product matches none of the three plans
                                // clears premium and shows an error dialog, in English when
                                // languageMode is 1 and in the other language otherwise.
                                String[] labels = new String[10];
                                MainActivity.premium = false;
                                TaggedDelegate.getLoginPrefs(target2).saveStoredFlag(MainActivity.premium);
                                if (MainActivity.languageMode == 1) {
                                    labels[0] = "Upgrade failed.\nPlease try again.";
                                    labels[1] = "Ok";
                                } else {
                                    labels[0] = "متاسفانه برنامه ارتقا پیدا نکرد.\nدوباره تلاش کنید.\n";
                                    labels[1] = "خب";
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(target2)
                                        .setTitle("Error")
                                        .setMessage(labels[0])
                                        .setPositiveButton(labels[1], new ActionClickListener(12))
                                        .setOnCancelListener(new CancelListener(4));
                                builder.show();
                            }
                            // Saves after each purchase, so one unmatched purchase later in the
                            // list leaves premium false in preferences even if an earlier one
                            // matched.
                            TaggedDelegate.getLoginPrefs(target2).saveStoredFlag(MainActivity.premium);
                            TaggedDelegate.getLoginPrefs(target2).saveStoredInt(MainActivity.subscriptionPlan);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void f(zzapq event) {
        ((zzbzm) target).d(event);
    }

    @Override
    public void g(int i) {
        com.google.android.gms.common.api.internal.a_2 connection = (com.google.android.gms.common.api.internal.a_2) target;
        Lock lock = connection.l;
        // Holds the connection's lock l for the whole check-and-update of k and j, and releases it
        // in finally even on the early return.
        lock.lock();
        try {
            // Takes the branch that sets k and calls d.onConnectionSuspended only when k is false,
            // j is non-null and j.B() is true; every other case clears k and calls a_2.h with the
            // same cause.
            if (!connection.k) {
                ConnectionResult connectionResult2 = connection.j;
                if (connectionResult2 != null) {
                    if (connectionResult2.B()) {
                        connection.k = true;
                        connection.d.onConnectionSuspended(i);
                        return;
                    }
                }
            }
            connection.k = false;
            com.google.android.gms.common.api.internal.a_2.h(connection, i);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object get() {
        switch(kind) {
            case 7: {
                // Kind 7 wraps the factory's stored instance, so every call returns a new holder
                // around the same instance.
                ComponentInstance component = (ComponentInstance) ((InstanceFactory) target).instance;
                return new InstanceHolder(component);
            }
            default: {
                // Other kinds call the lazy provider's get() on each call and wrap what it returns
                // in a new holder.
                Dependency dependency = (Dependency) ((LazyProvider) target).get();
                return new DependencyHolder(dependency);
            }
        }
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public void h(Bundle bundle) {
        com.google.android.gms.common.api.internal.a_2 connection = (com.google.android.gms.common.api.internal.a_2) target;
        connection.l.lock();
        try {
            // Stores the first bundle as it is and merges later ones into it with putAll; a null
            // bundle is skipped once one is stored, and when none is stored h stays null.
            if (connection.h == null) {
                connection.h = bundle;
            } else if (bundle != null) {
                connection.h.putAll(bundle);
            }
            // Sets i to ConnectionResult.e and calls a_2.i while still holding the lock, the same
            // order n uses with the result it is given.
            connection.i = ConnectionResult.e;
            com.google.android.gms.common.api.internal.a_2.i(connection);
        }
        finally {
            connection.l.unlock();
        }
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selection) {
        ContentProviderClient c = (ContentProviderClient) target;
        // Returns null when the client could not be acquired, and also when the call fails with
        // RemoteException, so callers must handle a null cursor.
        if (c == null) return null;

        try {
            // Binds the third parameter as selection arguments for one placeholder, so it should
            // hold exactly one value.
            String sel = "query = ?";
            return c.query(uri, projection, sel, selection, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public void j(Throwable throwable) {
        zzdbq target2 = (zzdeo) target;
        // getMessage() may be null; the value is passed on unchanged.
        String message = throwable.getMessage();

        // Locks on the target object itself while A0 is called.
        synchronized(target2) {
            target2.A0(new U2_2(message, 5));
        }
    }

    @Override
    public void initializeEmojiCompat(LoaderCallback config) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");

        // With core size 0, a maximum of 1 and an unbounded deque, tasks run one at a time on at
        // most a single thread.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);

        // Lets that thread end after 15 idle seconds, so the executor holds no thread once loading
        // is finished.
        executor.allowCoreThreadTimeOut(true);
        // Passes the executor along with this and config into the task, tagged 7.
        executor.execute(new C0_2(this, config, executor, 7));
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public void n(ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.a_2 connection = (com.google.android.gms.common.api.internal.a_2) target;
        connection.l.lock();
        try {
            // Stores the result and calls a_2.i under lock l, so updates from h and n run one at a
            // time.
            connection.i = connectionResult;
            com.google.android.gms.common.api.internal.a_2.i(connection);
        } finally {
            connection.l.unlock();
        }
    }

    public ProductParams createRequest() {
        // Requires target to be a non-null String; a null target throws IllegalArgumentException,
        // and a target of another type throws ClassCastException.
        if ((String)this.target == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        return new ProductParams(this);
    }

    @Override
    public void onComplete(Task task) {
        TaskContinuation continuation = (TaskContinuation) target;
        Exception e = task.getException();
        // Checks for an exception before cancellation, so a failed task resumes with a failure
        // value; only a cancelled task with no exception calls cancel(null).
        if (e == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(ResultUtils.createFailure(e));
        }
    }

    @Override
    public boolean onMenuItemSelected(m_2 menu, MenuItem menuItem) {
        // Handles nothing and returns false when the navigation view has no listener; otherwise
        // the listener must be the main activity.
        StateSerializer listener = ((NavigationView) target).j;
        if (listener == null) return false;

        MainActivity ma = (MainActivity) listener;
        int itemId = menuItem.getItemId();

        if (itemId == R.id.sub1) {
            MainActivity.openedFromMain = true;
            Intent intent = new Intent(ma, First_Setting_Activity_1.class);
            ma.startActivity(intent);
            ma.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else if (itemId == R.id.shareapp) {
            // Opens the app's store page through a market: link and shows a toast when no app can
            // open it.
            Uri uri = Uri.parse("market://details?id=" + ma.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                ma.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(ma, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (itemId == R.id.sub2) {
            // Blocks the channel settings screen with a toast while channelNumber is above
            // maxChannel.
            if (MainActivity.channelNumber > MainActivity.maxChannel) {
                if (MainActivity.languageMode == 1) {
                    Toast.makeText(ma, "You have to leave the private channel first", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ma, "لطفا ابتدا از کانال خصوصی خارج شوید.", Toast.LENGTH_SHORT).show();
                }
            } else {
                MainActivity.openedFromMain = true;
                Intent intent = new Intent(ma, First_Setting_Activity_2.class);
                ma.startActivity(intent);
                ma.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        } else if (itemId == R.id.superpro) {
            // Premium users get an ActivityRunnable posted to the UI thread; everyone else sees
            // the subscription dialog.
            if (MainActivity.premium) {
                ma.runOnUiThread(new ActivityRunnable(ma, 0));
            } else {
                ma.showSubscriptionDialog();
            }
        } else if (itemId == R.id.invite) {
            Intent sendIntent = new Intent();
            sendIntent.setAction("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            if (MainActivity.languageMode == 1) {
                sendIntent.putExtra("android.intent.extra.TEXT",
                        "Download this Walkie Talkie and have fun:\nhttps://play.google.com/store/apps/details?id=" + ma.getPackageName());
            } else {
                sendIntent.putExtra("android.intent.extra.TEXT",
                        "اپلیکیشن واکی تاکی را از لینک زیر دریافت کن:\nhttps://play.google.com/store/apps/details?id=" + ma.getPackageName());
            }
            ma.startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else if (itemId == R.id.moreapp) {
            // Unlike the store link, this startActivity has no ActivityNotFoundException handler.
            Uri uri = Uri.parse("http://www.studio.example");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            ma.startActivity(intent);
        } else if (itemId == R.id.showpower) {
            // Makes the tutorial overlay visible and clickable before moving to its first page and
            // showing help.
            MainActivity.tutorialOverlay.setVisibility(View.VISIBLE);
            MainActivity.tutorialOverlay.setClickable(true);
            MainActivity.showTutorialPage(0);
            ma.showHelp();
        } else if (itemId == R.id.exitapp) {
            ma.finish();
        } else if (itemId == R.id.sub3) {
            MainActivity.openedFromMain = true;
            Intent intent = new Intent(ma, First_Setting_Activity_1_2.class);
            ma.startActivity(intent);
            ma.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

        // Calls d() on the drawer layout after every item, unknown ids included, and always
        // reports the selection as handled.
        ma.drawerLayout.d();
        return true;
    }

    @Override
    public void onMenuModeChange(m_2 menu) {
    }

    @Override
    public void onSuccess(InvocationHandler invocationHandler) {
        // Wraps the raw invocation handler in a proxy that implements the boundary result
        // interface, then wraps that in StartUpResult.
        WebViewStartUpResultBoundaryInterface boundaryResult = (WebViewStartUpResultBoundaryInterface) ResultUtils.createProxy(
                WebViewStartUpResultBoundaryInterface.class, invocationHandler);
        boundaryResult.getClass();
        StartUpResult startUpResult = new StartUpResult(boundaryResult);

        J3_2 callback = (J3_2) ((ResultDispatcher) target).callback;
        // Posts to the main looper, so the callback always runs on the main thread whichever
        // thread reported success.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(callback, 5, startUpResult));
    }

    public NodeInfo resolveItemView(int id) {
        // Returns null for every id, so no node info is supplied through this object;
        // resolveSubItem does the same.
        return null;
    }

    public NodeInfo resolveSubItem(int id) {
        return null;
    }

    public boolean handleCommand(int id, int action, Bundle extras) {
        // Reports every command as not handled.
        return false;
    }

    /**
     * Fits the 1000 x 2096 design canvas into the screen and places every view on it.
     */
    public synchronized void layoutAll(ViewFlipper viewFlipper, ImageView imageView, TextView textView, ImageView imageView1, ImageView imageView2, Button button, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, ToggleButton toggleButton, TextView textView1, Button button8, Button button9, Button button10, Button button11, TextView textView2, Button button12, Button button13, Button button14) {
        // Takes the smaller of the two ratios so the whole canvas fits: at 1080 x 1920, 1.08
        // versus about 0.916 gives 0.916, so the canvas becomes about 916 x 1920 and is centred
        // with side bars.
        double dMin = Math.min((double) TypedDelegate.baseWidth / 1000.0d, (double) TypedDelegate.baseHeight / 2096.0d);
        double d = 2096.0d * dMin;
        double[] scaled = {1000.0d * dMin, d};
        // Truncates to int here, while layoutScaled rounds, so edge positions can differ by one
        // pixel.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) scaled[0], (int) scaled[1]);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ((RelativeLayout) target).setLayoutParams(layoutParams);
        // Each call passes width, height, left and top in canvas units; since scaled keeps the
        // 1000 x 2096 proportions, both axes use the same factor.
        layoutScaled(imageView, scaled, 752.0f, 272.0f, 143.0f, 1400.0f);
        // Uses the same box as the image above it, so the text sits on top of that image.
        layoutScaled(textView, scaled, 752.0f, 272.0f, 143.0f, 1400.0f);
        layoutScaled(imageView1, scaled, 40.0f, 180.0f, 200.0f, 1450.0f);
        layoutScaled(imageView2, scaled, 40.0f, 180.0f, 250.0f, 1450.0f);
        layoutScaled(button, scaled, 120.0f, 120.0f, 65.0f, 250.0f);
        layoutScaled(viewFlipper, scaled, 756.0f, 956.0f, 145.0f, 380.0f);
        layoutScaled(button2, scaled, 170.0f, 130.0f, 10.0f, 550.0f);
        layoutScaled(button3, scaled, 170.0f, 130.0f, 10.0f, 830.0f);
        layoutScaled(button4, scaled, 230.0f, 100.0f, 160.0f, 370.0f);
        layoutScaled(button5, scaled, 230.0f, 100.0f, 400.0f, 370.0f);
        // Places the two large buttons side by side at the same height near the bottom of the
        // canvas.
        layoutScaled(button6, scaled, 300.0f, 280.0f, 190.0f, 1680.0f);
        layoutScaled(button7, scaled, 300.0f, 280.0f, 550.0f, 1680.0f);
        layoutScaled(toggleButton, scaled, 180.0f, 120.0f, 430.0f, 1305.0f);
        layoutScaled(textView1, scaled, 300.0f, 50.0f, 650.0f, 1440.0f);
        layoutScaled(button8, scaled, 160.0f, 120.0f, 700.0f, 1305.0f);
        layoutScaled(button9, scaled, 160.0f, 120.0f, 180.0f, 1305.0f);
        layoutScaled(button10, scaled, 130.0f, 82.0f, 870.0f, 500.0f);
        layoutScaled(button11, scaled, 130.0f, 82.0f, 870.0f, 590.0f);
        layoutScaled(textView2, scaled, 300.0f, 80.0f, 648.0f, 1550.0f);
        layoutScaled(button12, scaled, 150.0f, 95.0f, 850.0f, 250.0f);
        layoutScaled(button13, scaled, 110.0f, 110.0f, 210.0f, 250.0f);
        layoutScaled(button14, scaled, 300.0f, 110.0f, 370.0f, 250.0f);
    }

    @Override
    public String toString() {
        String result;
        switch(kind) {
            case 11: {
                // Only kind 11 gets the ContentInfoCompat{...} form around the target's own
                // string; every other kind uses Object.toString.
                result = "ContentInfoCompat{" + ((ContentInfo)target) + "}";
                break;
            }
            default: {
                result = super.toString();
            }
        }
        return result;
    }

    public synchronized void setLayout(RelativeLayout relativeLayout) {
        target = relativeLayout;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Does nothing when the ad view has no b delegate or when scaleType is null.
        zzbga delegate = ((NativeAdView) target).b;
        if (delegate == null || scaleType == null) {
            return;
        }
        try {
            // Sends the scale type wrapped in ObjectWrapper; a RemoteException is caught here and
            // never reaches the caller.
            delegate.c1(new ObjectWrapper<>(scaleType));
        } catch (RemoteException e) {
            zzghq ignored = zzo.a;
        }
    }

    /**
     * Leaves target null, so it must be set, for example by setLayout, before any method reads it.
     */
    public TypedDelegate(int kind, boolean flag) {
        this.kind = kind;
    }

    public TypedDelegate(boolean initial) {
        this.kind = 22;
        // Kind 22 wraps the starting value in an AtomicBoolean.
        this.target = new AtomicBoolean(initial);
    }

    public TypedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and later create the asynchronous main-thread handler through
                // AsyncHandlers.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    // Older platforms only expose the async constructor through reflection.
                    try {
                        handler = Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // Falls back to an ordinary main-looper handler when the constructor is
                        // missing or cannot be called.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Unwraps an exception thrown inside the constructor and rethrows runtime
                        // exceptions and errors as they are, wrapping anything else.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                return;
            }
            default:
                // Every kind other than 18 gets an accessibility provider built on this object,
                // choosing the class by API level 26.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new AccessibilityProviderCompatImpl(this);
                } else {
                    target = new AccessibilityProviderCompat(this);
                }
                return;
        }
    }

    public TypedDelegate(Context context) {
        this.kind = 27;
        // Keeps the application context rather than the given one, so this object does not hold on
        // to an activity.
        this.target = context.getApplicationContext();
    }

    public TypedDelegate(Context context, Uri uri) {
        this.kind = 6;
        // Acquires an unstable client for the URI; it may be null, which queryProvider and close
        // both allow for, and close is what releases it.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TypedDelegate(ContentInfo info) {
        this.kind = 11;
        // Calls getClass() so a null info throws NullPointerException here, not later when a
        // getter runs.
        info.getClass();
        this.target = info;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable escape without being declared; the declared
        // return type only lets callers write throw sneakyThrow(...), and the method never
        // returns.
        throw (T) thrown;
    }
}
