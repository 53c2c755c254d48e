/* Stand-in for Google's User Messaging Platform, which no registry here serves: the app only names this type. */
package com.google.android.ump;

public interface ConsentInformation {
}
