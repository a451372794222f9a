/*
 * Privacy policy and terms screen. It labels the title and the accept and deny buttons in the
 * stored language and fills the policy view with the text of a raw resource. Language 1 gives
 * English labels and the English file, and 2 gives Persian labels and the Persian file. Any other
 * value keeps the layout's labels, but because the file choice tests only for 1, it loads the
 * Persian text aligned right. Accept and deny go to one shared click listener under indexes 0 and
 * 1.
 */
package masih.vahida.privatewalkietalkie.settings;

import app.settings.EmptyInputStream;
import app.settings.FirstSettingActivity1bClickListener;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import masih.vahida.privatewalkietalkie.R;

public class First_Setting_Activity_1_2 extends Activity {

    public Button acceptButton;
    public Button denyButton;
    public TextView policyText;
    public TextView titleText;
    public int language = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_setting_1_2);

        this.acceptButton = findViewById(R.id.firstPageAcceptButton);
        this.acceptButton.setOnClickListener(this.acceptListener);
        this.denyButton = findViewById(R.id.firstPageDenyButton);
        this.denyButton.setOnClickListener(this.denyListener);
        this.titleText = findViewById(R.id.firstPagePolicyPage);
        this.policyText = findViewById(R.id.firstPagePolicyText);

        this.language = TaggedDelegate.getLoginPrefs(this).getStoredCount();
        if (this.language == 1) {
            this.acceptButton.setText("Accept");
            this.denyButton.setText("Deny");
            this.titleText.setText("Privacy Policy / Terms of Use");
        } else {
            if (this.language == 2) {
                this.acceptButton.setText("موافقم");
                this.denyButton.setText("مخالفم");
                this.titleText.setText("سیاست حریم خصوصی و قوانین استفاده");
            }
        }

        InputStream stream;


        try {
            new EmptyInputStream(0);
            if (this.language == 1) {
                stream = this.getResources().openRawResource(R.raw.en_stringfile);
                // The English text is aligned left and the Persian text right.
                this.policyText.setGravity(Gravity.LEFT);
            } else {
                stream = this.getResources().openRawResource(R.raw.fa_stringfile);
                this.policyText.setGravity(Gravity.RIGHT);
            }

            // The whole resource is read at once into a buffer sized by available(), then decoded
            // with the platform default charset.
            byte[] readData = new byte[stream.available()];
            stream.read(readData);
            stream.close();
            String text = new String(readData);
            this.policyText.setText(text);
        } catch (IOException ignored) {

        }
    }

    /**
     * Field initializers run during construction, before onCreate, so both listeners already exist
     * when the buttons receive them.
     */
    public final FirstSettingActivity1bClickListener acceptListener = new FirstSettingActivity1bClickListener(this, 0);

    public final FirstSettingActivity1bClickListener denyListener = new FirstSettingActivity1bClickListener(this, 1);

}
