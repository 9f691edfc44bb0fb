/*
 * When an animation on the target view ends, hides that view, shows the MultiStateView child for
 * the current state and fades it from transparent to opaque over 250 ms. The state is read only
 * when the animation ends, so a state set while it ran is the one shown.
 */
package app.view.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.kennyc.view.MultiStateView;

public class StateSwitchListener extends AnimatorListenerAdapter {

    public final View targetView;
    public final MultiStateView stateView;

    public StateSwitchListener(MultiStateView stateView, View targetView) {
        this.stateView = stateView;
        this.targetView = targetView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.targetView.setVisibility(View.GONE);
        this.stateView.getView(this.stateView.getViewState()).setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(stateView.getView(stateView.getViewState()), "alpha", 0f, 1f)
                .setDuration(250)
                .start();
    }
}
