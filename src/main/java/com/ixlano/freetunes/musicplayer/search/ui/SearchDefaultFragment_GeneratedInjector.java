/*
 * Injection entry point that Hilt_SearchDefaultFragment casts its component to, and calls once on
 * attach.
 */
package com.ixlano.freetunes.musicplayer.search.ui;

public interface SearchDefaultFragment_GeneratedInjector {
  void injectSearchDefaultFragment();
}
