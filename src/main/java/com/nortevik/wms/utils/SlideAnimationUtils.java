package com.nortevik.wms.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.nortevik.wms.R;

/**
 * Plays an animation on a view. Callers set the view's visibility themselves. A fragment's
 * getContext() is null once it is detached; then nothing is played.
 */
public class SlideAnimationUtils {

    public static void slideFadeIn(Context context, View view) {
        animate(context, view, R.anim.slide_fade_in);
    }

    public static void slideFadeOut(Context context, View view) {
        animate(context, view, R.anim.slide_fade_out);
    }

    public static void slideFromBottom(Context context, View view) {
        animate(context, view, R.anim.slide_in_up);
    }

    public static void slideOutBottom(Context context, View view) {
        animate(context, view, R.anim.slide_out_down);
    }

    private static void animate(Context context, View view, int animRes) {
        if (context == null) return;
        view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
    }
}
