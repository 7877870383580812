/*
 * Stand-in under a short name: the YouTube Data API v3 client, handing on to
 * google-api-services-youtube's YouTube.
 */
package com.google.a.b.a;

import com.google.a.a.b.a.e;
import com.google.a.a.b.o;
import com.google.a.a.b.q;
import com.google.a.b.a.a.c;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.services.youtube.YouTube;
import java.io.IOException;
import java.util.Collections;

public class a_2 {
  /** The system property that gives the service's root URL, such as a stand-in server's. */
  public static final String ROOT_URL_PROPERTY = "youtube.rootUrl";

  private final YouTube youTube;

  a_2(YouTube youTube) {
    this.youTube = youTube;
  }

  /** search */
  public b h() {
    return new b(youTube.search());
  }

  /** The client's Builder. */
  public static class a {
    private final YouTube.Builder builder;

    public a(e transport, com.google.a.a.c.a.a jsonFactory, final q initializer) {
      builder = new YouTube.Builder(transport.a(), jsonFactory, request -> initializer.a(new o(request)));
    }

    /** build: against the root URL that the system property gives, else the real service's. */
    public a_2 a() {
      String rootUrl = System.getProperty(ROOT_URL_PROPERTY);
      if (rootUrl != null) {
        builder.setRootUrl(rootUrl);
      }
      return new a_2(builder.build());
    }
  }

  /** The Search collection. */
  public static class b {
    private final YouTube.Search search;

    b(YouTube.Search search) {
      this.search = search;
    }

    /** list */
    public a a(String part) throws IOException {
      return new a(search.list(Collections.singletonList(part)));
    }

    /** Search.List, the request. */
    public static class a {
      private final YouTube.Search.List list;

      a(YouTube.Search.List list) {
        this.list = list;
      }

      /** setKey */
      public void b(String key) {
        list.setKey(key);
      }

      /** setQ */
      public void d(String q) {
        list.setQ(q);
      }

      /** setType */
      public void e(String type) {
        list.setType(Collections.singletonList(type));
      }

      /** setFields */
      public void a(String fields) {
        list.setFields(fields);
      }

      /** setMaxResults */
      public void a(Long maxResults) {
        list.setMaxResults(maxResults);
      }

      /** setPageToken */
      public void c(String pageToken) {
        list.setPageToken(pageToken);
      }

      /** execute: a service's error comes as com.google.a.a.a.a.b. */
      public c d() throws IOException {
        try {
          return new c(list.execute());
        } catch (GoogleJsonResponseException e) {
          throw new com.google.a.a.a.a.b(e);
        }
      }
    }
  }
}
