package com.teltero.dynamic.tools;

import android.graphics.drawable.AnimationDrawable;

/**
 * The frame sequence of the transfer screen's intro: an AnimationDrawable filled frame by frame.
 */
public class SequenceAnimationDrawable extends AnimationDrawable {
}
