/*
 * Sends the local user's answer to a received invitation as a client-invitation-reply socket
 * event, then closes the invitation screen. Both branches send the same arguments, differing only
 * in the trailing boolean and the value given to MainActivity.pendingRequest.
 */
package app.walkietalkie.callbacks;

import android.view.View;

import masih.vahida.privatewalkietalkie.extra.message.Receive_Invitation_Activity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Handles both buttons of the invitation screen. Mode 0 replies false and clears pendingRequest; any
 * other mode replies true and sets pendingRequest. Both paths clear inviteSent and close the screen.
 */
public final class InvitationReplyListener implements View.OnClickListener {
    public final Receive_Invitation_Activity activity;
    public final int mode;

    public InvitationReplyListener(Receive_Invitation_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The sender's name and id are read from the activity before finish(), which runs
                // last, after the reply has been emitted.
                String senderName = this.activity.senderName;
                String senderId = this.activity.senderId;
                MainActivity.pendingRequest = false;
                // Argument order is sender name, sender id, own name, own device id, then the
                // answer flag; keep it the same in both branches.
                MainActivity.socket.emit("client-invitation-reply", senderName, senderId, MainActivity.userName, MainActivity.deviceId, false);
                MainActivity.inviteSent = false;
                this.activity.finish();
                return;
            default:
                senderName = this.activity.senderName;
                senderId = this.activity.senderId;
                // pendingRequest is set before the emit, so it is already true by the time the
                // accepting reply goes out.
                MainActivity.pendingRequest = true;
                MainActivity.socket.emit("client-invitation-reply", senderName, senderId, MainActivity.userName, MainActivity.deviceId, true);
                // inviteSent is cleared on either answer, whether the invitation was accepted or
                // declined.
                MainActivity.inviteSent = false;
                this.activity.finish();
                return;
        }
    }
}
