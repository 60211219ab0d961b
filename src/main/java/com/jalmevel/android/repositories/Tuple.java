package com.jalmevel.android.repositories;

/**
 * Two values carried together through a stream, such as the two results that zip or flatMap join.
 */
public class Tuple<A, B> {

	public final A first;
	public final B second;

	public Tuple(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Tuple)) {
			return false;
		}
		Tuple<?, ?> other = (Tuple<?, ?>) o;
		return (first == null ? other.first == null : first.equals(other.first))
				&& (second == null ? other.second == null : second.equals(other.second));
	}

	@Override
	public int hashCode() {
		return 31 * (first == null ? 0 : first.hashCode()) + (second == null ? 0 : second.hashCode());
	}

	@Override
	public String toString() {
		return "Tuple(" + first + ", " + second + ")";
	}
}
