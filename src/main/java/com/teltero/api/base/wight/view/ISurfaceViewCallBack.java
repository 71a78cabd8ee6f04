package com.teltero.api.base.wight.view;

/** The callbacks of a video surface widget (IBaseSurfaceView); its subclasses add them. */
public interface ISurfaceViewCallBack {
}
