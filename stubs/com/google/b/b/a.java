/*
 * Stand-in under a short name: Guava's BaseEncoding, handing on to the real one.
 */
package com.google.b.b;

import com.google.common.io.BaseEncoding;

public final class a {
  private static final a BASE16 = new a(BaseEncoding.base16());

  private final BaseEncoding encoding;

  private a(BaseEncoding encoding) {
    this.encoding = encoding;
  }

  /** base16: upper-case hex. */
  public static a a() {
    return BASE16;
  }

  /** encode */
  public String a(byte[] bytes) {
    return encoding.encode(bytes);
  }
}
