/*
 * Hosts an EraseView and a tool bar whose buttons switch it between zoom, manual, auto and restore
 * modes, plus undo, redo, back and save. onCreate looks up the views, routes clicks to this
 * activity and attaches three kinds of seek bar listener, each built with this activity. In
 * onClick each tool first resets all tool colors and hides both seek panels, then highlights
 * itself, so only one tool looks active at a time. Undo and redo run on background threads behind
 * a non-cancelable progress dialog.
 */
package photoeditor.jarvis.photoshop.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import photoeditor.jarvis.photoshop.R;
import photoeditor.jarvis.photoshop.common.EraseView;
import photoeditor.jarvis.photoshop.touch.ZoomTouchListener;

public class EraseActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

    /**
     * Target of every tool; its mode, erase flag and seek value are the state the buttons and seek
     * bars share.
     */
    private EraseView drawingView;
    /**
     * The four tool entries are clickable layouts, while their icons and labels are separate views
     * recolored to mark the active tool.
     */
    private LinearLayout manualLayout,autoLayout,offsetSeekLayer,thresholdSeekLayer,zoomLayout,restoreLayout;
    private ImageView backIcon,saveIcon,redoIcon,undoIcon,restoreIcon,zoomIcon,autoIcon,manualIcon;
    private SeekBar radiusSeekBar,thresholdSeekBar,manualSeekBar,autoSeekBar;
    private FrameLayout bottomLayer;
    private RelativeLayout mainLayout;
    private TextView restoreLabel,zoomLabel,autoLabel,manualLabel;

    /**
     * Static accessor for the private drawing view, for package code that holds a reference to the
     * activity.
     */
    static EraseView getDrawingView(EraseActivity activity) {
        return activity.drawingView;
    }

    /**
     * Hides both seek panels, so each tool then shows at most the one it uses.
     */
    private void hideSeekLayers(){
        offsetSeekLayer.setVisibility(View.GONE);
        thresholdSeekLayer.setVisibility(View.GONE);
    }
    /**
     * White marks an inactive tool; onClick tints the chosen one with custom_main after this runs.
     */
    private void resetToolColors(){
        manualIcon.setColorFilter(getResources().getColor(R.color.white));
        manualLabel.setTextColor(getResources().getColor(R.color.white));

        autoIcon.setColorFilter(getResources().getColor(R.color.white));
        autoLabel.setTextColor(getResources().getColor(R.color.white));

        restoreIcon.setColorFilter(getResources().getColor(R.color.white));
        restoreLabel.setTextColor(getResources().getColor(R.color.white));

        zoomIcon.setColorFilter(getResources().getColor(R.color.white));
        zoomLabel.setTextColor(getResources().getColor(R.color.white));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase1);
        drawingView = findViewById(R.id.drawingView);



        backIcon = findViewById(R.id.iv_Back);
        backIcon.setOnClickListener(this);

        saveIcon = findViewById(R.id.iv_save);
        saveIcon.setOnClickListener(this);

        zoomLayout = findViewById(R.id.iv_Zoom);
        zoomLayout.setOnClickListener(this);

        restoreLayout = findViewById(R.id.iv_Restore);
        restoreLayout.setOnClickListener(this);

        autoLayout = findViewById(R.id.iv_Auto);
        autoLayout.setOnClickListener(this);

        manualLayout = findViewById(R.id.iv_Manual);
        manualLayout.setOnClickListener(this);

        redoIcon = findViewById(R.id.iv_Redo);
        redoIcon.setOnClickListener(this);

        undoIcon = findViewById(R.id.iv_Undo);
        undoIcon.setOnClickListener(this);

        offsetSeekLayer = findViewById(R.id.lay_offset_seek);
        radiusSeekBar = findViewById(R.id.radius_seekbar);

        manualSeekBar = findViewById(R.id.offset_seekbar);
        thresholdSeekLayer = findViewById(R.id.lay_threshold_seek);
        thresholdSeekBar = findViewById(R.id.threshold_seekbar);

        autoSeekBar = findViewById(R.id.offset_seekbar1);

        // One listener instance serves both the auto and the manual strength bars.
        EraseStrengthListener strengthListener = new EraseStrengthListener(this);
        autoSeekBar.setOnSeekBarChangeListener(strengthListener);
        manualSeekBar.setOnSeekBarChangeListener(strengthListener);

        mainLayout = findViewById(R.id.main_rel);
        radiusSeekBar.setOnSeekBarChangeListener(new EraseSizeListener(this));
        thresholdSeekBar.setOnSeekBarChangeListener(new EraseIntensityListener(this));

        restoreIcon = findViewById(R.id.image_restore);
        restoreLabel = findViewById(R.id.ttrestore);

        zoomIcon = findViewById(R.id.image_zoom);
        zoomLabel = findViewById(R.id.ttzoom);

        autoIcon = findViewById(R.id.image_auto);
        autoLabel = findViewById(R.id.ttauto);

        manualIcon = findViewById(R.id.image_manual);
        manualLabel = findViewById(R.id.tt_manual);

        bottomLayer = findViewById(R.id.bootmlayer);

        // The screen starts with no tool highlighted.
        resetToolColors();

    }

    public  void onClick(View  view) {
        Animation hideAnimation  =  new TranslateAnimation(0.0F, 0.0F, 0.0F, 200.0F);
        // Slides the bottom bar up from 200 pixels below into place; setFillAfter keeps it there
        // after the 500 ms run.
        Animation showAnimation = new TranslateAnimation(0.0F, 0.0F, 200.0F, 0.0F);
        switch(view.getId()) {
            case R.id.iv_Auto:
                resetToolColors();
                hideSeekLayers();
                autoIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                autoLabel.setTextColor(getResources().getColor(R.color.custom_main));
                drawingView.setVisibility(View.VISIBLE);
                // The bar's progress is the view's seek value plus 300, so a value of 0 shows as
                // progress 300.
                autoSeekBar.setProgress(drawingView.getSeekValue() + 300);
                thresholdSeekLayer.setVisibility(View.VISIBLE);
                showAnimation.setDuration(500L);
                showAnimation.setFillAfter(true);
                bottomLayer.startAnimation(showAnimation);
                // Erasing is turned on and the zoom touch listener cleared, so touches reach the
                // drawing view instead of moving the layout.
                drawingView.setEraseEnabled(true);
                mainLayout.setOnTouchListener(null);
                // Auto sets mode 2; manual uses 1, restore 4 and zoom 0.
                drawingView.setMode(2);
                // Redraws so the new mode shows at once.
                drawingView.invalidate();
                break;
            case R.id.iv_Back:
                resetToolColors();
                hideSeekLayers();
                drawingView.setVisibility(View.GONE);
                this.finish();
                break;
            case R.id.iv_Manual:
                resetToolColors();
                hideSeekLayers();
                manualIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                manualLabel.setTextColor(getResources().getColor(R.color.custom_main));
                drawingView.setVisibility(View.VISIBLE);
                manualSeekBar.setProgress(drawingView.getSeekValue() + 300);
                drawingView.setEraseEnabled(true);
                mainLayout.setOnTouchListener(null);
                drawingView.setMode(1);
                drawingView.invalidate();
                offsetSeekLayer.setVisibility(View.VISIBLE);
                showAnimation.setDuration(500L);
                showAnimation.setFillAfter(true);
                bottomLayer.startAnimation(showAnimation);
                break;
            case R.id.iv_Redo:
                // Nothing here dismisses the dialog; it is handed to the task run on the new
                // thread.
                ProgressDialog redoDialog = ProgressDialog.show(this, "", this.getString(R.string.redoing) + "...", true);
                redoDialog.setCancelable(false);
                (new Thread(new EraseDismissTask2(this, redoDialog))).start();
                break;
            case R.id.iv_Restore:
                resetToolColors();
                hideSeekLayers();
                restoreIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                restoreLabel.setTextColor(getResources().getColor(R.color.custom_main));
                // Every tool keeps the drawing view visible; only back and save hide it as they
                // leave.
                drawingView.setVisibility(View.VISIBLE);
                // Restore reuses the manual strength bar and its panel rather than a bar of its
                // own.
                manualSeekBar.setProgress(drawingView.getSeekValue() + 300);
                offsetSeekLayer.setVisibility(View.VISIBLE);
                showAnimation.setDuration(500L);
                showAnimation.setFillAfter(true);
                bottomLayer.startAnimation(showAnimation);
                drawingView.setEraseEnabled(true);
                mainLayout.setOnTouchListener(null);
                drawingView.setMode(4);
                drawingView.invalidate();
                break;
            case R.id.iv_Undo:
                // Same pattern as redo, with its own task class on a new thread.
                ProgressDialog undoDialog = ProgressDialog.show(this, "", this.getString(R.string.undoing) + "...", true);
                undoDialog.setCancelable(false);
                (new Thread(new EraseDismissTask(this, undoDialog))).start();
                break;
            case R.id.iv_Zoom:
                resetToolColors();
                hideSeekLayers();
                zoomIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                zoomLabel.setTextColor(getResources().getColor(R.color.custom_main));
                drawingView.setVisibility(View.VISIBLE);
                // Zoom turns erasing off and installs a touch listener on the main layout; the
                // other tools set that listener back to null.
                drawingView.setEraseEnabled(false);
                mainLayout.setOnTouchListener(new ZoomTouchListener());
                // Zoom shows no seek panel and starts no slide-in animation.
                drawingView.setMode(0);
                drawingView.invalidate();
                break;
                // Save takes the same steps as back on this screen: hide the view and finish.
                case R.id.iv_save:
                resetToolColors();
                hideSeekLayers();
                drawingView.setVisibility(View.GONE);
                this.finish();
                break;
        }


    }

}
