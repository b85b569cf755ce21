/*
 * An empty class with no fields or methods of its own.
 */
package app.ad.model;

public class AdPlaceholder{
}
