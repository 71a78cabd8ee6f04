package com.landalix.features.agent.ui.detail

/** Default content type of a lazy list item: none. */
class DefaultContentType : (Any?) -> Any? {
  /**
   * Returning null puts every item in the same content type.
   */
  override operator fun invoke(item: Any?): Nothing? = null
}
