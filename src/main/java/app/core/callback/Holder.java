/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package app.core.callback;

public interface Holder {
}
