package com.google.android.material.tabs;

/** Stand-in for the Material Components tabs class that the tab classes extend: its name is obfuscated, and no Material release holds it. The tab classes call none of its members. */
public class a_2 {}
