/*
 * Empty marker interface that IBaseService extends, with no methods.
 */
package com.teltero.api.base.baseservice.view;

public interface IServiceFrame {
}
