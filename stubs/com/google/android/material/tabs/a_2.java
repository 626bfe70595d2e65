package com.google.android.material.tabs;

/** Stand-in for Material Components' tab layout base, which is not served: the tab classes extend it and call none of its members. */
public class a_2 {}
