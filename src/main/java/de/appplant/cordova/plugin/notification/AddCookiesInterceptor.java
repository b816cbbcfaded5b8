/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package de.appplant.cordova.plugin.notification;

public class AddCookiesInterceptor {
}
