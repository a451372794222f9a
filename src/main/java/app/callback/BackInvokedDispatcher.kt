/*
 * Implements the platform back-gesture callback by switching on kind. Kinds 0, 1 and 2 cast target
 * to one specific type each and forward the gesture. Any other value casts it to ActivityFinisher.
 */
package app.callback

import android.window.OnBackInvokedCallback
import com.inmobi.ads.rendering.InMobiAdActivity
import functions.Action
import app.callback.ActivityFinisher

/** Back callback whose [kind] selects how [target] handles the back gesture. */
class BackInvokedDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as Runnable_Holder).handleBack()
            1 -> InMobiAdActivity.a(target as InMobiAdActivity?)
            2 -> (target as Action).invoke()
            else -> (target as ActivityFinisher).finishOnBack()
        }
    }
}
