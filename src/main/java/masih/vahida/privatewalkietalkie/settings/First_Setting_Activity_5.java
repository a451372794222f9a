/*
 * Reads the stored language and the MEM11 sound-effects flag, checks the box to match the flag,
 * and labels the controls in that language. MEM11 defaults to true, so the box starts checked when
 * no choice has been stored.
 */
package masih.vahida.privatewalkietalkie.settings;

import app.settings.FirstSettingActivity5Listener;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import masih.vahida.privatewalkietalkie.R;

/**
 * Sound effects screen. One checkbox and its label share a listener; the done button stores the
 * choice and leaves, and the back button goes back.
 */
public class First_Setting_Activity_5 extends Activity {
    /**
     * Mirrors MEM11 and the initial box state; onCreate overwrites the default true with the
     * stored value.
     */
    public boolean soundEnabled = true;
    public int language = 1;
    public CheckBox soundEffectsBox;
    public Button doneButton;
    public Button backButton;
    public TextView enableLabel;
    public TextView soundLabel;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.first_setting_5);
        soundEffectsBox = findViewById(R.id.ckEffects);
        soundEffectsBox.setOnClickListener(this.soundBoxListener);
        enableLabel = findViewById(R.id.tvGoodHelp);
        enableLabel.setOnClickListener(this.soundBoxListener);
        // doneButton is the view with id firstPage5ButtonEnableSound and backButton the one with
        // id firstPage5ButtonDisableSound.
        doneButton = findViewById(R.id.firstPage5ButtonEnableSound);
        doneButton.setOnClickListener(this.doneListener);
        backButton = findViewById(R.id.firstPage5ButtonDisableSound);
        backButton.setOnClickListener(this.backListener);
        soundLabel = findViewById(R.id.eftPage5BodytxtTutorial);
        // The language is read before the flag, and both come from the same getLoginPrefs source.
        this.language = TaggedDelegate.getLoginPrefs(this).getStoredCount();
        this.soundEnabled = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getBoolean("MEM11", true);
        // The box is set from the stored flag before any labels, whatever the language value is.
        this.soundEffectsBox.setChecked(this.soundEnabled);
        // Only 1 and 2 change the labels and button backgrounds; any other value keeps the
        // layout's own.
        if (this.language == 1) {
            doneButton.setBackgroundResource(R.drawable.button_en_small);
            backButton.setBackgroundResource(R.drawable.button_en_small_dark);
            this.enableLabel.setText("Enable");
            this.soundLabel.setText("Sound Effects");
        } else if (this.language == 2) {
            doneButton.setBackgroundResource(R.drawable.button_fa_small);
            backButton.setBackgroundResource(R.drawable.button_fa_small_dark);
            this.enableLabel.setText("فعال");
            this.soundLabel.setText("افکتهای صوتی");
        }
    }

    /**
     * Index 0 handles the box and its label, index 1 the done button, and index 2 the back
     * button.
     */
    public final FirstSettingActivity5Listener soundBoxListener = new FirstSettingActivity5Listener(this, 0);

    /**
     * Like every listener field here, it is created during construction, before onCreate attaches
     * it.
     */
    public final FirstSettingActivity5Listener doneListener = new FirstSettingActivity5Listener(this, 1);

    public final FirstSettingActivity5Listener backListener = new FirstSettingActivity5Listener(this, 2);
}
