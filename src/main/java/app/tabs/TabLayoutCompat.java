/*
 * Declares an empty subclass that adds no members to its superclass.
 */
package app.tabs;

public class TabLayoutCompat extends com.google.android.material.tabs.a_2 {}
