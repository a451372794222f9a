/*
 * Dispatches a view's touches to one of four static ad-activity handlers or, for any other kind,
 * to a Processor tap handler. The target is cast to the type its kind requires, so a mismatched
 * pair throws on the first touch.
 */
package app.ads;

import app.ui.Processor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {

  // selects which handler runs for the touch
  public final int kind;

  // the target instance (InMobiAdActivity or Processor)
  public final Object target;

  public AdTouchListener(int kind, Object target) {
    this.kind   = kind;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (kind) {
      case 0:
        // InMobiAdActivity.a(...)
        return InMobiAdActivity.a((InMobiAdActivity) target, view, event);

      case 1:
        // InMobiAdActivity.b(...)
        return InMobiAdActivity.b((InMobiAdActivity) target, view, event);

      case 2:
        // InMobiAdActivity.c(...)
        return InMobiAdActivity.c((InMobiAdActivity) target, view, event);

      case 3:
        // InMobiAdActivity.d(...)
        return InMobiAdActivity.d((InMobiAdActivity) target, view, event);

      default:
        Processor p = (Processor) target;
        if (event.getAction() == MotionEvent.ACTION_UP) {
          long now = SystemClock.uptimeMillis();
          long dt  = now - p.lastTouchUpTime;

          // handleTap sees the flag true only if the previous finger-up was 0–300 ms earlier (e.g.
          // ups at 1000 and 1200 ms give 200 and keep it); otherwise it is cleared first. This
          // path never consumes the event.
          if (dt < 0L || dt > 300L) {
            p.withinDoubleTapWindow = false;
          }
          p.handleTap();
          p.withinDoubleTapWindow = true;
          p.lastTouchUpTime = SystemClock.uptimeMillis();
        }
        // let the event propagate
        return false;
    }
  }
}
