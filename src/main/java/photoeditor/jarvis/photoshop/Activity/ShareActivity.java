/*
 * In onCreate, one file URI is built from Image_Edit_Screen's static savedImagePath and is used
 * for both the preview and the ACTION_SEND extra. That path must therefore be set before this
 * screen starts.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import photoeditor.jarvis.photoshop.R;

/**
 * Shows the picture the editor saved last and shares it.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        imageUri = Uri.fromFile(new File(Image_Edit_Screen.savedImagePath));
        ((ImageView) findViewById(R.id.share_image)).setImageURI(imageUri);
        findViewById(R.id.share_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(share);
    }
}
