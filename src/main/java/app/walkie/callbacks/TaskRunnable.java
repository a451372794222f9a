/*
 * A Runnable whose kind picks one of five jobs, each reading the shared fields in its own way.
 * Kind 0 records one invitee's reply to a private-channel invitation and, once all have replied,
 * sends the channel request or reports that no one accepted. Kind 1 creates a media metrics
 * playback session and stores its session id in the holder. Kinds 2, 3 and the rest pass a user
 * property, an event or a conditional user property to a measurement client, or log that the data
 * was discarded when the client has no service.
 */
package app.walkie.callbacks;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.ads.Me;
import com.google.android.gms.internal.ads.U8;
import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.ads.zzds;
import com.google.android.gms.internal.ads.zzghc;
import com.google.android.gms.internal.ads.zzot;
import com.google.android.gms.internal.ads.zzox;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;

import app.adapter.ItemAdapter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class TaskRunnable implements Runnable {
	public final int kind;

	public final Object target;

	/**
	 * The second input per kind: the replying user id for kind 0, a Context for kind 1, the app
	 * info passed to the client for the others.
	 */
	public final Object first;

	/**
	 * Kind 0: whether the user accepted. Kind 1: whether the session is also handed to payload.
	 * Other kinds: when true, null is sent instead of payload.
	 */
	public final boolean flag;
	public final Object payload;

	public TaskRunnable(Context context, boolean flag, le service, zzox sessionHolder) {
		this.kind = 1;
		this.first = context;
		this.flag = flag;
		this.payload = service;
		this.target = sessionHolder;
	}

	public TaskRunnable(zznl client, zzr appInfo, boolean flag, zzah property) {
		this.kind = 4;
		this.first = appInfo;
		this.flag = flag;
		this.payload = property;
		// The client must be non-null, so a null one fails here rather than later in run.
		Objects.requireNonNull(client);
		this.target = client;
	}

	/**
	 * For kind 0, run expects target to be an InviteeReplyListener, first the user id and payload
	 * a String array with at least one slot.
	 */
	public TaskRunnable(int kind, Object target, Object first, Object payload, boolean flag) {
		this.kind = kind;
		this.target = target;
		this.first = first;
		this.flag = flag;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// Never assigned, so it stays null; kinds 2 and up send it in place of payload when flag
		// is true.
		AbstractSafeParcelable parcelable = null;
		switch (this.kind) {
			case 0: {
				String[] messages = (String[]) this.payload;
				String userId = (String) this.first;
				boolean acceptReply = this.flag;
				MainActivity mainActivity = ((InviteeReplyListener) this.target).activity;

				// stays 1 only when every invited user has replied
				int allReplied = 1;
				// With no user list, allReplied stays 1 and the reply is treated as the final
				// one.
				if (MainActivity.privateChannelUsers != null) {
					// levels runs in step with privateChannelUsers: 0 pending, 1
					// accepted, 2 declined. It must be at least as long as the user list.
					for (int number = 0; number < MainActivity.privateChannelUsers.size(); ++number) {
						// Example: users [a, b] with levels [1, 0]; a false reply from b sets
						// levels to [1, 2], no 0 is left, so allReplied stays 1.
						if (userId.equals(MainActivity.privateChannelUsers.get(number))) {
							if (acceptReply) {
								mainActivity.levels[number] = 1;
								// Only accepted users go into usersJson, which becomes the member
								// list of the channel request.
								mainActivity.usersJson.put(MainActivity.privateChannelUsers.get(number));
							} else {
								mainActivity.levels[number] = 2;
							}
						}
						if (mainActivity.levels[number] == 0) {
							allReplied = 0;
						}
					}
				}
				((ItemAdapter) mainActivity.itemAdapter).types = mainActivity.levels;
				// Setting the adapter again redraws the invite list with the updated levels.
				mainActivity.inviteListView.setAdapter(mainActivity.itemAdapter);
				if (MainActivity.languageMode == 1) {
					messages[0] = "Invitation is not accepted";
				} else {
					messages[0] = "دعوت پذیرفته نشد";
				}
				// Once all have replied the invitation ends whether or not anyone accepted: the
				// result listener is removed, the dialog closed and any timer cancelled.
				if (allReplied != 0) {
					if (mainActivity.usersJson.length() > 0) {
						// pendingRequest is set before the emit so that the reply to this request
						// is not ignored.
						MainActivity.pendingRequest = true;
						MainActivity.socket.emit("private-channel-request", MainActivity.userName, MainActivity.deviceId, mainActivity.usersJson, true);
					} else {
						// No one accepted.
						Toast.makeText(mainActivity, messages[0], Toast.LENGTH_LONG).show();
					}
					MainActivity.socket.off("receive-invitation-result");
					mainActivity.invitationDialog.dismiss();

					CountDownTimer cTimer = mainActivity.channelTimer;
					if (cTimer != null) {
						cTimer.cancel();
					}
				}
				break;
			}
			case 1: {
				Context context = (Context) this.first;
				// Where the service is unavailable the lookup gives null and this job only logs.
				MediaMetricsManager metricsManager = (MediaMetricsManager) context.getSystemService(Context.MEDIA_METRICS_SERVICE);
				zzot playbackSession;
				if (metricsManager == null) {
					playbackSession = null;
				} else {
					playbackSession = new zzot(context, metricsManager.createPlaybackSession());
				}
				if (playbackSession == null) {
					zzds.c("MediaMetricsService unavailable.");
				} else {
					if (this.flag) {
						le player = (le) this.payload;
						// With flag set, the session is also passed to payload before its id is
						// stored.
						player.a(playbackSession);
					}
					zzox sessionHolder = (zzox) this.target;
					LogSessionId newSessionId = playbackSession.d.getSessionId();
					// The old id is read and the new one written under the holder's lock, so other
					// threads locking the same holder see the swap as one step.
					synchronized (sessionHolder) {
						U8 u8 = sessionHolder.b;
						LogSessionId previousSessionId = (LogSessionId) u8.b;
						zzghc.f(Me.v(previousSessionId));
						u8.b = newSessionId;
					}
				}
				break;
			}
			case 2: {
				zznl client = (zznl) this.target;
				zzgb service = client.d;
				// A null d means there is no service; the data is dropped and a log line is
				// written instead.
				if (service == null) {
					zzgu logger = ((zzic) client.a).f;
					zzic.l(logger);
					logger.f.a("Discarding data. Failed to set user property");
				} else {
					zzr zzrVar = (zzr) this.first;
					// Sends payload as the user property, or null when flag is true.
					client.A(service, !this.flag ? (zzpl) this.payload : parcelable, zzrVar);
					client.v();
				}
				break;
			}
			case 3: {
				zznl client = (zznl) this.target;
				zzgb service = client.d;
				if (service == null) {
					zzgu logger = ((zzic) client.a).f;
					zzic.l(logger);
					logger.f.a("Discarding data. Failed to send event to service");
				} else {
					zzr zzrVar = (zzr) this.first;
					// Sends payload as the event, or null when flag is true.
					client.A(service, !this.flag ? (zzbg) this.payload : parcelable, zzrVar);
					client.v();
				}
				break;
			}
			// Reached by kind 4 and by any kind outside 0 to 3.
			default: {
				zznl client = (zznl) this.target;
				zzgb service = client.d;
				if (service == null) {
					zzgu logger = ((zzic) client.a).f;
					zzic.l(logger);
					logger.f.a("Discarding data. Failed to send conditional user property to service");
				} else {
					zzr zzrVar = (zzr) this.first;
					// Sends payload as the conditional user property, or null when flag is true.
					client.A(service, !this.flag ? (zzah) this.payload : parcelable, zzrVar);
					client.v();
				}
				break;
			}
		}
	}
}
