/*
 * Stand-in under a short name: the API's ResourceId, handing on to the real model.
 */
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.ResourceId;

public class b {
  private final ResourceId id;

  b(ResourceId id) {
    this.id = id;
  }

  /** getKind */
  public String a() {
    return id.getKind();
  }

  /** getVideoId */
  public String b() {
    return id.getVideoId();
  }
}
