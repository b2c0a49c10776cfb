/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.torrorex.photo.cleaner.adapter;

class UnusedPlaceholder {
}
