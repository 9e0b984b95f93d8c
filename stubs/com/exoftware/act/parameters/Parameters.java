// Stand-in for the script framework's parameter list, written for this project from its callers:
// the words after the command word, counted from 0; a parameter past the end is null.
package com.exoftware.act.parameters;

import java.util.List;

public class Parameters {
	private final List<String> values;

	public Parameters(List<String> values) {
		this.values = values;
	}

	public String get(int index) {
		return index < values.size() ? values.get(index) : null;
	}

	public String getFirst() {
		return get(0);
	}

	public String getSecond() {
		return get(1);
	}

	public String getThird() {
		return get(2);
	}
}
