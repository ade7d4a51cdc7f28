/*
 * Runs a photo-editing screen over the bitmap held in BitmapHolder.bitmap. onCreate inflates the
 * layout, starts an interstitial ad load, registers this activity as click listener on every
 * button, previews each filter on its own thumbnail, and shows the bitmap in editImageView. Every
 * tap then goes through onClick, which switches on the view id. Tab buttons fill an HListView with
 * drawable ids and show that group while hiding the others. Filter thumbnails run an EffectFilters
 * call on the main image. Save hides sticker controls, draws mainFrame into a bitmap, writes it as
 * a PNG and opens ShareActivity. Every view field is null until onCreate has run, so onClick
 * depends on it.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.photo.effects.EffectFilters;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.android.colorpicker.ColorPickerPalette;
import com.android.colorpicker.ColorPickerSwatch;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import photoeditor.jarvis.photoshop.ImageSticker;
import photoeditor.jarvis.photoshop.R;
import photoeditor.jarvis.photoshop.TextSticker;
import photoeditor.jarvis.photoshop.adapter.EffectAdapter;
import photoeditor.jarvis.photoshop.common.BitmapHolder;
import photoeditor.jarvis.photoshop.model.EffectItem;
import photoeditor.jarvis.photoshop.textdemo.OverlayController;
import photoeditor.jarvis.photoshop.textdemo.ThumbnailAdapter;

/**
 * One OnClickListener serves every registered view, so adding a button means adding a case to
 * onClick for its id and calling setOnClickListener(this) on it in onCreate. A view registered
 * without a matching case falls to default and is ignored.
 */
public class Image_Edit_Screen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the path stays readable without a reference to this activity. saveBitmapToCache
     * assigns it before the write is attempted, so after a failed save it still names the file
     * that was not written.
     */
    public static String savedImagePath;
    /**
     * Integer drawable ids for the cap list, rebuilt from scratch on each open_caps tap. The list
     * position a tap reports is an index into this list.
     */
    ArrayList capItems;
    private ThumbnailAdapter capAdapter;
    private HListView capList;
    private LinearLayout capShowLayout;
    private ImageView backButton;
    /**
     * Filled by showColorPicker from R.array.colors, one int per array entry, in array order.
     */
    int[] colorValues;
    ColorPickerPalette colorPalette;
    Integer dadhiDrawable;
    Integer stickerDrawable;
    Integer mutchDrawable;
    Integer capDrawable;
    /**
     * Created in onCreate. loadInterstitialAd uses it without a null check, so calling that method
     * before onCreate throws NullPointerException.
     */
    InterstitialAd interstitialAd;
    ArrayList mutchItems;
    private ThumbnailAdapter mutchAdapter;
    private HListView mutchList;
    private LinearLayout mutchShowLayout;
    ArrayList dadhiItems;
    private ThumbnailAdapter dadhiAdapter;
    private HListView dadhiList;
    private LinearLayout dadhiShowLayout;
    private HListView glassList;
    private LinearLayout glassShowLayout;
    private RelativeLayout opacityLayout;
    /**
     * Set to the first palette colour each time showColorPicker opens, so a stale pick from an
     * earlier dialog never carries over.
     */
    int pickedColor;
    ArrayList overlayItems;
    private ThumbnailAdapter stickerAdapter;
    ArrayList stickerItems;
    private LinearLayout beardShowLayout;
    private HListView beardList;
    private ImageView effectCancelButton;
    private ImageView stickerCancelButton;
    private ImageView overlayCancelButton;
    private ImageView beardCancelButton;
    private ImageView capCancelButton;
    private ImageView mutchCancelButton;
    private ImageView dadhiCancelButton;
    private ImageView glassCancelButton;
    private HorizontalScrollView effectScrollView;
    private LinearLayout stickerShowLayout;
    private LinearLayout overlayShowLayout;
    private HListView stickersList;
    private HListView effectList;
    private LinearLayout effectListLayout;
    /**
     * Its change listener is opacityChangeListener, registered in onCreate. It sits inside
     * opacityLayout, which only the open_glass case makes visible.
     */
    SeekBar opacitySeekBar;
    private ImageView ef_original;
    private ImageView ef1;
    private ImageView ef4;
    private ImageView ef5;
    private ImageView ef6;
    private ImageView ef7;
    private ImageView ef13;
    private ImageView ef14;
    private ImageView ef15;
    private ImageView ef16;
    private ImageView ef17;
    private ImageView ef18;
    private ImageView ef19;
    private ImageView ef20;
    private ImageView open_effect;
    private ImageView open_overlay;
    private ImageView open_stickers;
    private ImageView open_text;
    private ImageView open_save;
    private ImageView open_caps;
    private ImageView open_mutch;
    private ImageView open_dadhi;
    private ImageView open_glass;
    /**
     * Serves two roles. A tap on it hides sticker controls, and the save branch draws it as the
     * picture to be written.
     */
    FrameLayout mainFrame;
    private RelativeLayout effectsThumbLayout;
    private RelativeLayout stickersThumbLayout;
    private RelativeLayout overlayThumbLayout;
    private RelativeLayout beardThumbLayout;
    private RelativeLayout capThumbLayout;
    private RelativeLayout mutchThumbLayout;
    private RelativeLayout dadhiThumbLayout;
    private RelativeLayout glassThumbLayout;
    /**
     * Shows BitmapHolder.bitmap. Every filter button applies its effect to this view, and its
     * width and height set the size of the saved bitmap.
     */
    private ImageView editImageView;
    private HorizontalScrollView tabBar;
    ArrayList capHistory;
    ArrayList mutchHistory;
    ArrayList dadhiHistory;
    ArrayList stickerHistory;
    ArrayList addedViews;
    ImageView bikeView;
    ImageSticker activeSticker;
    ImageSticker lastSticker;
    ImageSticker lastCap;
    ImageSticker lastMutch;
    ImageSticker lastDadhi;
    /**
     * Text stickers whose controls applyStickers hides. Each element is cast to TextSticker, so
     * any other type added here throws ClassCastException on the next frame tap or save.
     */
    private ArrayList selectedStickers;
    /**
     * Boxed flags that the constructor sets to true; unboxing one that is still null would throw.
     */
    Boolean stickerAdPending;
    Boolean capAdPending;
    Boolean dadhiAdPending;
    Boolean mutchAdPending;
    /**
     * Every placed sticker, the ones shown in mainFrame. selectedItems is cast element by element
     * to ImageSticker in applyOverlays, so anything else added to it throws ClassCastException on
     * the next frame tap or save.
     */
    ArrayList selectedItems;
    /**
     * Built in the constructor, so the field holds a listener by the time onCreate registers it on
     * opacitySeekBar.
     */
    private SeekBar.OnSeekBarChangeListener opacityChangeListener;
    /**
     * Every cancel button, the frame tap and the save branch call hideStickerControls on this
     * callback, so a replacement must accept that call at any point after construction.
     */
    private OverlayController overlayController;
    private ColorPickerSwatch.OnColorSelectedListener colorSelectionListener;

    /**
     * Runs before onCreate, so the lists exist and all four ad flags are true before any view
     * is looked up. The main_frame and open_save branches therefore see empty lists rather than
     * null.
     */
    public Image_Edit_Screen() {
        this.stickerHistory = new ArrayList();
        this.mutchHistory = new ArrayList();
        this.dadhiHistory = new ArrayList();
        this.selectedItems = new ArrayList();
        this.addedViews = new ArrayList();
        this.capHistory = new ArrayList();
        this.selectedStickers = new ArrayList();
        this.stickerAdPending = true;
        this.capAdPending = true;
        this.dadhiAdPending = true;
        this.mutchAdPending = true;
        // Each of these three callbacks takes this activity as its argument. The constructor runs
        // before onCreate, so no views exist yet when they are built.
        this.opacityChangeListener = new EffectSeekBarListener(this);
        this.overlayController = new HideControlsCallback(this);
        this.colorSelectionListener = new ColorChangeListener(this);
    }

    /**
     * Writes the bitmap under external storage in the BitmapHolder.folderName directory. It shows
     * a toast either way and returns whether the write succeeded; any exception is printed.
     */
    private boolean saveBitmapToCache(Bitmap finalBitmap) {
        Log.v("TAG", "saveImageInCache is called");
        // The directory path is the external storage root, a slash, then BitmapHolder.folderName.
        // mkdirs also creates any missing parent. Its boolean result is not checked, so the method
        // goes on to the write in every case, and a directory that could not be made shows up as
        // an exception in the catch below.
        File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + BitmapHolder.folderName);
        myDir.mkdirs();
        // The pattern gives eight date digits, an underscore and six time digits, for 15
        // characters plus ".png". Two saves within the same second therefore get the same name,
        // and the second write replaces the first.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
        File file = new File(myDir, fileName);
        file.renameTo(file);
        String cache_uri = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + BitmapHolder.folderName + "/" + fileName;
        // Assigned before the try, so it is set whether or not the write succeeds.
        savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + BitmapHolder.folderName + "/" + fileName;
        Log.d("cache uri=", cache_uri);
        // Everything from opening the stream to the toast shares one try. A failure at any step
        // skips the remaining steps, including the success toast and the scan broadcast.
        try {
            // FileOutputStream creates the file, or truncates one of the same name, before any
            // bytes are written.
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 does not change the output. A null
            // bitmap throws NullPointerException here, and the catch turns that into the failure
            // toast and a false result.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            new MediaScanHelper(this, file);
            // MEDIA_SCANNER_SCAN_FILE asks the media scanner to index this file so gallery apps
            // can list it. The URI names the file written above.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image Not Saved", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    // Requests a fresh interstitial ad.
    void loadInterstitialAd() {
        // Builds a default AdRequest with no extra options, the same kind of request onCreate
        // sends for the first load.
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Hides the controls of every ImageSticker in selectedItems. Both the frame-tap and save branches
     * call it before leaving or capturing the frame.
     */
    private void applyOverlays() {
        // Walks selectedItems by index and calls setControlsHidden(true) on each one. An empty
        // list runs the loop zero times, so the isEmpty checks in onClick only skip the call.
        for (int i = 0; i < this.selectedItems.size(); i++) {
            ((ImageSticker) this.selectedItems.get(i)).setControlsHidden(true);
        }
    }

    /**
     * Does the same for selectedStickers, casting each element to TextSticker before calling
     * setControlsHidden(true). Together with applyOverlays it clears every sticker handle before
     * the frame is left or captured.
     */
    private void applyStickers() {
        for (int i = 0; i < this.selectedStickers.size(); i++) {
            ((TextSticker) this.selectedStickers.get(i)).setControlsHidden(true);
        }
    }

    /**
     * Reads the colour array resource into colorValues. getColor(i, 0) returns 0 for any entry
     * that does not resolve to a colour, so such an entry shows up as a transparent swatch.
     */
    private void showColorPicker() {
        TypedArray ta = getApplicationContext().getResources().obtainTypedArray(R.array.colors);
        this.colorValues = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            this.colorValues[i] = ta.getColor(i, 0);
        }
        // A TypedArray must be recycled once read. The values are already copied into colorValues,
        // so the array is not needed after this line.
        ta.recycle();
        // Inflated fresh on each call with no parent. A view that already belongs to one dialog
        // can't be given to another, so each dialog needs its own palette.
        this.colorPalette = (ColorPickerPalette) LayoutInflater.from(this).inflate(R.layout.custom_picker, null);
        this.colorPalette.init(this.colorValues.length, 5, this.colorSelectionListener);
        // drawPalette marks colorValues[0] as the selected swatch. R.array.colors must therefore
        // have at least one entry, or this line and the next throw ArrayIndexOutOfBoundsException.
        this.colorPalette.drawPalette(this.colorValues, this.colorValues[0]);
        // Until a swatch is tapped, OK applies the colour shown selected.
        this.pickedColor = this.colorValues[0];
        // The positive button takes an ApplyAllEffectsListener and the negative one a
        // DismissDialogListener, both built with this activity. The palette is the dialog's
        // content view, and colorSelectionListener receives swatch taps.
        new AlertDialog.Builder(this, R.style.MyDialogTheme).setTitle(R.string.title).setPositiveButton(android.R.string.ok, new ApplyAllEffectsListener(this)).setNegativeButton(android.R.string.no, new DismissDialogListener(this)).setView(this.colorPalette).create().show();
    }

    @Override
    public void onClick(View v) {
        // Every case ends in return, so no case falls through into the next. Ids are compared
        // against the constants generated for the layout, so a view whose id has no case here does
        // nothing.
        switch (v.getId()) {
            case R.id.ivBack:
                // Closes the screen without saving. Placed stickers and applied filters are not
                // written anywhere.
                finish();
                return;
            // A tap on the picture area calls hideStickerControls, then hides the controls on all
            // placed image and text stickers.
            case R.id.main_frame:
                this.overlayController.hideStickerControls();
                if (!this.selectedItems.isEmpty()) {
                    applyOverlays();
                }
                if (!this.selectedStickers.isEmpty()) {
                    applyStickers();
                    return;
                }
                return;
            // This branch hides every other group and the opacity slider.
            case R.id.open_effect:
                // The effect thumbnails are fixed ImageViews whose previews were applied once in
                // onCreate, so unlike the list tabs this branch rebuilds nothing and only changes
                // visibility.
                this.effectScrollView.setVisibility(View.VISIBLE);
                this.effectListLayout.setVisibility(View.VISIBLE);
                this.effectsThumbLayout.setVisibility(View.VISIBLE);
                this.effectCancelButton.setVisibility(View.VISIBLE);
                this.stickerCancelButton.setVisibility(View.GONE);
                this.overlayShowLayout.setVisibility(View.GONE);
                this.overlayThumbLayout.setVisibility(View.GONE);
                // effectList is shared with the overlay tab, so it is hidden here to keep the
                // overlay thumbnails from showing under the effect row.
                this.effectList.setVisibility(View.GONE);
                this.stickersList.setVisibility(View.GONE);
                this.stickersThumbLayout.setVisibility(View.GONE);
                this.overlayCancelButton.setVisibility(View.GONE);
                this.stickerShowLayout.setVisibility(View.GONE);
                this.beardShowLayout.setVisibility(View.GONE);
                this.beardCancelButton.setVisibility(View.GONE);
                this.beardThumbLayout.setVisibility(View.GONE);
                this.beardList.setVisibility(View.GONE);
                this.capShowLayout.setVisibility(View.GONE);
                this.capCancelButton.setVisibility(View.GONE);
                this.capThumbLayout.setVisibility(View.GONE);
                this.capList.setVisibility(View.GONE);
                this.mutchShowLayout.setVisibility(View.GONE);
                this.mutchCancelButton.setVisibility(View.GONE);
                this.mutchThumbLayout.setVisibility(View.GONE);
                this.mutchList.setVisibility(View.GONE);
                this.dadhiShowLayout.setVisibility(View.GONE);
                this.dadhiCancelButton.setVisibility(View.GONE);
                this.dadhiThumbLayout.setVisibility(View.GONE);
                this.dadhiList.setVisibility(View.GONE);
                this.glassShowLayout.setVisibility(View.GONE);
                this.glassCancelButton.setVisibility(View.GONE);
                this.glassThumbLayout.setVisibility(View.GONE);
                this.glassList.setVisibility(View.GONE);
                this.opacityLayout.setVisibility(View.GONE);
                return;
            case R.id.open_caps:
                // A new list is built on each tap, holding 26 ids from b1 to b26 in order, so list
                // position p maps to drawable b(p+1). For example, a tap at position 0 gives b1
                // and position 25 gives b26.
                this.capItems = new ArrayList();
                this.capItems.add(new Integer(R.drawable.b1));
                this.capItems.add(new Integer(R.drawable.b2));
                this.capItems.add(new Integer(R.drawable.b3));
                this.capItems.add(new Integer(R.drawable.b4));
                this.capItems.add(new Integer(R.drawable.b5));
                this.capItems.add(new Integer(R.drawable.b6));
                this.capItems.add(new Integer(R.drawable.b7));
                this.capItems.add(new Integer(R.drawable.b8));
                this.capItems.add(new Integer(R.drawable.b9));
                this.capItems.add(new Integer(R.drawable.b10));
                this.capItems.add(new Integer(R.drawable.b11));
                this.capItems.add(new Integer(R.drawable.b12));
                this.capItems.add(new Integer(R.drawable.b13));
                this.capItems.add(new Integer(R.drawable.b14));
                this.capItems.add(new Integer(R.drawable.b15));
                this.capItems.add(new Integer(R.drawable.b16));
                this.capItems.add(new Integer(R.drawable.b17));
                this.capItems.add(new Integer(R.drawable.b18));
                this.capItems.add(new Integer(R.drawable.b19));
                this.capItems.add(new Integer(R.drawable.b20));
                this.capItems.add(new Integer(R.drawable.b21));
                this.capItems.add(new Integer(R.drawable.b22));
                this.capItems.add(new Integer(R.drawable.b23));
                this.capItems.add(new Integer(R.drawable.b24));
                this.capItems.add(new Integer(R.drawable.b25));
                this.capItems.add(new Integer(R.drawable.b26));
                // A new adapter replaces whatever the cap list held before. Repeated taps on the
                // tab rebuild the same content instead of adding to it.
                this.capAdapter = new ThumbnailAdapter(this, this.capItems);
                this.capList.setAdapter(this.capAdapter);
                // The item listener is replaced on each open. The position it receives indexes
                // capItems as built just above.
                this.capList.setOnItemClickListener(new AddStickerOverlayListener(this));
                // Shows the four cap views, then hides every other group's views and the opacity
                // slider, so only one tab's panel is visible at a time.
                this.capShowLayout.setVisibility(View.VISIBLE);
                this.capCancelButton.setVisibility(View.VISIBLE);
                this.capThumbLayout.setVisibility(View.VISIBLE);
                this.capList.setVisibility(View.VISIBLE);
                this.beardShowLayout.setVisibility(View.GONE);
                this.beardCancelButton.setVisibility(View.GONE);
                this.beardThumbLayout.setVisibility(View.GONE);
                this.beardList.setVisibility(View.GONE);
                this.stickerShowLayout.setVisibility(View.GONE);
                this.stickerCancelButton.setVisibility(View.GONE);
                this.stickersThumbLayout.setVisibility(View.GONE);
                this.stickersList.setVisibility(View.GONE);
                this.effectScrollView.setVisibility(View.GONE);
                this.effectListLayout.setVisibility(View.GONE);
                this.effectsThumbLayout.setVisibility(View.GONE);
                this.effectCancelButton.setVisibility(View.GONE);
                this.overlayShowLayout.setVisibility(View.GONE);
                this.overlayThumbLayout.setVisibility(View.GONE);
                this.effectList.setVisibility(View.GONE);
                this.overlayCancelButton.setVisibility(View.GONE);
                this.mutchShowLayout.setVisibility(View.GONE);
                this.mutchCancelButton.setVisibility(View.GONE);
                this.mutchThumbLayout.setVisibility(View.GONE);
                this.mutchList.setVisibility(View.GONE);
                this.dadhiShowLayout.setVisibility(View.GONE);
                this.dadhiCancelButton.setVisibility(View.GONE);
                this.dadhiThumbLayout.setVisibility(View.GONE);
                this.dadhiList.setVisibility(View.GONE);
                this.glassShowLayout.setVisibility(View.GONE);
                this.glassCancelButton.setVisibility(View.GONE);
                this.glassThumbLayout.setVisibility(View.GONE);
                this.glassList.setVisibility(View.GONE);
                this.opacityLayout.setVisibility(View.GONE);
                return;
            case R.id.open_stickers:
                // Holds 19 ids from a2 to a20 in order, so position p maps to drawable a(p+2).
                // Position 0 gives a2 and position 18 gives a20.
                this.stickerItems = new ArrayList();
                this.stickerItems.add(new Integer(R.drawable.a2));
                this.stickerItems.add(new Integer(R.drawable.a3));
                this.stickerItems.add(new Integer(R.drawable.a4));
                this.stickerItems.add(new Integer(R.drawable.a5));
                this.stickerItems.add(new Integer(R.drawable.a6));
                this.stickerItems.add(new Integer(R.drawable.a7));
                this.stickerItems.add(new Integer(R.drawable.a8));
                this.stickerItems.add(new Integer(R.drawable.a9));
                this.stickerItems.add(new Integer(R.drawable.a10));
                this.stickerItems.add(new Integer(R.drawable.a11));
                this.stickerItems.add(new Integer(R.drawable.a12));
                this.stickerItems.add(new Integer(R.drawable.a13));
                this.stickerItems.add(new Integer(R.drawable.a14));
                this.stickerItems.add(new Integer(R.drawable.a15));
                this.stickerItems.add(new Integer(R.drawable.a16));
                this.stickerItems.add(new Integer(R.drawable.a17));
                this.stickerItems.add(new Integer(R.drawable.a18));
                this.stickerItems.add(new Integer(R.drawable.a19));
                this.stickerItems.add(new Integer(R.drawable.a20));
                this.stickerAdapter = new ThumbnailAdapter(this, this.stickerItems);
                this.stickersList.setAdapter(this.stickerAdapter);
                // The stickers list gets an AddTextOverlayListener, built with this activity. It
                // is re-created on every tap of this tab, like the other list listeners.
                this.stickersList.setOnItemClickListener(new AddTextOverlayListener(this));
                this.stickerShowLayout.setVisibility(View.VISIBLE);
                this.stickerCancelButton.setVisibility(View.VISIBLE);
                this.stickersThumbLayout.setVisibility(View.VISIBLE);
                this.stickersList.setVisibility(View.VISIBLE);
                this.effectScrollView.setVisibility(View.GONE);
                this.effectListLayout.setVisibility(View.GONE);
                this.effectsThumbLayout.setVisibility(View.GONE);
                this.effectCancelButton.setVisibility(View.GONE);
                this.overlayShowLayout.setVisibility(View.GONE);
                this.overlayThumbLayout.setVisibility(View.GONE);
                this.effectList.setVisibility(View.GONE);
                this.overlayCancelButton.setVisibility(View.GONE);
                this.beardShowLayout.setVisibility(View.GONE);
                this.beardCancelButton.setVisibility(View.GONE);
                this.beardThumbLayout.setVisibility(View.GONE);
                this.beardList.setVisibility(View.GONE);
                this.capShowLayout.setVisibility(View.GONE);
                this.capCancelButton.setVisibility(View.GONE);
                this.capThumbLayout.setVisibility(View.GONE);
                this.capList.setVisibility(View.GONE);
                this.mutchShowLayout.setVisibility(View.GONE);
                this.mutchCancelButton.setVisibility(View.GONE);
                this.mutchThumbLayout.setVisibility(View.GONE);
                this.mutchList.setVisibility(View.GONE);
                this.dadhiShowLayout.setVisibility(View.GONE);
                this.dadhiCancelButton.setVisibility(View.GONE);
                this.dadhiThumbLayout.setVisibility(View.GONE);
                this.dadhiList.setVisibility(View.GONE);
                this.glassShowLayout.setVisibility(View.GONE);
                this.glassCancelButton.setVisibility(View.GONE);
                this.glassThumbLayout.setVisibility(View.GONE);
                this.glassList.setVisibility(View.GONE);
                this.opacityLayout.setVisibility(View.GONE);
                return;
            case R.id.open_text:
                // Only opens the colour dialog. The visibility of every panel stays as it was
                // before the tap.
                showColorPicker();
                return;
            // The overlay list reuses effectList, the same HListView id list_effect. Opening this
            // tab replaces that list's adapter with an EffectAdapter.
            case R.id.open_overlay:
                this.overlayItems = new ArrayList();
                // Each EffectItem pairs two drawables. Position 0 pairs none with trans, and
                // positions 1 to 15 pair t_n with o_n, so the index in this list lines up with
                // those suffixes.
                this.overlayItems.add(new EffectItem(R.drawable.none, R.drawable.trans));
                this.overlayItems.add(new EffectItem(R.drawable.t1, R.drawable.o_1));
                this.overlayItems.add(new EffectItem(R.drawable.t2, R.drawable.o_2));
                this.overlayItems.add(new EffectItem(R.drawable.t3, R.drawable.o_3));
                this.overlayItems.add(new EffectItem(R.drawable.t4, R.drawable.o_4));
                this.overlayItems.add(new EffectItem(R.drawable.t5, R.drawable.o_5));
                this.overlayItems.add(new EffectItem(R.drawable.t6, R.drawable.o_6));
                this.overlayItems.add(new EffectItem(R.drawable.t7, R.drawable.o_7));
                this.overlayItems.add(new EffectItem(R.drawable.t8, R.drawable.o_8));
                this.overlayItems.add(new EffectItem(R.drawable.t9, R.drawable.o_9));
                this.overlayItems.add(new EffectItem(R.drawable.t10, R.drawable.o_10));
                this.overlayItems.add(new EffectItem(R.drawable.t11, R.drawable.o_11));
                this.overlayItems.add(new EffectItem(R.drawable.t12, R.drawable.o_12));
                this.overlayItems.add(new EffectItem(R.drawable.t13, R.drawable.o_13));
                this.overlayItems.add(new EffectItem(R.drawable.t14, R.drawable.o_14));
                this.overlayItems.add(new EffectItem(R.drawable.t15, R.drawable.o_15));
                // The adapter is held only in a local variable. The list keeps the reference, and
                // each tap on the tab builds a new one.
                EffectAdapter overlayAdapter = new EffectAdapter(this, this.overlayItems);
                this.effectList.setAdapter(overlayAdapter);
                this.overlayShowLayout.setVisibility(View.VISIBLE);
                this.overlayThumbLayout.setVisibility(View.VISIBLE);
                // effectList stays visible after this branch. Only open_effect and the other list
                // tabs set it back to GONE, and the overlay cancel button does not touch it.
                this.effectList.setVisibility(View.VISIBLE);
                this.overlayCancelButton.setVisibility(View.VISIBLE);
                this.effectScrollView.setVisibility(View.GONE);
                this.effectListLayout.setVisibility(View.GONE);
                this.effectsThumbLayout.setVisibility(View.GONE);
                this.effectCancelButton.setVisibility(View.GONE);
                this.stickerCancelButton.setVisibility(View.GONE);
                this.stickersList.setVisibility(View.GONE);
                this.stickersThumbLayout.setVisibility(View.GONE);
                this.stickerShowLayout.setVisibility(View.GONE);
                this.beardShowLayout.setVisibility(View.GONE);
                this.beardCancelButton.setVisibility(View.GONE);
                this.beardThumbLayout.setVisibility(View.GONE);
                this.beardList.setVisibility(View.GONE);
                this.capShowLayout.setVisibility(View.GONE);
                this.capCancelButton.setVisibility(View.GONE);
                this.capThumbLayout.setVisibility(View.GONE);
                this.capList.setVisibility(View.GONE);
                this.mutchShowLayout.setVisibility(View.GONE);
                this.mutchCancelButton.setVisibility(View.GONE);
                this.mutchThumbLayout.setVisibility(View.GONE);
                this.mutchList.setVisibility(View.GONE);
                this.dadhiShowLayout.setVisibility(View.GONE);
                this.dadhiCancelButton.setVisibility(View.GONE);
                this.dadhiThumbLayout.setVisibility(View.GONE);
                this.dadhiList.setVisibility(View.GONE);
                this.glassShowLayout.setVisibility(View.GONE);
                this.glassCancelButton.setVisibility(View.GONE);
                this.glassThumbLayout.setVisibility(View.GONE);
                this.glassList.setVisibility(View.GONE);
                // The click listener is set after the visibility changes. Either order works,
                // because it only takes effect on the next tap on the list.
                this.effectList.setOnItemClickListener(new ThumbnailClickListener(this));
                this.opacityLayout.setVisibility(View.GONE);
                return;
            case R.id.open_mutch:
                // Rebuilt from scratch on every tap of this tab. The position a tap reports
                // indexes this list in the order the ids are added below.
                this.mutchItems = new ArrayList();
                this.mutchItems.add(new Integer(R.drawable.f2));
                this.mutchItems.add(new Integer(R.drawable.f3));
                this.mutchItems.add(new Integer(R.drawable.f4));
                this.mutchItems.add(new Integer(R.drawable.f5));
                this.mutchItems.add(new Integer(R.drawable.f6));
                this.mutchItems.add(new Integer(R.drawable.f7));
                this.mutchItems.add(new Integer(R.drawable.f8));
                this.mutchItems.add(new Integer(R.drawable.f9));
                this.mutchItems.add(new Integer(R.drawable.f10));
                this.mutchItems.add(new Integer(R.drawable.f11));
                this.mutchItems.add(new Integer(R.drawable.f12));
                this.mutchItems.add(new Integer(R.drawable.f13));
                this.mutchItems.add(new Integer(R.drawable.f14));
                this.mutchItems.add(new Integer(R.drawable.f15));
                this.mutchItems.add(new Integer(R.drawable.f16));
                this.mutchItems.add(new Integer(R.drawable.f17));
                this.mutchItems.add(new Integer(R.drawable.f18));
                this.mutchItems.add(new Integer(R.drawable.f20));
                this.mutchItems.add(new Integer(R.drawable.f21));
                this.mutchItems.add(new Integer(R.drawable.f22));
                this.mutchItems.add(new Integer(R.drawable.f23));
                this.mutchItems.add(new Integer(R.drawable.f24));
                this.mutchItems.add(new Integer(R.drawable.f25));
                this.mutchItems.add(new Integer(R.drawable.f26));
                this.mutchItems.add(new Integer(R.drawable.f27));
                this.mutchItems.add(new Integer(R.drawable.f28));
                this.mutchItems.add(new Integer(R.drawable.f29));
                this.mutchItems.add(new Integer(R.drawable.f30));
                this.mutchItems.add(new Integer(R.drawable.f31));
                this.mutchItems.add(new Integer(R.drawable.f32));
                this.mutchItems.add(new Integer(R.drawable.f33));
                this.mutchItems.add(new Integer(R.drawable.f34));
                this.mutchItems.add(new Integer(R.drawable.f35));
                this.mutchItems.add(new Integer(R.drawable.f36));
                this.mutchItems.add(new Integer(R.drawable.f37));
                this.mutchItems.add(new Integer(R.drawable.f38));
                this.mutchItems.add(new Integer(R.drawable.f39));
                this.mutchItems.add(new Integer(R.drawable.f40));
                this.mutchItems.add(new Integer(R.drawable.f31));
                this.mutchItems.add(new Integer(R.drawable.f32));
                this.mutchItems.add(new Integer(R.drawable.f33));
                this.mutchItems.add(new Integer(R.drawable.f34));
                this.mutchItems.add(new Integer(R.drawable.f35));
                this.mutchItems.add(new Integer(R.drawable.f36));
                this.mutchItems.add(new Integer(R.drawable.f37));
                this.mutchItems.add(new Integer(R.drawable.f38));
                this.mutchItems.add(new Integer(R.drawable.f39));
                this.mutchItems.add(new Integer(R.drawable.f40));
                this.mutchItems.add(new Integer(R.drawable.f41));
                this.mutchItems.add(new Integer(R.drawable.f42));
                this.mutchItems.add(new Integer(R.drawable.f43));
                this.mutchItems.add(new Integer(R.drawable.f44));
                this.mutchItems.add(new Integer(R.drawable.f45));
                this.mutchItems.add(new Integer(R.drawable.f46));
                this.mutchItems.add(new Integer(R.drawable.f48));
                this.mutchItems.add(new Integer(R.drawable.f49));
                this.mutchItems.add(new Integer(R.drawable.f50));
                this.mutchItems.add(new Integer(R.drawable.f41));
                this.mutchItems.add(new Integer(R.drawable.f52));
                this.mutchItems.add(new Integer(R.drawable.f53));
                this.mutchItems.add(new Integer(R.drawable.f54));
                this.mutchItems.add(new Integer(R.drawable.f55));
                // A new ThumbnailAdapter replaces the previous one on each tap, so repeated opens
                // do not add the entries twice.
                this.mutchAdapter = new ThumbnailAdapter(this, this.mutchItems);
                this.mutchList.setAdapter(this.mutchAdapter);
                // The mutch list gets an AddFrameOverlayListener, built with this activity and
                // replaced on each open.
                this.mutchList.setOnItemClickListener(new AddFrameOverlayListener(this));
                // Shows the four mutch views, then hides every other group and the opacity slider,
                // the same pattern as the other list tabs.
                this.mutchShowLayout.setVisibility(View.VISIBLE);
                this.mutchCancelButton.setVisibility(View.VISIBLE);
                this.mutchThumbLayout.setVisibility(View.VISIBLE);
                this.mutchList.setVisibility(View.VISIBLE);
                this.capShowLayout.setVisibility(View.GONE);
                this.capCancelButton.setVisibility(View.GONE);
                this.capThumbLayout.setVisibility(View.GONE);
                this.capList.setVisibility(View.GONE);
                this.beardShowLayout.setVisibility(View.GONE);
                this.beardCancelButton.setVisibility(View.GONE);
                this.beardThumbLayout.setVisibility(View.GONE);
                this.beardList.setVisibility(View.GONE);
                this.stickerShowLayout.setVisibility(View.GONE);
                this.stickerCancelButton.setVisibility(View.GONE);
                this.stickersThumbLayout.setVisibility(View.GONE);
                this.stickersList.setVisibility(View.GONE);
                this.effectScrollView.setVisibility(View.GONE);
                this.effectListLayout.setVisibility(View.GONE);
                this.effectsThumbLayout.setVisibility(View.GONE);
                this.effectCancelButton.setVisibility(View.GONE);
                this.overlayShowLayout.setVisibility(View.GONE);
                this.overlayThumbLayout.setVisibility(View.GONE);
                this.effectList.setVisibility(View.GONE);
                this.overlayCancelButton.setVisibility(View.GONE);
                this.dadhiShowLayout.setVisibility(View.GONE);
                this.dadhiCancelButton.setVisibility(View.GONE);
                this.dadhiThumbLayout.setVisibility(View.GONE);
                this.dadhiList.setVisibility(View.GONE);
                this.glassShowLayout.setVisibility(View.GONE);
                this.glassCancelButton.setVisibility(View.GONE);
                this.glassThumbLayout.setVisibility(View.GONE);
                this.glassList.setVisibility(View.GONE);
                this.opacityLayout.setVisibility(View.GONE);
                return;
            case R.id.open_dadhi:
                // Rebuilt on every tap. List positions index this list in the order the ids are
                // added below.
                this.dadhiItems = new ArrayList();
                this.dadhiItems.add(new Integer(R.drawable.c1));
                this.dadhiItems.add(new Integer(R.drawable.c2));
                this.dadhiItems.add(new Integer(R.drawable.c3));
                this.dadhiItems.add(new Integer(R.drawable.c4));
                this.dadhiItems.add(new Integer(R.drawable.c5));
                this.dadhiItems.add(new Integer(R.drawable.c6));
                this.dadhiItems.add(new Integer(R.drawable.c7));
                this.dadhiItems.add(new Integer(R.drawable.c8));
                this.dadhiItems.add(new Integer(R.drawable.c9));
                this.dadhiItems.add(new Integer(R.drawable.c10));
                this.dadhiItems.add(new Integer(R.drawable.c11));
                this.dadhiItems.add(new Integer(R.drawable.c12));
                this.dadhiItems.add(new Integer(R.drawable.c13));
                this.dadhiItems.add(new Integer(R.drawable.c14));
                this.dadhiItems.add(new Integer(R.drawable.c15));
                this.dadhiItems.add(new Integer(R.drawable.c16));
                this.dadhiItems.add(new Integer(R.drawable.c17));
                this.dadhiItems.add(new Integer(R.drawable.c18));
                this.dadhiItems.add(new Integer(R.drawable.c19));
                this.dadhiItems.add(new Integer(R.drawable.c20));
                this.dadhiItems.add(new Integer(R.drawable.c21));
                this.dadhiItems.add(new Integer(R.drawable.c20));
                this.dadhiItems.add(new Integer(R.drawable.c22));
                this.dadhiItems.add(new Integer(R.drawable.c23));
                this.dadhiItems.add(new Integer(R.drawable.c24));
                this.dadhiItems.add(new Integer(R.drawable.c26));
                this.dadhiItems.add(new Integer(R.drawable.c27));
                this.dadhiItems.add(new Integer(R.drawable.c28));
                this.dadhiItems.add(new Integer(R.drawable.c29));
                this.dadhiItems.add(new Integer(R.drawable.c30));
                this.dadhiItems.add(new Integer(R.drawable.c31));
                this.dadhiItems.add(new Integer(R.drawable.c32));
                this.dadhiItems.add(new Integer(R.drawable.c33));
                this.dadhiItems.add(new Integer(R.drawable.c34));
                this.dadhiItems.add(new Integer(R.drawable.c35));
                this.dadhiItems.add(new Integer(R.drawable.c36));
                this.dadhiItems.add(new Integer(R.drawable.c37));
                this.dadhiItems.add(new Integer(R.drawable.c38));
                this.dadhiItems.add(new Integer(R.drawable.c39));
                this.dadhiItems.add(new Integer(R.drawable.c40));
                this.dadhiItems.add(new Integer(R.drawable.c41));
                this.dadhiItems.add(new Integer(R.drawable.c42));
                this.dadhiItems.add(new Integer(R.drawable.c43));
                this.dadhiItems.add(new Integer(R.drawable.c44));
                this.dadhiItems.add(new Integer(R.drawable.c45));
                this.dadhiItems.add(new Integer(R.drawable.c46));
                this.dadhiItems.add(new Integer(R.drawable.c47));
                this.dadhiItems.add(new Integer(R.drawable.c48));
                this.dadhiItems.add(new Integer(R.drawable.c50));
                this.dadhiItems.add(new Integer(R.drawable.c51));
                this.dadhiItems.add(new Integer(R.drawable.c52));
                this.dadhiItems.add(new Integer(R.drawable.c53));
                this.dadhiItems.add(new Integer(R.drawable.c54));
                this.dadhiItems.add(new Integer(R.drawable.c55));
                this.dadhiItems.add(new Integer(R.drawable.c56));
                this.dadhiItems.add(new Integer(R.drawable.c57));
                this.dadhiItems.add(new Integer(R.drawable.c58));
                this.dadhiItems.add(new Integer(R.drawable.c59));
                this.dadhiItems.add(new Integer(R.drawable.c60));
                this.dadhiItems.add(new Integer(R.drawable.c61));
                this.dadhiItems.add(new Integer(R.drawable.c62));
                this.dadhiItems.add(new Integer(R.drawable.c63));
                // A new adapter replaces the previous one, so reopening the tab shows the same
                // entries once.
                this.dadhiAdapter = new ThumbnailAdapter(this, this.dadhiItems);
                this.dadhiList.setAdapter(this.dadhiAdapter);
                // The dadhi list gets an AddBorderOverlayListener, replaced on each open like the
                // other tabs' listeners.
                this.dadhiList.setOnItemClickListener(new AddBorderOverlayListener(this));
                this.dadhiShowLayout.setVisibility(View.VISIBLE);
                this.dadhiCancelButton.setVisibility(View.VISIBLE);
                this.dadhiThumbLayout.setVisibility(View.VISIBLE);
                this.dadhiList.setVisibility(View.VISIBLE);
                this.mutchShowLayout.setVisibility(View.GONE);
                this.mutchCancelButton.setVisibility(View.GONE);
                this.mutchThumbLayout.setVisibility(View.GONE);
                this.mutchList.setVisibility(View.GONE);
                this.capShowLayout.setVisibility(View.GONE);
                this.capCancelButton.setVisibility(View.GONE);
                this.capThumbLayout.setVisibility(View.GONE);
                this.capList.setVisibility(View.GONE);
                this.beardShowLayout.setVisibility(View.GONE);
                this.beardCancelButton.setVisibility(View.GONE);
                this.beardThumbLayout.setVisibility(View.GONE);
                this.beardList.setVisibility(View.GONE);
                this.stickerShowLayout.setVisibility(View.GONE);
                this.stickerCancelButton.setVisibility(View.GONE);
                this.stickersThumbLayout.setVisibility(View.GONE);
                this.stickersList.setVisibility(View.GONE);
                this.effectScrollView.setVisibility(View.GONE);
                this.effectListLayout.setVisibility(View.GONE);
                this.effectsThumbLayout.setVisibility(View.GONE);
                this.effectCancelButton.setVisibility(View.GONE);
                this.overlayShowLayout.setVisibility(View.GONE);
                this.overlayThumbLayout.setVisibility(View.GONE);
                this.effectList.setVisibility(View.GONE);
                this.overlayCancelButton.setVisibility(View.GONE);
                this.glassShowLayout.setVisibility(View.GONE);
                this.glassCancelButton.setVisibility(View.GONE);
                this.glassThumbLayout.setVisibility(View.GONE);
                this.glassList.setVisibility(View.GONE);
                this.opacityLayout.setVisibility(View.GONE);
                return;
            case R.id.open_glass:
                // Shows only the opacity slider. The glass group's views are not changed by this
                // branch, so they keep whatever visibility they had before the tap.
                this.opacityLayout.setVisibility(View.VISIBLE);
                this.dadhiShowLayout.setVisibility(View.GONE);
                this.dadhiCancelButton.setVisibility(View.GONE);
                this.dadhiThumbLayout.setVisibility(View.GONE);
                this.dadhiList.setVisibility(View.GONE);
                this.mutchShowLayout.setVisibility(View.GONE);
                this.mutchCancelButton.setVisibility(View.GONE);
                this.mutchThumbLayout.setVisibility(View.GONE);
                this.mutchList.setVisibility(View.GONE);
                this.capShowLayout.setVisibility(View.GONE);
                this.capCancelButton.setVisibility(View.GONE);
                this.capThumbLayout.setVisibility(View.GONE);
                this.capList.setVisibility(View.GONE);
                this.beardShowLayout.setVisibility(View.GONE);
                this.beardCancelButton.setVisibility(View.GONE);
                this.beardThumbLayout.setVisibility(View.GONE);
                this.beardList.setVisibility(View.GONE);
                this.stickerShowLayout.setVisibility(View.GONE);
                this.stickerCancelButton.setVisibility(View.GONE);
                this.stickersThumbLayout.setVisibility(View.GONE);
                this.stickersList.setVisibility(View.GONE);
                this.effectScrollView.setVisibility(View.GONE);
                this.effectListLayout.setVisibility(View.GONE);
                this.effectsThumbLayout.setVisibility(View.GONE);
                this.effectCancelButton.setVisibility(View.GONE);
                this.overlayShowLayout.setVisibility(View.GONE);
                this.overlayThumbLayout.setVisibility(View.GONE);
                this.effectList.setVisibility(View.GONE);
                this.overlayCancelButton.setVisibility(View.GONE);
                return;
            case R.id.open_save:
                // Sticker handles are hidden before the frame is drawn below. If the draw ran
                // first, the handles would be captured into the saved picture.
                if (!this.selectedItems.isEmpty()) {
                    applyOverlays();
                }
                if (!this.selectedStickers.isEmpty()) {
                    applyStickers();
                }
                this.overlayController.hideStickerControls();
                // Hides the effect, sticker and overlay panels. The cap, beard, mutch, dadhi and
                // glass panels and the opacity slider keep their current visibility.
                this.effectCancelButton.setVisibility(View.GONE);
                this.effectScrollView.setVisibility(View.GONE);
                this.effectListLayout.setVisibility(View.GONE);
                this.stickerCancelButton.setVisibility(View.GONE);
                this.stickerShowLayout.setVisibility(View.GONE);
                this.overlayCancelButton.setVisibility(View.GONE);
                this.overlayShowLayout.setVisibility(View.GONE);
                Log.v("TAG", "saveImageInCache is called");
                // Enables and builds mainFrame's drawing cache before the capture, which is done
                // by the draw call into frameBitmap further down.
                this.mainFrame.setDrawingCacheEnabled(true);
                this.mainFrame.buildDrawingCache();
                this.mainFrame.getDrawingCache();
                // The bitmap takes editImageView's size, not mainFrame's. If mainFrame is larger,
                // anything past that size is cut off, and if it is smaller the rest stays
                // transparent. ARGB_8888 uses four bytes per pixel, so a 1080 by 1440 view needs
                // 1,555,200 pixels times 4, which is 6,220,800 bytes. A view with zero width or
                // height, as before layout, makes createBitmap throw IllegalArgumentException,
                // outside the try of saveBitmapToCache.
                Bitmap frameBitmap = Bitmap.createBitmap(this.editImageView.getWidth(), this.editImageView.getHeight(), Bitmap.Config.ARGB_8888);
                // draw renders mainFrame and all its children onto the canvas from the frame's own
                // top-left corner, so filters, overlays and stickers all end up in one image.
                this.mainFrame.draw(new Canvas(frameBitmap));
                // The PNG is compressed and written on the thread that called onClick, and the
                // result decides whether the share screen opens.
                boolean saved = saveBitmapToCache(frameBitmap);
                // Releases the drawing cache built above, now that the frame has been drawn into
                // frameBitmap.
                this.mainFrame.destroyDrawingCache();
                // ShareActivity is started only when the file was written.
                if (saved) {
                    startActivity(new Intent(this, ShareActivity.class));
                }
                return;
            // Each cancel button calls hideStickerControls, then hides only its own button and its
            // own show or thumb layout. The group's HListView keeps its current visibility.
            case R.id.btn_cancel1:
                // The effect cancel hides the scroll view and the list layout as well as its
                // button, but leaves effectsThumbLayout visible.
                this.overlayController.hideStickerControls();
                this.effectCancelButton.setVisibility(View.GONE);
                this.effectScrollView.setVisibility(View.GONE);
                this.effectListLayout.setVisibility(View.GONE);
                return;
            case R.id.btn_cancel2:
                this.overlayController.hideStickerControls();
                this.stickerCancelButton.setVisibility(View.GONE);
                this.stickerShowLayout.setVisibility(View.GONE);
                return;
            case R.id.btn_cancel3:
                this.overlayController.hideStickerControls();
                this.overlayCancelButton.setVisibility(View.GONE);
                this.overlayShowLayout.setVisibility(View.GONE);
                return;
            case R.id.cap_btn_cancel2:
                this.overlayController.hideStickerControls();
                this.capCancelButton.setVisibility(View.GONE);
                this.capThumbLayout.setVisibility(View.GONE);
                return;
            case R.id.beard_btn_cancel2:
                this.overlayController.hideStickerControls();
                this.beardCancelButton.setVisibility(View.GONE);
                this.beardThumbLayout.setVisibility(View.GONE);
                return;
            case R.id.mutch_btn_cancel2:
                this.overlayController.hideStickerControls();
                this.mutchCancelButton.setVisibility(View.GONE);
                this.mutchThumbLayout.setVisibility(View.GONE);
                return;
            case R.id.dadhi_btn_cancel2:
                this.overlayController.hideStickerControls();
                this.dadhiCancelButton.setVisibility(View.GONE);
                this.dadhiThumbLayout.setVisibility(View.GONE);
                return;
            case R.id.glass_btn_cancel2:
                this.overlayController.hideStickerControls();
                this.glassCancelButton.setVisibility(View.GONE);
                this.glassThumbLayout.setVisibility(View.GONE);
                return;
            // Each filter case applies one EffectFilters call to the main image view. onCreate
            // made the same calls on the thumbnails, so each thumbnail previews the effect its tap
            // applies.
            case R.id.ef_original:
                EffectFilters.applyOriginal(this.editImageView);
                return;
            case R.id.ef1:
                EffectFilters.applyEffect1(this.editImageView);
                return;
            case R.id.ef4:
                EffectFilters.applyEffect4(this.editImageView);
                return;
            case R.id.ef5:
                EffectFilters.applyEffect5(this.editImageView);
                return;
            case R.id.ef6:
                EffectFilters.applyEffect6(this.editImageView);
                return;
            case R.id.ef7:
                EffectFilters.applyEffect7(this.editImageView);
                return;
            case R.id.ef13:
                EffectFilters.applyEffect13(this.editImageView);
                return;
            case R.id.ef14:
                EffectFilters.applyEffect14(this.editImageView);
                return;
            case R.id.ef15:
                EffectFilters.applyEffect15(this.editImageView);
                return;
            case R.id.ef16:
                EffectFilters.applyEffect16(this.editImageView);
                return;
            case R.id.ef17:
                EffectFilters.applyEffect17(this.editImageView);
                return;
            case R.id.ef18:
                EffectFilters.applyEffect18(this.editImageView);
                return;
            case R.id.ef19:
                EffectFilters.applyEffect19(this.editImageView);
                return;
            case R.id.ef20:
                EffectFilters.applyEffect20(this.editImageView);
                return;
            // Any other id that reaches this listener is ignored.
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image__edit__screen);
        // The ad is created and its listener attached before loadAd, so every callback of this
        // first load reaches InterstitialListener.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialAd.setAdListener(new InterstitialListener(this));
        // Starts the first ad request as soon as the activity is created, before any view is
        // looked up.
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Using FLAG_FULLSCREEN as both value and mask sets that bit and leaves the other window
        // flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.open_effect = (ImageView) findViewById(R.id.open_effect);
        this.open_effect.setOnClickListener(this);
        this.open_caps = (ImageView) findViewById(R.id.open_caps);
        this.open_caps.setOnClickListener(this);
        this.open_overlay = (ImageView) findViewById(R.id.open_overlay);
        // The seek bar gets the listener built in the constructor, so its changes are handled from
        // the first drag.
        this.opacitySeekBar = (SeekBar) findViewById(R.id.opacity);
        this.opacitySeekBar.setOnSeekBarChangeListener(this.opacityChangeListener);
        this.open_overlay.setOnClickListener(this);
        this.open_stickers = (ImageView) findViewById(R.id.open_stickers);
        this.open_stickers.setOnClickListener(this);
        this.open_mutch = (ImageView) findViewById(R.id.open_mutch);
        this.open_mutch.setOnClickListener(this);
        this.open_dadhi = (ImageView) findViewById(R.id.open_dadhi);
        this.open_dadhi.setOnClickListener(this);
        this.open_glass = (ImageView) findViewById(R.id.open_glass);
        this.open_glass.setOnClickListener(this);
        this.open_text = (ImageView) findViewById(R.id.open_text);
        this.open_text.setOnClickListener(this);
        this.open_save = (ImageView) findViewById(R.id.open_save);
        this.open_save.setOnClickListener(this);
        // The horizontal bar that holds the tab buttons. The slide animation at the end of
        // onCreate scrolls it.
        this.tabBar = (HorizontalScrollView) findViewById(R.id.tab_bar);
        this.opacityLayout = (RelativeLayout) findViewById(R.id.opacity_relative);
        this.bikeView = (ImageView) findViewById(R.id.bike_view);
        // Looked up before the filter calls and before the bitmap is set at the end of onCreate.
        // onClick reads it for filters and for the save size.
        this.editImageView = (ImageView) findViewById(R.id.image_view);
        this.backButton = (ImageView) findViewById(R.id.ivBack);
        this.backButton.setOnClickListener(this);
        // Each cancel button is registered on this activity, so its hide logic lives in the
        // matching onClick case.
        this.effectCancelButton = (ImageView) findViewById(R.id.btn_cancel1);
        this.effectCancelButton.setOnClickListener(this);
        this.beardCancelButton = (ImageView) findViewById(R.id.beard_btn_cancel2);
        this.beardCancelButton.setOnClickListener(this);
        this.capCancelButton = (ImageView) findViewById(R.id.cap_btn_cancel2);
        this.capCancelButton.setOnClickListener(this);
        this.mutchCancelButton = (ImageView) findViewById(R.id.mutch_btn_cancel2);
        this.mutchCancelButton.setOnClickListener(this);
        this.dadhiCancelButton = (ImageView) findViewById(R.id.dadhi_btn_cancel2);
        this.dadhiCancelButton.setOnClickListener(this);
        this.glassCancelButton = (ImageView) findViewById(R.id.glass_btn_cancel2);
        this.glassCancelButton.setOnClickListener(this);
        this.stickerCancelButton = (ImageView) findViewById(R.id.btn_cancel2);
        this.stickerCancelButton.setOnClickListener(this);
        this.overlayCancelButton = (ImageView) findViewById(R.id.btn_cancel3);
        this.overlayCancelButton.setOnClickListener(this);
        // The scroll view that holds the fixed effect thumbnails. open_effect shows it, and the
        // effect cancel and save hide it.
        this.effectScrollView = (HorizontalScrollView) findViewById(R.id.HL_Effact);
        this.stickersList = (HListView) findViewById(R.id.list_stickers);
        // The list behind both the effect group and the overlay tab. The overlay tab sets its
        // adapter and item listener, and the other tabs hide it.
        this.effectList = (HListView) findViewById(R.id.list_effect);
        this.beardList = (HListView) findViewById(R.id.list_beard);
        this.capList = (HListView) findViewById(R.id.list_cap);
        this.mutchList = (HListView) findViewById(R.id.list_mutch);
        this.dadhiList = (HListView) findViewById(R.id.list_dadhi);
        this.glassList = (HListView) findViewById(R.id.list_glass);
        this.effectListLayout = (LinearLayout) findViewById(R.id.ll_effect_list);
        this.overlayShowLayout = (LinearLayout) findViewById(R.id.overlay_show);
        this.stickerShowLayout = (LinearLayout) findViewById(R.id.sticker_show);
        this.beardShowLayout = (LinearLayout) findViewById(R.id.beard_show);
        this.capShowLayout = (LinearLayout) findViewById(R.id.cap_show);
        this.mutchShowLayout = (LinearLayout) findViewById(R.id.mutch_show);
        this.dadhiShowLayout = (LinearLayout) findViewById(R.id.dadhi_show);
        this.glassShowLayout = (LinearLayout) findViewById(R.id.glass_show);
        this.effectsThumbLayout = (RelativeLayout) findViewById(R.id.effects_thump);
        this.stickersThumbLayout = (RelativeLayout) findViewById(R.id.stickers_thump);
        this.overlayThumbLayout = (RelativeLayout) findViewById(R.id.overlay_thump);
        this.beardThumbLayout = (RelativeLayout) findViewById(R.id.beard_thump);
        this.capThumbLayout = (RelativeLayout) findViewById(R.id.cap_thump);
        this.mutchThumbLayout = (RelativeLayout) findViewById(R.id.mutch_thump);
        this.dadhiThumbLayout = (RelativeLayout) findViewById(R.id.dadhi_thump);
        this.glassThumbLayout = (RelativeLayout) findViewById(R.id.glass_thump);
        // Its click listener is this activity, so a tap on empty picture space reaches the
        // main_frame case and hides sticker controls.
        this.mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        this.mainFrame.setOnClickListener(this);
        this.ef_original = (ImageView) findViewById(R.id.ef_original);
        this.ef_original.setOnClickListener(this);
        this.ef1 = (ImageView) findViewById(R.id.ef1);
        this.ef1.setOnClickListener(this);
        this.ef4 = (ImageView) findViewById(R.id.ef4);
        this.ef4.setOnClickListener(this);
        this.ef5 = (ImageView) findViewById(R.id.ef5);
        this.ef5.setOnClickListener(this);
        this.ef6 = (ImageView) findViewById(R.id.ef6);
        this.ef6.setOnClickListener(this);
        this.ef7 = (ImageView) findViewById(R.id.ef7);
        this.ef7.setOnClickListener(this);
        this.ef13 = (ImageView) findViewById(R.id.ef13);
        this.ef13.setOnClickListener(this);
        this.ef14 = (ImageView) findViewById(R.id.ef14);
        this.ef14.setOnClickListener(this);
        this.ef15 = (ImageView) findViewById(R.id.ef15);
        this.ef15.setOnClickListener(this);
        this.ef16 = (ImageView) findViewById(R.id.ef16);
        this.ef16.setOnClickListener(this);
        this.ef17 = (ImageView) findViewById(R.id.ef17);
        this.ef17.setOnClickListener(this);
        this.ef18 = (ImageView) findViewById(R.id.ef18);
        this.ef18.setOnClickListener(this);
        this.ef19 = (ImageView) findViewById(R.id.ef19);
        this.ef19.setOnClickListener(this);
        this.ef20 = (ImageView) findViewById(R.id.ef20);
        this.ef20.setOnClickListener(this);
        // Applies the filters to the thumbnails, one call per thumbnail and in the same pairing
        // onClick uses, so each button shows what its tap will do to the main image.
        EffectFilters.applyOriginal(this.ef_original);
        EffectFilters.applyEffect1(this.ef1);
        EffectFilters.applyEffect4(this.ef4);
        EffectFilters.applyEffect5(this.ef5);
        EffectFilters.applyEffect6(this.ef6);
        EffectFilters.applyEffect7(this.ef7);
        EffectFilters.applyEffect13(this.ef13);
        EffectFilters.applyEffect14(this.ef14);
        EffectFilters.applyEffect15(this.ef15);
        EffectFilters.applyEffect16(this.ef16);
        EffectFilters.applyEffect17(this.ef17);
        EffectFilters.applyEffect18(this.ef18);
        EffectFilters.applyEffect19(this.ef19);
        EffectFilters.applyEffect20(this.ef20);
        // ObjectAnimator drives the bar's setScrollX. Given one value, it uses the bar's current
        // scroll as the other end, and reverse plays from 500 back to that start over 2000 ms.
        // HorizontalScrollView clamps each value to what its content allows.
        ObjectAnimator slideAnim = ObjectAnimator.ofInt(this.tabBar, "scrollX", 500);
        slideAnim.setDuration(2000);
        slideAnim.reverse();
        // Runs last in onCreate. A null BitmapHolder.bitmap leaves the view empty, and filters and
        // saving then work on whatever else the frame holds.
        this.editImageView.setImageBitmap(BitmapHolder.bitmap);
    }
}
