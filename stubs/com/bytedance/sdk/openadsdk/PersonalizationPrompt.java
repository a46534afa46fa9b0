/* Stand-in for the Pangle ad SDK: personalised-ads prompt; has no content in the stand-in. */
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
