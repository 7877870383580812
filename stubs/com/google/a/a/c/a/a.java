/*
 * Stand-in under a short name: the JSON factory of the YouTube client, google-http-client-gson's
 * GsonFactory.
 */
package com.google.a.a.c.a;

import com.google.api.client.json.gson.GsonFactory;

public class a extends GsonFactory {
}
