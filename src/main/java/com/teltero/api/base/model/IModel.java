package com.teltero.api.base.model;

/**
 * Marker interface for models; declares no methods.
 */
public interface IModel {

}
