package photoeditor.jarvis.photoshop;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

//This is the an abstract helper class that
//you'll want to subclass for different types of things
//you want to be able to add to a canvas
public abstract class DraggableLayout extends FrameLayout {
    /**
     * One listener instance serves both the layout and the resize button.
     */
    private View.OnTouchListener touchListener = new DragTouchListener(this);
    private BorderView borderView;
    private ImageView scaleButton;
    private ImageView deleteButton;
    private ImageView flipButton;
    float startRotation =-1;
    float startScale =-1;
    float downX =-1;
    float downY =-1;
    float startX =-1;
    float startY =-1;
    double centerX;
    double centerY;

    public DraggableLayout(Context context) {
        super(context);
        borderView = new BorderView(this, context);
        scaleButton = new ImageView(context);
        deleteButton = new ImageView(context);
        flipButton = new ImageView(context);
        scaleButton.setImageResource(R.mipmap.icon_resize);
        deleteButton.setImageResource(R.mipmap.icon_delete);
        flipButton.setImageResource(R.mipmap.icon_flip);
        // Tags let code find the parts of a sticker without holding references.
        setTag("DraggableViewGroup");
        borderView.setTag("iv_border");
        scaleButton.setTag("iv_scale");
        deleteButton.setTag("iv_delete");
        flipButton.setTag("iv_flip");
        
        //balances halfway on the button
        int buttonMargin = dpToPx(30, getContext()) / 2;
        
        //specify where the view object will appear on the canvas           
        FrameLayout.LayoutParams baseParams = new FrameLayout.LayoutParams(dpToPx(100,getContext()),dpToPx(100,getContext()));
                    // Starts as a 100dp square centred in its parent.
                    baseParams.gravity = Gravity.CENTER;
                    
        
        //set the frame
        FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    // The half-button inset makes each 30dp corner button
                    // overlap the frame edge by half its size.
                    borderParams.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin);
                    
                    
        FrameLayout.LayoutParams baseImageParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    baseImageParams.setMargins(buttonMargin, buttonMargin, buttonMargin, buttonMargin);
            
       
        //layout for a button holding an image to resize the view                  
        FrameLayout.LayoutParams scaleParams = new FrameLayout.LayoutParams(dpToPx(30,getContext()),dpToPx(30,getContext()));
        // Resize button bottom-right, delete top-right, flip top-left.
        scaleParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        //layout for the button to delete the view
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(dpToPx(30,getContext()), dpToPx(30,getContext()));
        deleteParams.gravity = Gravity.RIGHT | Gravity.TOP;

        //layout for button to flip the view                    
        FrameLayout.LayoutParams flipParams = new FrameLayout.LayoutParams(dpToPx(30,getContext()), dpToPx(30,getContext()));
        flipParams.gravity = Gravity.LEFT | Gravity.TOP;

        // Children are drawn in add order, so the buttons sit above the border, which sits above
        // the content.
        setLayoutParams(baseParams);
        // getContentView runs here, while the subclass constructor has not yet finished; subclass
        // fields it fills must have no initializer, or the initializer would reset them
        // afterwards.
        addView(getContentView(), baseImageParams);
        addView(borderView, borderParams);
        addView(scaleButton, scaleParams);
        addView(deleteButton, deleteParams);
        addView(flipButton, flipParams);
        
        // The resize button shares the same listener, so it must tell the two sources apart by the
        // view it receives.
        this.setOnTouchListener(this.touchListener); 
        
        scaleButton.setOnTouchListener(this.touchListener); 
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        flipButton.setOnClickListener(new FlipClickListener(this));
        
    }

    //distance between the points (x1, y1) and (x2, y2)
    double getLength(double x1, double y1, double x2, double y2) {
        // Euclidean distance; for example (0,0) to (3,4) gives 5.
        return Math.sqrt(Math.pow(y2 - y1, 2.0) + Math.pow(x2 - x1, 2.0));
    }

    //each subclass returns the view it displays:
    //TextSticker returns its LabelView, ImageSticker returns its ImageView
    protected abstract View getContentView();
    
    /**
     * INVISIBLE rather than GONE keeps the controls' space, so the content does not move or resize
     * when they are shown or hidden.
     */
    public final void setControlsHidden(boolean hidden){
        if(hidden){
            borderView.setVisibility(View.INVISIBLE);
            scaleButton.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            flipButton.setVisibility(View.INVISIBLE);
        } else {
            borderView.setVisibility(View.VISIBLE);
            scaleButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            flipButton.setVisibility(View.VISIBLE);
        }
    } 

    public final boolean isControlsVisible() {
        // Only the border is checked; this relies on setControlsHidden changing all four controls
        // together.
        return borderView.getVisibility() == View.VISIBLE;
    }
    
    protected final View getFlipTarget() {
        return flipButton;
    }
    
    //converts a dp value to pixels
    static int dpToPx(float dip, Context context) {
        // Scales by densityDpi / 160 and truncates; at 480 dpi, 30dp becomes 90px.
        return (int)((float)context.getResources().getDisplayMetrics().densityDpi / 160.0F * dip);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
