package com.teltero.been.base;

import java.io.Serializable;

/**
 * Common parent of the response entities that Gson fills.
 */
public class BaseEntity implements Serializable {
}
