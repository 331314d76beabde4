/*
 * Checked exception type with no fields or constructors of its own.
 */
package com.pelnodor.android.exception;

public class NetworkException extends Exception {
}
