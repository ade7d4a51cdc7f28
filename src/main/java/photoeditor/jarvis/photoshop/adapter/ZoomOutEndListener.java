/*
 * Mirrors ZoomInEndListener: when the animation it is attached to ends, it starts nextAnimation on
 * the holder's app image. AppListAdapter sets it on the zoom-out animation with the zoom-in
 * animation as the next one, which closes the alternating loop.
 */
package photoeditor.jarvis.photoshop.adapter;

import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ZoomOutEndListener implements Animation.AnimationListener {
    private AppViewHolder holder;
    private Ref.ObjectRef<Animation> nextAnimation;

    ZoomOutEndListener(AppViewHolder holder, Ref.ObjectRef<Animation> nextAnimation) {
        this.holder = holder;
        this.nextAnimation = nextAnimation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "arg0");
        // The Ref is read when the animation ends, not when the listener is built, so whatever
        // element it holds at that moment is started.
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
