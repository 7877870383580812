/*
 * Stand-in under a short name: google-http-client's HttpRequestInitializer.
 */
package com.google.a.a.b;

import java.io.IOException;

public interface q {
  /** initialize: called for each request before it is sent. */
  void a(o request) throws IOException;
}
