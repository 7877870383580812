/*
 * Stand-in under a short name: the API's SearchResult, handing on to the real model.
 */
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.SearchResultSnippet;
import com.google.api.services.youtube.model.ThumbnailDetails;

public class d {
  private final SearchResult result;

  d(SearchResult result) {
    this.result = result;
  }

  /** getId */
  public b a() {
    return new b(result.getId());
  }

  /** getSnippet */
  public Snippet b() {
    return new Snippet(result.getSnippet());
  }

  /** The result's snippet. */
  public static class Snippet {
    private final SearchResultSnippet snippet;

    Snippet(SearchResultSnippet snippet) {
      this.snippet = snippet;
    }

    /** getThumbnails */
    public Thumbnails a() {
      return new Thumbnails(snippet.getThumbnails());
    }

    /** getTitle */
    public String b() {
      return snippet.getTitle();
    }
  }

  /** The snippet's ThumbnailDetails. */
  public static class Thumbnails {
    private final ThumbnailDetails thumbnails;

    Thumbnails(ThumbnailDetails thumbnails) {
      this.thumbnails = thumbnails;
    }

    /** getDefault */
    public f a() {
      return new f(thumbnails.getDefault());
    }
  }
}
