/*
 * Runs one of many deferred calls chosen by kind, casting its three untyped arguments before use.
 * A few kinds carry their own logic. One completes a TaskCompletionSource after an intent handler
 * runs, and one chooses a user-agent path. Two do a cancellable completion of a
 * TaskCompletionHandler, and one removes a finished WorkSpecRecord from its WorkerSlot and
 * notifies listeners. The rest pass the three arguments straight to one static call.
 */
package app.task

import adcallbacks.AdCallback
import ads.AdsEnvironment
import adsconfig.AdExecutors
import adsconfig.AdFlags
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import app.bridge.Scheduler
import app.callback.WorkResult
import com.applovin.impl.c2
import com.applovin.impl.c4_2
import com.applovin.impl.d2_2
import com.applovin.impl.e1_2
import com.applovin.impl.h7
import com.applovin.impl.i8
import com.applovin.impl.l8
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q4_2
import com.applovin.impl.z2_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.internal.ads.J3_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.A2_2
import com.inmobi.media.Ab
import com.inmobi.media.Bf
import com.inmobi.media.D8
import com.inmobi.media.Fa
import com.inmobi.media.J8
import com.inmobi.media.Pd
import com.inmobi.media.S0_2
import com.inmobi.media.Td
import com.inmobi.media.a7
import com.inmobi.media.ec
import com.inmobi.media.l2
import com.inmobi.media.m6
import com.inmobi.media.pf
import com.inmobi.media.r2_2
import com.inmobi.media.v6
import com.inmobi.media.we
import com.inmobi.media.za
import com.inmobi.media.ze
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import completion.FutureWrapper
import completion.TaskCompletionHandler
import core.UserAgentOptions
import dispatch.MainThreadTask
import functions.Action
import functions.Consumer
import ids.WorkIds
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import app.work.Logger
import worker.WorkListener
import worker.WorkRequest
import worker.WorkSpecRecord
import worker.WorkerSlot

/** Runnable whose [kind] selects which deferred call to make with its three arguments. */
class RunnableDispatcher(
  @JvmField val arg1: Any?,
  @JvmField val arg2: Any?,
  @JvmField val arg3: Any?,
  @JvmField val kind: Int,
) : Runnable {

    /**
     * Builds the cancellable-completion form with kind 3, which checks the flag, runs the action
     * and completes or fails the handler.
     */
    constructor(cancelled: AtomicBoolean, completer: TaskCompletionHandler, action: Action) :
        this(cancelled, completer, action, 3)

    override fun run() {
        when (kind) {
    0 -> {
      val handler = arg1 as IntentHandler
      val intent = arg2 as Intent?
      val completionSource = arg3 as TaskCompletionSource<Any?>
      try {
        // setResult(null) sits in finally, so the source completes even when handleIntent throws,
        // and that exception still propagates out of run.
        handler.handleIntent(intent)
      } finally {
        completionSource.setResult(null)
      }
    }

    1 -> {
      val options = arg1 as UserAgentOptions
      val signals = arg2 as J3_2?
      val context = arg3 as Context?
      AdsEnvironment.ensureReady()
      // With the flag on, the options and a callback task go to the background executor. Otherwise
      // the work stays on this thread and only the callback is posted to the main looper.
      if (AdFlags.userAgentFlag.isEnabled()) {
        AdExecutors.background.execute(options, CallbackTask(4, signals))
      } else {
        if (options.fetchDefaultUserAgent) {
          // The default user agent is fetched but its value is discarded; context must be non-null
          // on this path or the !! throws.
          WebSettings.getDefaultUserAgent(context!!.applicationContext)
        }
        Handler(Looper.getMainLooper()).post(MainThreadTask(6, signals))
      }
    }

    2 -> {
      // Kinds 2 and 3 behave the same. A set cancel flag skips the action, leaving the handler
      // neither completed nor failed. Any Throwable from the action fails the handler.
      if(!(arg1 as AtomicBoolean).get()) try {
        (arg2 as TaskCompletionHandler).complete(
          (arg3 as Action).invoke()
        )
      } catch (error: Throwable) {
        (arg2 as TaskCompletionHandler).fail(error)
      }
    }

    3 -> {
      if(!(arg1 as AtomicBoolean).get()) try {
        (arg2 as TaskCompletionHandler).complete(
          (arg3 as Action).invoke()
        )
      } catch (error: Throwable) {
        (arg2 as TaskCompletionHandler).fail(error)
      }
    }

    // Kinds 4 to 15 and 18 onward only cast and forward. The nullable casts let null through, but
    // a non-null argument of another type throws ClassCastException.
    4 -> {
      A2_2.a(arg1 as A2_2?, arg2 as ViewGroup?, arg3 as Bf?)
    }

    5 -> {
      Ab.a(arg1 as Ab?, arg2 as a7?, arg3 as JSONObject?)
    }

    6 -> {
      D8.a(arg1 as D8?, arg2 as J8?, arg3 as ViewGroup?)
    }

    7 -> {
      Fa.a(arg1 as Consumer<*>?, arg2 as Fa?, arg3 as za?)
    }

    8 -> {
      Pd.c(arg1 as String?, arg2 as Map<*, *>?, arg3 as Td?)
    }

    9 -> {
      S0_2.a(arg1 as S0_2?, arg2 as Action?, arg3 as Consumer<*>?)
    }

    10 -> {
      m6.a(arg1 as m6?, arg2 as ec?, arg3 as Context?)
    }

    11 -> {
      pf.a(arg1 as AdConfig.WebAssetCacheConfig?, arg2 as pf?, arg3 as Context?)
    }

    12 -> {
      r2_2.a(arg1 as l2?, arg2 as r2_2?, arg3 as Handler?)
    }

    13 -> {
      v6.a(arg1 as ec?, arg2 as v6?, arg3 as String?)
    }

    14 -> {
      we.a(arg1 as S0_2?, arg2 as we?, arg3 as InMobiAdRequestStatus?)
    }

    15 -> {
      ze.b(arg1 as InMobiUnifiedIdInterface?, arg2 as JSONObject?, arg3 as Error?)
    }

    16 -> {
      val slot = arg1 as WorkerSlot
      val futureWrapper = arg2 as FutureWrapper
      val record = arg3 as WorkSpecRecord
      var needsReschedule = true
      try {
        // needsReschedule stays true if waiting is interrupted or the future failed, so only a
        // completed future can report false.
        needsReschedule = futureWrapper.future.get() as Boolean
      } catch (e: InterruptedException) {
        // keep the default when the outcome is unavailable
      } catch (e: ExecutionException) {
        // keep the default when the outcome is unavailable
      }
      synchronized(slot.lock) {
        val workId = WorkIds.idOf(record.spec)
        val id = workId.value
        // Removal is by identity, so a different record already stored under the same id is kept.
        if (slot.findRecord(id) === record) {
          slot.removeRecord(id)
        }
        Logger.get()
        // Listeners are called on this thread while slot.lock is held.
        for (listener in slot.listeners) {
          (listener as WorkListener).onFinished(workId, needsReschedule)
        }
      }
    }

    17 -> {
      // Kind 17 starts the request with its result on the scheduler's slot.
      val scheduler = arg1 as Scheduler
      (scheduler.slot as WorkerSlot).startWork(arg2 as WorkRequest?, arg3 as WorkResult?)
    }

    18 -> {
      com.applovin.impl.adview.a_2.o(arg1 as com.applovin.impl.adview.a_2?, arg2 as String?, arg3 as String?)
    }

    19 -> {
      c4_2.g(arg1 as c4_2?, arg2 as View?, arg3 as List<*>?)
    }

    20 -> {
      c4_2.a(arg1 as c4_2?, arg2 as String?, arg3 as Runnable?)
    }

    21 -> {
      d2_2.b(arg1 as d2_2?, arg2 as c2?, arg3 as List<*>?)
    }

    22 -> {
      e1_2.b(arg1 as e1_2?, arg2 as com.applovin.impl.sdk.ad.b_2?, arg3 as AdCallback?)
    }

    23 -> {
      e1_2.a(arg1 as e1_2?, arg2 as List<*>?, arg3 as AdCallback?)
    }

    24 -> {
      h7.b(arg1 as com.applovin.impl.sdk.k_2?, arg2 as String?, arg3 as com.applovin.impl.sdk.ad.b_2?)
    }

    25 -> {
      i8.d(arg1 as i8?, arg2 as com.applovin.impl.sdk.network.e_2?, arg3 as AppLovinPostbackListener?)
    }

    26 -> {
      l8.d(arg1 as WebView?, arg2 as String?, arg3 as q4_2?)
    }

    27 -> {
      MaxAdViewImpl.l(
        arg1 as MaxAdViewImpl?,
        arg2 as com.applovin.impl.mediation.ads.a_2.a_3?,
        arg3 as com.applovin.impl.i_2?
      )
    }

    28 -> {
      MaxFullscreenAdImpl.b_2.a(arg1 as MaxFullscreenAdImpl.b_2?, arg2 as z2_2?, arg3 as MaxAd?)
    }

    else -> {
      // Every kind not listed above, including negative values, lands here.
      MaxFullscreenAdImpl.b_2.b(arg1 as MaxFullscreenAdImpl.b_2?, arg2 as String?, arg3 as MaxError?)
    }
}
    }
}
