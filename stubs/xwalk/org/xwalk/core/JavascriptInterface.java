/*
 * Stand-in for Crosswalk's JavascriptInterface annotation (org.xwalk.core), which no registry here
 * serves: marks the methods of an object that page JavaScript may call, kept at run time.
 */
package org.xwalk.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JavascriptInterface {
}
