/*
 * Both buttons share one onClick, which switches on the view id.
 */
package photoeditor.jarvis.photoshop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Opened by back on the home screen: asks whether to leave the app.
 */
public class BackButton extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                // finishAffinity closes this screen and the activities below it in the task,
                // leaving the app. finish on no closes only this screen and returns to the one
                // below.
                finishAffinity();
                break;
            case R.id.btn_no:
                finish();
                break;
        }
    }
}
