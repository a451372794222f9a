/*
 * One object serves several unrelated callbacks: an offline-signal database flush, index list
 * joining, subscription results, text direction detection, char buffer writes, purchase event
 * scheduling and toolbar menu events. Each method casts the single target field to the type it
 * needs, so an instance only works for the role its target was built for; any other call throws
 * ClassCastException. The shared enabled flag changes meaning by role: a skip switch, a first-item
 * marker, a reentrancy guard or a fallback answer.
 */
package app.shared;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import app.bridge.TaggedDelegate;
import app.callback.ScheduleCallback;
import app.billing.BillingResponse;
import app.common.CharBuilder;
import app.billing.PurchaseQueryListener;
import app.event.EventPriority;
import app.event.TransportEvent;
import app.format.IntentHandler;
import app.format.ItemAppender;
import app.task.EventScheduler;
import app.text.DirectionHeuristic;
import app.toolbar.ToolbarMenuHost;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.z5;
import com.google.android.gms.internal.ads.zzbbh;
import com.google.android.gms.internal.ads.zzbbn$zzaf;
import com.google.android.gms.internal.ads.zzbbn$zzaf$zza;
import com.google.android.gms.internal.ads.zzbbn$zzar;
import com.google.android.gms.internal.ads.zzbbn$zzq;
import com.google.android.gms.internal.ads.zzbbn$zzt;
import com.google.android.gms.internal.ads.zzebv;
import com.google.android.gms.internal.ads.zzecb;
import com.google.android.gms.internal.ads.zzfgm;
import com.google.android.gms.internal.ads.zzhib;
import com.google.android.gms.internal.ads.zzhiw;
import com.google.android.gms.internal.play_billing.zzlk;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public class OfflineSignalUploader implements PurchaseQueryListener, zzfgm, MenuPresenter.Callback, ItemAppender
{
    /**
     * False unless a constructor sets it; the single-argument constructor sets it to true.
     */
    public boolean       enabled;
    public      Object target;

    public OfflineSignalUploader(Object target)
    {
        this.target = target;
        enabled = true;
    }



    /**
     * Takes an open SQLiteDatabase and always returns null. With enabled set, it only deletes
     * OfflineUpload.db through the target's context. Otherwise it gathers the stored signals and
     * counters into one aggregate, hands that to the logger, and then clears the stored rows and
     * counters.
     */
    @Override
    public Object a_5(Object object)
    {
        zzecb signalStore = (zzecb)target;
        boolean fail = enabled;
        SQLiteDatabase db = (SQLiteDatabase)object;
        List requests;
        zzhib builder;
        zzbbh logger;
        int failedRequests;
        int totalRequests;
        int completedRequests;
        long lastSuccTimestamp;
        zzbbn$zzaf offlineRequest;
        long max;
        long lastSuccessfulTimestamp;

        if (fail)
        {
            signalStore.b.deleteDatabase("OfflineUpload.db");
            return null;
        }

        requests = new ArrayList();

        // Every row is read. A blob that fails to parse is logged and skipped, so one corrupt row
        // does not stop the others from being collected.
        Cursor cursor = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (cursor.moveToNext())
        {
            byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
            try
            {
                requests.add(zzbbn$zzaf$zza.T(blob));
            }
            catch (zzhiw e)
            {
                int i = zze.b;
                zzo.b("Unable to deserialize proto from offline signals database:");
                zzo.b(e.getMessage());
            }
        }
        cursor.close();

        Context context = signalStore.b;
        builder = zzbbn$zzaf.D();
        String packageName = context.getPackageName();
        builder.m();
        ((zzbbn$zzaf)builder.b).I(packageName);
        String MODEL = Build.MODEL;
        builder.m();
        ((zzbbn$zzaf)builder.b).J();

        // zzebv.a is queried with keys 0, 1 and 3 for the values kept as the failed, total and
        // completed request counts.
        failedRequests = zzebv.a(db, 0);
        builder.m();
        ((zzbbn$zzaf)builder.b).F(failedRequests);
        builder.m();
        ((zzbbn$zzaf)builder.b).E(requests);
        totalRequests = zzebv.a(db, 1);
        builder.m();
        ((zzbbn$zzaf)builder.b).G(totalRequests);

        completedRequests = zzebv.a(db, 3);
        builder.m();
        ((zzbbn$zzaf)builder.b).L(completedRequests);

        zzt.C.k.getClass();
        // Despite the variable name, the value passed on is the current wall-clock time.
        lastSuccTimestamp = System.currentTimeMillis();

        builder.m();
        ((zzbbn$zzaf)builder.b).H(lastSuccTimestamp);

        Cursor stats = zzebv.c(db, 2);
        max = 0L;
        // The count check keeps an empty cursor from being read, so max stays 0 when no row
        // exists.
        if (stats.getCount() > 0)
        {
            stats.moveToNext();
            max = stats.getLong(stats.getColumnIndexOrThrow("value"));
        }
        stats.close();

        builder.m();
        ((zzbbn$zzaf)builder.b).K(max);
        offlineRequest = (zzbbn$zzaf)builder.o();

        lastSuccessfulTimestamp = 0L;

        // Keeps the largest R() among the parsed requests whose S() is ENUM_TRUE; for 500 and 900
        // it keeps 900. If none qualifies, the value stays 0 and the statistics row is left
        // untouched.
        int size = requests.size();
        for (int j = 0; j < size; j++)
        {
            zzbbn$zzaf$zza offlineSign = (zzbbn$zzaf$zza)requests.get(j);
            if (offlineSign.S() == zzbbn$zzq.ENUM_TRUE && offlineSign.R() > lastSuccessfulTimestamp)
            {
                lastSuccessfulTimestamp = offlineSign.R();
            }
        }
        if (lastSuccessfulTimestamp != 0L)
        {
            ContentValues updateParams = new ContentValues();
            updateParams.put("value", lastSuccessfulTimestamp);
            db.update("offline_signal_statistics", updateParams, "statistic_name = 'last_successful_request_time'", null);
        }


        logger = signalStore.a;
        // The aggregate reaches the logger's builder only under the logger's lock and only while
        // logger.c is set. A NullPointerException there is reported rather than thrown, so the
        // flush goes on.
        synchronized (logger)
        {
            if (logger.c)
            {
                try
                {
                    zzhib statsBuilder = logger.b;
                    statsBuilder.m();
                    ((zzbbn$zzt)statsBuilder.b).M(offlineRequest);
                }
                catch (NullPointerException e)
                {
                    zzt.C.h.f("AdMobClearcutLogger.modify", e);
                }
            }
        }
        VersionInfoParcel versionInfo = signalStore.c;

        zzhib versionBuilder = zzbbn$zzar.F();
        int i = versionInfo.b;
        versionBuilder.m();
        ((zzbbn$zzar)versionBuilder.b).G(i);

        int j = versionInfo.c;
        versionBuilder.m();
        ((zzbbn$zzar)versionBuilder.b).H(j);

        int k = versionInfo.d ? 0 : 2;
        versionBuilder.m();
        ((zzbbn$zzar)versionBuilder.b).D(k);

        zzbbn$zzar versionProto = (zzbbn$zzar)versionBuilder.o();

        logger.b(new z5(9, versionProto));

        logger.c(10004);
        // Rows are deleted only after the aggregate has been built from them and passed on. The
        // three counters are then handed to zzebv.d.
        db.delete("offline_signal_contents", null, null);


        zzebv.d(db, "failed_requests");
        zzebv.d(db, "total_requests");
        zzebv.d(db, "completed_requests");
        return null;
    }

    /**
     * Joins indexes into the target StringBuilder. The first call only clears enabled, and later
     * calls prefix ", ". Starting with enabled true and indexes 3 and 5 gives "3, 5"; starting
     * with it false gives ", 3, 5".
     */
    @Override
    public void appendItem(IntentHandler handler, int index)
    {
        StringBuilder sb = (StringBuilder)target;
        if (enabled)
            enabled = false;
        else
            sb.append(", ");
        sb.append(index);
    }

    /**
     * Takes the plan from the first product id of each purchase, mapping three known ids to plans
     * 1, 2 and 3. A later matching purchase overwrites the plan, and an unknown id leaves the plan
     * and subscribed state as they were. A null list changes nothing.
     */
    @Override
    public void onSubscriptionsLoaded(BillingResponse billingResult, List list)
    {
        TaggedDelegate td = (TaggedDelegate)target;
        //noinspection unchecked
        List<Purchase> purchases = (List<Purchase>)list;

        Objects.toString(purchases);
        if (purchases != null)
        {
            int plan = 0;
            boolean isSubscribed = false;
            for (Purchase purchase : purchases)
            {
                Objects.toString(purchase);

                if (purchase.b().get(0).equals("private_walkie_talkie_sub1"))
                {
                    plan = 1;
                    isSubscribed = true;
                }
                else if (purchase.b().get(0).equals("private_walkie_talkie_sub6"))
                {
                    plan = 2;
                    isSubscribed = true;
                }
                else if (purchase.b().get(0).equals("private_walkie_talkie_sub12"))
                {
                    plan = 3;
                    isSubscribed = true;
                }
            }
            // The static fields are written first and then persisted through the login
            // preferences, so the saved values always match this result, including plan 0 and
            // false when nothing matched.
            MainActivity.subscriptionPlan = plan;
            MainActivity.premium = isSubscribed;

            TaggedDelegate.getLoginPrefs(((MainActivity) td.payload)).saveStoredFlag(MainActivity.premium);
            TaggedDelegate.getLoginPrefs(((MainActivity) td.payload)).saveStoredInt(MainActivity.subscriptionPlan);


            if (MainActivity.premium)
            {
                ((MainActivity) td.payload).removeAds();
            }

            // App info and connect are resent only when the new premium state differs from enabled
            // and MainActivity.online is set. For example, enabled false plus a matching purchase
            // sends both. Any exception from sending is swallowed.
            if (this.enabled != MainActivity.premium && MainActivity.online)
            {
                try
                {
                    MainActivity.sendAppInfo();
                    MainActivity.sendConnect();
                }
                catch (Exception ignored)
                {

                }
            }
        }
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public OfflineSignalUploader()
    {
    }

    /**
     * Reports whether the first count characters begin with right-to-left text. Null text, a
     * negative count or a count beyond the length throws IllegalArgumentException. With no
     * heuristic target, or when no strong direction is found, enabled is the answer.
     */
    public boolean isRtl(CharSequence text, int count)
    {
        if (text != null && count >= 0 && text.length() - count >= 0)
        {
            DirectionHeuristic heuristic = (DirectionHeuristic)target;
            if (heuristic == null)
            {
                return isEnabled();
            }
            heuristic.getClass();
            // 0 and 1 mark the first strong direction found, 2 means none yet
            int result = 2;
            // Stops as soon as result leaves 2. For "a" followed by Hebrew the first char gives 1
            // and the method returns false; for "123" digits are weak, result stays 2 and enabled
            // decides.
            for (int j = 0; j < count && result == 2; j++)
            {
                byte directionality = Character.getDirectionality(text.charAt(j));
                if (directionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT)
                {
                    result = 1;
                }
                else if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
                {
                    result = 0;
                }
                else
                {
                    switch (directionality)
                    {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            result = 1;
                            break;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                            result = 0;
                            break;
                        default:
                            result = 2;
                            break;
                    }
                }
            }

            return result != 0 ? (result != 1 ? isEnabled() : false) : true;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public OfflineSignalUploader(Object target, boolean flag) {
        this.target = target;
    }

    public OfflineSignalUploader(Object target, boolean enabled, boolean flag)
    {
        this.target = target;
        this.enabled = enabled;
    }

    public void disable()
    {
        this.enabled = false;
    }

    /**
     * The delegated constructor leaves enabled unset, so it is assigned afterwards.
     */
    public OfflineSignalUploader(DirectionHeuristic heuristic, boolean enabled) {
        this((Object) heuristic, false);
        this.enabled = enabled;
    }

    public void reset()
    {
    }

    public void flush()
    {
    }

    /**
     * ensureCapacity gets the current length and one extra slot before the char is stored at index
     * length, which then advances by one.
     */
    public void writeChar(char value)
    {
        CharBuilder buffer = (CharBuilder)target;
        int required = 1;
        buffer.ensureCapacity(buffer.length, required);
        ((char[])buffer.chars)[buffer.length++] = value;
    }

    /**
     * With enabled clear, wraps the event in a default-priority TransportEvent and schedules it on
     * the target EventScheduler; any Throwable is caught so it never reaches the caller. With
     * enabled set, nothing is scheduled.
     */
    public void reportPurchase(zzlk logEvent)
    {
        boolean flag = enabled;

        if (flag)
        {
            int i = com.google.android.gms.internal.play_billing.zze.a;
        }
        else
        {
            try
            {
                ((EventScheduler)target).schedule(
                    new TransportEvent(logEvent, EventPriority.DEFAULT, null),
                    new ScheduleCallback(27)
                );
            }
            catch (Throwable th)
            {
                int i = com.google.android.gms.internal.play_billing.zze.a;
            }
        }
    }

    public OfflineSignalUploader(String value, boolean enabled)
    {
        this.enabled = enabled;
        target = value;
    }

    /**
     * enabled guards against reentry. It is set while popups are dismissed and the window callback
     * is told, so a nested close during those calls returns at once, and it is cleared afterwards.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allClosing)
    {
        boolean busy = enabled;
        ToolbarMenuHost cb = (ToolbarMenuHost)target;
        if (!busy)
        {
            enabled = true;
            cb.toolbar.dismissPopupMenus();
            cb.windowCallback.onPanelClosed(108, menu);
            enabled = false;
        }
    }

    /**
     * Forwards the submenu to the window callback with the same feature id used on close, and
     * always reports it as handled.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu)
    {
        ((ToolbarMenuHost)target).windowCallback.onMenuOpened(108, menu);
        return true;
    }
}
