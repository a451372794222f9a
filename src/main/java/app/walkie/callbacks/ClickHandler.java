/*
 * OnClickListener with two behaviours chosen by constructor. Mode 0 validates a private channel
 * code typed into a dialog: the trimmed text must be 14 to 20 characters, otherwise a toast
 * explains the error. On success it switches to private mode, saves the flag and code in the login
 * preferences, reconnects when online, shows a confirmation and dismisses the input dialog. Mode 1
 * reproduces the android:onClick attribute: on the first click it finds a public method with the
 * given name taking a View on the view's context or a base context, caches it, and invokes it on
 * every click.
 */
package app.walkie.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.internal.play_billing.m0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.bridge.TaggedDelegate;
import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Mode 1: the handler method name. Mode 0: the EditText holding the code.
     */
    public final Object value;
    /**
     * Mode 1: the view whose context chain is searched. Mode 0: the caller's messages array.
     */
    public final Object target;
    public final int mode;
    /**
     * Mode 0: the activity passed in. Mode 1: null until the lookup records the context that owns
     * the handler; it is reused for every later invoke.
     */
    public Context context;
    /**
     * Mode 0: the input dialog to dismiss. Mode 1: the cached Method, null until the first click
     * resolves it.
     */
    public Object holder;

    /**
     * Leaves context and holder null so the first click performs the method lookup.
     */
    public ClickHandler(final View view, final String value) {
        this.mode = 1;
        this.target = view;
        this.value = value;
    }

    /**
     * messages needs at least three slots, since indices 0 to 2 are written.
     */
    public ClickHandler(final MainActivity activity, final String[] messages, final EditText editText, final AlertDialog dialog) {
        this.mode = 0;
        this.context = activity;
        this.target = messages;
        this.value = editText;
        this.holder = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        Object value = this.value;
        final Object o = this.target;
        // The messages array is shared with the caller and overwritten in place. On success,
        // messages[1] keeps the length-error text.
        switch (mode) {
            case 0:
                final EditText editText = (EditText)value;
                final MainActivity activity = (MainActivity)this.context;
                final String[] messages = (String[])o;
                if (MainActivity.languageMode == 1) {
                    messages[0] = "Please enter a minimum 14 character code";
                    messages[1] = "Code can't be more than 20 characters";
                    messages[2] = "Code can't be less than 14 characters";
                }
                else {
                    messages[0] = "لطفا یک کد رمز حداقل 14 کاراکتری تعیین کنید.";
                    messages[1] = "کد رمز نمی تواند بیش از 20 کاراکتر باشد.";
                    messages[2] = "کد رمز نمی تواند کمتر از 14 کاراکتر باشد.";
                }
                // Whitespace-only input counts as empty after trim, so it gets the prompt text
                // rather than the too-short message.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    Toast.makeText(activity, messages[0], Toast.LENGTH_SHORT).show();
                }
                else if (editText.getText().toString().trim().length() < 14) {
                    Toast.makeText(activity, messages[2], Toast.LENGTH_SHORT).show();
                }
                else if (editText.getText().toString().trim().length() > 20) {
                    Toast.makeText(activity, messages[1], Toast.LENGTH_SHORT).show();
                }
                else {
                    // Private mode is set and saved under MEM9 before the code is stored. The
                    // stored code is trimmed, as the length checks above count it.
                    MainActivity.channelScope = "GLOBAL";
                    MainActivity.channelTypeButton.setText("PRIVATE");
                    MainActivity.channelTypeButton.setBackgroundResource(R.drawable.channel_private);
                    MainActivity.privateMode = true;
                    // Each preference is written with its own editor and synchronous commit, so
                    // MEM9 is stored before MEM10 is written.
                    final TaggedDelegate loginPrefs = TaggedDelegate.getLoginPrefs(activity);
                    final boolean privateMode = MainActivity.privateMode;
                    final SharedPreferences.Editor edit = ((SharedPreferences)loginPrefs.payload).edit();
                    edit.putBoolean("MEM9", privateMode);
                    edit.commit();
                    MainActivity.updateMenuText();
                    MainActivity.channelCode = editText.getText().toString().trim();
                    final TaggedDelegate loginPrefs2 = TaggedDelegate.getLoginPrefs(activity);
                    final String privateCode = MainActivity.channelCode;
                    final SharedPreferences.Editor edit2 = ((SharedPreferences)loginPrefs2.payload).edit();
                    edit2.putString("MEM10", privateCode);
                    edit2.commit();
                    // Only when online is the socket disconnected and reconnected, followed by a
                    // user list request and a connect message; offline, none of these calls are
                    // made.
                    if (MainActivity.online) {
                        activity.disconnectSocket();
                        activity.connectSocket();
                        MainActivity.requestUserList();
                        MainActivity.sendConnect();
                    }
                    // Slots 0 and 2 are reused for the confirmation text and its button label.
                    if (MainActivity.languageMode == 1) {
                        messages[0] = "Your private code is activated and your walkie talkie it private now.\nNotice that you can only talk to the users that are using the same code.\n";
                        messages[2] = "OK";
                    }
                    else {
                        messages[0] = "کد رمز فعال شد و واکی تاکی کاملا خصوصی شد.\nتوجه داشته باشید که اکنون شما فقط قادر به مکالمه با کاربرانی که از همین کد استفاده کنند خواهید بود.";
                        messages[2] = "خب";
                    }
                    new AlertDialog.Builder(activity).setTitle("Key Code").setIcon(R.drawable.key_icon).setMessage(messages[0]).setPositiveButton(messages[2], new app.dialogs.ActionClickListener(10)).show();
                    ((AlertDialog)this.holder).dismiss();
                }
                break;
            default:
                final View view2 = (View)o;
                // Resolves the android:onClick handler once by walking up the context chain.
                lookup: {
                    // The search runs only while holder is null, so after one successful lookup
                    // later clicks go straight to invoke.
                    if (this.holder == null) {
                        Context baseContext = view2.getContext();
                        while (baseContext != null) {
                            try {
                                // Restricted contexts are skipped, and getMethod finds only public
                                // methods, including inherited ones.
                                if (!baseContext.isRestricted()) {
                                    Method publicMethod = baseContext.getClass().getMethod((String)value, View.class);
                                    if (publicMethod != null) {
                                        this.holder = publicMethod;
                                        this.context = baseContext;
                                        break lookup;
                                    }
                                }
                            }
                            catch (NoSuchMethodException ex) {}
                            // Each ContextWrapper is unwrapped to its base context; a context that
                            // is not a wrapper ends the search with null.
                            if (baseContext instanceof ContextWrapper) {
                                baseContext = ((ContextWrapper)baseContext).getBaseContext();
                            }
                            else {
                                baseContext = null;
                            }
                        }
                        // Reached only when no context in the chain has the method. The message
                        // names the method and the view class, plus the view's resource entry name
                        // when it has an id.
                        final int id = view2.getId();
                        String s;
                        if (id == View.NO_ID) {
                            s = "";
                        }
                        else {
                            s = " with id '" + view2.getContext().getResources().getResourceEntryName(id) + "'";
                        }
                        throw new IllegalStateException(m0_2.h("Could not find method ", (String)value, "(View) in a parent or ancestor Context for android:onClick attribute defined on view ").append(view2.getClass()).append(s).toString());
                    }
                }
                // Invokes on the context where the method was found, passing the clicked view;
                // reflection failures are rethrown as IllegalStateException with the cause
                // attached.
                try {
                    ((Method)this.holder).invoke(this.context, view);
                }
                catch (IllegalAccessException ex2) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", ex2);
                }
                catch (InvocationTargetException ex3) {
                    throw new IllegalStateException("Could not execute method for android:onClick", ex3);
                }
                break;
        }
    }
}
