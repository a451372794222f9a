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
 * Two-option choice screen. Each checkbox and its label share one listener, so tapping the text
 * acts like tapping the box.
 */
public class First_Setting_Activity_1 extends Activity {

    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;


    public Button continueButton;

    public int language = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_setting_1);

        firstCheckBox = findViewById(R.id.checkBox1);
        firstCheckBox.setOnClickListener(this.firstOptionListener);
        TextView firstLabel = findViewById(R.id.firstLabel);
        firstLabel.setOnClickListener(this.firstOptionListener);
        secondCheckBox = findViewById(R.id.checkBox2);
        secondCheckBox.setOnClickListener(this.secondOptionListener);
        TextView secondLabel = findViewById(R.id.secondLabel);
        secondLabel.setOnClickListener(this.secondOptionListener);
        continueButton = findViewById(R.id.firstPageContinue);
        continueButton.setOnClickListener(this.continueListener);

        // The first box is checked by default, so a stored value other than 1 or 2 still shows a
        // selection.
        firstCheckBox.setChecked(true);

        this.language = TaggedDelegate.getLoginPrefs(this).getStoredCount();
        // 1 selects the first option with the _en button, 2 selects the second with the _fa
        // button, and other values keep the default.
        if (this.language == 1) {
            firstCheckBox.setChecked(true);
            secondCheckBox.setChecked(false);
            continueButton.setBackgroundResource(R.drawable.button_en_small);
        } else {
            if (this.language == 2) {
                firstCheckBox.setChecked(false);
                secondCheckBox.setChecked(true);
                continueButton.setBackgroundResource(R.drawable.button_fa_small);
            }
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so these listeners already exist
     * when onCreate binds them.
     */
    public final FirstSettingActivity1ClickListener firstOptionListener = new FirstSettingActivity1ClickListener(this, 0);

    public final FirstSettingActivity1ClickListener secondOptionListener = new FirstSettingActivity1ClickListener(this, 1);


    public final FirstSettingActivity1ClickListener continueListener = new FirstSettingActivity1ClickListener(this, 2);
}
