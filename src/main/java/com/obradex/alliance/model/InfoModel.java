package com.obradex.alliance.model;

/** One home-page message; the home screen only receives the list. */
public class InfoModel {
}
