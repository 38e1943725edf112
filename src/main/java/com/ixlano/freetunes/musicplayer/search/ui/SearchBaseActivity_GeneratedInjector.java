/*
 * Injection entry point that Hilt_SearchBaseActivity casts its component to, and calls once when
 * its context is available.
 */
package com.ixlano.freetunes.musicplayer.search.ui;

public interface SearchBaseActivity_GeneratedInjector {
  void injectSearchBaseActivity();
}
