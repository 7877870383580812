/*
 * Stand-in under a short name: the HTTP transport of the YouTube client, handing on to
 * google-http-client's NetHttpTransport.
 */
package com.google.a.a.b.a;

import com.google.api.client.http.javanet.NetHttpTransport;

public class e {
  private final NetHttpTransport transport = new NetHttpTransport();

  /** The transport that the client builder hands on to. */
  public NetHttpTransport a() {
    return transport;
  }
}
