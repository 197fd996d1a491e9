/*
 * Static helper that assigns the AppPreferences it is given into an OptionsExpandableAdapter's
 * package-visible settings field.
 */
package com.jalritor.app.ui.customView.search.adapter;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class OptionsAdapterMembersInjector  {
  public static void injectSettings(OptionsExpandableAdapter instance, AppPreferences settings) {  
      instance.settings =  settings;
  }
}
