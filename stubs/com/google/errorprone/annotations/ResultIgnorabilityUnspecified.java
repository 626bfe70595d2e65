package com.google.errorprone.annotations;

/** Stand-in for the annotation that Google Play services marks zao with; no served package holds it. */
public @interface ResultIgnorabilityUnspecified {}
