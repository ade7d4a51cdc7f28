/*
 * Serves as the home screen: one button opens the gallery picker and the other opens My_creation.
 * On Android M and later a pick is guarded by checkPermissions, which asks for storage and camera
 * access under code 300. When the picker returns, onActivityResult decodes the image downsampled
 * to the display into BitmapHolder.bitmap and starts CropActivity with the URI as an extra.
 * onCreate also sets up a banner and an interstitial ad, fetches an app list with Volley when a
 * network is up, and shows update or install dialogs driven by flags in the "ads" preferences.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.jarvis.photoshop.AppConfig;
import photoeditor.jarvis.photoshop.BackButton;
import photoeditor.jarvis.photoshop.R;
import photoeditor.jarvis.photoshop.common.BitmapHolder;

public class MainActivity extends android.support.v7.app.AppCompatActivity
        implements View.OnClickListener {

    /**
     * Request code for the gallery pick; onActivityResult acts only on results that carry it.
     */
    private static final int PICK_IMAGE = 2;
    RecyclerView recyclerView;
    SharedPreferences prefs;
    /**
     * Static, so the last picked URI is shared by all instances; it is written and read within a
     * single onActivityResult call.
     */
    private static Uri selectedImage;
    private ImageView selectButton;
    private ImageView createButton;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Built once when the activity is created and used only for the banner; the interstitial gets
     * a fresh request on each load.
     */
    private AdRequest adRequest = new AdRequest.Builder().build();

    /**
     * Returns true only when camera, write storage and read storage are all granted already.
     * Otherwise it asks for just the missing ones and returns false at once, because the answer
     * comes later. The caller then skips the pick, and the user must tap again after granting,
     * since the code-300 answer only writes a log line.
     */
    final boolean checkPermissions() {
        boolean granted = false;
        int cameraResult = android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        int writeResult = android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readResult = android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writeResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (readResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (cameraResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.CAMERA");
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // the answer arrives in onRequestPermissionsResult with request code 300
            android.support.v4.app.ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 300);
        } else
            granted = true;

        return granted;
    }

    private void pickImage() {
        // ACTION_PICK over the external images collection lets the user choose one photo; its
        // content URI comes back in onActivityResult under PICK_IMAGE.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, PICK_IMAGE);
    }

    final void loadInterstitialAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code, so nothing happens and the crop screen
        // is not opened.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_IMAGE) {
                selectedImage = data.getData();
                Intent crop = new Intent(this, CropActivity.class);
                // CropActivity gets the URI as a string under image_Uri, while the decoded bitmap
                // itself is handed over through the static BitmapHolder.bitmap.
                crop.putExtra("image_Uri", selectedImage.toString());
                try {
                    InputStream in = getContentResolver().openInputStream(selectedImage);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This first pass reads only the width and height into options; no pixels are
                    // allocated and decodeStream returns null. The stream is used up by this pass,
                    // so a second one is opened below for the real decode.
                    options.inJustDecodeBounds = true;
                    options.inDither = true;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    BitmapFactory.decodeStream(in, null, options);
                    in.close();
                    Bitmap bitmap = null;
                    // The size fields stay -1 when the data can't be decoded as an image; bitmap
                    // then stays null and BitmapHolder.bitmap is cleared.
                    if (options.outWidth != -1 && options.outHeight != -1) {
                        final int originalSize = (options.outHeight > options.outWidth) ? options.outHeight
                                : options.outWidth;
                        BitmapFactory.Options options_img = new BitmapFactory.Options();
                        options_img.inDither = true;
                        options_img.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // A large photo is decoded sampled down, its longer side still no shorter
                        // than the display's; a sample below 2 decodes it whole.
                        Display display = getWindowManager().getDefaultDisplay();
                        // Integer division: a 4000-pixel longer side on a display whose larger
                        // side is 1920 gives 4000 / 1920 = 2, so the image decodes at 2000 pixels.
                        options_img.inSampleSize = originalSize / Math.max(display.getWidth(), display.getHeight());
                        InputStream in2 = getContentResolver().openInputStream(selectedImage);
                        bitmap = BitmapFactory.decodeStream(in2, null, options_img);
                        in2.close();
                    }
                    BitmapHolder.bitmap = bitmap;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                startActivity(crop);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back opens BackButton instead of leaving; this activity is not finished here, so it
        // stays beneath the new one.
        startActivity(new Intent(this, BackButton.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageselect:
                // Before Android M, permissions are granted at install, so the picker opens
                // straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // When anything is missing, checkPermissions has already started the system
                    // prompt, and nothing opens on this tap.
                    if (checkPermissions()) {
                        pickImage();
                    }
                } else {
                    pickImage();
                }
                break;
            case R.id.imagecreation:
                startActivity(new Intent(MainActivity.this, My_creation.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws; the
        // fullscreen flag is also set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        prefs = getSharedPreferences(
                "ads", Context.MODE_PRIVATE);
        loadInterstitialAd();
        selectButton = (ImageView) findViewById(R.id.imageselect);
        createButton = (ImageView) findViewById(R.id.imagecreation);
        createButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing active network counts as offline; a network that is still connecting counts as
        // online.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            // When offline, no request is made. The URL is AppConfig.baseUrl followed by the
            // applist string; the JSON reply goes to AppListResponseCallback and any error to
            // EmptyResponseCallback, each given this activity.
            String url = AppConfig.baseUrl + getResources().getString(R.string.applist);
            com.android.volley.toolbox.Volley.newRequestQueue(this)
                    .add(new com.android.volley.toolbox.JsonObjectRequest(Request.Method.GET, url, null, new AppListResponseCallback(this), new EmptyResponseCallback(this)));
        }
        // Both flags default to true, so a dialog appears only after false has been stored under
        // that key; setCancelable(false) keeps back and outside taps from closing it.
        if (!prefs.getBoolean("version", true)) {
            LovelyStandardDialog updateDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)
                    .setTopColorRes(R.color.red)
                    .setIcon(R.drawable.uupdate)
                    .setButtonsColor(getResources().getColor(R.color.green))
                    .setTitle("Latest Update")
                    .setMessage("We have updated our version please install the new updated version!")
                    .setCancelable(false);
            updateDialog.setPositiveButton("Update", new UpdateClickListener(this));
            updateDialog.show();
        }
        // This flag is checked on its own, so when both flags are false both dialogs are shown,
        // with the install dialog last.
        if (!prefs.getBoolean("pname", true)) {
            LovelyStandardDialog installDialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)
                    .setTopColorRes(R.color.red)
                    .setIcon(R.drawable.uupdate)
                    .setButtonsColor(getResources().getColor(R.color.green))
                    .setTitle("Install App")
                    .setMessage("This app is no longer available in the Play Store!Please install our new app")
                    .setCancelable(false);
            installDialog.setPositiveButton("Update", new InstallClickListener(this));
            installDialog.show();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case 300: {
                // Every entry starts as granted because checkPermissions asks only for missing
                // permissions; the results then overwrite the entries they name. If only CAMERA
                // was asked for and denied, the map shows camera denied and both storage entries
                // granted, so the else branch runs.
                final Map<String, Integer> perms = new HashMap<>();
                perms.put("android.permission.CAMERA", PackageManager.PERMISSION_GRANTED);
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);
                perms.put("android.permission.READ_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);

                // An empty result array means the request was interrupted, and nothing is done.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }

                    if (perms.get("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                            && perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                            && perms.get("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Log.d("SplashActivity", "Camera & Storage permission granted");
                    } else {
                        Log.d("SplashActivity", "Some permissions are not granted ask again ");
                        // shouldShowRequestPermissionRationale is false for a permission that is
                        // granted or was denied with do-not-ask-again. If all three are false, a
                        // toast points the user to settings; if any one is true, a dialog is shown
                        // instead.
                        boolean showCamera = android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA");
                        boolean showWriteStorage = android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                        boolean showReadStorage = android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE");

                        if (!showCamera && !showWriteStorage && !showReadStorage) {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        } else {
                            DialogInterface.OnClickListener permClickListener = new ExitConfirmListener(this);
                            new android.support.v7.app.AlertDialog.Builder(this)
                                    .setMessage("Permission required for this app")
                                    .setPositiveButton("OK", permClickListener)
                                    .setNegativeButton("Cancel", permClickListener)
                                    .create().show();
                        }
                    }
                }
            }
            break;
            // Code 1 asks for read storage alone: a grant opens the picker, and a denial asks
            // again under the same code, so the prompt keeps returning until read access is
            // granted.
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    pickImage();
                else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED)
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                break;
            // Code 4 acts only on a denial, asking again for read storage under code 1; a later
            // grant is then handled by the case above and opens the picker.
            case 4:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                }
                break;
        }
    }
}
