/* Stand-in for the Pangle ad SDK: the reasons a user can give for hiding an ad. */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords;

    public DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /** Always null in the stand-in. */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return null;
    }
}
