/*
 * Handles the buttons of the photo setup screen, First_Setting_Activity_4, by id. Id 0 saves the
 * photo and leaves, 1 goes back, 2 clears the photo, 3 only saves the crop, and any other id opens
 * a camera or gallery chooser. Saved data goes to the login preferences: MEM4 holds the Base64
 * image and MEM5 holds the has-image flag. Where the screen goes next depends on MainActivity's
 * static flags openedFromMain and photoPageOnly, and both leaving paths reset photoPageOnly.
 */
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
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.extra.splash.ConnectingActivity;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_3;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_4;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_5;

public final class FirstSettingActivity4Listener implements View.OnClickListener {
    public final int id;
    public final First_Setting_Activity_4 activity;

    /**
     * id selects the branch in onClick and never changes; one listener is built per button.
     */
    public FirstSettingActivity4Listener(First_Setting_Activity_4 activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                boolean photoOnly;
                boolean openedFromMain = false;
                // Any exception while reading MainActivity's statics leaves openedFromMain false
                // and forces photoOnly to false.
                try {
                    openedFromMain = MainActivity.openedFromMain;
                    photoOnly = MainActivity.photoPageOnly;
                } catch (Exception e) {
                    photoOnly = false;
                }
                First_Setting_Activity_4 activity = this.activity;
                // Runs before imageBytes and hasImage are read, so the writes below use whatever
                // state this call leaves.
                First_Setting_Activity_4.saveCroppedImage(activity);
                // When imageBytes is null, MEM4 keeps its earlier value while MEM5 below is still
                // written.
                if (activity.imageBytes != null) {
                    SharedPreferences.Editor editor = ((SharedPreferences) TaggedDelegate.getLoginPrefs(activity).payload).edit();
                    // Base64.DEFAULT inserts line breaks; whatever decodes MEM4 must accept them.
                    editor.putString("MEM4", Base64.encodeToString(activity.imageBytes, Base64.DEFAULT));
                    // commit writes to disk synchronously before the flag is written and before
                    // navigation.
                    editor.commit();
                }
                SharedPreferences.Editor editor = ((SharedPreferences) TaggedDelegate.getLoginPrefs(activity).payload).edit();
                editor.putBoolean("MEM5", activity.hasImage);
                editor.commit();
                // Failures while updating MainActivity's avatar are swallowed, so saving and
                // navigation still finish.
                try {
                    MainActivity.hasAvatar = activity.hasImage;
                    MainActivity.loadAvatar(activity);
                } catch (Exception e) {
                }
                // With openedFromMain set and photoPageOnly clear it goes on to activity 5; with both set
                // (the photo alone, opened from the main screen's avatar) it just finishes. Without
                // openedFromMain it goes to ConnectingActivity.
                if (openedFromMain) {
                    if (!photoOnly) {
                        activity.startActivity(new Intent(activity, First_Setting_Activity_5.class));
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                } else {
                    activity.startActivity(new Intent(activity, ConnectingActivity.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                // Every path of this branch finishes the screen, including the photo-only one that
                // starts nothing.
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
                boolean photoOnly = false;
                try {
                    // If reading the flag throws, photoOnly stays false and back reopens activity
                    // 3.
                    photoOnly = MainActivity.photoPageOnly;
                } catch (Exception e) {
                }
                First_Setting_Activity_4 activity = this.activity;
                // Opened for the photo only, back only finishes this screen; otherwise activity 3
                // is reopened first.
                if (!photoOnly) {
                    activity.startActivity(new Intent(activity, First_Setting_Activity_3.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                activity.finish();
                try {
                    // This is the same reset as on save, so leaving by either button restores the
                    // forward flow.
                    MainActivity.photoPageOnly = false;
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 2: {
                First_Setting_Activity_4 activity = this.activity;
                // Shows the placeholder. The crop view becomes INVISIBLE, which keeps its layout
                // space. hasImage false makes the next save store MEM5 as false.
                activity.profileImageView.setBackgroundResource(R.drawable.photo_none);
                activity.profileImageView.setImageDrawable(null);
                activity.profileImageView.setVisibility(View.VISIBLE);
                activity.cropImageView.setVisibility(View.INVISIBLE);
                activity.hasImage = false;
                return;
            }
            case 3:
                // Only saves the crop. It writes no preferences and does not navigate.
                First_Setting_Activity_4.saveCroppedImage(this.activity);
                return;
            default: {
                Uri outputUri;
                First_Setting_Activity_4 activity = this.activity;
                // getExternalCacheDir can return null. Then outputUri is null, and camera intents
                // get no EXTRA_OUTPUT.
                File externalCacheDir = activity.getExternalCacheDir();
                if (externalCacheDir != null) {
                    outputUri = Uri.fromFile(new File(externalCacheDir.getPath(), "pickImageResult.jpeg"));
                } else {
                    outputUri = null;
                }
                ArrayList<Intent> sourceIntents = new ArrayList<>();
                PackageManager packageManager = activity.getPackageManager();
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // One explicit intent is built for each camera app found, each with component and
                // package set, so the chooser lists every app as its own entry.
                for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(captureIntent, 0)) {
                    Intent cameraIntent = new Intent(captureIntent);
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    cameraIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    cameraIntent.setPackage(resolveInfo.activityInfo.packageName);
                    if (outputUri != null) {
                        // Only camera intents get the output file; gallery picks return their
                        // result without it.
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                    }
                    sourceIntents.add(cameraIntent);
                }
                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galleryIntent.setType("image/*");
                for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(galleryIntent, 0)) {
                    Intent pickIntent = new Intent(galleryIntent);
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    pickIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    pickIntent.setPackage(resolveInfo.activityInfo.packageName);
                    sourceIntents.add(pickIntent);
                }
                // Prefer the system documents picker as the chooser's main target, else the last source.
                Intent primaryIntent = sourceIntents.get(sourceIntents.size() - 1);
                for (Intent candidate : sourceIntents) {
                    // getComponent is always set by the two loops above, so this lookup has a
                    // class name to compare.
                    if (candidate.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                        primaryIntent = candidate;
                        break;
                    }
                }
                // The primary intent is removed so it does not appear twice: once as the target
                // and once among the extra entries.
                sourceIntents.remove(primaryIntent);
                Intent chooser = Intent.createChooser(primaryIntent, "Select source");
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, sourceIntents.toArray(new Parcelable[sourceIntents.size()]));
                // Request code 200 marks this result when it comes back to the activity.
                activity.startActivityForResult(chooser, 200);
                return;
            }
        }
    }
}
