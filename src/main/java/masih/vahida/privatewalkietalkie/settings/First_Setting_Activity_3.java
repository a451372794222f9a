/*
 * Age-group set-up screen with five checkboxes and their labels, of which selectGroup keeps at
 * most one checked, plus next and back buttons. All these controls feed one click listener class,
 * told apart by index: 0 next, 1 back, and 2 to 6 the boxes from under 13 to over 35. Each box
 * shares its listener with its label. onCreate localizes the labels and error texts, then reads
 * the stored group from MEM2 and checks the matching box, so a return to the page shows the
 * earlier choice.
 */
package masih.vahida.privatewalkietalkie.settings;

import app.settings.FirstSettingActivity3ClickListener;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import masih.vahida.privatewalkietalkie.R;

public class First_Setting_Activity_3 extends Activity {

    /**
     * Group number 1 to 5 as read from MEM2; 0 means none chosen.
     */
    public int selectedGroup = 0;
    /**
     * Error texts in the chosen language: title at 0, message at 1 and button text at 2. Only
     * those three slots are written, and only for language 1 or 2.
     */
    public final String[] messages = new String[5];
    public TextView titleText;
    public TextView under13Label;
    public TextView teen13To18Label;
    public TextView young18To25Label;
    public TextView adult25To35Label;
    public TextView over35Label;
    public CheckBox under13Box;
    public CheckBox teen13To18Box;
    public CheckBox young18To25Box;
    public CheckBox adult25To35Box;
    public CheckBox over35Box;
    public Button nextButton;
    public Button backButton;

    /**
     * Checks exactly the box for group 1 (under 13) through 5 (over 35) and unchecks the other
     * four; any other value clears all five.
     */
    public final void selectGroup(int group) {
        if (group == 1) {
            this.under13Box.setChecked(true);
            this.teen13To18Box.setChecked(false);
            this.young18To25Box.setChecked(false);
            this.adult25To35Box.setChecked(false);
            this.over35Box.setChecked(false);
        } else {
            // Example: group 2 checks teen13To18Box and unchecks the other four.
            if (group == 2) {
                this.under13Box.setChecked(false);
                this.teen13To18Box.setChecked(true);
                this.young18To25Box.setChecked(false);
                this.adult25To35Box.setChecked(false);
                this.over35Box.setChecked(false);
            } else {
                if (group == 3) {
                    this.under13Box.setChecked(false);
                    this.teen13To18Box.setChecked(false);
                    this.young18To25Box.setChecked(true);
                    this.adult25To35Box.setChecked(false);
                    this.over35Box.setChecked(false);
                } else {
                    if (group == 4) {
                        this.under13Box.setChecked(false);
                        this.teen13To18Box.setChecked(false);
                        this.young18To25Box.setChecked(false);
                        this.adult25To35Box.setChecked(true);
                        this.over35Box.setChecked(false);
                    } else {
                        if (group == 5) {
                            this.under13Box.setChecked(false);
                            this.teen13To18Box.setChecked(false);
                            this.young18To25Box.setChecked(false);
                            this.adult25To35Box.setChecked(false);
                            this.over35Box.setChecked(true);
                        } else {
                            // Reached for 0, the MEM2 default, and for any value outside 1 to 5,
                            // such as 6, leaving no box checked.
                            this.under13Box.setChecked(false);
                            this.teen13To18Box.setChecked(false);
                            this.young18To25Box.setChecked(false);
                            this.adult25To35Box.setChecked(false);
                            this.over35Box.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views can be looked up only after setContentView, and the group read at the end needs
        // all five boxes found first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_setting_3);
        this.nextButton = findViewById(R.id.firstPage3Back);
        // The firstPage3Back button shows "Next"; it is bound to index 0 of the listener, not to any
        // age box.
        this.nextButton.setOnClickListener(this.nextListener);
        // backButton takes the firstPage3Next view and index 1 of the listener.
        this.backButton = findViewById(R.id.firstPage3Next);
        this.backButton.setOnClickListener(this.backListener);
        this.titleText = findViewById(R.id.chooseYourAgeHolder);
        // Each label gets the same listener instance as its box, so both routes reach the same
        // index.
        this.under13Box = findViewById(R.id.checkBox13);
        this.under13Box.setOnClickListener(this.under13BoxListener);
        this.under13Label = findViewById(R.id.boxTextUnder13);
        this.under13Label.setOnClickListener(this.under13BoxListener);
        this.teen13To18Box = findViewById(R.id.checkBox13to18);
        this.teen13To18Box.setOnClickListener(this.teen13To18BoxListener);
        this.teen13To18Label = findViewById(R.id.boxText13to18);
        this.teen13To18Label.setOnClickListener(this.teen13To18BoxListener);
        this.young18To25Box = findViewById(R.id.checkBox18to25);
        this.young18To25Box.setOnClickListener(this.young18To25BoxListener);
        this.young18To25Label = findViewById(R.id.boxText18to25);
        this.young18To25Label.setOnClickListener(this.young18To25BoxListener);
        this.adult25To35Box = findViewById(R.id.checkBox25to35);
        this.adult25To35Box.setOnClickListener(this.adult25To35BoxListener);
        this.adult25To35Label = findViewById(R.id.boxText25to35);
        this.adult25To35Label.setOnClickListener(this.adult25To35BoxListener);
        this.over35Box = findViewById(R.id.checkBox35);
        this.over35Box.setOnClickListener(this.over35BoxListener);
        this.over35Label = findViewById(R.id.boxText35);
        this.over35Label.setOnClickListener(this.over35BoxListener);
        // Read once into a local; unlike the other set-up pages, this screen keeps no language
        // field.
        final int language = TaggedDelegate.getLoginPrefs(this).getStoredCount();

        // For any value other than 1 or 2, the labels keep their layout text and gravity, and
        // messages stays all null.
        if (language == 1) {
            this.titleText.setText("Define your age.\nMake sure you put your real age otherwise you will be transfered to the wrong group\nRemember you may be Banned if you enter the false information");
            // English labels are aligned left and the Persian ones right, matching the reading
            // direction.
            this.under13Label.setGravity(Gravity.LEFT);
            this.under13Label.setText("Under 13");
            this.teen13To18Label.setGravity(Gravity.LEFT);
            this.teen13To18Label.setText("13 To 18");
            this.young18To25Label.setGravity(Gravity.LEFT);
            this.young18To25Label.setText("18 To 25");
            this.adult25To35Label.setGravity(Gravity.LEFT);
            this.adult25To35Label.setText("25 To 35");
            this.over35Label.setGravity(Gravity.LEFT);
            this.over35Label.setText("More than 35");
            messages[0] = "Error";
            messages[1] = "Define your Age please";
            messages[2] = "Ok";
            // nextButton gets the normal small button and backButton the dark one, each in the
            // language's variant.
            this.nextButton.setBackgroundResource(R.drawable.button_en_small);
            this.backButton.setBackgroundResource(R.drawable.button_en_small_dark);
        } else if (language == 2) {
            this.titleText.setText("لطفا گروه سنی خود را مشخص کنید\nتعیین رنج سنی برای امنیت شماست و اینکه به گروه مرتبط با سن خود متصل شوید.\nتوجه داشته باشید درصورت وارد کردن اطلاعات غلط ممکن است از استفاده از برنامه به طور دایم محروم شوید.");
            this.under13Label.setGravity(Gravity.RIGHT);
            this.under13Label.setText("کمتر از 13 سال");
            this.teen13To18Label.setGravity(Gravity.RIGHT);
            this.teen13To18Label.setText("13 تا 18 سال");
            this.young18To25Label.setGravity(Gravity.RIGHT);
            this.young18To25Label.setText("18 تا 25 سال");
            this.adult25To35Label.setGravity(Gravity.RIGHT);
            this.adult25To35Label.setText("25 تا 35 سال");
            this.over35Label.setGravity(Gravity.RIGHT);
            this.over35Label.setText("بیشتر از 35 سال");
            messages[0] = "خطا";
            messages[1] = "لطفا سن خود را مشخص کنید";
            messages[2] = "خب";
            this.nextButton.setBackgroundResource(R.drawable.button_fa_small);
            this.backButton.setBackgroundResource(R.drawable.button_fa_small_dark);
        }

        // Read after the labels are set; a missing MEM2 gives 0, so selectGroup clears every box.
        this.selectedGroup = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getInt("MEM2", 0);
        this.selectGroup(this.selectedGroup);
    }

    /**
     * Field initializers run during construction, before onCreate, so every listener exists when
     * onCreate attaches it, even though the fields are declared below it.
     */
    public final FirstSettingActivity3ClickListener nextListener = new FirstSettingActivity3ClickListener(this, 0);

    public final FirstSettingActivity3ClickListener backListener = new FirstSettingActivity3ClickListener(this, 1);

    /**
     * Indexes 2 to 6 follow the box order under 13, 13 to 18, 18 to 25, 25 to 35 and over 35, each
     * one above the group number selectGroup uses for that box.
     */
    public final FirstSettingActivity3ClickListener under13BoxListener = new FirstSettingActivity3ClickListener(this, 2);

    public final FirstSettingActivity3ClickListener teen13To18BoxListener = new FirstSettingActivity3ClickListener(this, 3);

    public final FirstSettingActivity3ClickListener young18To25BoxListener = new FirstSettingActivity3ClickListener(this, 4);

    public final FirstSettingActivity3ClickListener adult25To35BoxListener = new FirstSettingActivity3ClickListener(this, 5);

    public final FirstSettingActivity3ClickListener over35BoxListener = new FirstSettingActivity3ClickListener(this, 6);
}
