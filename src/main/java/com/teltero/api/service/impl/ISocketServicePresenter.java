/*
 * Contract for configuring the socket with a query string, then connecting it.
 */
package com.teltero.api.service.impl;

public interface ISocketServicePresenter {

    void initConfig(String query);

    void connect();
}
