/*
 * Device-name set-up screen. It fills the name field with the stored MEM3 name, or with the device
 * model when that name doesn't fit, and labels the hint and buttons in the stored language. Next
 * and back go to one shared click listener under indexes 0 and 1.
 */
package masih.vahida.privatewalkietalkie.settings;

import app.settings.FirstSettingActivity2ClickListener;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import masih.vahida.privatewalkietalkie.R;

public class First_Setting_Activity_2 extends Activity {

    public EditText nameField;

    public TextView hintText;

    public Button nextButton;
    public Button backButton;

    public int language = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_setting_2);
        this.language = TaggedDelegate.getLoginPrefs(this).getStoredCount();
        // nextButton is the view with id firstPage2Back and backButton the one with id
        // firstPage2Next. The listeners follow the fields, not the ids.
        this.nextButton = findViewById(R.id.firstPage2Back);
        this.nextButton.setOnClickListener(this.nextListener);
        this.backButton = findViewById(R.id.firstPage2Next);
        this.backButton.setOnClickListener(this.backListener);
        this.nameField = findViewById(R.id.nameField);
        this.hintText = findViewById(R.id.firstPage2DefineName);

        // The default of a single space marks a missing name.
        String storedName = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getString("MEM3", " ");

        // A name of 1 to 12 characters is shown as stored. A 13-character name, or the space
        // default, is replaced by Build.MODEL.
        if (storedName.length() >= 1 && storedName.length() <= 12 && !storedName.equals(" ")) {
            this.nameField.setText(storedName);
        } else {
            this.nameField.setText(Build.MODEL);
        }

        // Other language values leave the hint text and button backgrounds as the layout defines
        // them.
        if (this.language == 1) {
            this.hintText.setText("Define a Name for your device");
            this.nextButton.setBackgroundResource(R.drawable.button_en_small);
            this.backButton.setBackgroundResource(R.drawable.button_en_small_dark);
        } else {
            if (this.language == 2) {
                this.hintText.setText("یک نام برای خود انتخاب کنید");
                this.nextButton.setBackgroundResource(R.drawable.button_fa_small);
                this.backButton.setBackgroundResource(R.drawable.button_fa_small_dark);
            }
        }
    }

    /**
     * Index 0 is bound to the next button and index 1 to the back button.
     */
    public final FirstSettingActivity2ClickListener nextListener = new FirstSettingActivity2ClickListener(this, 0);

    public final FirstSettingActivity2ClickListener backListener = new FirstSettingActivity2ClickListener(this, 1);
}
