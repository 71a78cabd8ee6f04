/*
 * View contract for the socket service, adding nothing to the base service view.
 */
package com.teltero.api.service.impl;

import com.teltero.api.base.baseservice.view.IBaseService;

public interface ISocketServiceUI extends IBaseService {

}
