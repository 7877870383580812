/*
 * Stand-in under a short name: google-api-client's GoogleJsonResponseException, an IOException
 * that carries the service's error details.
 */
package com.google.a.a.a.a;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import java.io.IOException;

public class b extends IOException {
  private final GoogleJsonError details;

  public b(GoogleJsonResponseException cause) {
    super(cause.getMessage(), cause);
    details = cause.getDetails();
  }

  /** getDetails */
  public Details a() {
    return new Details(details);
  }

  /** The service's error: its code and message. */
  public static class Details {
    private final GoogleJsonError error;

    Details(GoogleJsonError error) {
      this.error = error;
    }

    /** getCode */
    public int a() {
      return error.getCode();
    }

    /** getMessage */
    public String b() {
      return error.getMessage();
    }
  }
}
