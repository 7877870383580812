/*
 * Stand-in under a short name: google-http-client's HttpRequest, handing on to the real one.
 */
package com.google.a.a.b;

import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;

public class o {
  private final HttpRequest request;

  public o(HttpRequest request) {
    this.request = request;
  }

  /** getHeaders */
  public Headers g() {
    return new Headers(request.getHeaders());
  }

  /** The request's headers. */
  public static class Headers {
    private final HttpHeaders headers;

    Headers(HttpHeaders headers) {
      this.headers = headers;
    }

    /** set: sets one header. */
    public void a(String name, String value) {
      headers.set(name, value);
    }
  }
}
