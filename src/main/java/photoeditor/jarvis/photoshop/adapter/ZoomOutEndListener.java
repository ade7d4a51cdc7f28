package photoeditor.jarvis.photoshop.adapter;

import android.view.animation.Animation;

import a.b.a.b;

/**
 * When the zoom-out ends, this restarts the paired zoom-in on the same row's image. The other two
 * callbacks do nothing else.
 */
public final class ZoomOutEndListener implements Animation.AnimationListener {
    private AppViewHolder holder;
    private b nextAnimation;

    ZoomOutEndListener(AppViewHolder holder, b nextAnimation) {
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
