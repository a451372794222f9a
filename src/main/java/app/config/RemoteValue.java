/*
 * Several helpers sit behind one multi-interface class whose int kind affects only getValue, where
 * it maps each kind to a flag read, while the interface methods create database helpers, read the
 * clock or build the analytics registrar. A static pair of base dimensions, set together with the
 * instance by init, drives layoutViews, which scales a 1000×2096 design grid to fit that area and
 * sizes each view through applyScaledLayout. deleteSpanRange is a standalone text-editing helper
 * that removes whole atomic spans around the cursor.
 */
package app.config;

import app.shared.OpenHelperCallback;

import app.sqlite.ScanResult;

import app.task.ServiceContainer;

import app.factory.ServiceFactory;

import app.db.OpenHelper;
import app.db.OpenHelperConfig;
import app.db.OpenHelperFactory;

import app.input.EditConnection;

import app.time.ElapsedClock;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.location.zzbg;
import com.google.android.gms.internal.location.zzi;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzqa;
import com.google.android.gms.internal.measurement.zzqb;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import app.text.AtomicSpan;

import java.util.List;

import app.flags.FlagReader;
import app.flags.FlagSource;

import pl.droidsonroids.gif.GifTextView;

public class RemoteValue
  implements ElapsedClock, OpenHelperFactory, ServiceFactory, zzb, zzbg, FlagSource, FlagReader
{
  /**
   * Set only by init; getInstance throws while it is null.
   */
  public static RemoteValue instance;
  /**
   * Base area width and height read by layoutViews; both stay 0 until init runs.
   */
  public static int baseWidth;
  public static int baseHeight;

  /**
   * Shared instances whose kind picks a branch of getValue; 6, 13 and 29 have no case of their own
   * and take the default read.
   */
  public static final RemoteValue kind6 = new RemoteValue(6);

  public static final RemoteValue kind13 = new RemoteValue(13);

  public static final RemoteValue kind14 = new RemoteValue(14);

  public static final RemoteValue kind15 = new RemoteValue(15);

  public static final RemoteValue kind16 = new RemoteValue(16);

  public static final RemoteValue kind17 = new RemoteValue(17);

  public static final RemoteValue kind18 = new RemoteValue(18);

  public static final RemoteValue kind19 = new RemoteValue(19);

  public static final RemoteValue kind20 = new RemoteValue(20);

  public static final RemoteValue kind21 = new RemoteValue(21);

  public static final RemoteValue kind22 = new RemoteValue(22);

  public static final RemoteValue kind23 = new RemoteValue(23);

  public static final RemoteValue kind24 = new RemoteValue(24);

  public static final RemoteValue kind25 = new RemoteValue(25);

  public static final RemoteValue kind26 = new RemoteValue(26);

  public static final RemoteValue kind27 = new RemoteValue(27);

  public static final RemoteValue kind28 = new RemoteValue(28);

  public static final RemoteValue kind29 = new RemoteValue(29);


  /**
   * Chosen at construction and never changed; only getValue reads it.
   */
  public final int kind;

  public RemoteValue(int kind) { this.kind = kind; }

  /**
   * Throws until init has stored an instance. Both methods are synchronized on the class, so a
   * completed init is visible here.
   */
  public static synchronized RemoteValue getInstance() {
    RemoteValue obj = instance;
    if (obj == null) throw new IllegalStateException("Call init() before getInstance()");
    return obj;
  }

  /**
   * Deletes around a collapsed cursor only when the range touches an AtomicSpan, widening the
   * delete to cover every overlapping span whole. It returns false, changing nothing, for null
   * text, negative lengths, no cursor, a selection, malformed surrogates in code-point mode or no
   * span in range. Example: cursor 5, one char before, span [2,6): range [4,5) grows to [2,6) and
   * four chars go.
   */
  public static boolean deleteSpanRange(EditConnection ic,
      Editable text,
      int beforeLength,
      int afterLength,
      boolean inCodePoints) {
    if (text == null || beforeLength < 0 || afterLength < 0) {
      return false;
    }

    int selectedTextBegin = Selection.getSelectionStart(text);
    int selectedTextEnd = Selection.getSelectionEnd(text);

    if (selectedTextBegin == -1 || selectedTextEnd == -1 || selectedTextBegin != selectedTextEnd) {
      return false;
    }

    int deleteBefore = beforeLength;
    int deleteAfter = afterLength;

    // Handle code points if specified.
    if (inCodePoints) {
      int bl = Math.max(deleteBefore, 0);
      int texl = text.length();
      int pos = -1;
      if (selectedTextBegin >= 0 && texl >= selectedTextBegin && bl >= 0) {
        boolean waitingHighSurrogate = false;
        int i = selectedTextBegin;
        while (true) {
          if (bl == 0) {
            pos = i;
            break;
          }
          i--;
          if (i < 0) {
            // Reached the start; a dangling low surrogate makes it invalid.
            pos = waitingHighSurrogate ? -1 : 0;
            break;
          }
          final char c = text.charAt(i);
          if (waitingHighSurrogate) {
            if (!Character.isHighSurrogate(c)) {
              // Invalid unicode, abort deletion.
              pos = -1;
              break;
            }
            bl--;
            waitingHighSurrogate = false;
          } else if (!Character.isSurrogate(c)) {
            bl--;
          } else if (Character.isHighSurrogate(c)) {
            // Invalid high surrogate without a low surrogate.
            pos = -1;
            break;
          } else {
            waitingHighSurrogate = true;
          }
        }
      }

      selectedTextBegin = pos;

      // Same walk forward from the cursor for afterLength, expecting high then low; running off
      // the end clamps to the text length.
      bl = Math.max(deleteAfter, 0);
      pos = -1;
      texl = text.length();

      if (selectedTextEnd >= 0 && texl >= selectedTextEnd && bl >= 0) {
        boolean waitingLowSurrogate = false;
        int i = selectedTextEnd;
        while (true) {
          if (bl == 0) {
            pos = i;
            break;
          }
          if (i >= texl) {
            // Reached the end; a dangling high surrogate makes it invalid.
            pos = waitingLowSurrogate ? -1 : texl;
            break;
          }
          final char c = text.charAt(i);
          if (waitingLowSurrogate) {
            if (!Character.isLowSurrogate(c)) {
              // Invalid unicode sequence, abort deletion.
              pos = -1;
              break;
            }
            bl--;
            i++;
            waitingLowSurrogate = false;
          } else if (!Character.isSurrogate(c)) {
            bl--;
            i++;
          } else if (Character.isLowSurrogate(c)) {
            // Invalid unicode sequence, abort deletion.
            pos = -1;
            break;
          } else {
            i++;
            waitingLowSurrogate = true;
          }
        }
      }

      selectedTextEnd = pos;

      if (selectedTextBegin == -1 || selectedTextEnd == -1) {
        return false;
      }
    } else {
      // Char mode: plain offsets clamped into [0, length].
      selectedTextBegin = Math.max(selectedTextBegin - deleteBefore, 0);
      selectedTextEnd = Math.min(selectedTextEnd + deleteAfter, text.length());
    }

    // Spans overlapping the range; with none, nothing is deleted.
    AtomicSpan[] spans =
        text.getSpans(selectedTextBegin, selectedTextEnd, AtomicSpan.class);

    if (spans == null || spans.length <= 0) {
      return false;
    }

    int spanStart = selectedTextBegin;
    int spanEnd = selectedTextEnd;

    // Grow the range to the union of itself and every span's extent, so no span is cut partway.
    for (AtomicSpan span : spans) {
      final int tmpStart = text.getSpanStart(span);
      final int tmpEnd = text.getSpanEnd(span);

      spanStart = Math.min(tmpStart, spanStart);
      spanEnd = Math.max(tmpEnd, spanEnd);
    }

    spanStart = Math.max(spanStart, 0);
    spanEnd = Math.min(spanEnd, text.length());

    // Make changes
    ic.beginBatchEdit();
    // Runs between beginBatchEdit and endBatchEdit so the connection sees the delete as one batch.
    text.delete(spanStart, spanEnd);
    ic.endBatchEdit();

    return true;
  }

  /**
   * Stores the base size before publishing a new kind-0 instance; calling again replaces both.
   */
  public static synchronized void init(int w, int h) {
    RemoteValue engine = new RemoteValue(0);
    baseWidth = w;
    baseHeight = h;
    instance = engine;
  }

  /**
   * Maps a view's design-grid size and top-left margin (1000×2096 units) to pixels in dims,
   * rounding by adding 0.5 before truncation; e.g. dims[0]=500 gives scaleX 0.5, so width 651
   * becomes 326. Right and bottom margins are set to -1, and the view's params must already be
   * RelativeLayout.LayoutParams or the cast throws.
   */
  public static void applyScaledLayout(View view, double[] dims, float w, float h, float x, float y) {
    float scaleX = (float) dims[0] / 1000f;
    float scaleY = (float) dims[1] / 2096f;
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
    lp.width  = (int)(w * scaleX + 0.5);
    lp.height = (int)(h * scaleY + 0.5);
    lp.setMargins((int)(x*scaleX+0.5), (int)(y*scaleY+0.5), -1, -1);
    view.setLayoutParams(lp);
  }

  @Override
  public Object getValue() {
    // Kinds 14 to 28 each have their own read; every other kind, including 0 and 12, takes the
    // default. Kinds 16, 23 and the default cast their result to int.
    switch (kind) {
      case 14:
        return new Boolean(((zzqb) zzqa.b.a.a).L());

      case 15: {
        // Reads zzfy's list before each flag lookup.
        List flagList = zzfy.a;
        return zzpc.b.get().N();
      }

      case 16: {
        List flagList = zzfy.a;
        return (int) zzpc.b.get().X();
      }

      case 17: {
        List flagList = zzfy.a;
        return zzpc.b.get().v();
      }

      case 18: {
        List flagList = zzfy.a;
        return zzpc.b.get().c();
      }

      case 19: {
        List flagList = zzfy.a;
        return zzpc.b.get().b();
      }

      case 20: {
        List flagList = zzfy.a;
        return zzpc.b.get().H();
      }

      case 21: {
        List flagList = zzfy.a;
        return zzpc.b.get().j();
      }

      case 22: {
        List flagList = zzfy.a;
        return zzpc.b.get().L1();
      }

      case 23: {
        List flagList = zzfy.a;
        return (int) zzpc.b.get().U1();
      }

      case 24: {
        List flagList = zzfy.a;
        return zzqm.b.get().O();
      }

      case 25: {
        List flagList = zzfy.a;
        return zzqm.b.get().zzc();
      }

      case 26: {
        List flagList = zzfy.a;
        return zzpc.b.get().S();
      }

      case 27: {
        List flagList = zzfy.a;
        return zzpc.b.get().K();
      }

      case 28: {
        List flagList = zzfy.a;
        return zzpc.b.get().I();
      }

      default: {
        List flagList = zzfy.a;
        return (int) zzpc.b.get().a();
      }
    }
  }

  @Override
  public OpenHelper createSession(OpenHelperConfig options) {
    // Copies each config field into a new ScanResult, casting the context and callback, so a
    // config holding other types throws ClassCastException.
    return new ScanResult((Context) options.context, options.name, (OpenHelperCallback) options.callback, options.noBackupDirectory, options.allowDataLoss);
  }

  @Override
  public String lookup(String key, String value) {
    // Returns null for every key and value.
    return null;
  }

  @Override
  public long elapsedRealtime() {
    // Milliseconds since boot, including time asleep, from SystemClock.
    return SystemClock.elapsedRealtime();
  }

  @Override
  public Object analyticsRegistrar(ServiceContainer container) {
    // Hands the container to AnalyticsConnectorRegistrar.zza and returns its result.
    return AnalyticsConnectorRegistrar.zza(container);
  }

  /**
   * Throws NameNotFoundException when pkg is not installed.
   */
  public Signature[] getSignatures(PackageManager pm, String pkg) throws PackageManager.NameNotFoundException {
    // Without GET_SIGNATURES the signatures field is not filled.
    PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
    return info.signatures;
  }

  public synchronized void layoutViews(FrameLayout layoutContent,
      ImageView imageViewBG,
      ImageView imageViewIcon,
      GifTextView gifImageViewIcon,
      ImageView imageViewLock,
      TextView textTime,
      TextView textDate,
      ImageView imageViewClose,
      ImageView imageViewSos) {

    // Before init both are 0, so every size and margin becomes 0.
    double contentWidth = baseWidth;
    double contentHeight = baseHeight;
    // Uses the smaller of the two axis ratios so the whole 1000×2096 grid fits the base area at
    // its own aspect ratio; e.g. base 1080×1920 gives 0.916 by height versus 1.08 by width, so
    // scale is 0.916 and dims become about 916×1920.
    double scale = contentHeight / 2096;
    double scaleX = contentWidth / 1000;

    if (scaleX < scale) {
      scale = scaleX;
    }

    double imageWidth = 1000 * scale;
    double imageHeight = 2096 * scale;

    // applyScaledLayout recovers the scale from dims, so both axes use the same factor.
    double[] dims = {imageWidth, imageHeight};

    new RelativeLayout.LayoutParams((int) imageWidth, (int) imageHeight).addRule(
        RelativeLayout.CENTER_IN_PARENT,
        RelativeLayout.TRUE);

    // Each call gives a view's size and then its offset in grid units; the background and icon
    // pairs share identical boxes, so each pair overlays exactly.
    applyScaledLayout(layoutContent, dims, 651f, 820f, 52f, 90f);
    applyScaledLayout(imageViewBG, dims, 651f, 820f, 52f, 90f);
    applyScaledLayout(imageViewIcon, dims, 565f, 740f, 87f, 125f);
    applyScaledLayout(gifImageViewIcon, dims, 565f, 740f, 87f, 125f);
    applyScaledLayout(imageViewLock, dims, 150f, 189f, 90f, 690f);
    applyScaledLayout(textTime, dims, 924f, 100f, 250f, 760f);
    applyScaledLayout(textDate, dims, 120f, 80f, 250f, 810f);
    applyScaledLayout(imageViewClose, dims, 70f, 70f, 105f, 150f);
    applyScaledLayout(imageViewSos, dims, 70f, 70f, 570f, 150f);
  }

  public synchronized void release() {
  }

  /**
   * Ignores source and always uses kind 12, which getValue sends to its default branch.
   */
  public RemoteValue(zzi source) {
    this.kind = 12;
  }
}
