/*
 * Stand-in under a short name: the API's Thumbnail, handing on to the real model.
 */
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.Thumbnail;

public class f {
  private final Thumbnail thumbnail;

  f(Thumbnail thumbnail) {
    this.thumbnail = thumbnail;
  }

  /** getUrl */
  public String a() {
    return thumbnail.getUrl();
  }
}
