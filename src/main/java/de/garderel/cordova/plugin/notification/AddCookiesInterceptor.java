package de.garderel.cordova.plugin.notification;

public class AddCookiesInterceptor {
}
