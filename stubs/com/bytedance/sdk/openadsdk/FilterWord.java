/* Stand-in for the Pangle ad SDK: one dislike reason, optionally with second-level options. */
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class FilterWord {
    private final String name;
    private final List<FilterWord> options = new ArrayList<>();

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addOption(FilterWord option) {
        options.add(option);
    }

    public boolean hasSecondOptions() {
        return !options.isEmpty();
    }

    /** The live list of options; empty when there are none. */
    public List<FilterWord> getOptions() {
        return options;
    }
}
