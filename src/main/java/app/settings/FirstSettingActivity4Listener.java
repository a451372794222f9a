package app.settings;

import app.bridge.TaggedDelegate;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import masih.vahida.privatewalkietalkie.extra.splash.ConnectingActivity;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_3;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_4;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_5;

/**
 * Click handler for First_Setting_Activity_4. id picks the action: 0 saves and moves on, 1 goes
 * back, 2 clears the photo, 3 saves the crop, and any other value opens an image source chooser.
 */
public final class FirstSettingActivity4Listener implements View.OnClickListener {
    public final int id;
    public final First_Setting_Activity_4 activity;

    public FirstSettingActivity4Listener(First_Setting_Activity_4 activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                boolean layoutReady;
                boolean speakerOn = false;
                // Any exception while reading MainActivity's statics leaves speakerOn false and
                // forces layoutReady to false.
                try {
                    speakerOn = MainActivity.openedFromMain;
                    layoutReady = MainActivity.photoPageOnly;
                } catch (Exception e) {
                    layoutReady = false;
                }
                First_Setting_Activity_4 activity = this.activity;
                // The crop is saved first so that imageBytes holds the current crop before it is
                // written out.
                First_Setting_Activity_4.saveCroppedImage(activity);
                // With no bytes, MEM4 is left as it was, so an older stored image can remain while
                // MEM5 below says false.
                if (activity.imageBytes != null) {
                    SharedPreferences.Editor editor = ((SharedPreferences) TaggedDelegate.getLoginPrefs(activity).payload).edit();
                    // Base64 flag 0 is DEFAULT, which inserts line breaks; whatever decodes MEM4
                    // must accept them.
                    editor.putString("MEM4", new String(Base64.encodeToString(activity.imageBytes, 0)));
                    editor.commit();
                }
                // MEM5 is always written, even when no image bytes were stored.
                SharedPreferences.Editor editor = ((SharedPreferences) TaggedDelegate.getLoginPrefs(activity).payload).edit();
                editor.putBoolean("MEM5", activity.hasImage);
                editor.commit();
                // Failures while updating MainActivity are swallowed; the preferences are already
                // committed by this point.
                try {
                    MainActivity.hasAvatar = activity.hasImage;
                    MainActivity.loadAvatar(activity);
                } catch (Exception e) {
                }
                // speakerOn with no ready layout goes to activity 5. speakerOn with a ready layout
                // just finishes. Without speakerOn it goes to ConnectingActivity.
                if (speakerOn) {
                    if (!layoutReady) {
                        activity.startActivity(new Intent(activity, First_Setting_Activity_5.class));
                        activity.overridePendingTransition(2130771998, 2130771999);
                    }
                } else {
                    activity.startActivity(new Intent(activity, ConnectingActivity.class));
                    activity.overridePendingTransition(2130771998, 2130771999);
                }
                activity.finish();
                // photoPageOnly is cleared on every exit, so the next visit takes the forward path
                // again.
                try {
                    MainActivity.photoPageOnly = false;
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 1: {
                boolean layoutReady = false;
                try {
                    layoutReady = MainActivity.photoPageOnly;
                } catch (Exception e) {
                }
                First_Setting_Activity_4 activity = this.activity;
                // When the layout is ready, back only finishes this screen; otherwise activity 3
                // is reopened first.
                if (!layoutReady) {
                    activity.startActivity(new Intent(activity, First_Setting_Activity_3.class));
                    activity.overridePendingTransition(2130771998, 2130771999);
                }
                activity.finish();
                try {
                    MainActivity.photoPageOnly = false;
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 2: {
                First_Setting_Activity_4 activity = this.activity;
                // Shows the placeholder (visibility 0 is VISIBLE). The crop view becomes INVISIBLE
                // (4), which keeps its layout space. hasImage false makes the next save store MEM5
                // as false.
                activity.profileImageView.setBackgroundResource(2131165656);
                activity.profileImageView.setImageDrawable(null);
                activity.profileImageView.setVisibility(0);
                activity.cropImageView.setVisibility(4);
                activity.hasImage = false;
                return;
            }
            case 3:
                First_Setting_Activity_4.saveCroppedImage(this.activity);
                return;
            default: {
                Uri outputUri;
                First_Setting_Activity_4 activity = this.activity;
                // The external cache dir can be null; camera intents then carry no "output" extra.
                File externalCacheDir = activity.getExternalCacheDir();
                if (externalCacheDir != null) {
                    outputUri = Uri.fromFile(new File(externalCacheDir.getPath(), "pickImageResult.jpeg"));
                } else {
                    outputUri = null;
                }
                ArrayList<Intent> sourceIntents = new ArrayList<>();
                PackageManager packageManager = activity.getPackageManager();
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Builds one explicit intent per camera app, each sharing the same output file.
                for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(captureIntent, 0)) {
                    Intent cameraIntent = new Intent(captureIntent);
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    cameraIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    cameraIntent.setPackage(resolveInfo.activityInfo.packageName);
                    if (outputUri != null) {
                        cameraIntent.putExtra("output", outputUri);
                    }
                    sourceIntents.add(cameraIntent);
                }
                Intent galleryIntent = new Intent("android.intent.action.GET_CONTENT");
                galleryIntent.setType("image/*");
                for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(galleryIntent, 0)) {
                    Intent pickIntent = new Intent(galleryIntent);
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    pickIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    pickIntent.setPackage(resolveInfo.activityInfo.packageName);
                    sourceIntents.add(pickIntent);
                }
                // Prefer the system documents picker as the chooser's main target, else the last source.
                Intent primaryIntent = (Intent) sourceIntents.get(sourceIntents.size() - 1);
                for (Intent candidate : sourceIntents) {
                    if (candidate.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                        primaryIntent = candidate;
                        break;
                    }
                }
                // The primary is removed so it does not also appear among the initial intents.
                sourceIntents.remove(primaryIntent);
                Intent chooser = Intent.createChooser(primaryIntent, "Select source");
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) sourceIntents.toArray(new Parcelable[sourceIntents.size()]));
                // The picked image returns under request code 200, which the activity's result
                // handling must match.
                activity.startActivityForResult(chooser, 200);
                return;
            }
        }
    }
}
