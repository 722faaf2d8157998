/*
 * Declares an empty class with no fields or methods.
 */
package app.migration2;

public class Placeholder {}
