/*
 * Chains animations on a row's app image: when the animation it listens to ends, it starts the
 * animation held in nextAnimation on the holder's image. Paired with ZoomOutEndListener, with each
 * pointing at the other's animation, this keeps zoom in and zoom out alternating for as long as
 * the view runs them.
 */
package photoeditor.jarvis.photoshop.adapter;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ZoomInEndListener implements Animation.AnimationListener {
    private AppViewHolder holder;
    private Ref.ObjectRef<Animation> nextAnimation;

    ZoomInEndListener(AppViewHolder holder, Ref.ObjectRef<Animation> nextAnimation) {
        this.holder = holder;
        this.nextAnimation = nextAnimation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "arg0");
        this.holder.getAppImage().startAnimation(this.nextAnimation.element);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "arg0");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "arg0");
    }
}
