package com.teltero.api.base.wight.view;

/** The gestures of a video surface widget (IBaseSurfaceView); its subclasses add them. */
public interface IIQBVideoGestureListener {
}
