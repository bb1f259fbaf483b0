// Stand-in for Hyphenate's client options (com.hyphenate.chat.EMOptions). The in-process chat has
// no options; the app passes null.
package com.hyphenate.chat;

public class EMOptions {
}
