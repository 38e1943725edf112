package com.ixlano.freetunes.musicplayer.movie.bean;

/**
 * Empty class with no fields or methods; it holds no data.
 */
public class MVRootPageBean {}
