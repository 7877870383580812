/*
 * Stand-in under a short name: the API's SearchListResponse, handing on to the real model.
 */
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import java.util.ArrayList;
import java.util.List;

public class c {
  private final SearchListResponse response;

  public c(SearchListResponse response) {
    this.response = response;
  }

  /** getItems: null when the response has none. */
  public List<d> a() {
    if (response.getItems() == null) {
      return null;
    }
    List<d> items = new ArrayList<d>();
    for (SearchResult item : response.getItems()) {
      items.add(new d(item));
    }
    return items;
  }

  /** getNextPageToken */
  public String b() {
    return response.getNextPageToken();
  }
}
