package masih.vahida.privatewalkietalkie.settings;

import app.settings.FirstSettingActivity1ClickListener;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import masih.vahida.privatewalkietalkie.R;

/**
 * Language choice screen, English or Persian. Each checkbox and its label share one listener, so
 * tapping the text acts like tapping the box.
 */
public class First_Setting_Activity_1 extends Activity {

    public CheckBox englishCheckBox;
    public CheckBox persianCheckBox;


    public Button continueButton;

    public int language = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_setting_1);

        englishCheckBox = findViewById(R.id.checkBox1);
        englishCheckBox.setOnClickListener(this.englishListener);
        TextView englishLabel = findViewById(R.id.firstLabel);
        englishLabel.setOnClickListener(this.englishListener);
        persianCheckBox = findViewById(R.id.checkBox2);
        persianCheckBox.setOnClickListener(this.persianListener);
        TextView persianLabel = findViewById(R.id.secondLabel);
        persianLabel.setOnClickListener(this.persianListener);
        continueButton = findViewById(R.id.firstPageContinue);
        continueButton.setOnClickListener(this.continueListener);

        // The English box is checked by default, so a stored value other than 1 or 2 still shows a
        // selection.
        englishCheckBox.setChecked(true);

        this.language = TaggedDelegate.getLoginPrefs(this).getStoredCount();
        // 1 selects English with the _en button, 2 selects Persian with the _fa button, and other
        // values keep the default.
        if (this.language == 1) {
            englishCheckBox.setChecked(true);
            persianCheckBox.setChecked(false);
            continueButton.setBackgroundResource(R.drawable.button_en_small);
        } else {
            if (this.language == 2) {
                englishCheckBox.setChecked(false);
                persianCheckBox.setChecked(true);
                continueButton.setBackgroundResource(R.drawable.button_fa_small);
            }
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so these listeners already exist
     * when onCreate binds them.
     */
    public final FirstSettingActivity1ClickListener englishListener = new FirstSettingActivity1ClickListener(this, 0);

    public final FirstSettingActivity1ClickListener persianListener = new FirstSettingActivity1ClickListener(this, 1);


    public final FirstSettingActivity1ClickListener continueListener = new FirstSettingActivity1ClickListener(this, 2);
}
