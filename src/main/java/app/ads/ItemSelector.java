/*
 * Strategy that picks an index among length items, given caller-supplied data.
 */
package app.ads;

public interface ItemSelector<T> {
	int select(int length, T data);
}
