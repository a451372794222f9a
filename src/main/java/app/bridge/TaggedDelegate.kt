/*
 * Gathers many unrelated callback implementations into one class. Each method casts `payload` to
 * the one type it needs, so an instance only works for the methods that match the object it was
 * built with; any other call fails with ClassCastException. Groups include reading
 * push-notification bundles (filtering, key fallback, localized text), preference storage through
 * the shared `getLoginPrefs` instance, a work-spec map keyed by WorkInfoResult, WebView start-up
 * bridging, ad signal and connection callbacks, billing-setup queries, navigation-drawer insets
 * and menu hover delays.
 */
package app.bridge

import K3.M_2

import N.A0_2
import N.Y_2
import N.x_2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import androidx.appcompat.widget.MenuItemHoverListener
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.client.zzfe
import com.google.android.gms.ads.internal.util.client.zzf
import com.google.android.gms.ads.internal.util.client.zzl
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa
import com.google.android.gms.ads.nonagon.signalgeneration.zzau
import com.google.android.gms.ads.nonagon.signalgeneration.zzbj
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.internal.ads.R1
import com.google.android.gms.internal.ads.zzbci
import com.google.android.gms.internal.ads.zzbfi
import com.google.android.gms.internal.ads.zzcgg
import com.google.android.gms.internal.ads.zzgoq
import com.google.android.gms.internal.play_billing.zze
import com.google.android.material.navigation.NavigationView

import app.config.TypedDelegate
import app.delegate.IndexedDelegate
import app.shared.OfflineSignalUploader
import app.runnable.TaggedRunnable

import java.io.IOException
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.Executor

import masih.vahida.privatewalkietalkie.extra.splash.ConnectingActivity
import masih.vahida.privatewalkietalkie.main.MainActivity

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
import org.json.JSONArray
import org.json.JSONException

// Shared implementation of many callbacks; `type` selects the behaviour and `payload` holds the target object.
class TaggedDelegate : v1.b_2, x_2, zzcgg, K1.c_2, M3.b_2, CustomEventBannerListener, zzbfi, zzgoq, O0.b_2, P0.o_2, WebViewStartUpConfigBoundaryInterface, e1.d_2, W.d_2, MenuItemHoverListener, O.r_2, zabz, d.b_2 {
    /**
     * Only `get()`, `onBillingSetupFinished` and the single-argument constructor branch on this
     * value. Every other method depends only on the runtime type of `payload`.
     */
    val type: Int
    /**
     * Casts of this field are unchecked. The field is mutable, so callers such as `getLoginPrefs`
     * can build with a null payload and fill it in afterwards.
     */
    @JvmField var payload: Any?

    constructor(type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
    }

    /**
     * The flag is not stored. The payload starts as null and must be assigned before any method
     * that casts it is called.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
        this.payload = null
    }

    constructor(database: WorkDatabase_Impl) {
        type = 0
        payload = database
        WorkDatabaseAdapter(database, 3)
    }

    constructor(database: WorkDatabase) {
        type = 25
        payload = database
    }

    /**
     * Keeps a copy, so keys the caller adds to or removes from its bundle later are not seen here.
     */
    constructor(bundle: Bundle) {
        type = 4
        payload = Bundle(bundle)
    }

    constructor(type: Int) {
        this.type = type
        // Type 18 gets an insertion-ordered map for the work-spec methods, and type 22 gets a
        // counter starting at 0. Every other type gets a concurrent map with an initial capacity
        // of 16.
        payload = when (type) {
            18 -> java.util.LinkedHashMap<Any?, Any?>()
            22 -> java.util.concurrent.atomic.AtomicInteger(0)
            else -> java.util.concurrent.ConcurrentHashMap<Any?, Any?>(16)
        }
    }

    /**
     * Keeps only "from" and keys prefixed "google.c.a.". For example, {from, google.c.a.e,
     * gcm.n.title} becomes {from, google.c.a.e}. The stored bundle is left unchanged because
     * removals happen on the copy.
     */
    fun filterBundle(): Bundle {
        val bundle = payload as Bundle
        val filtered = Bundle(bundle)
        for (key in bundle.keySet().toList()) {
            if (!key.startsWith("google.c.a.") && key != "from") filtered.remove(key)
        }
        return filtered
    }

    /**
     * Returns null when no entry exists for the id.
     */
    fun removeWorkSpec(id: WorkInfoResult): S0.i_2? {
        val map = payload as LinkedHashMap<WorkInfoResult, S0.i_2>
        return map.remove(id) as S0.i_2?
    }

    /**
     * Matches are collected first and removed in a second pass, so the map is never changed while
     * it is being iterated. The result keeps insertion order and is empty when nothing matches.
     */
    fun removeAllByWorkSpecId(workSpecId: String): List<S0.i_2> {
        val map = payload as LinkedHashMap<WorkInfoResult, S0.i_2>
        val filtered = LinkedHashMap<WorkInfoResult, S0.i_2>()
        for ((key, value) in map) if (key.workSpecId == workSpecId) filtered[key] = value
        for (key in filtered.keys) map.remove(key)
        return filtered.values.toList()
    }

    /**
     * The first call for an id creates and stores a new entry. Later calls with an equal id return
     * that same instance.
     */
    fun getOrCreateWorkSpec(id: WorkInfoResult): S0.i_2 {
        val map = payload as LinkedHashMap<WorkInfoResult, S0.i_2>
        return map.getOrPut(id) { S0.i_2(id) }
    }

    /**
     * The empty block only acquires and releases the monitor, so the caller waits until any other
     * thread holding this lock lets go.
     */
    fun synchronizeOnLock() { synchronized(payload as V4.h) { } }

    /**
     * Only null or a zzfe value is passed on to the native ad. Any other content is only logged,
     * and a RemoteException is swallowed.
     */
    fun setMediaContent(content: MediaContent?) {
        // If the view has no `b` delegate, the call returns without doing anything.
        val view = payload as NativeAdView
        val b = view.b ?: return
        try {
            if (content is zzfe) b.m4(content)
            else if (content == null) b.m4(null)
            else zzo.a("Use MediaContent provided by NativeAd.getMediaContent")
        } catch (e: RemoteException) {
            zzo.a
        }
    }

    override fun a(): Array<String> = (payload as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    /**
     * Reads the response code from the result intent, sends it with the intent's extras to
     * `activity.x` if one is set, then finishes the activity.
     */
    override fun b(o: Any?) {
        val activity = payload as ProxyBillingActivityV2
        val result = o as d.a_2
        val intent = result.b
        val a = zze.c(intent, "ProxyBillingActivityV2").responseCode
        activity.x?.send(a, intent?.extras)
        val a2 = result.a
        activity.finish()
    }
    /**
     * Each callback is wrapped before start-up: `t` in a type-16 TaggedDelegate, whose
     * `getBackgroundExecutor` and `shouldRunUiThreadStartUpTasks` read from it, and `r` in a
     * type-17 TypedDelegate. Both are then passed through `k5.a_2`.
     */
    override fun c(t: OfflineSignalUploader, r: G3.r_2) {
        val delegate = payload as WebViewProviderFactoryBoundaryInterface
        val taggedT = TaggedDelegate(16, t)
        val t2 = k5.a_2(taggedT)
        val taggedR = TypedDelegate(17, r)
        delegate.startUpWebView(t2, k5.a_2(taggedR))
    }

    /**
     * The raw provider from the factory goes through `k5.b_2.f` together with the interface class,
     * and the result is cast to that interface.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        val provider = (payload as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        return k5.b_2.f(WebViewProviderBoundaryInterface::class.java, provider) as WebViewProviderBoundaryInterface
    }

    /**
     * The "sgs" event is reported only when the `pa` flag is on. Setting `C` afterwards makes the
     * retry condition in `j` false, so a later failure does not start another attempt.
     */
    override fun d(o: Any?) {
        val boxed = o as zzbj
        val b = com.google.android.gms.ads.internal.util.zze.b
        zzo.a("Initialized webview successfully for SDKCore.")
        val pa: R1 = zzbci.pa
        val e = zzbd.e
        if ((e.c.a(pa) as Boolean)) {
            val signalGenerator = payload as zzau
            zzaa.d(signalGenerator.l, "sgs", Pair("se", "query_g"), Pair("ad_format", "BANNER"), Pair("rtype", Integer.toString(6)), Pair("scar", "true"), Pair("sgi_rn", Integer.toString(signalGenerator.D.get())))
            signalGenerator.C.set(true)
        }
    }
    override fun getBackgroundExecutor(): Executor = (payload as OfflineSignalUploader).target as Executor
    override fun shouldRunUiThreadStartUpTasks(): Boolean = (payload as OfflineSignalUploader).enabled
    override fun getProfileStore(): ProfileStoreBoundaryInterface = k5.b_2.f(ProfileStoreBoundaryInterface::class.java, (payload as WebViewProviderFactoryBoundaryInterface).profileStore) as ProfileStoreBoundaryInterface
    override fun getStatics(): StaticsBoundaryInterface = k5.b_2.f(StaticsBoundaryInterface::class.java, (payload as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface

    /**
     * Returns true only when it asked the drawer to act on the view. That requires
     * `DrawerLayout.n(view)` to hold and `drawer.i(view)` to be something other than 2.
     */
    override fun e(view: View): Boolean {
        val drawer = payload as DrawerLayout
        if (DrawerLayout.n(view) && drawer.i(view) != 2) {
            drawer.c(view, true)
            return true
        }
        return false
    }

    /**
     * `Rect.set` takes left, top, right, bottom, so `b()`, `d()`, `c()` and `a()` fill those in
     * that order. The rect is created lazily on the first insets pass.
     */
    override fun f(view: View, windowInsets: A0_2): A0_2 {
        val navigationView = payload as NavigationView
        if (navigationView.b == null) navigationView.b = Rect()
        val insetRect = navigationView.b
        val insets = windowInsets.a
        insetRect.set(windowInsets.b(), windowInsets.d(), windowInsets.c(), windowInsets.a())
        val drawerMenuView = navigationView.i
        val topPadding = windowInsets.d()
        // The header's top padding changes only when the top inset differs from the cached `z`.
        // For example, an inset of 24 sets `z` to 24 and pads by 24, unless `b` already has
        // children or `x` is false, in which case the padding is 0.
        if (drawerMenuView.z != topPadding) {
            drawerMenuView.z = topPadding
            val pad = if (drawerMenuView.b.getChildCount() > 0 || !drawerMenuView.x) 0 else drawerMenuView.z
            drawerMenuView.a.setPadding(0, pad, 0, drawerMenuView.a.getPaddingBottom())
        }
        // The bottom padding follows the bottom inset on every pass, even when the top inset is
        // unchanged.
        drawerMenuView.a.setPadding(0, drawerMenuView.a.getPaddingTop(), 0, windowInsets.a())
        Y_2.b(drawerMenuView.b, windowInsets)
        val empty = insets.j() == F.f_2.e
        val bg = navigationView.a
        // Drawing is skipped when the insets equal `F.f_2.e` or there is no background.
        navigationView.setWillNotDraw(empty || bg == null)
        navigationView.postInvalidateOnAnimation()
        return insets.c()
    }

    /**
     * Calls alternate under the lock. When `k` is set, it is cleared and `a_2.h` runs. Otherwise
     * `k` is set and the suspension is forwarded to `c`. The finally block releases the lock even
     * if a callee throws.
     */
    override fun g(cause: Int) {
        val connection = payload as com.google.android.gms.common.api.internal.a_2
        connection.l.lock()
        try {
            if (connection.k) {
                connection.k = false
                com.google.android.gms.common.api.internal.a_2.h(connection, cause)
            } else {
                connection.k = true
                connection.c.onConnectionSuspended(cause)
            }
        } finally {
            connection.l.unlock()
        }
    }

    /**
     * Does the same as `n`, but always records the fixed `ConnectionResult.e`.
     */
    override fun h(bundle: Bundle?) {
        val connection = payload as com.google.android.gms.common.api.internal.a_2
        connection.l.lock()
        try {
            connection.j = ConnectionResult.e
            com.google.android.gms.common.api.internal.a_2.i(connection)
        } finally {
            connection.l.unlock()
        }
    }

    /**
     * Type 1 returns the context's package name and throws if it is null. Every other type hands
     * `component.b`, cast to `V2.g_2`, to `M_2.a`.
     */
    override fun get(): Any {
        when (type) {
            1 -> {
                val factory = payload as U3.a_2
                val context = factory.get() as Context
                return context.packageName ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            else -> {
                val component = payload as M3.c_2
                val holder = component.b as V2.g_2
                val a = M_2.a
                return M_2.a(holder)
            }
        }
    }

    /**
     * Bodies under 10000 raw bytes are written as Base64 under "body". Larger bodies are reduced
     * to an MD5 digest of the Base64 text under "bodydigest", and that field is left out if the
     * digest is null. For example, 12000 bytes gives a digest, and "bodylength" is 12000 in both
     * cases.
     */
    @Throws(IOException::class)
    override fun i(writer: JsonWriter) {
        val zl = zzl.b
        writer.name("params").beginObject()
        val body = payload as ByteArray
        val byteCount = body.size
        val encoded = Base64.encodeToString(body, Base64.DEFAULT)
        if (byteCount < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = zzf.d(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(byteCount.toLong())
        writer.endObject()
    }

    override fun j(e: Throwable) {
        zzt.C.h.f("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val signalGenerator = payload as zzau
        zzaa.d(signalGenerator.l, "sgf", Pair("sgf_reason", e.message), Pair("se", "query_g"), Pair("ad_format", "BANNER"), Pair("rtype", Integer.toString(6)), Pair("scar", "true"), Pair("sgi_rn", Integer.toString(signalGenerator.D.get())))
        val b = com.google.android.gms.ads.internal.util.zze.b
        zzo.a
        val pa: R1 = zzbci.pa
        // Because `&&` short-circuits, `D` is incremented only when the flag is on and `C` is
        // unset. With a limit of 3, attempts run while `D` reads 0, 1 and 2, and stop at 3.
        val e2 = zzbd.e
        // Retry while the retry counter is below the configured limit.
        if ((e2.c.a(pa) as Boolean) && !signalGenerator.C.get() && signalGenerator.D.getAndIncrement() < (e2.c.a(zzbci.qa) as Int)) signalGenerator.j5()
    }

    /**
     * Returns whatever the stored function produces for `c`.
     */
    override fun k(c: W.c_2): Any? {
        val function = payload as i4.l_2
        return function.invoke(c)
    }

    /**
     * All four arguments are ignored. It calls `I()` on `overlay.d` only when that is non-null.
     */
    override fun l(s1: String, i: Int, s2: String, z: Boolean) {
        val overlay = payload as com.google.android.gms.ads.internal.overlay.zzl
        overlay.d?.I()
    }

    /**
     * Returns 1 when "MEM1" has never been stored.
     */
    fun getStoredCount(): Int {
        return (payload as SharedPreferences).getInt("MEM1", 1)
    }

    override fun n(result: ConnectionResult) {
        val connection = payload as com.google.android.gms.common.api.internal.a_2
        connection.l.lock()
        try {
            connection.j = result
            com.google.android.gms.common.api.internal.a_2.i(connection)
        } finally {
            connection.l.unlock()
        }
    }

    /**
     * Returns null when "MEM4" is absent. A stored value that is not valid Base64 makes `decode`
     * throw IllegalArgumentException.
     */
    fun getStoredBytes(): ByteArray? {
        val value = (payload as SharedPreferences).getString("MEM4", null)
        return if (value != null) Base64.decode(value, Base64.DEFAULT) else null
    }

    override fun onBillingServiceDisconnected() {
        val kind = type
    }

    /**
     * Type 19 expects a ConnectingActivity payload, and any other type expects MainActivity.
     * Queries are made only when the response code is 0; any other code leaves both activities
     * untouched. Each branch asks for details of the three subscription ids and for existing
     * "subs" purchases. The results are routed to separate callback objects.
     */
    override fun onBillingSetupFinished(g: app.billing.BillingResponse) {
        when (type) {
            19 -> {
                val activity = payload as ConnectingActivity
                if (g.responseCode == 0) {
                    val skus = arrayListOf<String>()
                    skus.add("private_walkie_talkie_sub1")
                    skus.add("private_walkie_talkie_sub6")
                    skus.add("private_walkie_talkie_sub12")
                    val clientId = ArrayList(skus)
                    val skuParams = IndexedDelegate(28, false)
                    skuParams.payload = clientId
                    activity.billingClient.querySkuDetails(skuParams, IndexedDelegate(18, activity))
                    val purchaseParams = TypedDelegate(28, false)
                    purchaseParams.target = "subs"
                    activity.billingClient.queryPurchases(purchaseParams.createRequest(), TypedDelegate(19, this))
                }
            }
            else -> {
                // `MainActivity.premium` is captured before the queries and passed, together with
                // this delegate, to the purchases callback.
                val main = payload as MainActivity
                val alreadyAdFree = MainActivity.premium
                if (g.responseCode == 0) {
                    val skus = arrayListOf<String>()
                    skus.add("private_walkie_talkie_sub1")
                    skus.add("private_walkie_talkie_sub6")
                    skus.add("private_walkie_talkie_sub12")
                    val clientId = ArrayList(skus)
                    val skuParams = IndexedDelegate(28, false)
                    skuParams.payload = clientId
                    main.billingManager.querySkuDetails(skuParams, IndexedDelegate(19, main))
                    val purchaseParams = TypedDelegate(28, false)
                    purchaseParams.target = "subs"
                    main.billingManager.queryPurchases(purchaseParams.createRequest(), OfflineSignalUploader(this@TaggedDelegate, alreadyAdFree, false))
                }
            }
        }
    }

    /**
     * Passing a null token to `removeCallbacksAndMessages` cancels every pending hover action. The
     * menu's position is found by identity in `popup.i`, and an unknown menu ends the call. The
     * next entry is null when `m` is last. The runnable is posted with `m` as its token and runs
     * 200 ms later.
     */
    override fun onItemHoverEnter(m: androidx.appcompat.view.menu.m_2, item: MenuItem) {
        val popup = payload as androidx.appcompat.view.menu.g_2
        popup.g.removeCallbacksAndMessages(null)
        val itemsList = popup.i
        val menusCount = itemsList.size
        var parentIndex = -1
        for (menuIndex in 0 until menusCount) {
            if (m === (itemsList[menuIndex] as androidx.appcompat.view.menu.f_2).b) { parentIndex = menuIndex; break }
        }
        if (parentIndex == -1) return
        val nextIndex = parentIndex + 1
        val nextItem = if (nextIndex < itemsList.size) itemsList[nextIndex] as androidx.appcompat.view.menu.f_2 else null
        popup.g.postAtTime(TaggedRunnable(6, this, nextItem, item, m, false), m, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Only actions tagged with this menu are cancelled, so leaving within 200 ms prevents the
     * posted runnable from running.
     */
    override fun onItemHoverExit(m: androidx.appcompat.view.menu.m_2, item: MenuItem) {
        val popup = payload as androidx.appcompat.view.menu.g_2
        popup.g.removeCallbacksAndMessages(m)
    }

    /**
     * `commit()` writes to storage synchronously before returning, unlike `apply()`.
     */
    fun saveStoredInt(i: Int) {
        val prefs = payload as SharedPreferences
        val editor = prefs.edit()
        editor.putInt("MEM12", i)
        editor.commit()
    }

    /**
     * Like `saveStoredInt`, this writes synchronously under its own key, "MEM7".
     */
    fun saveStoredFlag(z: Boolean) {
        val prefs = payload as SharedPreferences
        val editor = prefs.edit()
        editor.putBoolean("MEM7", z)
        editor.commit()
    }

    /**
     * Values that are already `M2.j_2` pass through unchanged. Other values are wrapped with the
     * negated result of `sensor.i()`, so a reading of 150 becomes -150.
     */
    fun applyDelay(d: M2.d_2): M2.d_2 {
        if (d is M2.j_2) return d
        val sensor = payload as M2.i_2
        val delayMs = -sensor.i()
        return M2.b_2(delayMs, d)
    }

    /**
     * Returns true for "1" and for "true" in any letter case. An absent key gives null, which
     * `parseBoolean` turns into false.
     */
    fun getBooleanValue(key: String): Boolean {
        val raw = getNotificationValue(key)
        return ("1" == raw) || java.lang.Boolean.parseBoolean(raw)
    }

    /**
     * Returns null for an absent or empty value and for text that is not an integer, such as
     * "12a".
     */
    fun getIntegerValue(key: String): Int? {
        val raw = getNotificationValue(key)
        if (!TextUtils.isEmpty(raw)) {
            try {
                return Integer.parseInt(raw)
            } catch (e: NumberFormatException) {
                trimNotificationKey(key)
            }
        }
        return null
    }

    /**
     * Returns null when the value is absent, empty or not valid JSON array text.
     */
    fun getJsonArray(key: String): JSONArray? {
        val raw = getNotificationValue(key)
        if (!TextUtils.isEmpty(raw)) {
            try {
                return JSONArray(raw)
            } catch (e: JSONException) {
                trimNotificationKey(key)
            }
        }
        return null
    }

    /**
     * A literal value wins. Otherwise key + "_loc_key" names a string resource in packageName,
     * formatted with key + "_loc_args". An unknown resource (id 0) or missing format arguments give
     * null.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        // For example, with "gcm.n.title" empty and "gcm.n.title_loc_key" naming an existing
        // string, an args array ["3"] is substituted into that string's format.
        var value = getNotificationValue(key)
        if (!TextUtils.isEmpty(value)) return value
        value = getNotificationValue(key + "_loc_key")
        if (TextUtils.isEmpty(value)) return null
        val resourceId = resources.getIdentifier(value, "string", packageName)
        if (resourceId == 0) {
            trimNotificationKey(key + "_loc_key")
            return null
        }
        val argsKey = key + "_loc_args"
        val jsonArray = getJsonArray(argsKey)
        var args: Array<String?>? = null
        if (jsonArray != null) {
            val size = jsonArray.length()
            args = Array<String?>(size) { i -> jsonArray.optString(i) }
        }
        // Without an args array, the resource is returned as it is, unformatted.
        if (args == null) {
            return resources.getString(resourceId)
        }
        return try {
            resources.getString(resourceId, *args)
        } catch (e: MissingFormatArgumentException) {
            trimNotificationKey(key)
            Arrays.toString(args)
            null
        }
    }

    // Looks the key up, falling back from the "gcm.n." prefix to "gcm.notification.".
    fun getNotificationValue(requestedKey: String): String? {
        val bundle = payload as Bundle
        var key = requestedKey
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val notificationKey = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(notificationKey)) key = notificationKey
        }
        return bundle.getString(key)
    }

    /**
     * A null payload makes this a no-op. It uses the view's window token with flags 0.
     */
    fun hideKeyboard() {
        val view = payload as View?
        if (view != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        /**
         * Created by the first `getLoginPrefs` call and returned by every later call, whatever
         * context is passed.
         */
        var instance: TaggedDelegate? = null

        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            // True when either the short form "gcm.n.e" or the long form "gcm.notification.e"
            // holds "1".
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun trimNotificationKey(key: String) {
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            }
        }

        @JvmStatic
        fun getLoginPrefs(context: Context): TaggedDelegate {
            if (instance == null) {
                val delegate = TaggedDelegate(17, false)
                delegate.payload = context.getSharedPreferences("login", 0)
                instance = delegate
            }
            return instance as TaggedDelegate
        }

    }
}
