/*
 * Marker interface for service views that FrameService passes to its presenter.
 */
package com.teltero.api.base.baseservice.view;

public interface IBaseService extends IServiceFrame{
}
