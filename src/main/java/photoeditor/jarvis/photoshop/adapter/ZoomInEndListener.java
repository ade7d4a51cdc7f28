package photoeditor.jarvis.photoshop.adapter;

import android.view.animation.Animation;

import a.b.a.b;

/**
 * When the zoom-in ends, this starts the paired animation on the same row's image. The zoom-out
 * listener does the reverse and closes the loop.
 */
public final class ZoomInEndListener implements Animation.AnimationListener {
    private AppViewHolder holder;
    private b nextAnimation;

    ZoomInEndListener(AppViewHolder holder, b nextAnimation) {
        this.holder = holder;
        this.nextAnimation = nextAnimation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        a.b.a.a_2.b(animation, "arg0");
        this.holder.getAppImage().startAnimation((Animation) this.nextAnimation.a);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        a.b.a.a_2.b(animation, "arg0");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        a.b.a.a_2.b(animation, "arg0");
    }
}
